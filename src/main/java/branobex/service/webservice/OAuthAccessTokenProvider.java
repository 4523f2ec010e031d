/*
 * Gets OAuth client-credentials access tokens and caches them in a static map shared by all
 * instances. On a miss or an expired token it opens a client from the connection manager and has
 * the retriever post to the endpoint. It parses the JSON answer, stores the new token, and closes
 * the client. Failures surface as IllegalStateException, or as the original runtime exception.
 */
package branobex.service.webservice;

import java.net.URI;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.ws.rs.client.Client;
import javax.ws.rs.core.Response;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Gives the access token of an OAuth client (client credentials grant) at a token endpoint,
 * requested through a connection manager's client by a token retriever. A token is kept,
 * for every provider of the same endpoint and client, until it expires.
 */
public class OAuthAccessTokenProvider implements AccessTokenProvider {

    /**
     * Keyed by token URL and client id, so providers for the same endpoint and client reuse one
     * token. Concurrent misses may each fetch a token; the last one stored wins.
     */
    private static final Map<String, OAuthToken> TOKENS = new ConcurrentHashMap<String, OAuthToken>();
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final ConnectionManager _connectionManager;
    private final OAuthTokenRetriever _retriever;
    private final String _tokenUrl;
    private final String _clientId;
    private final String _clientSecret;

    public OAuthAccessTokenProvider(ConnectionManager connectionManager, OAuthTokenRetriever retriever,
                                    String tokenUrl, String clientId, String clientSecret) {
        _connectionManager = connectionManager;
        _retriever = retriever;
        _tokenUrl = tokenUrl;
        _clientId = clientId;
        _clientSecret = clientSecret;
    }

    /**
     * The kept token while it is valid, else a new one from the endpoint; an endpoint that
     * fails or answers without an access_token fails with its status and answer.
     */
    @Override
    public String getAccessToken() {
        String key = _tokenUrl + "|" + _clientId;
        OAuthToken token = TOKENS.get(key);
        // A cached token is reused only while its expiry is strictly after the current time.
        if (token != null && token.getExpiryDate().after(new Date()))
            return token.getAccessToken();
        URI uri = URI.create(_tokenUrl);
        String base = uri.getScheme() + "://" + uri.getRawAuthority();
        Client client = null;
        try {
            client = _connectionManager.getClient();
            Response response = _retriever.requestNewToken(client.target(base), uri.getHost(),
                    uri.getRawPath(), _clientId, _clientSecret);
            String body = response.readEntity(String.class);
            // An empty or absent body leaves answer null, which fails the check below. A body that
            // is not a JSON object fails in readValue and is wrapped below.
            Map<?, ?> answer = (body != null && !body.isEmpty()) ? MAPPER.readValue(body, Map.class) : null;
            // Any status of 400 or more fails, even with a token in the body. The message carries
            // the status and the raw body.
            if (response.getStatus() >= 400 || answer == null || answer.get("access_token") == null)
                throw new IllegalStateException("The token endpoint " + _tokenUrl + " answered "
                        + response.getStatus() + ": " + body);
            // expires_in may be a JSON number or a numeric string. When it is absent, null is
            // passed on. A non-numeric string throws NumberFormatException.
            Object expiresIn = answer.get("expires_in");
            token = new OAuthToken(answer.get("access_token").toString(),
                    (expiresIn instanceof Number) ? ((Number) expiresIn).intValue()
                            : (expiresIn != null) ? Integer.valueOf(expiresIn.toString()) : null);
            TOKENS.put(key, token);
            return token.getAccessToken();
        } catch (RuntimeException e) {
            // Runtime exceptions, including the IllegalStateException above and
            // NumberFormatException, pass through unchanged. Only checked exceptions are wrapped.
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("No token from " + _tokenUrl + ": " + e.getMessage(), e);
        } finally {
            // The client is closed on every path, so each token request uses a short-lived client.
            if (client != null)
                client.close();
        }
    }
}
