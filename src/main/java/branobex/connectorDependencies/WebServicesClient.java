package branobex.connectorDependencies;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import connector.common.Util;
import connector.common.logging.ConnectorLogger;

import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import branobex.connector.ConnectorException;
import branobex.integration.ApacheHttpClient;
import branobex.integration.HttpClient;
import branobex.integration.JsonUtil;

/**
 * This class abstracts working with a REST web services provider and provides
 * functionality for <b>GET</b>, <b>POST</b>, <b>PUT</b> and <b>DELETE</b>
 * requests.
 */
public class WebServicesClient {
    /**
     * The logger is shared by all instances, so the rule-log and development-mode flags are what
     * separate per-instance output.
     */
    private static final ConnectorLogger LOGGER = ConnectorLogger.getLogger(WebServicesClient.class);

    protected String _baseUrl;
    protected HttpClient _client;
    protected StringBuffer _builder;
    private boolean isDevelopmentMode;
    private String operationType;
    private Collection<String> encryptedAttributeValues;
    private boolean isRuleLogDisabled;

    public static final String ARG_URL             = "url";
    public static final String ARG_USERNAME        = "username";
    public static final String ARG_PASSWORD        = "password";
    public static final String ARG_TIMEOUT         = "timeoutInSeconds";

    /**
     * Adds an encrypted string value, used while masking values
     * @param encryptedValue
     */
    public final void addEncryptedAttributeValue(String encryptedValue) {
        // The list is created lazily when it is null or empty, so the first value after
        // construction starts a fresh list.
        if (Util.isEmpty(encryptedAttributeValues)) {
            encryptedAttributeValues = new ArrayList<>();
        }

        encryptedAttributeValues.add(encryptedValue);
    }

    /**
     * Whether request logging is disabled
     *
     */
    public final boolean isRuleLogDisabled() {
        return isRuleLogDisabled;
    }

    public final void setRuleLogDisabled(boolean isRuleLogDisabled) {
        this.isRuleLogDisabled = isRuleLogDisabled;
    }

    /**
     * Default constructor initializing reusable fields.
     */
    public WebServicesClient() {
        this.isDevelopmentMode = false;
        this.operationType = null;
        this.encryptedAttributeValues = null;
        this.isRuleLogDisabled = false;
    }

    /**
     * Constructor setting up configuration arguments required for HTTP
     * requests.
     *
     * @param args name-value pair map containing argument configuration
     * @throws Exception
     */
    public WebServicesClient(Map args) throws Exception {
        this();
        if (args != null)
            configure(args);
    }

    /**
     * @param args name-value pair map containing argument configuration
     * @throws Exception
     */
    public void configure(Map args) throws Exception {
        // A null map is rejected here, whereas the map constructor simply skips configure when
        // given null.
        if (args == null)
            throw new Exception("Missing argumenets");

        // A missing url aborts configuration before any client state is created.
        _baseUrl = getString(args, ARG_URL);
        if (_baseUrl == null)
            throw new Exception("Missing base URL");

        // Missing flags read through Util.atob, so their result depends on how that method treats
        // null.
        this.isDevelopmentMode = Util.atob(getString(args, "isDevelopmentMode"));
        this.operationType = getString(args, "operationType");

        // Encrypted values used for masking
        this.encryptedAttributeValues = Util.csvToList(getString(args, "encryptedValues"));

        // Remove encrypted values so they don't flow through to the http client setup.
        args.remove("encryptedValues");

        _builder = new StringBuffer();
        _client = new ApacheHttpClient();
        String username = getString(args, ARG_USERNAME);
        String password = getString(args, ARG_PASSWORD);
        String timeout  = getString(args, ARG_TIMEOUT);
        // Both the SSL flag and the port are derived from the base URL. A malformed URL throws
        // MalformedURLException from getPort before setup runs.
        _client.setup(checkHttpsUrl(_baseUrl), getPort(_baseUrl), username, password, timeout, args);
        if (Util.atob(getString(args, "disableCookies")))
            ((ApacheHttpClient)_client).disableCookies();
    }

