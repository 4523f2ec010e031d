/*
 * Stateless helpers; the private constructor prevents instances. getUnauthorizedResponseOverride
 * reads the system Configuration on every call and fills the caller's map with the replacement
 * status, message and header for a 401. getResultLimit clamps a requested row count. The JSON
 * getters share getField, so a missing field, a JSON null and a missing node all read as absent
 * before each getter converts the value.
 */
package branobex.web.util;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.object.Configuration;

/**
 * Static helpers of the web tier: the system settings that reshape
 * unauthorized (401) responses, result limits of list requests, and reading
 * values from JSON trees.
 */
public class WebUtil {

    /**
     * System configuration keys that override an unauthorized response: the
     * status code sent instead of 401, its message, and the value of the
     * "WWW-Authenticate" header ("stripHeader" removes the header). The same
     * names are the keys of the map filled by getUnauthorizedResponseOverride.
     */
    public static final String HTTP_UNAUTHORIZED_RESPONSE_CODE = "httpUnauthorizedResponseCode";
    public static final String HTTP_UNAUTHORIZED_RESPONSE_MESSAGE = "httpUnauthorizedResponseMessage";
    public static final String HTTP_UNAUTHORIZED_RESPONSE_HEADER = "httpUnauthorizedResponseHeader";

    /**
     * Rows a list request returns when it asks for none, and the most it may ask for.
     */
    public static final int DEFAULT_RESULT_LIMIT = 25;
    public static final int MAX_RESULT_LIMIT = 500;

    private WebUtil() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Unauthorized responses
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Whether the system configuration overrides unauthorized responses, that
     * is whether any of the three override settings is present. When it does
     * and a map is given, the map receives the code (the configured one, else
     * the given code), the configured message and the configured header, each
     * under its setting's name; a message or header that is not configured is
     * put as null.
     */
    public static boolean getUnauthorizedResponseOverride(int code, String message, String header,
                                                          Map<String, Object> overrides) {
        // No system configuration means no override.
        Configuration config = Configuration.getSystemConfig();
        if (config == null)
            return false;
        // The code is tested raw with get for presence only; its integer value is read separately
        // below.
        Object cfgCode = config.get(HTTP_UNAUTHORIZED_RESPONSE_CODE);
        String cfgMessage = config.getString(HTTP_UNAUTHORIZED_RESPONSE_MESSAGE);
        String cfgHeader = config.getString(HTTP_UNAUTHORIZED_RESPONSE_HEADER);
        // Any one of the three settings is enough to count as an override; the others then stay
        // unset.
        if (cfgCode == null && cfgMessage == null && cfgHeader == null)
            return false;

        if (overrides != null) {
            Integer overrideCode = config.getInteger(HTTP_UNAUTHORIZED_RESPONSE_CODE);
            // When getInteger gives null, the caller's code is kept; for example, 401 stays 401
            // when only a message is configured.
            overrides.put(HTTP_UNAUTHORIZED_RESPONSE_CODE, (overrideCode != null) ? overrideCode : Integer.valueOf(code));
            // Nulls are put as well, so after a true result with a map all three keys are always
            // present.
            overrides.put(HTTP_UNAUTHORIZED_RESPONSE_MESSAGE, cfgMessage);
            overrides.put(HTTP_UNAUTHORIZED_RESPONSE_HEADER, cfgHeader);
        }
        return true;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Lists
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The number of rows to return for a requested limit: the default when
     * none (zero or less) is asked for, and never more than the maximum.
     */
    public static int getResultLimit(int requested) {
        // For example, 0 or -3 gives 25, 100 gives 100, and 1000 is cut to 500.
        if (requested <= 0)
            return DEFAULT_RESULT_LIMIT;
        return Math.min(requested, MAX_RESULT_LIMIT);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // JSON
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The text of a field, or null when the field is missing or null. A
     * field holding an object or array gives its JSON text.
     */
    public static String getJSONString(JsonNode node, String key) {
        JsonNode field = getField(node, key);
        if (field == null)
            return null;
        // A value node gives its text: number 42 gives "42" and true gives "true". An object or
        // array gives its JSON serialization, such as {"a":1}.
        return field.isValueNode() ? field.asText() : field.toString();
    }

    /**
     * The integer value of a field, read from a number or a numeric string;
     * 0 when the field is missing, null or not a number.
     */
    public static int getJSONInt(JsonNode node, String key) {
        JsonNode field = getField(node, key);
        // asInt(0) also parses numeric text, so "12" gives 12 and "abc" gives 0; a stored 0 and a
        // missing field cannot be told apart.
        return (field == null) ? 0 : field.asInt(0);
    }

    /**
     * A field holding an object (or any other node), or null when it is
     * missing or null.
     */
    public static JsonNode getJSONObject(JsonNode node, String key) {
        return getField(node, key);
    }

    /**
     * A date field: milliseconds since the epoch, as a number or a numeric
     * string, or an ISO-8601 date-time with offset. Null when the field is
     * missing, null or not a date.
     */
    public static Date getJSONDate(JsonNode node, String key) {
        JsonNode field = getField(node, key);
        if (field == null)
            return null;
        // A number is read as epoch milliseconds; asLong truncates a fractional number.
        if (field.isNumber())
            return new Date(field.asLong());
        String text = field.asText().trim();
        if (text.isEmpty())
            return null;
        try {
            // Numeric text is tried as milliseconds first, so "1000" means one second after the
            // epoch.
            return new Date(Long.parseLong(text));
        } catch (NumberFormatException notMillis) {
            try {
                // Otherwise the text must be a full date-time with an offset such as Z or +02:00;
                // a plain date or a date-time without an offset fails and gives null.
                return Date.from(OffsetDateTime.parse(text).toInstant());
            } catch (DateTimeParseException notIso) {
                return null;
            }
        }
    }

    private static JsonNode getField(JsonNode node, String key) {
        // A null node or key counts as absent, not as an error.
        if (node == null || key == null)
            return null;
        JsonNode field = node.get(key);
        // node.get gives null both for a missing field of an object and for any key of a node that
        // is not an object.
        return (field == null || field.isNull() || field.isMissingNode()) ? null : field;
    }
}
