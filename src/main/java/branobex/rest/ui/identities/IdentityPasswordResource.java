/*
 * Returns a generated password for one identity, found by id or else by name, after
 * PasswordGenerationAuthorizer allows the request. The password comes from PasswordPolice and is
 * only placed in the response.
 */
package branobex.rest.ui.identities;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.api.PasswordPolice;
import branobex.authorization.PasswordGenerationAuthorizer;
import branobex.object.Identity;
import branobex.rest.BaseResource;
import branobex.tools.GeneralException;
import branobex.tools.ObjectNotFoundException;

/**
 * Generates a password for an identity that meets the password constraints (PasswordPolice),
 * for the manage passwords page to fill in; nothing is changed. Allowed while the system
 * configuration's allowGeneratePasswordDelegated is on (PasswordGenerationAuthorizer).
 */
@Path("identities/{identityId}/generatePassword")
public class IdentityPasswordResource extends BaseResource {

    /**
     * Injected from the request path; it may hold an id or a name.
     */
    @PathParam("identityId")
    String identityId;

    @POST
    public Map<String, Object> generatePassword() throws GeneralException {
        // The authorization check runs before the identity lookup, so a refused caller does not
        // learn whether the identity exists.
        authorize(new PasswordGenerationAuthorizer());
        // When no identity has this id, the same text is tried as a name; for example, a path
        // value that is a user name is found by the second lookup.
        Identity identity = getContext().getObjectById(Identity.class, identityId);
        if (identity == null)
            identity = getContext().getObjectByName(Identity.class, identityId);
        if (identity == null)
            throw new ObjectNotFoundException(Identity.class, identityId);
        Map<String, Object> result = new HashMap<String, Object>();
        // The generated password is only returned; nothing in this method stores it on the
        // identity.
        result.put("password", new PasswordPolice(getContext()).generatePassword(identity));
        return result;
    }
}
