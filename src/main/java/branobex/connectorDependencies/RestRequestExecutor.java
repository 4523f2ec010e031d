/*
 * Turns an EndPoint's configuration into one HTTP call on a WebServicesClient and returns the
 * response text. executeHttpRequest reads the method, headers, URL, allowed status codes and
 * expected errors from the endpoint, and adds a default content type. For every method except GET
 * it builds a body through getPayload, then dispatches to the matching client method. getPayload
 * turns the configured body into either a key/value map for form data, using checkForInteger to
 * type plain values, or a raw JSON string. Failures on this path surface as ConnectorException,
 * and executeHttpRequestWrapResponse packages the text with the client's response headers.
 */
package branobex.connectorDependencies;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.text.StringEscapeUtils;

import branobex.connector.ConnectorException;

public class RestRequestExecutor {

    private static Log log = LogFactory.getLog(RestRequestExecutor.class);

    /**
     * This method executes the http request based on endpoint
     *
     * @param restClient - web service client wrapper
     * @param endPoint - endpoint used for request
     * @return HttpResponseWrapper - wraps http response code, string response and response headers
     * @throws ConnectorException
     */
    public HttpResponseWrapper executeHttpRequestWrapResponse(WebServicesClient restClient, EndPoint endPoint) throws ConnectorException {
        // Status is set to 200 for every call that returns normally; any failure arrives as a
        // ConnectorException from executeHttpRequest instead of a wrapper. Headers are read from
        // restClient only after the request has completed.
        String response = executeHttpRequest(restClient, endPoint);
        return new HttpResponseWrapper(200, response, restClient.getResponseHeaders());
    }


    /**
     * Method names are matched case-insensitively; GET, POST, PUT, DELETE and PATCH are handled
     * and any other name throws. A null restClient skips the request entirely and returns null.
     */
    public String executeHttpRequest(WebServicesClient restClient, EndPoint endPoint) throws ConnectorException {
        var strResponse = (String) null;
        var methodType = endPoint.getHttpMethodType();
        var headerMap = endPoint.getHeader();
        var url = endPoint.getFullUrl();
        var possibleHttpErrors = endPoint.getPossibleHttpErrors();
        try {
            // Content-Type is added only to a non-empty map that lacks that exact key, so an empty
            // or null header map goes out without it. The lookup is case-sensitive: a map holding
            // "content-type" still gets a second "Content-Type" entry.
            if(!connector.common.Util.isEmpty(headerMap) && !headerMap.containsKey("Content-Type")) {
                headerMap.put("Content-Type", "application/json");
            }

            var allowedStatuses = endPoint.getResponseCode();

            if (restClient != null) {
                if (methodType.equalsIgnoreCase("GET")) {
                    strResponse = restClient.executeGet(url, headerMap , allowedStatuses, possibleHttpErrors);
                } else {
                    // The body is built before the method type is checked, so a malformed body
                    // fails even when the method type turns out to be unsupported.
                    var payload = getPayload(endPoint);
                    if (methodType.equalsIgnoreCase("POST")) {
                        // Execute post method
                        if (connector.common.Util.isNotNullOrEmpty(url)  && ! connector.common.Util.isEmpty(headerMap)) {
                            strResponse = restClient.executePost(url, payload, headerMap, allowedStatuses, possibleHttpErrors);
                        } else if (connector.common.Util.isNotNullOrEmpty(url)  && connector.common.Util.isEmpty(headerMap)) {
                            // An empty header map is passed as null, so the client receives no
                            // headers at all.
                            strResponse = restClient.executePost(url, payload, (Map<String,String>)null, allowedStatuses, possibleHttpErrors);
                        } else {
                            throw new ConnectorException("The URL cannot be empty for operation POST. Please check the configuration.");
                        }
                    } else if (methodType.equalsIgnoreCase("PUT")) {
                        //Execute put method
                        if (connector.common.Util.isNotNullOrEmpty(url)  && ! connector.common.Util.isEmpty(headerMap)) {
                            strResponse = restClient.executePut(url, payload, headerMap, allowedStatuses, possibleHttpErrors);
                        } else if (connector.common.Util.isNotNullOrEmpty(url)    && connector.common.Util.isEmpty(headerMap)) {
                            strResponse = restClient.executePut(url, payload, (Map<String,String>)null, allowedStatuses, possibleHttpErrors);
                        } else {
                            throw new ConnectorException("The URL cannot be empty for operation PUT. Please check the configuration.");
                        }
                    } else if (methodType.equalsIgnoreCase("DELETE")) {
                        //Execute delete method
                        if (connector.common.Util.isNotNullOrEmpty(url) && payload != null && !connector.common.Util.isEmpty(headerMap)) {
                            strResponse = restClient.executeDelete(url, payload, headerMap, allowedStatuses, possibleHttpErrors);
                        } else if (connector.common.Util.isNotNullOrEmpty(url) && ! connector.common.Util.isEmpty(headerMap)) {
                            strResponse = restClient.executeDelete(url, (String) null, headerMap, allowedStatuses, possibleHttpErrors);
                        } else if (connector.common.Util.isNotNullOrEmpty(url) ) {
                            strResponse = restClient.executeDelete(url, (String) null, (Map<String,String>)null, allowedStatuses, possibleHttpErrors);
                        } else {
                            throw new ConnectorException("The URL cannot be empty for operation DELETE. Please check the configuration.");
                        }
                    } else if (methodType.equalsIgnoreCase("PATCH")) {
                        // Execute patch method
                        if (connector.common.Util.isNotNullOrEmpty(url)) {
                            // Empty headers are reduced to null here, matching what the POST and
                            // PUT branches pass.
                            headerMap = !connector.common.Util.isEmpty(headerMap) ? headerMap : null;
                            strResponse = restClient.executePatch(url, payload, headerMap, allowedStatuses, possibleHttpErrors);
                        } else {
                            throw new ConnectorException("The URL cannot be empty for operation PATCH. Please check the configuration.");
                        }
                    } else {
                        throw new ConnectorException("Please check the configuration. Method Type " + methodType + " is not supported");
                    }
                }
            }
        } catch (Exception e) {
            // Nothing is logged for messages containing "401" or for null messages. Every
            // exception is rethrown wrapped in a new ConnectorException, including the ones thrown
            // above, using toString when there is no message.
            if(e.getMessage() != null && !e.getMessage().contains("401")) {
                log.error("Error in execute http type :" + e.getMessage(), e);
            }
            throw new ConnectorException(e.getMessage() != null ? e.getMessage() : e.toString(), e);
        }
        return strResponse;
    }

