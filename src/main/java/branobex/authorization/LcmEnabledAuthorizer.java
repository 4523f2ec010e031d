/*
 * Authorizer that returns normally when Version reports LCM enabled and otherwise throws
 * UnauthorizedAccessException; the result is the same for every UserContext.
 */
package branobex.authorization;

import branobex.Version;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Allows access only when Lifecycle Manager is enabled.
 */
public class LcmEnabledAuthorizer implements Authorizer {

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        if (!Version.isLCMEnabled()) {
            // The exception carries this message key rather than literal text.
            Message msg = new Message("ui_lcm_unauthorized_access");
            throw new UnauthorizedAccessException(msg);
        }
    }
}
