package branobex.authorization;

import java.util.List;

import branobex.object.Capability;
import branobex.object.QuickLink;
import branobex.service.quicklink.QuickLinkLauncher;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * This class is used to ensure that the logged in user is a member of the
 * population to whom the quick link is assigned.
 *
 */
public class QuickLinkLaunchAuthorizer implements Authorizer {

    /**
     * Set only by the constructor, so each instance checks one fixed quick link.
     */
    private QuickLink quickLink;
    private boolean selfService;

    /**
     * Creates an authorizer to check a quicklink.
     *
     * @param quickLink The quick link it is checking.
     * @param selfService Whether this is a self-service quick link.
     */
    public QuickLinkLaunchAuthorizer(QuickLink quickLink, boolean selfService) {
        this.quickLink = quickLink;
        this.selfService = selfService;
    }

    /* (non-Javadoc)
     * @see branobex.authorization.Authorizer#authorize(branobex.web.UserContext)
     */
    public void authorize(UserContext userContext) throws GeneralException {

        // System administrators skip the launcher validation entirely and are allowed for every
        // quick link.
        List<Capability> caps = userContext.getLoggedInUserCapabilities();
        if (!Capability.hasSystemAdministrator(caps)) {
            QuickLinkLauncher launcher =
                new QuickLinkLauncher(userContext.getContext(), userContext.getLoggedInUser());

            // Validation uses the quick link and self-service flag given to the constructor, plus
            // the user's dynamic scope names.
            if (!launcher.validateQuickLink(this.quickLink, this.selfService,
                    userContext.getLoggedInUserDynamicScopeNames())) {

                throw new UnauthorizedAccessException(new Message(
                        "ui_quick_link_launch_unauthorized_access",
                        (this.quickLink != null) ? this.quickLink.getName() : null));
            }
        }
    }
}
