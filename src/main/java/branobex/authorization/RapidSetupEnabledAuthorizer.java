package branobex.authorization;

import branobex.object.RapidSetupConfigUtils;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Checks if Rapid Setup enabled.
 */
public class RapidSetupEnabledAuthorizer implements Authorizer {
    /**
     * Authorizes if Rapid Setup is enabled.
     */
    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        // Depends only on the global Rapid Setup setting; the user context is never consulted.
        if (!RapidSetupConfigUtils.isEnabled()) {
            // Denial is signalled only by throwing; a normal return means access is granted.
            throw new UnauthorizedAccessException(new Message("ui_rs_unauthorized_access"));
        }
    }
}
