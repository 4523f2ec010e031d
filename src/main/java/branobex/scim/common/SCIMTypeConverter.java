/*
 * Coerces SCIM attribute values that arrive as text into typed Java values. coerceValue handles
 * nulls and multi-valued attributes, splitting the text into items. coerceSingle converts each
 * item by the attribute's type. Any parse failure becomes a 400 invalidValue SCIMException built
 * by invalid().
 */
package branobex.scim.common;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import branobex.tools.Util;

/**
 * Turns SCIM values given as text into the Java type of their attribute.
 */
public class SCIMTypeConverter {

    /**
     * Coerces text to the type of the attribute: Boolean for boolean, Long
     * for integer, Double for decimal, Date for dateTime (xsd:dateTime with
     * an offset, e.g. "2024-03-25T10:15:30Z"), and the text itself for string,
     * reference, binary and complex. A multi-valued attribute takes CSV text
     * and gives a List of coerced elements. Without an attribute the text is
     * returned as is.
     *
     * @throws SCIMException (400, invalidValue) when the text is not a value
     *         of the attribute's type
     */
    public static Object coerceValue(String value, SchemaAttribute attribute) throws SCIMException {
        if (value == null || attribute == null) {
            return value;
        }
        if (attribute.isMultiValued()) {
            List<Object> list = new ArrayList<Object>();
            // Each item is coerced on its own, so a single bad item fails the whole value.
            for (String item : Util.safeIterable(Util.csvToList(value))) {
                list.add(coerceSingle(item, attribute));
            }
            return list;
        }
        return coerceSingle(value, attribute);
    }

    private static Object coerceSingle(String value, SchemaAttribute attribute) throws SCIMException {
        // Only the trimmed text is parsed, so " 42 " gives 42L; the default branch still returns
        // the untrimmed original.
        String text = value.trim();
        try {
            switch (attribute.getType()) {
                case BOOLEAN:
                    // Only "true" and "false", in any letter case, are accepted; "yes" or "1"
                    // raise invalidValue.
                    if ("true".equalsIgnoreCase(text)) {
                        return Boolean.TRUE;
                    }
                    if ("false".equalsIgnoreCase(text)) {
                        return Boolean.FALSE;
                    }
                    throw invalid(value, attribute);
                case INTEGER:
                    // A fractional number such as "1.5" fails here for an integer attribute and
                    // ends as a 400.
                    return Long.valueOf(text);
                case DECIMAL:
                    return Double.valueOf(text);
                case DATETIME:
                    // OffsetDateTime.parse demands an explicit offset or Z, so a local date-time
                    // with no offset is rejected.
                    return Date.from(OffsetDateTime.parse(text).toInstant());
                default:
                    // STRING, BINARY, REFERENCE and COMPLEX fall here and keep their text
                    // unchanged.
                    return value;
            }
        } catch (NumberFormatException | DateTimeParseException e) {
            // The message quotes the value as given, before trimming.
            throw invalid(value, attribute);
        }
    }

    private static SCIMException invalid(String value, SchemaAttribute attribute) {
        return new SCIMException("Value '" + value + "' is not a valid " + attribute.getType()
                + " for attribute " + attribute.getName(),
                HttpServletResponse.SC_BAD_REQUEST, ErrorResponse.ScimType.INVALID_VALUE);
    }
}
