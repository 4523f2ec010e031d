/*
 * Declares only the nested ApplicationEntitlement type, a serializable class with no fields of its
 * own.
 */
package branobex.web;

/**
 * The configuration of the entitlements bar, edited one application at a
 * time (see EditedEntitlementAppBean).
 */
public class EntitlementsBarConfigBean {

    /**
     * The entitlement settings of one application in the bar's
     * configuration; the editing bean holds the one being edited.
     */
    public static class ApplicationEntitlement implements java.io.Serializable {

        private static final long serialVersionUID = 1L;
    }
}
