/*
 * Gives identity changes the typed constructors of AbstractChangeEvent, one for each kind of
 * change plus a no-argument form for XML reading; all state and behaviour live in the base class.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;

/**
 * A change of an identity, handed to the identity trigger handlers and queued whole on an
 * "Identity Trigger Request" when they run in the background.
 */
@XMLClass
public class IdentityChangeEvent extends AbstractChangeEvent<Identity> {

    private static final long serialVersionUID = 1L;

    /**
     * For reading from XML.
     */
    public IdentityChangeEvent() {
        super();
    }

    /**
     * The deletion of the identity of this name.
     */
    public IdentityChangeEvent(String deletedIdentityName) {
        super(deletedIdentityName);
    }

    /**
     * The creation of the identity.
     */
    public IdentityChangeEvent(Identity newIdentity) {
        super(newIdentity);
    }

    /**
     * The update of an identity from its old to its new state.
     */
    public IdentityChangeEvent(Identity oldIdentity, Identity newIdentity) {
        // Both states are handed to the base class in old-then-new order.
        super(oldIdentity, newIdentity);
    }
}
