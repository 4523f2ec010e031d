package branobex.authorization;

import branobex.tools.GeneralException;
import branobex.web.UserContext;

/**
 * Provides a convenience method for performing authorization checks
 * without throwing an exception and checking for one afterwards.
 *
 */
public class AuthorizationUtility {

    /**
     * @param userContext The UserContext.
     * @param authorizers The authorizers.
     * @return If the user is authorized, returns true; returns false otherwise.
     */
    public static boolean isAuthorized(UserContext userContext, Authorizer... authorizers) throws GeneralException {

        try {
            AuthorizationUtility.authorize(userContext, authorizers);
            return true;
        } catch (UnauthorizedAccessException ex) {
            // Only a denial becomes false; any other exception still reaches the caller.
            return false;
        }
    }

    /**
     * @param userContext The UserContext.
     * @param authorizers The authorizers.
     * @throws GeneralException on failure to determine user authorization.
     * @throws UnauthorizedAccessException if authorization fails.
     */
    public static void authorize(UserContext userContext, Authorizer... authorizers) throws GeneralException {
        // Authorizers run in the given order and the first failure ends the loop, so later ones
        // never run. An empty list authorizes everyone.
        for (Authorizer authorizer : authorizers) {
            authorizer.authorize(userContext);
        }
    }
}
