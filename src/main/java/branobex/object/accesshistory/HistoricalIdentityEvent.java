/*
 * Extends HistoricalEvent with six optional string references that tie an identity event to the
 * request, request item, entitlement or account it concerns. All are independent stored values
 * with no validation. Each starts null and stays null unless its setter is called.
 */
package branobex.object.accesshistory;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An event in the history of an identity: a change of its attributes, roles, entitlements,
 * accounts or policy violations, a completed request or a completed certification.
 */
@XMLClass
public class HistoricalIdentityEvent extends HistoricalEvent {

    private static final long serialVersionUID = 1L;

    private String _identityRequestId;
    private String _requestItemId;
    /**
     * _requestItemId and _pendingRequestItemId are separate fields, so one event can carry both a
     * completed and a pending item id at once.
     */
    private String _pendingRequestItemId;
    private String _identityEntitlementId;
    /**
     * _acctNativeId and _acctAppName are set separately; nothing checks that both or neither are
     * present.
     */
    private String _acctNativeId;
    private String _acctAppName;

    /**
     * Declared explicitly so a public no-arg constructor stays available even if other
     * constructors are added, which would stop Java from generating one.
     */
    public HistoricalIdentityEvent() {
    }

    /**
     * Id of the identity request an IdentityRequestCompleted event is about.
     */
    @XMLProperty
    public String getIdentityRequestId() {
        return _identityRequestId;
    }

    public void setIdentityRequestId(String identityRequestId) {
        _identityRequestId = identityRequestId;
    }

    /**
     * Id of the identity request item that made the change, if known.
     */
    @XMLProperty
    public String getRequestItemId() {
        return _requestItemId;
    }

    public void setRequestItemId(String requestItemId) {
        _requestItemId = requestItemId;
    }

    /**
     * Id of the identity request item still pending for the change, if known.
     */
    @XMLProperty
    public String getPendingRequestItemId() {
        return _pendingRequestItemId;
    }

    public void setPendingRequestItemId(String pendingRequestItemId) {
        _pendingRequestItemId = pendingRequestItemId;
    }

    /**
     * Id of the identity entitlement an entitlement event is about.
     */
    @XMLProperty
    public String getIdentityEntitlementId() {
        return _identityEntitlementId;
    }

    public void setIdentityEntitlementId(String identityEntitlementId) {
        _identityEntitlementId = identityEntitlementId;
    }

    /**
     * Native identity of the account an account event is about.
     */
    @XMLProperty
    public String getAcctNativeId() {
        return _acctNativeId;
    }

    public void setAcctNativeId(String acctNativeId) {
        _acctNativeId = acctNativeId;
    }

    /**
     * Name of the application of the account an account event is about.
     */
    @XMLProperty
    public String getAcctAppName() {
        return _acctAppName;
    }

    public void setAcctAppName(String acctAppName) {
        _acctAppName = acctAppName;
    }
}
