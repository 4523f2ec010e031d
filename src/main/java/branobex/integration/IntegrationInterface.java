/*
 * Defines the operations a remote target offers the integration layer. configure is given the
 * settings first; then ping, the role calls, provisioning and request-status queries go to the
 * target, and the changing calls answer with a RequestResult.
 */
package branobex.integration;

import java.util.List;
import java.util.Map;

/**
 * What IntegrationServlet serves and RemoteIntegration calls: a target
 * system that can list, add and delete roles, provision identities and
 * report on the requests it queued.
 */
public interface IntegrationInterface {

    /**
     * Pass the settings of the integration (a RemoteIntegration's URL and
     * credentials, for example).
     */
    void configure(Map args) throws Exception;

    /**
     * @return a short text telling that the target is reachable
     */
    String ping() throws Exception;

    /**
     * @return the names of the roles the target knows
     */
    List listRoles() throws Exception;

    /**
     * Sends the role in the form RoleDefinition gives; the result carries status, warnings and
     * errors.
     */
    RequestResult addRole(RoleDefinition def) throws Exception;

    /**
     * Removes the role that has this name.
     */
    RequestResult deleteRole(String roleName) throws Exception;

    /**
     * Apply a plan to an identity.
     *
     * @param identity name of the identity; may be null when the plan names it
     */
    RequestResult provision(String identity, ProvisioningPlan plan) throws Exception;

    /**
     * Reports on a request that the target queued earlier, by the id it gave.
     */
    RequestResult getRequestStatus(String requestID) throws Exception;
}
