/*
 * Serves the password rules and a password change, both delegated to ChangeLoginPasswordService.
 * changePassword settles the requestee first and then picks the matching authorizer, so the right
 * check applies only when another identity's password is being set.
 */
package branobex.rest.ui;

import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

import branobex.authorization.AllowAllAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.object.Identity;
import branobex.rest.BaseResource;
import branobex.service.ChangeLoginPasswordService;
import branobex.service.WorkflowResultItem;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * Changing a login password through ChangeLoginPasswordService: the constraints, and the
 * change itself, for the logged-in user or (with {@value #RIGHT_SET_PASSWORD}) the identity
 * named by {@value #INPUT_IDENTITY}.
 */
@Path("changeLoginPassword")
public class ChangeLoginPasswordResource extends BaseResource {

    /** The right to change another identity's password. */
    public static final String RIGHT_SET_PASSWORD = "SetIdentityPassword";

    public static final String INPUT_IDENTITY = "identity";
    public static final String INPUT_PASSWORD = "password";
    public static final String INPUT_RESET_REQUIRED = "resetRequired";

    @GET
    @Path("constraints")
    public List<String> getConstraints() throws GeneralException {
        authorize(new AllowAllAuthorizer());
        return new ChangeLoginPasswordService(getContext(), this).getConstraints();
    }

    @POST
    public WorkflowResultItem changePassword(Map<String, Object> inputs) throws GeneralException {
        // A missing body or a missing password is rejected before any lookup or authorization.
        Object password = (inputs != null) ? inputs.get(INPUT_PASSWORD) : null;
        if (password == null)
            throw new InvalidParameterException(INPUT_PASSWORD);
        Object name = inputs.get(INPUT_IDENTITY);
        Identity me = getLoggedInUser();
        Identity requestee = me;
        // Naming yourself counts as a self-change and needs no right. Any other name must exist,
        // or not-found is thrown before the right check. With no logged-in user, any given name is
        // treated as another identity.
        if (name != null && (me == null || !name.toString().equals(me.getName()))) {
            requestee = getContext().getObjectByName(Identity.class, name.toString());
            if (requestee == null)
                throw new ObjectNotFoundException(Identity.class, name.toString());
            authorize(new RightAuthorizer(RIGHT_SET_PASSWORD));
        } else {
            authorize(new AllowAllAuthorizer());
        }
        // The password is passed through toString, so a JSON number arrives as its decimal text.
        return new ChangeLoginPasswordService(getContext(), this)
            .changePassword(requestee, password.toString(), Util.otob(inputs.get(INPUT_RESET_REQUIRED)));
    }
}
