/*
 * An abstract strategy for one token request. Callers pass the target, host, path and client
 * credentials, and they interpret the returned Response themselves, because checking the status is
 * left to them.
 */
package branobex.service.webservice;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

/**
 * Requests a new OAuth token from a token endpoint; subclasses differ in
 * how they pass the client credentials.
 */
public abstract class OAuthTokenRetriever {

    protected OAuthTokenRetriever() {
    }

    /**
     * Posts the token request to {@code path} under the web target and
     * returns the endpoint's response, whatever its status.
     */
    public abstract Response requestNewToken(WebTarget webTarget, String hostname, String path,
                                             String clientId, String clientSecret) throws Exception;
}
