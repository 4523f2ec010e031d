/*
 * Checks the logged-in user against a list of right names. It asks AuthorizationServiceDelegate
 * for each right in turn and stops at the first one granted. A missing user is always refused,
 * while with an empty list any logged-in user passes.
 */
package branobex.authorization;

import branobex.object.Identity;
import branobex.service.AuthorizationServiceDelegate;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Lets a user in who holds at least one of the required rights (through the
 * capabilities' rights, flattened), or who is a system administrator. With no
 * rights required, being logged in is enough.
 */
public class RightAuthorizer implements Authorizer {

    private final String[] requiredRights;

    public RightAuthorizer(String... rights) {
        // Null varargs become an empty array, which means no right is required.
        this.requiredRights = (rights != null) ? rights : new String[0];
    }

    public String[] getRequiredRights() {
        return requiredRights;
    }

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        Identity me = userContext.getLoggedInUser();
        if (me != null && requiredRights.length == 0)
            return;
        if (me != null) {
            // One delegate is built per authorize call for this user and reused for every right in
            // the list.
            AuthorizationServiceDelegate rights = new AuthorizationServiceDelegate(userContext.getContext(), me.getName());
            for (String right : requiredRights) {
                // Null entries are skipped; for example, rights {null, "x"} pass only if x is
                // granted.
                if (right != null && rights.checkAuthorization(me.getName(), right).isAuthorized())
                    return;
            }
        }
        throw new UnauthorizedAccessException(new Message("ui_web_resource_unauthorized_access"));
    }
}
