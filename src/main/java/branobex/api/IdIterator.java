/*
 * Copies the non-null first-column values of projection rows into a list of strings while the
 * iterator is built, then hands them out in order. The row iterator is drained completely in the
 * constructor, before the caller does any work on the ids.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks the ids in the first column of projection search rows. The ids are
 * all read when the iterator is made, so the caller may load, change,
 * commit and query through the context while walking. Nothing is decached
 * here: callers change the objects they load and rely on the session to
 * write them at their next commit.
 */
public class IdIterator implements Iterator<String> {

    private final List<String> _ids = new ArrayList<String>();
    private int _position;

    /**
     * @param context the context the caller loads each object through
     * @param rows    search rows whose first column is an id; nulls are skipped
     */
    public IdIterator(BranoBexContext context, Iterator<Object[]> rows) {
        if (rows != null) {
            while (rows.hasNext()) {
                Object[] row = rows.next();
                // Null rows, empty rows and null first cells are skipped; for example, rows [a],
                // null, [null] and [] yield only "a".
                Object id = (row != null && row.length > 0) ? row[0] : null;
                if (id != null)
                    _ids.add(id.toString());
            }
        }
    }

    public boolean hasNext() {
        return _position < _ids.size();
    }

    public String next() {
        if (!hasNext())
            throw new NoSuchElementException();
        // Post-increment returns the current id and then advances; once the position reaches the
        // list size, next throws.
        return _ids.get(_position++);
    }
}
