/*
 * Declares a stateful HTTP client. A caller first calls setup once; then each get, post, put,
 * patch or delete returns only the status code, and the body, response headers and cookies are
 * read from the client afterwards. Because that state belongs to the last request, one instance
 * serves one conversation at a time.
 */
package branobex.integration;

import java.util.List;
import java.util.Map;

/**
 * A plain HTTP client as RestClient and the web-service connector helpers use
 * it: set up once, then requests that return the HTTP status, with the
 * response body, headers and cookies of the last request kept on the client.
 */
public interface HttpClient {

    /**
     * Sets up SSL, the port, basic credentials, the timeout and client options.
     */
    void setup(boolean useSSL, int port, String username, String password, String timeoutInSeconds, Map options)
        throws Exception;

    /**
     * Returns the HTTP status; getBody then holds the body of this response.
     */
    int get(String url) throws Exception;

    int get(String url, Map headers) throws Exception;

    int post(String url, String postData) throws Exception;

    int post(String url, String postData, Map headers) throws Exception;

    /** Posts the parameters as a form. */
    int post(String url, Map parameters) throws Exception;

    int post(String url, Map headers, Map parameters) throws Exception;

    int put(String url, String data) throws Exception;

    int put(String url, String data, Map headers) throws Exception;

    int put(String url, Map headers, Map parameters) throws Exception;

    int patch(String url, String payload, Map headers) throws Exception;

    int patch(String url, Map headers, Map parameters) throws Exception;

    int delete(String url) throws Exception;

    int delete(String url, Map headers) throws Exception;

    int delete(String url, Map headers, String payload) throws Exception;

    /** The body of the last response. */
    String getBody();

    /** The headers of the last response. */
    Map getResponseHeaders();

    /** The headers sent with each request. */
    Map getHeaders();

    /**
     * Replaces the headers sent with each later request.
     */
    void setHeaders(Map headers);

    void addHeader(String name, String value);

    /**
     * Cookies kept by the client, which addCookies can add to for later requests.
     */
    List getCookies();

    void addCookies(List cookies);
}
