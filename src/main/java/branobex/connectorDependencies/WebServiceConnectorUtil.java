package branobex.connectorDependencies;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.commons.text.StringEscapeUtils;

/**
 * Utility class for Web Service base connector
 * 
 */
public class WebServiceConnectorUtil {

    /**
     * Names are matched case-sensitively against the copied HashMap keys. Only headers spelled
     * exactly "Authorization" or "Proxy-Authorization" get their whole value replaced here. Other
     * spellings rely on the substring pass.
     */
    private static final Set<String> SENSITIVE_HEADERS;

    static {
        SENSITIVE_HEADERS = Stream.of("Authorization", "Proxy-Authorization").collect(Collectors.toCollection(HashSet::new));
    }

    private static Log log = LogFactory.getLog(WebServiceConnectorUtil.class);

    /**
     * This method will return masked url
     * 
     * @param url
     * @param encryptedAttributeValues
     * @return masked url
     */
    public static String getMaskedUrl(String url, Collection<Object> encryptedAttributeValues) {
            if (connector.common.Util.isNotNullOrEmpty(url)) {
                // Unescaping first lets an XML-escaped secret match its raw form, e.g. "p&amp;w"
                // becomes "p&w" before the search. A url that fails the check is returned as
                // given.
                url = WebServiceConnectorUtil.maskSecretValues(StringEscapeUtils.unescapeXml(url), encryptedAttributeValues);
            }
            return url;
    }

    /**
     * This method will return masked headers
     * 
     * @param headers
     * @param encryptedAttributeValues
     * @return masked headers
     */
    public static String getMaskedHeaders(Map headers, Collection<Object> encryptedAttributeValues) {
            if (connector.common.Util.isEmpty(headers)) {
                // An empty header map logs as "{}", the text an empty map prints.
                return Collections.emptyMap().toString();
            } else {
                //Copy so the caller's map is not modified
                Map<String,Object> headerMap = new HashMap<>(headers);
                SENSITIVE_HEADERS.stream().forEach(header -> {
                    Object headerValue = headerMap.get(header);
                    // Blank values are left alone, so an empty Authorization header still shows as
                    // empty.
                    if (null != headerValue && !"".equals(headerValue.toString().trim())) {
                        headerMap.put(header, WebServicesConstants.MASK_CHARS);
                    }
                });
                // The whole-value masking above runs first. The substring pass then catches
                // secrets anywhere else in the printed map, keys included.
                return WebServiceConnectorUtil.maskSecretValues(headerMap.toString(), encryptedAttributeValues);
            }
    }

    /**
     * This method will return masked body
     * 
     * @param body
     * @param encryptedAttributeValues
     * @return masked body
     */
    public static String getMaskedBody(String body, Collection<Object> encryptedAttributeValues, String operationType) {
            // The whole body of a change password request is masked
            if (WebServicesConstants.OPERATION_CHANGE_PASSWORD.equals(operationType)) {
                // A null body also becomes the mask here, so this operation never returns null.
                body = WebServicesConstants.MASK_CHARS;
            }
            if (null != body) {
                body = WebServiceConnectorUtil.maskSecretValues(StringEscapeUtils.unescapeXml(body), encryptedAttributeValues);
            }
            return body;
    }

    /**
     * This method will mask all the secret values attributes.
     * 
     * @param originalString
     * @param encryptedAttributeValues
     * @return masked string
     */
    protected static String maskSecretValues(String originalString, Collection<Object> encryptedAttributeValues) {
            // Following key => values are encrypted and their value usually reflects in requests, throwing exceptions and responses
            StringBuilder stringToLog = new StringBuilder(originalString);
            // Neither argument may be null, since the StringBuilder and this loop sit outside the
            // try.
            for (Object encVal : encryptedAttributeValues) {
                try {
                    //Trim the string and check length.
                    //If spaces then ignore the test.
                    String encValString = (null != encVal && encVal.toString().trim().length() > 0) ? encVal.toString().trim() : null;
                    if (null != encValString) {
                        // Splits the untrimmed value on one space. "Bearer abc" gives two parts,
                        // so "abc" is also masked alone. "a b c" gives three, so only the full
                        // value is masked.
                        String[] accessTokenInfo = encVal.toString().split(WebServicesConstants.SPACE_SEPERATOR);
                        //Actual encrypted string value is always masked.
                        maskAll(stringToLog, encValString);
                        //The encrypted value may be in 'bearer + actual value' format.
                        //If it is above format then two strings should be masked.
                        //One value = Bearer + actualvalue and Other value = actualvalue
                        if (accessTokenInfo.length == 2) {
                            // Masking the full value first hides the "Bearer" prefix too. The
                            // token alone is masked afterwards to catch copies sent without the
                            // prefix.
                            encValString = (accessTokenInfo.length == 2) ? accessTokenInfo[1] : encValString;
                            maskAll(stringToLog, encValString);
                        }
                    }
                } catch (Exception e) {
                    // Only the exception class is logged, never its message, and the loop moves on
                    // to the next value.
                    log.debug("Exception in replacement of data " + e.getClass());
                }
            }
            return stringToLog.toString();
    }

    /**
     * This method will mask all specified value in a string builder
     * 
     * @param stringToLog
     * @param encValString
     */
    private static void maskAll(StringBuilder stringToLog, String encValString) {
        // Replaces matches from the left. While the text shrinks, indexOf restarts at 0, so text
        // formed around a new mask is searched again.
        int index = stringToLog.indexOf(encValString);
        int stringLength = stringToLog.length();
        boolean isReplacementContinue = true;
        // Once a replacement no longer shortens the text, the search resumes after the new mask,
        // so a value that fits inside the mask cannot loop forever. MASK_CHARS is five characters,
        // so "pass1234" loses 3 characters per hit. Every copy is masked in both cases.
        while (index > -1 && isReplacementContinue) {
            stringToLog.replace(index, index + encValString.length(), WebServicesConstants.MASK_CHARS);
            // Restart from 0 only while the string keeps getting shorter.
            if (stringToLog.length() < stringLength) {
                stringLength = stringToLog.length();
                index = stringToLog.indexOf(encValString);
            } else {
                index = stringToLog.indexOf(encValString, index + WebServicesConstants.MASK_CHARS.length());
            }
        }
    }

}
