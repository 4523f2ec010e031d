/*
 * Answers a read of one OAuth client by its client id, for holders of the OAuth configuration
 * right. The right is checked first, then the client is looked up through OAuthClientService, and
 * only its name, client id and proxy user are copied into the response map, so no other field of
 * the client leaves this method.
 */
package branobex.rest.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.authorization.OAuthRightAuthorizer;
import branobex.object.OAuthClient;
import branobex.rest.BaseResource;
import branobex.service.oauth.OAuthClientService;
import branobex.tools.GeneralException;
import branobex.tools.ObjectNotFoundException;

/**
 * The OAuth clients of the API: one client by its client id, without its
 * secret key. Only users holding the OAuth configuration right (or system
 * administrators) see them.
 */
@Path("oauthClients")
public class OAuthClientResource extends BaseResource {

    /** The right to manage the OAuth clients. */
    public static final String RIGHT_OAUTH_CONFIGURATION = "FullAccessOAuthConfiguration";

    @GET
    @Path("{clientId}")
    public Map<String, Object> getClient(@PathParam("clientId") String clientId) throws GeneralException {
        // The right is checked before the lookup, so a caller without it is refused without
        // learning whether the client id exists.
        authorize(new OAuthRightAuthorizer(RIGHT_OAUTH_CONFIGURATION));
        OAuthClient client = new OAuthClientService(getContext()).getClient(clientId);
        if (client == null)
            throw new ObjectNotFoundException(OAuthClient.class, clientId);
        // A LinkedHashMap keeps the three keys in insertion order, so name, clientId and proxyUser
        // always iterate in that order.
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("name", client.getName());
        result.put("clientId", client.getClientId());
        result.put("proxyUser", client.getProxyUser());
        return result;
    }
}
