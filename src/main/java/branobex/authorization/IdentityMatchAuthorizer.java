/*
 * Compares the ids, not the names, of the logged-in user and the identity stored at construction;
 * a null on either side refuses.
 */
package branobex.authorization;

import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

/**
 * Lets the user in only if the given identity is the logged-in user.
 */
public class IdentityMatchAuthorizer implements Authorizer {

    private final Identity identity;

    public IdentityMatchAuthorizer(Identity identity) {
        this.identity = identity;
    }

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        Identity me = userContext.getLoggedInUser();
        // Because ids are compared, two identities with the same name but different ids never
        // match. A user who is not logged in, or an identity without an id, is refused.
        if (identity == null || me == null || me.getId() == null || !me.getId().equals(identity.getId())) {
            throw new UnauthorizedAccessException(new Message("ui_web_resource_unauthorized_access"));
        }
    }
}