    /**
     * Any non-null value is converted with toString. A missing key or null map yields null.
     */
    private String getString(Map map, String name) {
        String rc = null;
        if (map != null) {
            Object o = map.get(name);
            if (o != null)
                rc = o.toString();
        }
        return rc;
    }

    /**
     * Check if a base URL is https (SSL).
     *
     * @param url base URL
     * @return true if SSL otherwise false
     */
    private boolean checkHttpsUrl(String url) {
        // Only an all-lowercase or all-uppercase scheme counts as SSL. A mixed-case scheme such as
        // "Https" is treated as plain.
        return (url.startsWith("https") || url.startsWith("HTTPS"));
    }

    /**
     * Get the port number from a URL.
     *
     * @param url base URL
     * @return port number
     * @throws MalformedURLException
     */
    private int getPort(String url) throws MalformedURLException {
        URL checkurl = new URL(url);
        int port = checkurl.getPort();
        if (port < 0) {
            if (checkHttpsUrl(url)) {
                port = 443;
            } else {
                port = 80;
            }
        }
        final int logPort = port;
        LOGGER.debug(() -> "Port " + logPort);

        return port;
    }

    /**
     * Validate the status code against a list of allowed status and throw an
     * exception if not found. If a specific list of status is not provided,
     * simply check against success status [200 - 299].
     *
     * @param status                 HTTP return code
     * @param allowedStatusList      List of allowed status strings
     * @param possibleHttpErrors HTTP errors that can be received on the http response
     * @throws ConnectorException
     */
    private void validateResponse(Integer status, List<String> allowedStatusList,
                                  Map<String, List<?>> possibleHttpErrors) throws ConnectorException {
        boolean statusFound= false;
        String statusStr=null;
        if (status!=null) {
            statusStr = status.toString().trim();
        }

        // A null or empty allowed list falls back to any 2xx. For example, 204 is accepted and 302
        // is rejected.
        if (Util.isEmpty(allowedStatusList)) {
            // Any success (2xx) status is accepted
            if ((status >= 200) && (status <= 299)) {
                statusFound = true;
            }
        } else {
            for (String allowedStatus : allowedStatusList) {
                // A star ends the pattern and only the text before it is compared as a prefix of
                // the status. For example, "2*" accepts 200 through 299, "20*" accepts 200 through
                // 209, "*" accepts every status, and "4*5" behaves exactly like "4*".
                int starIndex = allowedStatus.indexOf("*");
                if (starIndex != -1) {
                    final String startingSequence = allowedStatus.substring(0, starIndex);
                    if (statusStr.startsWith(startingSequence)) {
                        statusFound = true;
                        break;
                    }
                }
                else if (statusStr.equals(allowedStatus)) {
                    statusFound = true;
                    break;
                }
            }
        }

        if (statusFound) {
            if (!Util.isEmpty(possibleHttpErrors)) {
                //Parse through the detailed error map and fail if a possible http error is found on the http response
                final List<Object> errorCodes = (List<Object>)possibleHttpErrors.get("errorCodes");
                if (!Util.isEmpty(errorCodes) && errorCodes.contains(status)) {
                    LOGGER.debug(() -> "==> Status code " + status + " encountered in error code list: " + errorCodes);
                    throwHttpException(status);
                }
                // Error messages are only checked once the status was accepted. The first message
                // found as a substring of the body becomes the exception text.
                final List<String> errorMessages = (List<String>)possibleHttpErrors.get("errorMessages");
                final String body = _client.getBody();
                if (!Util.isEmpty(errorMessages) && Util.isNotNullOrEmpty(body)) {
                    for (String errorMessage : errorMessages) {
                        if (body.contains(errorMessage)) {
                            LOGGER.debug(() -> "==> Error message '" + errorMessage +  "' found in body.");
                            throw new ConnectorException(errorMessage);
                        }
                    }
                }
            }
        }
        else {
            throwHttpException(status);
        }
    }

