/*
 * A single-method contract shared by the identity-match, right and configuration-option checks, so
 * a caller can run any of them through authorize alone.
 */
package branobex.authorization;

import branobex.tools.GeneralException;
import branobex.web.UserContext;

/**
 * Decides whether the user of a UserContext may go on; refuses by throwing
 * UnauthorizedAccessException.
 */
public interface Authorizer {

    void authorize(UserContext userContext) throws GeneralException;
}
