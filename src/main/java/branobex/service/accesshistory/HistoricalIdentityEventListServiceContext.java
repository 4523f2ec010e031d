package branobex.service.accesshistory;

import branobex.service.BaseListServiceContext;

/**
 * Service context for list event info for a given historical identity
 */
public interface HistoricalIdentityEventListServiceContext extends BaseListServiceContext {

    /**
     * @return True if the access item additions are turned on, false otherwise
     */
    boolean hasAccessItemAdds();

    /**
     * @return True if the access item removals are turned on, false otherwise
     */
    boolean hasAccessItemRemoves();

    /**
     * @return True if the access item roles are turned on, false otherwise
     */
    boolean hasAccessItemRoles();

    /**
     * @return True if the access item entitlements are turned on, false otherwise
     */
    boolean hasAccessItemEntitlements();

    /**
     * @return True if the access item accounts are turned on, false otherwise
     */
    boolean hasAccessItemAccounts();

    /**
     * @return True if the governance requests are turned on, false otherwise
     */
    boolean hasGovernanceAccessRequests();

    /**
     * @return True if the governance certifications are turned on, false otherwise
     */
    boolean hasGovernanceCertifications();

    /**
     * @return True if the governance policy violations are turned on, false otherwise
     */
    boolean hasGovernancePolicyViolations();

    /**
     * @return True if the identity attributes are turned on, false otherwise
     */
    boolean hasOtherIdentityAttributes();

    /**
     * @return True if the identity status is turned on, false otherwise
     */
    boolean hasOtherIdentityStatus();

    /**
     * @return True if the identity linked account attributes are turned on, false otherwise
     */
    boolean hasOtherAccountAttributes();

}
