/*
 * Grants access only when the stored identity holds the role with the stored id, resolving the
 * role through the user context and throwing an unauthorized-access exception on any failed check.
 */
package branobex.authorization;

import branobex.object.Bundle;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.web.UserContext;

public class IdentityRoleOnIdentityAuthorizer implements Authorizer {

    private Identity identity;
    private String roleId;

    public IdentityRoleOnIdentityAuthorizer(Identity identity, String roleId) {
        this.identity = identity;
        this.roleId = roleId;
    }

    @Override
    public void authorize(UserContext userContext) throws GeneralException {
        // A missing identity or role id denies access instead of passing.
        if (null == identity || null == roleId)
            throwException();

        Bundle role = userContext.getContext().getObjectById(Bundle.class, roleId);
        // An id that matches no role also denies access.
        if (null == role)
            throwException();
        
        if (!identity.hasRole(role, true))
            throwException();
    }
    
    private void throwException() throws GeneralException {
        // Every denial uses this one message key, so callers cannot tell which check failed.
        throw new UnauthorizedAccessException(new Message("ui_identity_role_unauthorized_access"));
    }
}
