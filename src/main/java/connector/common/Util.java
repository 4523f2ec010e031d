/*
 * Static helpers for connectors: emptiness tests that accept null, number, boolean and list
 * conversions that mostly hand off to branobex.tools.Util, and a date parser that tries a fixed
 * list of patterns. Nothing here holds state; each method depends only on its arguments.
 */
package connector.common;

import java.text.ParseException;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Helpers of the connector code: emptiness tests, conversions and CSV lists.
 * The conversions follow branobex.tools.Util, so connectors and the server read
 * values the same way.
 */
public class Util {

    /**
     * Forms stringToDate accepts, tried in this order.
     */
    private static final String[] DATE_PATTERNS = {
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        "MM/dd/yyyy HH:mm:ss",
        "EEE MMM dd HH:mm:ss zzz yyyy",
        "yyyy-MM-dd"
    };

    /**
     * Private, so the class holds only static helpers and is never instantiated.
     */
    private Util() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Emptiness
    //
    //////////////////////////////////////////////////////////////////////

    public static boolean isEmpty(String s) {
        // Unlike isNullOrEmpty, whitespace counts as content here, so "  " is not empty.
        return s == null || s.length() == 0;
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    /** True for null, empty or only whitespace. */
    public static boolean isNullOrEmpty(String s) {
        return branobex.tools.Util.isNullOrEmpty(s);
    }

    public static boolean isNotNullOrEmpty(String s) {
        return !isNullOrEmpty(s);
    }

    /** The collection itself, or an empty one for null, so it can be looped over. */
    public static <T> Iterable<T> safeIterable(Iterable<T> it) {
        // The empty list is shared and immutable, so the result is only for iterating over.
        return (it != null) ? it : Collections.<T>emptyList();
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Conversions
    //
    //////////////////////////////////////////////////////////////////////

    /** The whole number in the text, or the default when there is none. */
    public static int atoi(String s, int def) {
        // Null returns the default right away, so the trim below cannot fail on it.
        if (s == null)
            return def;
        try {
            // Trimming lets " 42 " give 42; "4.2", "", "12abc" or a number beyond int range throw
            // NumberFormatException and give the default instead.
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static long atol(String s) {
        return branobex.tools.Util.atol(s);
    }

    public static int otoi(Object o) {
        return branobex.tools.Util.otoi(o);
    }

    public static String itoa(int i) {
        return Integer.toString(i);
    }

    public static boolean atob(String s) {
        return branobex.tools.Util.atob(s);
    }

    public static boolean otob(Object o) {
        return branobex.tools.Util.otob(o);
    }

    /** Comma-separated text as a list; null gives null. */
    public static List<String> csvToList(String csv) {
        return branobex.tools.Util.csvToList(csv);
    }

    /**
     * A date in one of the usual text forms (ISO date-time with or without zone and
     * milliseconds, "yyyy-MM-dd HH:mm:ss", Date.toString() or a plain date).
     */
    public static Date stringToDate(String s) throws ParseException {
        // Null is reported as a ParseException at offset 0 rather than as a NullPointerException,
        // so callers handle a single failure type.
        if (s == null)
            throw new ParseException("No date", 0);
        // parseDateStrictly tries DATE_PATTERNS in order and takes the first one that matches the
        // whole trimmed text. It parses non-leniently, so an impossible day such as a thirtieth of
        // February fails instead of rolling over. When no pattern matches, it throws
        // ParseException. The zoned forms come before the unzoned ones, so text carrying an offset
        // keeps it.
        return DateUtils.parseDateStrictly(s.trim(), DATE_PATTERNS);
    }
}
