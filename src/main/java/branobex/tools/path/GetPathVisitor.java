/*
 * Path calls visitName or visitMatch once per step, in order, and each call replaces current with
 * what that step selects. Once current is null it stays null, because the helpers return null for
 * anything that is not a map or a list. The last flag is not used here. The static helpers are
 * package-level and stateless, and each takes the object it works on as an argument.
 */
package branobex.tools.path;

import java.util.List;
import java.util.Map;

/**
 * Walks a path down from a source map and keeps the value it reaches. A
 * name selects a map entry, or an item of a list when the name is an index;
 * a match selects the first map in a list whose entry equals the value.
 * Anything else (a missing entry, an index out of range, a name on a plain
 * value) leaves the value null.
 */
public class GetPathVisitor implements Path.Visitor {

    private Object current;

    public GetPathVisitor(Map<String, Object> source) {
        this.current = source;
    }

    /**
     * @return The value at the end of the path, or null if there is none.
     */
    public Object getValue() {
        return current;
    }

    @Override
    public void visitName(String name, boolean last) {
        // A null current is neither a map nor a list, so the step gives null.
        current = child(current, name);
    }

    @Override
    public void visitMatch(String name, String value, boolean last) {
        current = firstMatch(current, name, value);
    }

    /**
     * The object the visitor has reached so far.
     */
    protected Object getCurrent() {
        return current;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Helpers shared with the put visitors
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * @return The entry of a map or the item of a list that the name selects,
     *   or null.
     */
    static Object child(Object parent, String name) {
        if (parent instanceof Map) {
            // Lookup is by the name string, so an entry whose key is not an equal String is not
            // found.
            return ((Map<?, ?>)parent).get(name);
        }
        int index = index(parent, name);
        return (index >= 0) ? ((List<?>)parent).get(index) : null;
    }

    /**
     * @return The index in range of the given list that the name gives, or -1
     *   if the parent is not a list or the name is not such an index.
     */
    static int index(Object parent, String name) {
        if (parent instanceof List) {
            try {
                // The name is trimmed and parsed in base ten, so " 2 " selects index 2; on a list
                // of size 3, "3" or "-1" gives -1.
                int index = Integer.parseInt(name.trim());
                if (index >= 0 && index < ((List<?>)parent).size()) {
                    return index;
                }
            } catch (NumberFormatException e) {
                // not an index
            }
        }
        return -1;
    }

    /**
     * @return True if the item is a map whose entry under name has value as
     *   its string form.
     */
    static boolean matches(Object item, String name, String value) {
        if (item instanceof Map) {
            Object v = ((Map<?, ?>)item).get(name);
            // Values are compared by string form, so an Integer 5 matches "5"; a null or absent
            // entry never matches.
            return v != null && value.equals(v.toString());
        }
        return false;
    }

    /**
     * @return The index of the first item of the list that matches, or -1.
     */
    static int firstMatchIndex(Object parent, String name, String value) {
        if (parent instanceof List) {
            List<?> list = (List<?>)parent;
            // The scan stops at the first matching item in list order, so later duplicates are
            // never reached.
            for (int i = 0; i < list.size(); i++) {
                if (matches(list.get(i), name, value)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static Object firstMatch(Object parent, String name, String value) {
        int index = firstMatchIndex(parent, name, value);
        return (index >= 0) ? ((List<?>)parent).get(index) : null;
    }
}