    /**
     * Execute a HTTP 'GET' request using the configured base URL
     *
     * @param headers http Header
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executeGet(Map headers, List<String> allowedStatuses) throws Exception {
        return this.executeGet(null, headers, allowedStatuses);
    }

    /**
     * Execute a HTTP 'GET' request using the specified URL
     *
     * @param url url to override the baseUrl path.
     * @param headers http Header
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executeGet(String url, Map headers, List<String> allowedStatuses) throws Exception {
        return executeGet(url, headers, allowedStatuses, null);
    }

    public String executeGet(String url, Map headers, List<String> allowedStatuses, Map<String, List<?>> possibleHttpErrors) throws Exception {
        logRequestDebugInfo("GET", url, headers, null, allowedStatuses);
        // Only GET falls back to the base URL when the url is null or empty. The other verbs pass
        // the url through as given.
        Integer status = _client.get(Util.isNullOrEmpty(url) ? this._baseUrl : url, headers);
        String body   = _client.getBody();
        logResponseDebugInfo(status, body);
        validateResponse(status, allowedStatuses, possibleHttpErrors);
        return body;
    }

    /**
     * Execute a HTTP 'POST' request using the specified URL. The method
     * automatically parses the payload object and converts it to JSON string.
     * Note - The string payload will also be parsed and converted to JSON if
     * valid JSON is not found.
     *
     * @param url                override to base URL
     * @param payload            payload object (request body)
     * @param headers http Header
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executePost(String url, Object payload, Map headers, List<String> allowedStatuses) throws Exception {
        return this.executePost(url, payload, headers, allowedStatuses, true, null);
    }

    public String executePost(String url, Object payload, Map headers, List<String> allowedStatuses,
							  Map<String, List<?>> possibleHttpErrors) throws Exception {
		return this.executePost(url, payload, headers, allowedStatuses, true, possibleHttpErrors);
	}

    /**
     * Execute a HTTP 'POST' request using the specified URL. The method
     * automatically parses the payload object and converts it to JSON string.
     * Note - The string payload will also be parsed and converted to JSON if
     * valid JSON is not found.
     *
     * @param url                override to base URL
     * @param payload            payload object (request body)
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executePost(String url, Object payload, List<String> allowedStatuses) throws Exception {
        return this.executePost(url, payload, null, allowedStatuses, true, null);
    }

    /**
     * Execute a HTTP 'POST' request using the specified URL. The method
     * automatically parses the payload object and converts it to JSON string.
     *
     * @param url                override to base URL
     * @param payload            payload object (request body)
     * @param parsePayload       passed through to the underlying request
     * @param headers http Header
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executePost(String url, Object payload, Map headers, List<String> allowedStatuses,
                              boolean parsePayload) throws Exception {
        return executePost(url, payload, headers, allowedStatuses, parsePayload, null);
    }

    public String executePost(String url, Object payload, Map headers, List<String> allowedStatuses,
                              boolean parsePayload, Map<String, List<?>> possibleHttpErrors) throws Exception {
        String json = null;
        String body = null;
        // Without headers the request goes through the header-less overload. The form and
        // no-header branches pass possibleHttpErrors on to their validation.
        if (headers == null) {
            body = executePost(url, payload, allowedStatuses, parsePayload, possibleHttpErrors);
        } else if ("application/x-www-form-urlencoded".equalsIgnoreCase((String)headers.get("Content-Type"))) {
            body = excecuteURLEncodedPost(url, payload, headers, allowedStatuses, parsePayload, possibleHttpErrors);
        } else {
            json = JsonUtil.toStringOrJson(payload);
            logRequestDebugInfo("POST", url, headers, json, allowedStatuses);
            Integer status = _client.post(url, json, headers);
            body = _client.getBody();
            logResponseDebugInfo(status, body);
            validateResponse(status, allowedStatuses, possibleHttpErrors);
        }
        return body;
    }

    public String executePost(String url, Object payload, List<String> allowedStatuses, boolean parsePayload) throws Exception {
        return executePost(url, payload, allowedStatuses, parsePayload, null);
    }

    private String executePost(String url, Object payload, List<String> allowedStatuses, boolean parsePayload,
                               Map<String, List<?>> possibleHttpErrors) throws Exception {
        Integer status = null;
        String json  = null;
        // A Map payload uses the client's map overload. Everything else is sent as a string from
        // JsonUtil.toStringOrJson.
        if (payload instanceof Map) {
            logRequestDebugInfo("POST", url, null, payload, allowedStatuses);
            status = _client.post(url, (Map) payload);
        } else {
            json = JsonUtil.toStringOrJson(payload);
            logRequestDebugInfo("POST", url, null, json, allowedStatuses);
            status = _client.post(url, json);
        }
        String body   = _client.getBody();
        logResponseDebugInfo(status, body);
        validateResponse(status, allowedStatuses, possibleHttpErrors);
        return body;
    }

    private String excecuteURLEncodedPost(String url, Object payload, Map headers, List<String> allowedStatuses,
            boolean parsePayload, Map<String, List<?>> possibleHttpErrors) throws Exception, ConnectorException {
        String body;
        int status;
        if (payload instanceof Map) {
            logRequestDebugInfo("POST", url, headers, payload, allowedStatuses);
            status = _client.post(url, headers, (Map) payload);
        } else {
            // A non-Map payload is turned into a JSON string, and Gson then reads it as a string
            // map. For example, {"a":"1"} becomes a=1 in the form body.
            String json = JsonUtil.toStringOrJson(payload);
            Map<String, String> m = convertJsonStringToMap(json);
            logRequestDebugInfo("POST", url, headers, m, allowedStatuses);
            status = _client.post(url, headers, m);
        }
        body = _client.getBody();
        logResponseDebugInfo(status, body);
        validateResponse(status, allowedStatuses, possibleHttpErrors);
        return body;
    }

    private Map<String, String> convertJsonStringToMap(String json) {
        Type type = new TypeToken<Map<String, String>>(){}.getType();
        return new Gson().fromJson(json, type);
    }

    /**
     * Execute a HTTP 'PUT' request using the specified URL. The method
     * automatically parses the payload object and converts it to JSON string.
     * Note - The string payload will also be parsed and converted to JSON if
     * valid JSON is not found.
     *
     * @param url                override to base URL
     * @param payload            payload object (request body)
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executePut(String url, Object payload, List<String> allowedStatuses) throws Exception {
        return this.executePut(url, payload, Collections.emptyMap(), allowedStatuses);
    }

    /**
     * Execute a HTTP 'PUT' request using the specified URL. The method
     * automatically parses the payload object and converts it to JSON string.
     * Note - The string payload will also be parsed and converted to JSON if
     * valid JSON is not found.
     *
     * @param url                override to base URL
     * @param payload            payload object (request body)
     * @param headers http Header
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executePut(String url, Object payload, Map headers, List<String> allowedStatuses) throws Exception {
        return executePut(url, payload, headers, allowedStatuses, null);
    }

    public String executePut(String url, Object payload, Map headers, List<String> allowedStatuses,
                             Map<String, List<?>> possibleHttpErrors) throws Exception {

        String body = null;
        String json = null;
        int status;
        // Headers must not be null here because get is called directly. The shorter overloads pass
        // an empty map instead.
        if ("application/x-www-form-urlencoded".equalsIgnoreCase((String)headers.get("Content-Type"))) {
            if (payload instanceof Map) {
                logRequestDebugInfo("PUT", url, headers, payload, allowedStatuses);
                status = _client.put(url, headers, (Map) payload);
            } else {
                json = parsePayloadtoJsonString(payload);
                Map<String, String> m = convertJsonStringToMap(json);
                logRequestDebugInfo("PUT", url, headers, m, allowedStatuses);
                status = _client.put(url, headers, m);
            }
        } else {
            json = parsePayloadtoJsonString(payload);
            logRequestDebugInfo("PUT", url, headers, json, allowedStatuses);
            status = _client.put(url, json, headers);
        }
        body   = _client.getBody();
        logResponseDebugInfo(status, body);
        validateResponse(status, allowedStatuses, possibleHttpErrors);
        return body;
    }

    /**
     * Execute a HTTP 'PATCH' request using the specified URL. The method
     * automatically parses the payload object and converts it to JSON string.
     * Note - The string payload will also be parsed and converted to JSON if
     * valid JSON is not found.
     *
     * @param url                override to base URL
     * @param payload            payload object (request body)
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executePatch(String url, Object payload, List<String> allowedStatuses) throws Exception {
        return this.executePatch(url, payload, Collections.emptyMap(), allowedStatuses);
    }

    /**
     * Execute a HTTP 'PATCH' request using the specified URL. The method
     * automatically parses the payload object and converts it to JSON string.
     * Note - The string payload will also be parsed and converted to JSON if
     * valid JSON is not found.
     *
     * @param url                override to base URL
     * @param payload            payload object (request body)
     * @param headers http Header
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executePatch(String url, Object payload, Map headers, List<String> allowedStatuses) throws Exception {
        return executePatch(url, payload, headers, allowedStatuses, null);
    }

    public String executePatch(String url, Object payload, Map headers, List<String> allowedStatuses,
                               Map<String, List<?>> possibleHttpErrors) throws Exception {
        String body = null;
        String json = null;
        int status;
        // Unlike PUT, null or empty headers are tolerated here and fall through to the JSON
        // branch.
        if (!Util.isEmpty(headers) && "application/x-www-form-urlencoded".equalsIgnoreCase((String)headers.get("Content-Type"))) {
            // A Map payload is cast unchecked to String values. Any other payload is rendered as
            // JSON and read back into a flat string map.
            Map<String, String> m = (payload instanceof Map)
                ? (Map<String, String>) payload
                : convertJsonStringToMap(parsePayloadtoJsonString(payload));
            logRequestDebugInfo("PATCH", url, headers, m, allowedStatuses);
            status = _client.patch(url, headers, m);
        } else {
            json = parsePayloadtoJsonString(payload);
            logRequestDebugInfo("PATCH", url, headers, json, allowedStatuses);
            status = _client.patch(url, json, headers);
        }
        body = _client.getBody();
        logResponseDebugInfo(status, body);
        validateResponse(status, allowedStatuses, possibleHttpErrors);
        return body;
    }

    /**
     * Parse the payload object and convert it to JSON string.
     *
     * @param payload
     * @throws Exception
     */
    private String parsePayloadtoJsonString(Object payload) throws Exception {
        // Strings are sent unchanged. All other objects are rendered through JsonUtil.render.
        return !(payload instanceof String) ? JsonUtil.render(payload) : (String) payload;
    }

