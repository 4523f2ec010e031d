/*
 * Wraps one IdentitySelector as a BranoBexObject. The selector is stored and returned as given,
 * with no check, and is null until set.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A population of identities chosen by an identity selector, used to decide
 * who may request what.
 */
@XMLClass
public class DynamicScope extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    IdentitySelector _selector;

    public DynamicScope() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public IdentitySelector getSelector() {
        return _selector;
    }

    public void setSelector(IdentitySelector selector) {
        _selector = selector;
    }
}
