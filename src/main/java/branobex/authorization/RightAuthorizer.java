package branobex.authorization;

import branobex.object.Identity;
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
        this.requiredRights = (rights != null) ? rights : new String[0];
    }

    public String[] getRequiredRights() {
        return requiredRights;
    }

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        Identity me = userContext.getLoggedInUser();
        if (me != null && branobex.web.Authorizer.hasAccess(
                me.getCapabilityManager().getEffectiveCapabilities(),
                me.getCapabilityManager().getEffectiveFlattenedRights(), requiredRights))
            return;
        throw new UnauthorizedAccessException(new Message("ui_web_resource_unauthorized_access"));
    }
}
