/*
 * Static helpers whose only state is a cached host name: null-tolerant tests for strings, objects
 * and collections, loose conversions between text, numbers, booleans and dates, a small CSV reader
 * and writer, date formatting, UTF-8 file and byte conversions, and facts about the host. The
 * conversions build on each other: otoi goes through otolo and atol, the map getters go through
 * get, otos and otob, and getStringList falls back to csvToList. csvToList and listToCsv are
 * written to undo each other, and stringToMap and mapToString build on them. Most helpers return
 * null for null input rather than throwing.
 */
package branobex.tools;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Static helpers used all over the program: null-safe tests, type coercions,
 * CSV and list conversions, dates, files and a few facts about the host.
 *
 * None of these throws a checked exception except the file and byte
 * conversions, which throw GeneralException.
 */
public class Util {

    /**
     * System property naming the application home, the directory that holds
     * WEB-INF. Without it the working directory is the home.
     */
    public static final String PROP_HOME = "branobex.home";

    /**
     * Used by dateToString(Date) and as the fallback when no style is given. It formats in the
     * default time zone.
     */
    private static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Filled by the first getHostName call; null means the name has not been looked up yet.
     */
    private static volatile String hostName;

    /**
     * The class has only static members, so it is never instantiated.
     */
    private Util() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Strings
    //
    //////////////////////////////////////////////////////////////////////

    /** True for null or "". */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean isNotNullOrEmpty(String s) {
        return !isNullOrEmpty(s);
    }

    /** True for null, "" and text made only of whitespace. */
    public static boolean isNothing(String s) {
        return StringUtils.isBlank(s);
    }

    /** Null when the text is null or blank, else the text unchanged. */
    public static String getString(String s) {
        // Unlike trimnull, a non-blank text is returned untrimmed: " a " stays " a ", while "  "
        // gives null.
        return isNothing(s) ? null : s;
    }

    /** Trims the text; null when nothing is left. */
    public static String trimnull(String s) {
        // " a " gives "a"; "", "  " and null give null.
        return StringUtils.trimToNull(s);
    }

    /** Cuts the text to at most max characters. */
    public static String truncate(String s, int max) {
        // When max is at or above the length, the same text is returned. max must not be negative,
        // or substring(0, max) throws.
        return (s != null && s.length() > max) ? s.substring(0, max) : s;
    }

    /** Removes one c at the start and one c at the end, where present. */
    public static String stripLeadingTrailingChar(String s, char c) {
        if (s == null) {
            return null;
        }
        // Each end is removed at most once. Because end is compared with start, a one-character
        // string equal to c is removed only once: "/" gives "" and "//a/" gives "/a".
        int start = (s.length() > 0 && s.charAt(0) == c) ? 1 : 0;
        int end = (s.length() > start && s.charAt(s.length() - 1) == c) ? s.length() - 1 : s.length();
        return s.substring(start, end);
    }

    /** Strips whitespace and slashes from both ends, e.g. " http://h/api/ " gives "http://h/api". */
    public static String trimWhiteSpaceAndSlash(String s) {
        if (s == null) {
            return null;
        }
        int start = 0;
        int end = s.length();
        while (start < end && (Character.isWhitespace(s.charAt(start)) || s.charAt(start) == '/')) {
            start++;
        }
        // The second loop stops at start, so text made only of slashes and spaces, such as " // ",
        // gives "".
        while (end > start && (Character.isWhitespace(s.charAt(end - 1)) || s.charAt(end - 1) == '/')) {
            end--;
        }
        return s.substring(start, end);
    }

    /** True for an optionally signed whole number such as "42" or "-7"; no range check. */
    public static boolean isNumeric(String s) {
        // "+5", "1.0" and " 1" are rejected. With no range check, a 30-digit string passes even
        // though it fits no long.
        return s != null && s.matches("-?\\d+");
    }

