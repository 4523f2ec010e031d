package branobex.service.webservice;

/**
 * Interface that provides access tokens
 */
public interface AccessTokenProvider {

    /**
     * Get an access token with which to perform requests to a web service.
     * @return String access token
     */
    String getAccessToken();
}
