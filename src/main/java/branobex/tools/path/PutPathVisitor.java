/*
 * Lets GetPathVisitor walk every element except the last. It then writes newValue at the object
 * that walk reached, read through getCurrent.
 */
package branobex.tools.path;

import java.util.List;
import java.util.Map;

/**
 * Walks a path down from a source map and puts a new value at its end. The
 * walk reads like {@link GetPathVisitor}; nothing is created on the way, so
 * the put only happens when every intermediate map or list exists. At the
 * end, a name puts a map entry or replaces a list item at an index in range,
 * and a match replaces the first matching map in the list.
 */
public class PutPathVisitor extends GetPathVisitor {

    private final Object newValue;

    public PutPathVisitor(Map<String, Object> source, Object newValue) {
        super(source);
        this.newValue = newValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void visitName(String name, boolean last) {
        if (!last) {
            super.visitName(name, last);
            return;
        }
        Object parent = getCurrent();
        // A map gets the entry whether or not the key already existed.
        if (parent instanceof Map) {
            ((Map<String, Object>)parent).put(name, newValue);
        }
        else {
            int index = index(parent, name);
            // Only a non-negative index reaches the set; otherwise the parent is left unchanged.
            if (index >= 0) {
                ((List<Object>)parent).set(index, newValue);
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void visitMatch(String name, String value, boolean last) {
        if (!last) {
            super.visitMatch(name, value, last);
            return;
        }
        Object parent = getCurrent();
        // Only the first match that firstMatchIndex finds is replaced; a negative result changes
        // nothing.
        int index = firstMatchIndex(parent, name, value);
        if (index >= 0) {
            ((List<Object>)parent).set(index, newValue);
        }
    }
}