    /**
     * This method prepares the http body Payload
     *
     * @param endPoint
     * @throws ConnectorException
     * @return Object (Map<String,Object> or String )
     */
    private Object getPayload(EndPoint endPoint) throws ConnectorException  {
        Object payload = null;
        try {
            var body = new HashMap<String,Object>();
            /**
             * Example body :
             * "body": {
             *         "bodyFormat": "formData",
             *         "bodyFormData": {
             *           "name": "test"
             *         }
             *       },
             */
            var postBodyMap = (Map<String,Object>)endPoint.getBody();
            // If the endpoint has no body, postBodyMap is null and this line throws; the catch
            // below turns that into a ConnectorException.
            String bodyFormat = (String) postBodyMap.get("bodyFormat");
            //For form data sending data in JSON Format
            if(connector.common.Util.isNotNullOrEmpty(bodyFormat) && bodyFormat.equals("formData")) {
                var formDataBody = (Map<String,Object>) postBodyMap.get("bodyFormData");
                if(!connector.common.Util.isEmpty(formDataBody)){
                    Iterator<Map.Entry<String,Object>> iteratePostDataMap = formDataBody.entrySet().iterator();
                    while(iteratePostDataMap.hasNext()) {
                        Map.Entry<String, Object> postDataKeyValueEntry = iteratePostDataMap.next();
                        // Keys are trimmed, so " name" and "name" collide in the HashMap and
                        // whichever is iterated later wins.
                        String key = postDataKeyValueEntry.getKey().trim();
                        /*
                         * if isQuotesEnabled flag is set true, then it sends the value with data type.
                         * E.g. : 3 will be sent as 3 instead of sending as "3".
                         */
                        if(endPoint.getBooleanAttributeValue("isQuotesEnabled")) {
                            // Only String values are trimmed and XML-unescaped, e.g. " a &amp; b "
                            // becomes "a & b"; every other value is stored as the same object.
                            var value = postDataKeyValueEntry.getValue();
                            if(null != value && value instanceof String) {
                                body.put(key, StringEscapeUtils.unescapeXml(value.toString().trim()));
                            } else {
                                body.put(key, value);
                            }
                            log.debug("Body value with data type for key : "+ key);
                        } else {
                            // Without the flag each value must be a String; any other type fails
                            // this cast and ends up as a ConnectorException. Values are not
                            // trimmed on this path.
                            String value = (String)postDataKeyValueEntry.getValue();
                            value = StringEscapeUtils.unescapeXml(value);
                            // Value which can be converted to Integer should be set to the body as a Integer value.
                            // else it should be set as a String into the body.
                            checkForInteger(body, key, value);
                        }
                    }
                }
                // The payload is a map even when bodyFormData is missing or empty, which gives an
                // empty body.
                payload = body;
            } else if(connector.common.Util.isNotNullOrEmpty(bodyFormat) && bodyFormat.equals("raw")) {
                //JSON format string need to be provided
                //set JSON format string to payload
                var dataBodyObject = postBodyMap.get("jsonBody");
                // The raw body is taken via toString and XML-unescaped. Any bodyFormat other than
                // formData or raw leaves payload null, so the request is sent without a body.
                payload = dataBodyObject != null ? StringEscapeUtils.unescapeXml(dataBodyObject.toString()) : null;
            }
        } catch(Exception ex) {
            log.debug("Exception occurred while reading body data from Application configuration : "+ ex.getMessage(), ex);
            throw new ConnectorException("Exception occurred while reading body data from Application configuration : "+ ex.getMessage(), ex);
        }
        return payload;
    }

    /**
     * Stores the value as an Integer when Integer.parseInt accepts it and as the original String
     * otherwise. For example, "42" becomes 42, while "4.2", " 42" (leading space) and "3000000000"
     * (outside int range) stay Strings.
     */
    public void checkForInteger(Map<String, Object> body, String key, String value) {
        if (connector.common.Util.isNotNullOrEmpty(value)) {
            try {
                Integer integerValue = Integer.parseInt(value);
                body.put(key, integerValue);
            } catch (NumberFormatException nfe) {
                body.put(key, value);
            }
        } else {
            // Null or empty values are stored unchanged, so the key maps to null or "".
            log.debug("Setting Body value Null for key : " + key);
            body.put(key, value);
        }
    }
}
