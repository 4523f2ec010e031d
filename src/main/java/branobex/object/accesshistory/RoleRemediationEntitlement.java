package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A <code>RoleRemediationEntitlement</code> holds the application, entitlement
 * and account details of an entitlement involved in a role remediation.
 * <p>
 * Besides the entitlement value it keeps a separate display value field.
 */
@XMLClass
public class RoleRemediationEntitlement {
    /**
     * All fields start null, since the constructor assigns nothing; each value is whatever its
     * setter last stored.
     */
    private String application;
    private String applicationId;
    private String entitlementName;
    private String entitlementValue;
    private String entitlementDisplayValue;
    /**
     * Together with the application fields, this identifies the account holding the entitlement.
     */
    private String nativeIdentity;

    /**
     * Constructs an instance of the <code>RoleRemediationEntitlement</code> class.
     */
    public RoleRemediationEntitlement() {
    }

    /**
     * @return name of the application.
     */
    @XMLProperty
    public final String getApplication() {
        return application;
    }

    /**
     * @param application name of the application to set
     */
    public final void setApplication(String application) {
        // Setters accept null and do no validation; application name and id are stored
        // independently, so nothing here keeps them consistent.
        this.application = application;
    }

    /**
     * @return Id of the application.
     */
    @XMLProperty
    public final String getApplicationId() {
        return applicationId;
    }

    /**
     * @param applicationId Id of the application to set.
     */
    public final void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * @return name of the entitlement.
     */
    @XMLProperty
    public final String getEntitlementName() {
        return entitlementName;
    }

    /**
     * @param entitlementName name of the entitlement to set.
     */
    public final void setEntitlementName(String entitlementName) {
        this.entitlementName = entitlementName;
    }

    /**
     * @return value of the entitlement.
     */
    @XMLProperty
    public final String getEntitlementValue() {
        return entitlementValue;
    }

    /**
     * @param entitlementValue value of the entitlement to set.
     */
    public final void setEntitlementValue(String entitlementValue) {
        this.entitlementValue = entitlementValue;
    }

    /**
     * @return native identity of the account which has this entitlement.
     */
    @XMLProperty
    public String getNativeIdentity() {
        // Unlike the other accessors, these two are not final, so a subclass may override them.
        return nativeIdentity;
    }

    /**
     * @param nativeIdentity the native identity of the account which has this entitlement to set.
     */
    public void setNativeIdentity(String nativeIdentity) {
        this.nativeIdentity = nativeIdentity;
    }
}
