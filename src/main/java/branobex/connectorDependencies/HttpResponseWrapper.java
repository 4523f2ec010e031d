/*
 * Holds the outcome of an HTTP call, pairing a status code with the response body text and,
 * optionally, the response headers. It has no setters, so every value is fixed when the object is
 * constructed.
 */
package branobex.connectorDependencies;

import java.util.Map;

public class HttpResponseWrapper {

    // http status code
    private int status;

    // response body
    private String response;

    // response headers
    private Map<String, String> headers;

    public HttpResponseWrapper(int status, String response) {
        this.status = status;
        this.response = response;
    }

    /**
     * Delegates to the two-argument constructor, then stores the header map as given; objects
     * built with the shorter constructor keep headers as null.
     */
    public HttpResponseWrapper(int status, String response, Map<String, String> responseHeaders) {
        this(status, response);
        this.headers = responseHeaders;
    }

    public int getStatus() {
        return status;
    }

    public String getResponse() {
        return response;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public String toString() {
        return "HttpResponseWrapper [status=" + status + ", response=" + response + ", headers=" + headers + "]";
    }

}