    /**
     * Execute a HTTP 'DELETE' request using the specified URL
     *
     * @param url url to override the baseUrl path.
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executeDelete(String url, List<String> allowedStatuses) throws Exception {
        return this.executeDelete(url, Collections.emptyMap(), allowedStatuses);
    }

    /**
     * Execute a HTTP 'DELETE' request using the specified URL
     *
     * @param url url to override the baseUrl path.
     * @param headers http Header
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executeDelete(String url, Map headers, List<String> allowedStatuses) throws Exception {
        return this.executeDelete(url, null, headers, allowedStatuses);
    }

    /**
     * Execute a HTTP 'DELETE' request using the specified URL
     *
     * @param url url to override the baseUrl path.
     * @param payload            payload object (request body)
     * @param headers http Header
     * @param allowedStatuses the list of all the statuses allowed to flow through
     * @return the response body
     * @throws Exception
     */
    public String executeDelete(String url, Object payload, Map headers, List<String> allowedStatuses) throws Exception {
        return this.executeDelete(url, payload, headers, allowedStatuses, null);
    }

    public String executeDelete(String url, Object payload, Map headers, List<String> allowedStatuses,
                                Map<String, List<?>> possibleHttpErrors) throws Exception {
        // The payload may be null when called from the three-argument overload.
        String json = JsonUtil.toStringOrJson(payload);
        logRequestDebugInfo("DELETE", url, headers, json, allowedStatuses);
        int status = _client.delete(url, headers, json);
        String body = _client.getBody();
        logResponseDebugInfo(status, body);
        validateResponse(status, allowedStatuses, possibleHttpErrors);
        return body;
    }

