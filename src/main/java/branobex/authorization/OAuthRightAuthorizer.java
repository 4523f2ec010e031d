package branobex.authorization;

import java.util.List;

import branobex.object.Capability;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * @ignore
 * The class ensures that the logged in user is authorized to access certain
 * OAuth client configuration pages.
 *
 */
public class OAuthRightAuthorizer extends RightAuthorizer{

    /**
     * Constructs an OAuth2 right authorizer from the given set of rights.
     *
     * @param rights The rights that are required for authorization
     */
    public OAuthRightAuthorizer(String... rights){
        super(rights);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void authorize(UserContext userContext) throws GeneralException {

        // The parent right check runs first. Any exception it throws ends authorization before the
        // capability test below.
        super.authorize(userContext);
        Identity me = userContext.getLoggedInUser();
        // With no logged-in user, control falls through to the unauthorized exception.
        if (null != me){
            List<Capability> caps = me.getCapabilityManager().getEffectiveCapabilities();
            //Normal authorization
            if (branobex.web.Authorizer.hasAccess(caps,
                    me.getCapabilityManager().getEffectiveFlattenedRights(),
                    getRequiredRights()) ||
                    Capability.hasSystemAdministrator(caps)){
                return;
            }
        }

        // Reached when there is no user, or the user has neither the required rights nor system
        // administrator.
        throw new UnauthorizedAccessException(new Message(
                "ui_web_resource_unauthorized_access"));

    }
}
