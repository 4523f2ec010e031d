/*
 * Serves GET and PUT for single SCIM users. Each call checks a right, loads the identity, and maps
 * it to or from SCIM JSON through SCIMService and its mapper. A replace parses the body, applies
 * it to the identity, then saves, commits and returns the stored state. Any SCIMException becomes
 * a SCIM error response carrying its status.
 */
package branobex.scim.rest;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.ws.rs.Consumes;
import javax.ws.rs.GET;
import javax.ws.rs.PUT;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import com.fasterxml.jackson.databind.ObjectMapper;

import branobex.authorization.RightAuthorizer;
import branobex.object.Identity;
import branobex.rest.BaseResource;
import branobex.scim.common.ErrorResponse;
import branobex.scim.common.SCIMException;
import branobex.service.scim.SCIMService;
import branobex.tools.GeneralException;
import branobex.tools.ObjectNotFoundException;

/**
 * The SCIM 2.0 User resource (RFC 7644): an identity read as a SCIM user, and replaced by one
 * (PUT), through the mapping of the SCIM configuration.
 */
@Path("scim/v2/Users")
@Produces(UserResource.SCIM_JSON)
public class UserResource extends BaseResource {

    public static final String SCIM_JSON = "application/scim+json";
    public static final String RESOURCE_TYPE = "User";
    public static final String ERROR_SCHEMA = "urn:ietf:params:scim:api:messages:2.0:Error";

    @GET
    @Path("{id}")
    public Response getUser(@PathParam("id") String id) throws GeneralException {
        // The right is checked before the identity is loaded, so an unauthorised call never
        // reaches the lookup.
        authorize(new RightAuthorizer("ViewIdentity"));
        SCIMService scim = new SCIMService(getContext());
        try {
            return Response.ok(build(scim, identity(id))).build();
        } catch (SCIMException e) {
            return error(e);
        }
    }

    /**
     * Applies the user's writable attributes to the identity and stores it; an immutable one
     * may only be set while unset.
     */
    @PUT
    @Path("{id}")
    @Consumes({ UserResource.SCIM_JSON, MediaType.APPLICATION_JSON })
    public Response replaceUser(@PathParam("id") String id, String text) throws GeneralException {
        authorize(new RightAuthorizer("SetIdentityAttributes"));
        SCIMService scim = new SCIMService(getContext());
        // The identity is loaded outside the try, so an unknown id raises ObjectNotFoundException
        // instead of a SCIM error body.
        Identity identity = identity(id);
        try {
            Map<String, Object> body;
            try {
                // The body must be a JSON object. Malformed text, or a JSON array, raises an
                // IOException here, which is reported as 400 invalidSyntax.
                body = new ObjectMapper().readValue(text, Map.class);
            } catch (IOException e) {
                throw new SCIMException("Not a SCIM resource: " + e.getMessage(), 400, ErrorResponse.ScimType.INVALID_SYNTAX);
            }
            scim.getMapper().apply(RESOURCE_TYPE, scim.fromJson(body, scim.getResourceType(RESOURCE_TYPE)), identity);
        } catch (SCIMException e) {
            // On a failed parse or mapping the identity is decached before the error is returned.
            // Save and commit happen only after apply succeeds.
            getContext().decache(identity);
            return error(e);
        }
        // The identity is saved and the transaction committed before the response is built.
        getContext().saveObject(identity);
        getContext().commitTransaction();
        try {
            // The response is rebuilt from the stored identity. A mapping failure here returns an
            // error even though the changes are already committed.
            return Response.ok(build(scim, identity)).build();
        } catch (SCIMException e) {
            return error(e);
        }
    }

    private Identity identity(String id) throws GeneralException {
        Identity identity = getContext().getObjectById(Identity.class, id);
        if (identity == null)
            throw new ObjectNotFoundException(Identity.class, id);
        return identity;
    }

    private static Map<String, Object> build(SCIMService scim, Identity identity) throws SCIMException {
        return scim.toJson(scim.getMapper().build(identity, RESOURCE_TYPE), scim.getResourceType(RESOURCE_TYPE));
    }

    private static Response error(SCIMException e) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("schemas", java.util.Collections.singletonList(ERROR_SCHEMA));
        // The status goes into the body as a string and is also used as the HTTP status of the
        // response.
        body.put("status", String.valueOf(e.getStatus()));
        if (e.getScimType() != null)
            body.put("scimType", camelCase(e.getScimType().name()));
        body.put("detail", e.getMessage());
        return Response.status(e.getStatus()).entity(body).build();
    }

    /**
     * Converts an upper-case enum name to camelCase. For example, INVALID_VALUE is lowered to
     * "invalid_value", each underscore is dropped and the next letter is capitalised, giving
     * "invalidValue". Locale.ROOT keeps the lowering independent of the default locale.
     */
    private static String camelCase(String name) {
        StringBuilder out = new StringBuilder();
        boolean upper = false;
        for (char c : name.toLowerCase(Locale.ROOT).toCharArray()) {
            if (c == '_') {
                upper = true;
                continue;
            }
            out.append(upper ? Character.toUpperCase(c) : c);
            upper = false;
        }
        return out.toString();
    }
}
