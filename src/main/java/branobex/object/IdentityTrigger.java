/*
 * Keeps the identity selector of a trigger as its one serialized property, with all other state
 * inherited from BranoBexObject.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A trigger that fires on identity changes. Its selector decides which identities it applies
 * to; a renamed native identity is renamed in the selector too.
 */
@XMLClass
public class IdentityTrigger extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the setter keeps the given selector object itself, not a copy.
     */
    private IdentitySelector _selector;

    public IdentityTrigger() {
    }

    /**
     * The identities the trigger applies to; null for all.
     */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public IdentitySelector getSelector() {
        return _selector;
    }

    public void setSelector(IdentitySelector selector) {
        _selector = selector;
    }
}