    /**
     * These come from the shared client, so they describe the most recent request made through
     * this instance.
     */
    public Map<String, String> getResponseHeaders(){
        return _client.getResponseHeaders();
    }

    /**
     * Get the response body
     */
    public String getResponseBody(){
        return _client.getBody();
    }

    /**
     * Throw an exception based on the HTTP response code and optionally message
     * retrieve from the response body
     *
     * @param status HTTP return code
     * @throws ConnectorException
     */
    private void throwHttpException(int status) throws ConnectorException {
        String info         = null;
        String errorMessage = null;

        if (status == 404) {
            info = "Not Found";
        } else if (status == 408) {
            info = "Request Timeout";
        } else if (status == 503) {
            info = "Service Unavailable";
        } else if (status == 403) {
            info = "Forbidden";
        } else if (status == 401) {
            info = "Unauthorized";
        } else if (status == 400) {
            info = "Bad Request";
        } else if (status == 201) {
            info = "Created";
        }

        // For the listed codes the body only goes to the debug log and the message is short, as in
        // "404 : Not Found". Any other code carries the raw body in the message, as in "500 : "
        // followed by the body.
        final String body = _client.getBody();
        if (Util.isNotNullOrEmpty(info)) {
            errorMessage = itoa(status) + " : " + info;
            final String errorMessageToLog = errorMessage;
            LOGGER.debug(() -> "Connection failed : " + errorMessageToLog + " : " + body);
        } else {
            errorMessage = itoa(status) + " : " + body;
        }
        throw new ConnectorException(errorMessage);
    }

