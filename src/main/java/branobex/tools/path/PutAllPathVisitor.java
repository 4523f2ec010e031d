/*
 * Applies a changer function to every value a path reaches, walking breadth-first. Each visit
 * turns the current list of reached objects into the next one; the last element applies the
 * changer in place instead. List index lookups and match tests are delegated to GetPathVisitor's
 * static index and matches. The caller drives the walk through Path.accept.
 */
package branobex.tools.path;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.function.Function;

/**
 * Walks a path down from a source map and replaces every value found at its
 * end with the result of a function on it. Where the walk meets a list
 * that a name does not index, it goes on into every item of the list; a
 * match goes on into every matching map, not only the first. A list found
 * at the end has each of its items replaced. Only existing entries change:
 * nothing is added.
 */
public class PutAllPathVisitor implements Path.Visitor {

    private final Function<Object, Object> changer;

    /** The objects the walk has reached so far. */
    private List<Object> current = new ArrayList<>();

    public PutAllPathVisitor(Map<String, Object> source, Function<Object, Object> changer) {
        this.changer = changer;
        // A null source leaves the walk empty, so every later visit does nothing.
        if (source != null) {
            current.add(source);
        }
    }

    @Override
    public void visitName(String name, boolean last) {
        List<Object> next = new ArrayList<>();
        for (Object parent : current) {
            visitName(parent, name, last, next);
        }
        current = next;
    }

    @Override
    public void visitMatch(String name, String value, boolean last) {
        List<Object> next = new ArrayList<>();
        for (Object parent : current) {
            // Parents that are not lists are dropped here; a match never looks into a map
            // directly.
            if (parent instanceof List) {
                @SuppressWarnings("unchecked")
                ListIterator<Object> it = ((List<Object>)parent).listIterator();
                while (it.hasNext()) {
                    Object item = it.next();
                    if (GetPathVisitor.matches(item, name, value)) {
                        if (last) {
                            // Replacing through the iterator keeps the iteration valid. A list
                            // that does not support set throws UnsupportedOperationException.
                            it.set(changer.apply(item));
                        }
                        else {
                            next.add(item);
                        }
                    }
                }
            }
        }
        current = next;
    }

    @SuppressWarnings("unchecked")
    private void visitName(Object parent, String name, boolean last, List<Object> next) {
        if (parent instanceof Map) {
            Map<String, Object> map = (Map<String, Object>)parent;
            // A missing key is skipped rather than created, and a present null value is not walked
            // into.
            if (map.containsKey(name)) {
                Object value = map.get(name);
                if (!last) {
                    if (value != null) {
                        next.add(value);
                    }
                }
                else if (value instanceof List) {
                    changeAll((List<Object>)value);
                }
                else {
                    map.put(name, changer.apply(value));
                }
            }
        }
        else if (parent instanceof List) {
            List<Object> list = (List<Object>)parent;
            // A negative index means the name does not index this list, so the same name is
            // applied to every item, recursing through nested lists. Take
            // {users=[{name=x},{name=y}]} with the path users.name. If index gives a negative
            // result for name, each map's name entry is changed.
            int index = GetPathVisitor.index(list, name);
            if (index >= 0) {
                if (last) {
                    // At a valid index the item is replaced whole, even when it is itself a list,
                    // unlike a list reached through a map key.
                    list.set(index, changer.apply(list.get(index)));
                }
                else if (list.get(index) != null) {
                    next.add(list.get(index));
                }
            }
            else {
                // not an index: go on into every item
                for (Object item : list) {
                    visitName(item, name, last, next);
                }
            }
        }
    }

    private void changeAll(List<Object> list) {
        ListIterator<Object> it = list.listIterator();
        while (it.hasNext()) {
            it.set(changer.apply(it.next()));
        }
    }
}
