/*
 * Fetches an OAuth token with the client-credentials grant by POSTing the client id and secret as
 * URL-encoded form fields and asking for JSON back. Any failure while sending becomes a
 * GeneralException with a localized message.
 */
package branobex.service.webservice;

import java.net.UnknownHostException;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Form;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * The {@code OAuthTokenPostDataRetriever} class is used to request OAuth tokens
 * using a standard POST request with client credentials passed in the form data
 * parameters.
 */
public class OAuthTokenPostDataRetriever extends OAuthTokenRetriever {

    /**
     * Creates an instance of this class for requesting an OAuth token.
     */
    public OAuthTokenPostDataRetriever() {
        super();
    }
    
    /**
     * The hostname is used only in error messages; the request URL comes from the web target plus
     * path.
     */
    @Override
    public Response requestNewToken(WebTarget webTarget, String hostname, String path, String clientId, String clientSecret) throws Exception {
        Response response = null;
        
        try {
            final Form form = new Form();
            form.param("grant_type", "client_credentials");
            form.param("client_id", clientId);
            form.param("client_secret", clientSecret);
    
            response =  webTarget.path(path)
                    .request()
                    .accept(MediaType.APPLICATION_JSON_TYPE)
                    .post(Entity.entity(form, MediaType.APPLICATION_FORM_URLENCODED_TYPE));
        } catch ( Exception e ) {
            String msg;

            // A host lookup failure may be wrapped in another exception, so its direct cause is
            // checked too, but only one level deep.
            Throwable cause = e.getCause();
            if (e instanceof UnknownHostException || cause instanceof UnknownHostException) {
                msg = new Message("ws_connection_err_connect_unknown_host", hostname).getLocalizedMessage();
            } else {
                msg = new Message("ws_connection_err_connect_fail", hostname, e.getLocalizedMessage()).getLocalizedMessage();
            }
            // Only the message is kept, not the original exception.
            throw new GeneralException(msg);
        }

        // The response is returned whatever its HTTP status, so callers must check it.
        return response;
    }
}
