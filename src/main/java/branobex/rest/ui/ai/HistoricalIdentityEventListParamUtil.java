/*
 * Turns one request's parameter map into eleven boolean filter flags for the historical identity
 * event list. The constructor converts each named parameter once through Util.atob and stores the
 * result in a final field. After that, every has... getter just returns its stored flag. The field
 * names sort the flags into access item, governance and other groups.
 */
package branobex.rest.ui.ai;

import javax.ws.rs.core.MultivaluedMap;

import branobex.tools.Util;

/**
 * A utility class that reads the Historical Identity event list filter flags
 * from request params.
 */
public class HistoricalIdentityEventListParamUtil {

    /**
     * Each constant is the parameter name a client sends to set one flag, so renaming a value
     * changes which request parameter drives that flag.
     */
    private static final String PARAM_ADDS = "adds";
    private static final String PARAM_REMOVES = "removes";
    private static final String PARAM_ROLE = "role";
    private static final String PARAM_ENT = "ent";
    private static final String PARAM_ACCT = "acct";
    private static final String PARAM_ACC_REQ = "accReq";
    private static final String PARAM_CERT = "cert";
    private static final String PARAM_PV = "pv";
    private static final String PARAM_ID_ATTR = "idAttr";
    private static final String PARAM_ID_STAT = "idStat";
    private static final String PARAM_ACCT_ATTR = "acctAttr";

    /**
     * Package-private, so only classes in branobex.rest.ui.ai can build one. getFirst reads only
     * the first value of each name, so later repeats are ignored. When a name is absent, getFirst
     * yields null and Util.atob decides the flag.
     */
    HistoricalIdentityEventListParamUtil(MultivaluedMap<String, String> params) {
        // Each assignment reads a separate name, so their order does not matter. A null params map
        // throws NullPointerException here. Adding a flag needs a constant, a field, an assignment
        // and a getter.
        this.accessItemAdds = Util.atob(params.getFirst(PARAM_ADDS));
        this.accessItemRemoves = Util.atob(params.getFirst(PARAM_REMOVES));
        this.accessItemRoles = Util.atob(params.getFirst(PARAM_ROLE));
        this.accessItemEntitlements = Util.atob(params.getFirst(PARAM_ENT));
        this.accessItemAccounts = Util.atob(params.getFirst(PARAM_ACCT));
        this.governanceAccessRequests = Util.atob(params.getFirst(PARAM_ACC_REQ));
        this.governanceCertifications = Util.atob(params.getFirst(PARAM_CERT));
        this.governancePolicyViolations = Util.atob(params.getFirst(PARAM_PV));
        this.otherIdentityAttributes = Util.atob(params.getFirst(PARAM_ID_ATTR));
        this.otherIdentityStatus = Util.atob(params.getFirst(PARAM_ID_STAT));
        this.otherAccountAttributes = Util.atob(params.getFirst(PARAM_ACCT_ATTR));
    }

    /**
     * These are set only in the constructor and never reassigned, so an instance keeps the values
     * parsed at construction.
     */
    private final boolean accessItemAdds;
    private final boolean accessItemRemoves;
    private final boolean accessItemRoles;
    private final boolean accessItemEntitlements;
    private final boolean accessItemAccounts;
    private final boolean governanceAccessRequests;
    private final boolean governanceCertifications;
    private final boolean governancePolicyViolations;
    private final boolean otherIdentityAttributes;
    private final boolean otherIdentityStatus;
    private final boolean otherAccountAttributes;

    /**
     * No getter consults params again, so changes made to the map after construction are not seen.
     */
    public boolean hasAccessItemAdds() {
        return accessItemAdds;
    }

    public boolean hasAccessItemRemoves() {
        return accessItemRemoves;
    }

    public boolean hasAccessItemRoles() {
        return accessItemRoles;
    }

    public boolean hasAccessItemEntitlements() {
        return accessItemEntitlements;
    }

    public boolean hasAccessItemAccounts() {
        return accessItemAccounts;
    }

    public boolean hasGovernanceAccessRequests() {
        return governanceAccessRequests;
    }

    public boolean hasGovernanceCertifications() {
        return governanceCertifications;
    }

    public boolean hasGovernancePolicyViolations() {
        return governancePolicyViolations;
    }

    public boolean hasOtherIdentityAttributes() {
        return otherIdentityAttributes;
    }

    public boolean hasOtherIdentityStatus() {
        return otherIdentityStatus;
    }

    /**
     * This reads the acctAttr parameter, separate from acct, which sets accessItemAccounts.
     */
    public boolean hasOtherAccountAttributes() {
        return otherAccountAttributes;
    }
}