    /**
     * Utility method to transform an integer to string
     * @param i Integer to be converted
     * @return The converted string
     */
    public static String itoa(int i) {
        // For example, 404 becomes "404".
        return new Integer(i).toString();
    }

    private void logRequestDebugInfo(String httpMethod, String url, Map headers, Object payload,
            List<String> allowedStatuses){
        try{
            if(!this.isRuleLogDisabled){
                // The supplier defers building and masking the text until debug output is actually
                // written. The rule-log flag suppresses request logs only.
                LOGGER.debug(() -> getLoggableRequest(httpMethod, url, headers, payload, allowedStatuses));
            }
        }
        catch (Exception e){
            LOGGER.error(() -> "Error occurred during logging request", e);
        }
    }

    private String getLoggableRequest(String httpMethod, String url, Map headers, Object payload,
                                      List<String> allowedStatuses){
        // The values are widened to a raw Object collection for the masking helpers. The list is
        // read on every logged request; without encrypted values nothing is masked by value.
        final Collection encryptedAttrValuesObjectList = (this.encryptedAttributeValues == null) ? Collections.emptyList()
                : this.encryptedAttributeValues.stream().map(string -> (Object) string).collect(Collectors.toList());
        String headerCopy;
        String payloadToLog = Objects.toString(payload, null);
        headerCopy = String.valueOf(headers);
        String urlCopy = url;
        /* If development mode is false Masking the data in payload,header and url,
        else logging directly */
        if (!this.isDevelopmentMode) {
            if (null != payloadToLog) {
                payloadToLog = WebServiceConnectorUtil.getMaskedBody(payloadToLog, encryptedAttrValuesObjectList, this.operationType);
            }
            if (null != urlCopy) {
                urlCopy = WebServiceConnectorUtil.getMaskedUrl(urlCopy, encryptedAttrValuesObjectList);
            }
            if (null != headerCopy) {
                // The original headers map is masked, not headerCopy. String.valueOf never returns
                // null, so this branch runs even for null headers.
                headerCopy = WebServiceConnectorUtil.getMaskedHeaders(headers, encryptedAttrValuesObjectList);
            }
        }
        final String loggableUrl = urlCopy;
        final String loggablePayLoad = payloadToLog;

        return "Requested Method: " + httpMethod + " ," +
                "URL: " + loggableUrl + " ," +
                "Headers: " + headerCopy + " ," +
                "Payload: " + loggablePayLoad + " ," +
                "Allowed Status codes: " + allowedStatuses;
    }

    private void logResponseDebugInfo(int status, Object response){
        // Responses are logged only in development mode, and they are logged unmasked. The
        // rule-log flag has no effect here.
        if (this.isDevelopmentMode) {
            LOGGER.debug(() -> "Response Received status:" + status + ", response:" + response);
        }
    }

    /**
     * These pass straight through to the shared client, so cookies persist across requests on this
     * instance unless disabled at configure time.
     */
    public List getCookies(){
        return _client.getCookies();
    }

    public void addCookies(List cookies) {
        _client.addCookies(cookies);
    }
}
