/*
 * Fetches an OAuth access token with the client-credentials grant and caches it in a static field
 * that every instance and caller shares. getValidOauthToken reads the token endpoints, scope,
 * client id and client secret from the context's configuration and decrypts the secret when it is
 * encoded. It calls initAccessToken only when no token is cached or the cached one has expired;
 * otherwise it returns the cached token. initAccessToken posts a form request through a single
 * static HTTP client and turns the JSON reply into an OAuthToken, wrapping any failure in a
 * GeneralException.
 */
package branobex.service;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.service.webservice.ConnectionManager;
import branobex.service.webservice.ConnectionPoolState;
import branobex.service.webservice.OAuthBaseConnectionManager;
import branobex.service.webservice.OAuthPooledConnectionManager;
import branobex.service.webservice.OAuthToken;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

public class EmailOAuthService {

    /**
     * Shared Jackson mapper that parses token responses into a plain map.
     */
    static ObjectMapper objectMapper = new ObjectMapper();
    private final static Log log = LogFactory.getLog(EmailOAuthService.class);
    /**
     * One client for the whole JVM, so closing it affects every later token request, not just this
     * instance's.
     */
    private final static CloseableHttpClient httpClient = HttpClients.createDefault();
    /**
     * Built from a supplier of the system configuration rather than a configuration object fixed
     * at class load.
     */
    public static ConnectionManager connectionManager = new OAuthPooledConnectionManager(new OAuthBaseConnectionManager.OAuthDynamicConfigProvider(() -> Configuration.getSystemConfig()), new ConnectionPoolState());;

    //single access token instance that we can update
    private static OAuthToken oauthToken;

    public EmailOAuthService() {
    }

    /**
     * Closes the static client shared by all instances.
     */
    public void closeHttpClient() throws IOException {
        httpClient.close();
    }

    public static OAuthToken getOauthToken() {
        return oauthToken;
    }

    public static void setOauthToken(OAuthToken oauthToken) {
        EmailOAuthService.oauthToken = oauthToken;
    }

    public static OAuthToken getValidOauthToken(BranoBexContext context) throws GeneralException, IOException {

        Configuration workflowConfiguration = context.getConfiguration();
        String regularTokenEndpoint = workflowConfiguration.getString(Configuration.EmailOAuthConfiguration.TokenEndpoint);
        String refreshTokenEndpoint = workflowConfiguration.getString(Configuration.EmailOAuthConfiguration.RefreshTokenEndpoint);
        String scope = workflowConfiguration.getString(Configuration.EmailOAuthConfiguration.Scope);
        String clientId = workflowConfiguration.getString(Configuration.EmailOAuthConfiguration.ClientID);
        String clientSecret = workflowConfiguration.getString(Configuration.EmailOAuthConfiguration.ClientSecret);
        // Decryption runs only for a non-empty secret that is flagged as encoded; a plain secret
        // is sent as read.
        if (Util.isNotNullOrEmpty(clientSecret) && ObjectUtil.isEncoded(clientSecret)) {
            clientSecret = context.decrypt(clientSecret);
        }

        // update access token if there is no access token, or it has expired.
        if (oauthToken == null) {
            oauthToken = initAccessToken(regularTokenEndpoint, clientId, clientSecret, scope);
            setOauthToken(oauthToken);
        } else {
            Date currentTime = Calendar.getInstance().getTime();
            // A token whose expiry equals the current time exactly is not "before" it, so it is
            // still returned.
            if (oauthToken.getExpiryDate().before(currentTime)) {
                // An expired token is replaced by posting to the refresh endpoint with the same
                // client-credentials parameters; no refresh token is sent.
                oauthToken = initAccessToken(refreshTokenEndpoint, clientId, clientSecret, scope);
                setOauthToken(oauthToken);
            }
        }
        return oauthToken;
    }

    public static OAuthToken initAccessToken(String tokenEndpoint, String clientId,
                                               String clientSecret, String scope) throws IOException, GeneralException {

        HttpPost httpPost = new HttpPost(tokenEndpoint);

        List<NameValuePair> urlParameters = new ArrayList<>();
        urlParameters.add(new BasicNameValuePair("grant_type", "client_credentials"));
        urlParameters.add(new BasicNameValuePair("client_id", clientId));
        urlParameters.add(new BasicNameValuePair("client_secret", clientSecret));
        urlParameters.add(new BasicNameValuePair("scope", scope));
        httpPost.setEntity(new UrlEncodedFormEntity(urlParameters));

        try {
            CloseableHttpResponse response = httpClient.execute(httpPost);
            StatusLine sl = response.getStatusLine();
            int statusCode = sl.getStatusCode();
            // The body is read before the status is checked so that error details can be parsed
            // from it.
            String entity = EntityUtils.toString(response.getEntity());
            HashMap<String, Object> jsonResult = new HashMap<>();
            // An empty body leaves the map empty, so an error message then reads "null : null".
            if (Util.isNotNullOrEmpty(entity)) {
                jsonResult = objectMapper.readValue(entity, HashMap.class);
            }
            // Any 4xx or 5xx status is a failure, and the reply's error and error_description
            // fields go into the localized message.
            if (statusCode >= 400) {
                if(log.isDebugEnabled()) {
                    log.debug("credentials provider HTTP responseCode = " + statusCode);
                    log.debug("response entity = " + entity);
                }
                Message msg = new Message("email_oauth_token_exception", jsonResult.get("error") + " : " + jsonResult.get("error_description"));
                throw new Exception(msg.getLocalizedMessage());
            }
            // For {"access_token":"abc","expires_in":3600}, this builds a token from "abc" and
            // 3600; an expires_in that Jackson does not read as an Integer raises a
            // ClassCastException, which the catch below wraps.
            return new OAuthToken((String)jsonResult.get("access_token"),(Integer)jsonResult.get("expires_in"));
        } catch (Exception e) {
            if(log.isDebugEnabled()) {
                // the request body holds the client secret, so only the endpoint is logged
                log.debug("Failed post request to retrieve access token: " + tokenEndpoint);
            }
            throw new GeneralException(e);
        }
    }
}