    /** A map key a JSON grid can carry: dots, which grids read as paths, become dashes. */
    public static String getJsonSafeKey(String key) {
        // "a.b.c" becomes "a-b-c"; any dashes already in the key are left as they are.
        return (key == null) ? null : key.replace('.', '-');
    }

    /** Case-insensitive equality where two nulls are equal. */
    public static boolean nullSafeCaseInsensitiveEq(String a, String b) {
        return (a == null) ? b == null : a.equalsIgnoreCase(b);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Objects
    //
    //////////////////////////////////////////////////////////////////////

    /** Equality where two nulls are equal; arrays compare by content. */
    public static boolean nullSafeEq(Object a, Object b) {
        return nullSafeEq(a, b, true);
    }

    /**
     * Equality where nullsEq decides whether two nulls are equal. A null and
     * a non-null are never equal.
     */
    public static boolean nullSafeEq(Object a, Object b, boolean nullsEq) {
        // Passing nullsEq false makes two nulls unequal, for callers where a missing value must
        // never match.
        if (a == null && b == null) {
            return nullsEq;
        }
        // deepEquals compares arrays element by element, nested arrays included, so two separate
        // int[]{1} arrays are equal.
        return Objects.deepEquals(a, b);
    }

    /** Compares with null before any value. */
    public static <T extends Comparable<? super T>> int nullSafeCompareTo(T a, T b) {
        // Null sorts first: compare(null, "a") is negative and compare(null, null) is 0.
        return ObjectUtils.compare(a, b);
    }

    /** False for null. */
    public static boolean nullsafeBoolean(Boolean b) {
        return b != null && b;
    }

    /**
     * Compares two values as settings: null, "" and empty collections or maps
     * count as the same, maps compare key by key (a missing key matches an
     * empty value), lists element by element, and other values by equals or,
     * failing that, by their text ("1" matches 1).
     */
    public static boolean equalizeObjects(Object a, Object b) {
        // Two empty values match even across types: null against [] is true and "" against {} is
        // true, but "" against "x" is false.
        if (isEmptyValue(a) || isEmptyValue(b)) {
            return isEmptyValue(a) && isEmptyValue(b);
        }
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> ma = (Map<?, ?>) a;
            Map<?, ?> mb = (Map<?, ?>) b;
            // The key set is the union of both maps, so a key found in only one map is compared
            // with null. This makes {a=1} match {a=1, b=""} but not {a=1, b=2}.
            Set<Object> keys = new HashSet<Object>(ma.keySet());
            keys.addAll(mb.keySet());
            for (Object key : keys) {
                if (!equalizeObjects(ma.get(key), mb.get(key))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Collection && b instanceof Collection) {
            Collection<?> ca = (Collection<?>) a;
            Collection<?> cb = (Collection<?>) b;
            // Equal sizes let the two iterators advance together, and the order counts: [1,2] does
            // not match [2,1].
            if (ca.size() != cb.size()) {
                return false;
            }
            Iterator<?> ia = ca.iterator();
            Iterator<?> ib = cb.iterator();
            while (ia.hasNext()) {
                if (!equalizeObjects(ia.next(), ib.next())) {
                    return false;
                }
            }
            return true;
        }
        // A map or collection never matches a value of the other kind or a plain value, e.g. []
        // does not match "x".
        if (a instanceof Map || b instanceof Map || a instanceof Collection || b instanceof Collection) {
            return false;
        }
        // The text fallback lets Integer 1 match "1" and Long 1 match Integer 1.
        return a.equals(b) || a.toString().equals(b.toString());
    }

    /**
     * A whitespace-only string is not empty here, so " " does not match null.
     */
    private static boolean isEmptyValue(Object o) {
        return o == null
            || (o instanceof String && ((String) o).isEmpty())
            || (o instanceof Collection && ((Collection<?>) o).isEmpty())
            || (o instanceof Map && ((Map<?, ?>) o).isEmpty());
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Collections and maps
    //
    //////////////////////////////////////////////////////////////////////

    public static boolean isEmpty(String s) {
        return isNullOrEmpty(s);
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    /** True for null or an iterator with nothing left; consumes nothing. */
    public static boolean isEmpty(Iterator<?> it) {
        // hasNext is the only call, so no element is consumed.
        return it == null || !it.hasNext();
    }

    /** 0 for null. */
    public static int size(Collection<?> c) {
        return (c == null) ? 0 : c.size();
    }

    /** 0 for null. */
    public static int nullSafeSize(Collection<?> c) {
        return size(c);
    }

    /** The collection, or an empty one for null, so a for-each never fails on null. */
    public static <T> Iterable<T> safeIterable(Iterable<T> it) {
        // Lets a for-each loop over a possibly null collection run zero times instead of throwing.
        return (it == null) ? Collections.<T>emptyList() : it;
    }

    /** Same as safeIterable, for collections. */
    public static <T> Iterable<T> iterate(Collection<T> c) {
        return safeIterable(c);
    }

    public static boolean nullSafeContains(Collection<?> c, Object o) {
        return c != null && c.contains(o);
    }

    /** Same elements as often, in any order; two nulls are equal. */
    public static boolean orderInsensitiveEquals(List<String> a, List<String> b) {
        if (a == null || b == null) {
            // With a == b, two nulls are equal and one null against a list is not.
            return a == b;
        }
        // Element counts must match: [a,a,b] against [a,b,b] is false.
        return CollectionUtils.isEqualCollection(a, b);
    }

    /**
     * A new list from a value: a collection's or array's elements, or the
     * single value itself. Null gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> asList(Object o) {
        if (o == null) {
            return null;
        }
        if (o instanceof Collection) {
            // Always returns a new ArrayList, so callers can change it without touching the
            // source.
            return new ArrayList<T>((Collection<T>) o);
        }
        // Any reference array, such as String[], is copied element by element. A primitive array
        // such as int[] is not an Object[], so it ends up as the single element of a new list.
        if (o instanceof Object[]) {
            return new ArrayList<T>(Arrays.asList((T[]) o));
        }
        List<T> list = new ArrayList<T>();
        list.add((T) o);
        return list;
    }

    /** A modifiable list of the array's elements; null gives null. */
    public static <T> List<T> arrayToList(T[] a) {
        return (a == null) ? null : new ArrayList<T>(Arrays.asList(a));
    }

    /** Drains the iterator into a list; null gives null. */
    public static <T> List<T> iteratorToList(Iterator<T> it) {
        if (it == null) {
            return null;
        }
        List<T> list = new ArrayList<T>();
        while (it.hasNext()) {
            list.add(it.next());
        }
        return list;
    }

    /** Joins the elements' text with sep; a null element gives "". Null gives null. */
    public static String join(Collection<?> c, String sep) {
        // StringUtils.join writes a null element as "", so [a, null, b] with "," gives "a,,b".
        return (c == null) ? null : StringUtils.join(c, sep);
    }

    /** map.get(key), null when the map is null. */
    public static Object get(Map<?, ?> map, Object key) {
        return (map == null) ? null : map.get(key);
    }

    /** The value's text, or null. */
    public static String getString(Map<?, ?> map, String key) {
        // Any non-string value is turned into text, e.g. 5 becomes "5".
        return otos(get(map, key));
    }

    /** The value as by otob: false when absent. */
    public static boolean getBoolean(Map<?, ?> map, String key) {
        return otob(get(map, key));
    }

    /** A list value as strings, or a CSV string split; null when absent. */
    public static List<String> getStringList(Map<?, ?> map, String key) {
        Object o = get(map, key);
        if (o == null) {
            return null;
        }
        // "a, b" gives [a, b] by the CSV rules. A list [1, null] gives ["1", null], and a single
        // non-list value becomes a one-element list.
        if (o instanceof String) {
            return csvToList((String) o);
        }
        List<String> list = new ArrayList<String>();
        for (Object el : asList(o)) {
            list.add(otos(el));
        }
        return list;
    }

    /**
     * A date value: a Date as is, a number or numeric text as epoch
     * milliseconds, or ISO-8601 text such as "2024-03-25T10:15:30Z".
     * Anything else, or no value, gives null.
     */
    public static Date getDate(Map<?, ?> map, String key) {
        Object o = get(map, key);
        if (o instanceof Date) {
            return (Date) o;
        }
        // Numbers count as milliseconds since the epoch: 0 is the epoch itself and 123 is 123 ms
        // after it.
        if (o instanceof Number) {
            return new Date(((Number) o).longValue());
        }
        if (o instanceof String) {
            String s = ((String) o).trim();
            // Whole-number text is tried first, so "-5" is read as milliseconds and never given to
            // Instant.parse.
            if (isNumeric(s)) {
                return new Date(Long.parseLong(s));
            }
            try {
                return Date.from(Instant.parse(s));
            } catch (DateTimeParseException e) {
                return null;
            }
        }
        // Values of other types, such as a Boolean, also give null.
        return null;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Coercions
    //
    //////////////////////////////////////////////////////////////////////

    /** "true", "yes", "y", "on" and "t" in any case, around whitespace, and "1" are true; anything else is false. */
    public static boolean atob(String s) {
        if (s == null) {
            return false;
        }
        String t = s.trim();
        // BooleanUtils does not accept "1", so it is checked here. After the trim, " Yes " is
        // true, while "0", "2" and "no" are false.
        return "1".equals(t) || BooleanUtils.toBoolean(t);
    }

    /** Boolean as is, a number when non-zero, text by atob; null is false. */
    public static boolean otob(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        if (o instanceof Number) {
            // Through intValue, 0.5 becomes 0 and so is false; -1 is true.
            return ((Number) o).intValue() != 0;
        }
        // Any other type is read by its text, so the Character 'y' is true.
        return atob(o.toString());
    }

    /** The whole number in the text, 0 when there is none or it does not fit. */
    public static int atoi(String s) {
        long l = atol(s);
        // A value outside the int range gives 0 rather than a wrapped number: "3000000000" gives
        // 0.
        return (l < Integer.MIN_VALUE || l > Integer.MAX_VALUE) ? 0 : (int) l;
    }

    /** The whole number in the text ("12", " 12 ", "12.7" gives 12), 0 when there is none. */
    public static long atol(String s) {
        if (s == null) {
            return 0;
        }
        String t = s.trim();
        try {
            // "12" and " -3 " are parsed directly. "12.7" fails here and goes through Double,
            // where the cast cuts toward zero: 12.7 gives 12, -12.7 gives -12 and "1e3" gives
            // 1000.
            return Long.parseLong(t);
        } catch (NumberFormatException e) {
            try {
                return (long) Double.parseDouble(t);
            } catch (NumberFormatException e2) {
                // Text that is no number at all, such as "abc" or "", gives 0 without throwing.
                return 0;
            }
        }
    }

    /**
     * A number's int value, text by atoi, true as 1; a query row (Object[])
     * gives its first column. Null is 0.
     */
    public static int otoi(Object o) {
        return (int) otolo(o);
    }

    /** As otoi, as a long. */
    public static long otolo(Object o) {
        if (o instanceof Object[]) {
            Object[] row = (Object[]) o;
            // An empty row counts as null and gives 0; the row ["7", x] gives 7 through atol.
            o = (row.length > 0) ? row[0] : null;
        }
        if (o == null) {
            return 0;
        }
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        if (o instanceof Boolean) {
            return ((Boolean) o) ? 1 : 0;
        }
        // Any other type is read by its text; a StringBuilder holding "42" gives 42.
        return atol(o.toString());
    }

    /** The value's toString(), null for null. */
    public static String otos(Object o) {
        return (o == null) ? null : o.toString();
    }

    /** The value as text: collections and arrays as CSV, others by toString(); null for null. */
    public static String otoa(Object o) {
        if (o instanceof Collection || o instanceof Object[]) {
            // Collections and arrays go through listToCsv, so [a, b,c] gives a,"b,c".
            return listToCsv(asList(o));
        }
        return otos(o);
    }

    public static String itoa(int i) {
        return Integer.toString(i);
    }

    public static String ltoa(long l) {
        return Long.toString(l);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // CSV and delimited text
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Splits comma-separated text. Whitespace around an item is dropped and
     * so are empty items; an item in double quotes keeps commas and spaces,
     * and "" inside quotes is one quote. So {@code a, "b,c" ,,"say ""hi"""}
     * gives [a, b,c, say "hi"]. Null gives null.
     */
    public static List<String> csvToList(String csv) {
        return csvToList(csv, true);
    }

    /**
     * As {@link #csvToList(String)}, keeping empty items unless filterEmpty.
     */
    public static List<String> csvToList(String csv, boolean filterEmpty) {
        if (csv == null) {
            return null;
        }
        List<String> list = new ArrayList<String>();
        StringBuilder item = new StringBuilder();
        boolean quoted = false;     // the current item had a quoted part
        boolean inQuotes = false;
        int i = 0;
        int n = csv.length();
        while (i <= n) {
            char c = (i < n) ? csv.charAt(i) : ',';
            if (inQuotes) {
                // An unclosed quote leaves quote mode without advancing i, so the supplied comma
                // is read again as a separator: a,"b gives [a, b].
                if (i == n) {
                    // an unclosed quote runs to the end
                    inQuotes = false;
                    continue;
                }
                if (c == '"') {
                    // Inside quotes a doubled quote adds one quote and skips the second; a single
                    // quote ends the quoted part.
                    if (i + 1 < n && csv.charAt(i + 1) == '"') {
                        item.append('"');
                        i++;
                    } else {
                        inQuotes = false;
                    }
                } else {
                    item.append(c);
                }
            } else if (c == ',') {
                // A quoted item is not trimmed, since whitespace outside its quotes was never
                // appended.
                String value = quoted ? item.toString() : item.toString().trim();
                // A quoted item is kept even when empty, so a,"",b gives [a, , b] with filterEmpty
                // true. Without the quotes the middle item would be dropped.
                if (quoted || value.length() > 0 || !filterEmpty) {
                    list.add(value);
                }
                item.setLength(0);
                quoted = false;
            } else if (c == '"' && (item.toString().trim().isEmpty() || quoted)) {
                if (!quoted) {
                    // Blanks before the opening quote are dropped, so   "x" gives x.
                    item.setLength(0);
                }
                quoted = true;
                inQuotes = true;
            } else if (!quoted || !Character.isWhitespace(c)) {
                item.append(c);
            }
            i++;
        }
        return list;
    }

    /** The reverse of csvToList: items joined with "," and quoted where needed. Null gives null. */
    public static String listToCsv(Collection<?> list) {
        return listToQuotedCsv(list, '"', false);
    }

    /**
     * Joins the items with ",", quoting with quote every item when
     * alwaysQuote, else only items that are empty, hold a comma or a quote,
     * or start or end with whitespace. A quote inside an item is doubled.
     * A null item is an empty one. Null gives null.
     */
    public static String listToQuotedCsv(Collection<?> list, char quote, boolean alwaysQuote) {
        if (list == null) {
            return null;
        }
        StringBuilder b = new StringBuilder();
        for (Object o : list) {
            if (b.length() > 0) {
                b.append(',');
            }
            String s = (o == null) ? "" : o.toString();
            // Items that csvToList would otherwise change get quotes: "" (kept, not dropped), " x"
            // (keeps its space) and anything holding a comma or the quote character. A null item
            // is written as "".
            boolean needs = alwaysQuote || s.isEmpty() || s.indexOf(',') >= 0 || s.indexOf(quote) >= 0
                || !s.equals(s.trim());
            if (needs) {
                String q = String.valueOf(quote);
                // A quote inside an item is doubled, so say "hi" is written as "say ""hi""".
                b.append(quote).append(s.replace(q, q + q)).append(quote);
            } else {
                b.append(s);
            }
        }
        return b.toString();
    }

    /**
     * Splits a plain list such as "a, b" or its toString() form "[a, b]" at
     * commas, trimming items and dropping empty ones. No quoting. Null gives
     * null.
     */
    public static List<String> stringToList(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        // Brackets are removed only when both are present, so the toString() form "[a, b]" reads
        // the same as "a, b".
        if (t.startsWith("[") && t.endsWith("]")) {
            t = t.substring(1, t.length() - 1);
        }
        List<String> list = new ArrayList<String>();
        // There is no quoting, so an element that holds a comma is split into two.
        for (String item : t.split(",")) {
            String v = item.trim();
            if (v.length() > 0) {
                list.add(v);
            }
        }
        return list;
    }

    /** Parses "k1=v1,k2=v2" (CSV rules per entry) into an ordered map. Null gives null. */
    public static Map<String, String> stringToMap(String s) {
        if (s == null) {
            return null;
        }
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (String entry : csvToList(s)) {
            // The split is at the first '=': "c=x=y" maps c to "x=y", and "b" with no '=' maps b
            // to null. When a key repeats, the later value wins and the key keeps its first
            // position.
            int eq = entry.indexOf('=');
            if (eq < 0) {
                map.put(entry.trim(), null);
            } else {
                map.put(entry.substring(0, eq).trim(), entry.substring(eq + 1).trim());
            }
        }
        return map;
    }

    /** The reverse of stringToMap; a null value is written as the bare key. Null gives null. */
    public static String mapToString(Map<?, ?> map) {
        if (map == null) {
            return null;
        }
        List<String> entries = new ArrayList<String>();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            // A null value is written as the bare key, which stringToMap reads back as null. An
            // empty value is written "a=" and reads back as "", so the two stay distinct.
            entries.add(e.getValue() == null ? String.valueOf(e.getKey()) : e.getKey() + "=" + e.getValue());
        }
        return listToCsv(entries);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Dates
    //
    //////////////////////////////////////////////////////////////////////

    /** As "2024-03-25 14:05:09" in the local time zone; null for null. */
    public static String dateToString(Date d) {
        return dateToString(d, DEFAULT_DATE_FORMAT);
    }

    /** Formats with a SimpleDateFormat pattern; null for null. */
    public static String dateToString(Date d, String format) {
        // A new formatter is made on each call, so no formatter is shared between threads. An
        // invalid pattern throws IllegalArgumentException.
        return (d == null) ? null : new SimpleDateFormat(format).format(d);
    }

    /**
     * Formats with DateFormat styles (DateFormat.SHORT .. FULL). A null style
     * leaves that part out; both null gives the default form. A null time zone
     * or locale means the default one.
     */
    public static String dateToString(Date d, Integer dateStyle, Integer timeStyle, TimeZone tz, Locale locale) {
        if (d == null) {
            return null;
        }
        if (dateStyle == null && timeStyle == null) {
            // With neither style given, the default pattern is used and the tz and locale
            // arguments are not applied.
            return dateToString(d);
        }
        Locale loc = (locale != null) ? locale : Locale.getDefault();
        DateFormat f;
        if (dateStyle == null) {
            // Styles must be DateFormat constants; DateFormat rejects other ints with
            // IllegalArgumentException.
            f = DateFormat.getTimeInstance(timeStyle, loc);
        } else if (timeStyle == null) {
            f = DateFormat.getDateInstance(dateStyle, loc);
        } else {
            f = DateFormat.getDateTimeInstance(dateStyle, timeStyle, loc);
        }
        if (tz != null) {
            f.setTimeZone(tz);
        }
        return f.format(d);
    }

    /** True when a is strictly after b; a null a is never after, any a is after a null b. */
    public static boolean isDateAfter(Date a, Date b) {
        // Two nulls give false, and a null b with a non-null a gives true.
        if (a == null) {
            return false;
        }
        return b == null || a.after(b);
    }

    public static Date incrementDateByMinutes(Date d, int minutes) {
        // Negative minutes move the date back; 90 minutes adds 5,400,000 ms.
        return (d == null) ? null : new Date(d.getTime() + TimeUnit.MINUTES.toMillis(minutes));
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Files and bytes
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The application home: the directory named by the system property
     * branobex.home, else the working directory. Null when the property
     * names no directory.
     */
    public static String getApplicationHome() {
        String home = System.getProperty(PROP_HOME);
        // An unset or blank property falls back to the working directory.
        if (isNothing(home)) {
            return System.getProperty("user.dir");
        }
        File dir = new File(home.trim());
        // A property naming a file or a missing path gives null, which readFile treats as having
        // no home.
        return dir.isDirectory() ? dir.getAbsolutePath() : null;
    }

    /**
     * Reads a UTF-8 text file. A relative path that does not exist from the
     * working directory is looked up under the application home, so
     * "WEB-INF/..." paths work from anywhere.
     */
    public static String readFile(String path) throws GeneralException {
        if (path == null) {
            throw new GeneralException("No file name given", (Throwable) null);
        }
        File f = new File(path);
        // The home is tried only for a relative path that is missing. If the home copy is missing
        // too, the original path is read and its IOException becomes a GeneralException.
        if (!f.exists() && !f.isAbsolute()) {
            String home = getApplicationHome();
            if (home != null) {
                File inHome = new File(home, path);
                if (inHome.exists()) {
                    f = inHome;
                }
            }
        }
        return readFile(f);
    }

    public static String readFile(File f) throws GeneralException {
        try {
            // The whole file is read into memory, and invalid UTF-8 bytes are replaced instead of
            // failing, unlike bytesToString.
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new GeneralException("Unable to read file " + f, e);
        }
    }

    /** Writes the text as UTF-8, making missing parent directories; null text writes an empty file. */
    public static void writeFile(String path, String text) throws GeneralException {
        File f = new File(path);
        try {
            // Using the absolute file means even a bare name like "x.txt" has a parent.
            // createDirectories does nothing when the directory already exists.
            File parent = f.getAbsoluteFile().getParentFile();
            if (parent != null) {
                Files.createDirectories(parent.toPath());
            }
            // With no options given, Files.write creates the file or replaces its old content.
            Files.write(f.toPath(), (text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new GeneralException("Unable to write file " + path, e);
        }
    }

    /** Decodes UTF-8 bytes; bytes that are not valid UTF-8 fail. Null gives null. */
    public static String bytesToString(byte[] bytes) throws GeneralException {
        if (bytes == null) {
            return null;
        }
        try {
            // REPORT makes malformed or unmappable input throw CharacterCodingException instead of
            // being replaced with U+FFFD.
            return StandardCharsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes))
                .toString();
        } catch (CharacterCodingException e) {
            throw new GeneralException("The data is not UTF-8 text", e);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // System
    //
    //////////////////////////////////////////////////////////////////////

    /** A new random id: 32 lower-case hex digits. */
    public static String uuid() {
        // The 36-character UUID form has four dashes, and removing them leaves 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** This host's name, looked up once; "localhost" when it cannot be resolved. */
    public static String getHostName() {
        // The volatile field is read once into a local. Callers that race before the cache is
        // filled may each do the lookup, and all of them store a name.
        String name = hostName;
        if (name == null) {
            try {
                name = InetAddress.getLocalHost().getHostName();
            } catch (UnknownHostException e) {
                // The HOSTNAME environment variable is tried next, and "localhost" is the last
                // fallback. The fallback is cached as well, so a failed lookup is never repeated.
                name = System.getenv("HOSTNAME");
                if (isNothing(name)) {
                    name = "localhost";
                }
            }
            hostName = name;
        }
        return name;
    }

    /** Sleeps; an interrupt ends the sleep early and stays set on the thread. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, because catching InterruptedException clears it and
            // callers still need to see it.
            Thread.currentThread().interrupt();
        }
    }
}
