/*
 * Holds the tier list of a composite application as plain data. Each nested Tier pairs an
 * application name with an identity selector, and none of the selector's matching is done here.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * How a logical (composite) application is made of tiers on other
 * applications; each tier's identity selector says which identities' accounts
 * on the tier form a composite account.
 */
@XMLClass
public class CompositeDefinition extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the getter hands back this same list, so changes made through it change the
     * definition.
     */
    List<Tier> _tiers;

    public CompositeDefinition() {
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Tier> getTiers() {
        return _tiers;
    }

    public void setTiers(List<Tier> tiers) {
        _tiers = tiers;
    }

    /**
     * One tier: an application and the selector over its accounts.
     */
    @XMLClass
    public static class Tier extends AbstractXmlObject {

        private static final long serialVersionUID = 1L;

        /**
         * Holds the application's name as a string rather than a reference to an Application
         * object.
         */
        String _application;
        IdentitySelector _identitySelector;

        public Tier() {
        }

        /** The name of the tier application. */
        @XMLProperty
        public String getApplication() {
            return _application;
        }

        public void setApplication(String name) {
            _application = name;
        }

        /**
         * The selector is written in UNQUALIFIED mode, unlike the application name, which uses the
         * default mode.
         */
        @XMLProperty(mode = SerializationMode.UNQUALIFIED)
        public IdentitySelector getIdentitySelector() {
            return _identitySelector;
        }

        public void setIdentitySelector(IdentitySelector selector) {
            _identitySelector = selector;
        }
    }
}
