package branobex.authorization;

import branobex.Version;
import branobex.object.QuickLink;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * This class is used to ensure that PAM integration is enabled.
 *
 */
public class PamAuthorizer extends QuickLinkLaunchAuthorizer {

    /**
     * Creates a PAM authorizer.
     *
     * @param quickLink The quick link it is checking.
     * @param selfService Whether this is a self-service quick link.
     */
    public PamAuthorizer(QuickLink quickLink, boolean selfService) {
        super(quickLink, selfService);
    }

    /* (non-Javadoc)
     * @see branobex.authorization.Authorizer#authorize(branobex.web.UserContext)
     */
    public void authorize(UserContext userContext) throws GeneralException {

        // PAM must be enabled before the quick link population check runs, so a disabled PAM
        // reports its own error even for system administrators.
        if (!Version.isPAMEnabled()) {
            throw new UnauthorizedAccessException(new Message("err_pam_not_enabled"));
        }

        super.authorize(userContext);
    }
}
