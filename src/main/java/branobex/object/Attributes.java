/*
 * Extends HashMap with conversions from stored values to the types callers ask for. Each typed
 * getter looks up the name and converts the value: numbers, dates and numeric text go through the
 * shared private toLong, booleans and string lists parse text, and getList wraps single values.
 * The static putOrRemove and putClean keep null or empty values out of the map. The getters take a
 * String name, so they suit maps keyed by strings.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A map of named values with typed getters that coerce the stored value
 * to the type asked for. Used for object attributes, task and request
 * arguments and configuration settings.
 */
public class Attributes<K,V> extends HashMap<K,V> {

    private static final long serialVersionUID = 1L;

    public Attributes() {
        super();
    }

    /**
     * A null map gives an empty Attributes instead of failing.
     */
    public Attributes(Map<? extends K, ? extends V> map) {
        super();
        if (map != null)
            putAll(map);
    }

    /**
     * The map itself, for callers that want it as a plain Map.
     */
    public Map<K,V> getMap() {
        // Returns this object, not a copy, so any change made through the result changes these
        // attributes.
        return this;
    }

    /**
     * Replaces the content with that of the given map.
     */
    public void setMap(Map<K,V> map) {
        // Clears the map first so that keys absent from the new map do not survive. A null map
        // leaves it empty.
        clear();
        if (map != null)
            putAll(map);
    }

    /**
     * The keys as a list.
     */
    public List<K> getKeys() {
        return new ArrayList<K>(keySet());
    }

    /**
     * The attributes with the value put, or with the name removed when the
     * value is null; attributes are made only for a value to put.
     */
    public static Attributes<String, Object> putOrRemove(Attributes<String, Object> attrs, String name, Object value) {
        // With attrs null and value null, null is returned and no map is made. With attrs null and
        // value 5, a new map holding name=5 is returned, so callers must keep the returned
        // reference.
        if (value == null) {
            if (attrs != null)
                attrs.remove(name);
        } else {
            if (attrs == null)
                attrs = new Attributes<String, Object>();
            attrs.put(name, value);
        }
        return attrs;
    }

    /**
     * Put the value, or remove the key when the value is null, an empty
     * string or an empty collection, so no empty entries are kept.
     */
    public void putClean(K key, V value) {
        // An empty map or array value is still stored, because only strings and collections are
        // tested for emptiness.
        if (value == null
                || (value instanceof String && ((String) value).length() == 0)
                || (value instanceof Collection && ((Collection<?>) value).isEmpty()))
            remove(key);
        else
            put(key, value);
    }

    public String getString(String name) {
        Object o = get(name);
        // A non-string value gives its toString form, so Integer 5 gives "5".
        return (o == null) ? null : o.toString();
    }

    /**
     * A Boolean is returned as is, a string is true when it is "true" in
     * any case; anything else, including a missing value, is false.
     */
    public boolean getBoolean(String name) {
        return getBoolean(name, false);
    }

    public boolean getBoolean(String name, boolean dflt) {
        Object o = get(name);
        if (o == null)
            return dflt;
        if (o instanceof Boolean)
            return (Boolean) o;
        // The text is trimmed first, so " TRUE " is true, while "yes" or "1" is false.
        return "true".equalsIgnoreCase(o.toString().trim());
    }

    /**
     * A number is truncated to an int and a string parsed; a missing or
     * unparsable value is 0.
     */
    public int getInt(String name) {
        return getInt(name, 0);
    }

    public int getInt(String name, int dflt) {
        Long l = toLong(get(name));
        // The value goes through toLong, so "2.9" gives 2 and "abc" gives dflt.
        return (l == null) ? dflt : l.intValue();
    }

    /**
     * The value as a Long, or null when it is missing or not a number.
     */
    public Long getLong(String name) {
        return toLong(get(name));
    }

    /**
     * The value as a long, 0 when it is missing or not a number.
     */
    public long getLng(String name) {
        Long l = toLong(get(name));
        return (l == null) ? 0L : l.longValue();
    }

    /**
     * Tries each form in order: any Number by longValue (3.7 becomes 3), a Date as its epoch
     * milliseconds, then the trimmed string as a long. If that fails, the string is parsed as a
     * double and truncated toward zero. Returns null when every step fails or the value is
     * missing.
     */
    private static Long toLong(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        if (o instanceof Date)
            return ((Date) o).getTime();
        if (o != null) {
            String s = o.toString().trim();
            try {
                return Long.parseLong(s);
            }
            catch (NumberFormatException e) {
                try {
                    // This second parse also accepts forms such as "1e3", giving 1000, and "-2.5",
                    // giving -2.
                    return (long) Double.parseDouble(s);
                }
                catch (NumberFormatException e2) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * A Date is returned as is; a number or numeric string is taken as
     * milliseconds since the epoch.
     */
    public Date getDate(String name) {
        Object o = get(name);
        // Null and Date values are returned directly. Anything else goes through toLong, so "abc"
        // gives null.
        if (o == null || o instanceof Date)
            return (Date) o;
        Long l = toLong(o);
        return (l == null) ? null : new Date(l);
    }

    /**
     * A collection becomes a list of the string forms of its elements and
     * a string is split at commas; null when the value is missing.
     */
    public List<String> getStringList(String name) {
        Object o = get(name);
        List<String> list = null;
        // "a, b,,c" gives [a, b, c], with blank pieces dropped. A stored list [x, null, 3] gives
        // [x, 3], with nulls dropped.
        if (o instanceof Collection) {
            list = new ArrayList<String>();
            for (Object el : (Collection<?>) o) {
                if (el != null)
                    list.add(el.toString());
            }
        }
        else if (o != null) {
            list = new ArrayList<String>();
            for (String token : o.toString().split(",")) {
                String t = token.trim();
                if (t.length() > 0)
                    list.add(t);
            }
        }
        return list;
    }

    /**
     * A list is returned as is, another collection copied into a list and a
     * single value wrapped in a list; null when the value is missing.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public List getList(String name) {
        Object o = get(name);
        List list = null;
        // A stored List is returned itself, so changing it changes the stored value. Other
        // collections are copied into a new list.
        if (o instanceof List)
            list = (List) o;
        else if (o instanceof Collection)
            list = new ArrayList((Collection) o);
        else if (o != null) {
            list = new ArrayList();
            list.add(o);
        }
        return list;
    }
}
