/*
 * Holds a parsed path as an unmodifiable element list and replays it to a Visitor in order,
 * telling each element whether it is the last. A name element calls visitName and a match element
 * calls visitMatch. Visitors such as the put visitors decide what each step does to the data.
 */
package branobex.tools.path;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A parsed path such as <code>a.b[c][name = value].d</code>: the list of its
 * elements. Each element is either a name (<code>a</code>, <code>.b</code>
 * or <code>[c]</code>), which selects a map entry or, when it is a number,
 * a list item; or a match (<code>[name = value]</code>), which selects the
 * items of a list that are maps whose <code>name</code> entry equals
 * <code>value</code>.
 */
public class Path {

    /**
     * Receives the elements of a path in order.
     */
    public interface Visitor {
        /**
         * @param name The map key or list index.
         * @param last True for the final element of the path.
         */
        void visitName(String name, boolean last);

        /**
         * @param name The key to read from each list item.
         * @param value The value that key must have.
         * @param last True for the final element of the path.
         */
        void visitMatch(String name, String value, boolean last);
    }

    /**
     * One element of a path; value is null for a plain name.
     */
    static class Element {
        private final String name;
        private final String value;

        Element(String name, String value) {
            this.name = name;
            this.value = value;
        }

        void accept(Visitor visitor, boolean last) {
            // The null value alone is what marks a name; any element with a non-null value is
            // handled as a match.
            if (value == null) {
                visitor.visitName(name, last);
            }
            else {
                visitor.visitMatch(name, value, last);
            }
        }
    }

    private final List<Element> elements;

    Path(List<Element> elements) {
        // Copied, so later changes to the caller's list do not reach the path.
        this.elements = Collections.unmodifiableList(new ArrayList<>(elements));
    }

    /**
     * Passes every element to the visitor, first to last.
     */
    public void accept(Visitor visitor) {
        for (int i = 0; i < elements.size(); i++) {
            // For a.b[c] the three calls get last as false, false, true; an empty list makes no
            // calls.
            elements.get(i).accept(visitor, i == elements.size() - 1);
        }
    }
}
