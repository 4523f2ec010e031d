/*
 * Snapshots the ids of a query's matches up front, then loads each object by id only as the caller
 * advances. hasNext does the loading and keeps the object in _next, and next hands it over and
 * clears it, so hasNext may be called any number of times between calls to next. Ids whose object
 * has gone are passed over, so getCount can end below getSize.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.BranoBexObject;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Walks the objects that match a query, loading one at a time by id. The
 * ids are read when the iterator is made, so the caller may commit and
 * decache between objects without losing its place; objects removed
 * meanwhile are skipped.
 */
public class IncrementalObjectIterator<T extends BranoBexObject> implements Iterator<T> {

    private static final Log log = LogFactory.getLog(IncrementalObjectIterator.class);

    private final BranoBexContext _context;
    private final Class<T> _class;
    private final List<String> _ids = new ArrayList<String>();
    private int _position;
    private int _count;
    private T _next;

    public IncrementalObjectIterator(BranoBexContext context, Class<T> cls, QueryOptions ops)
        throws GeneralException {
        _context = context;
        _class = cls;
        // Only the id column is projected, so no objects are loaded while the id list is built.
        Iterator<Object[]> rows = context.search(cls, ops, "id");
        while (rows.hasNext()) {
            Object[] row = rows.next();
            // Rows that are empty or have a null id are dropped, so getSize counts only usable
            // ids.
            if (row != null && row.length > 0 && row[0] != null)
                _ids.add(row[0].toString());
        }
    }

    /**
     * How many ids the query found.
     */
    public int getSize() {
        return _ids.size();
    }

    /**
     * How many objects next has returned so far.
     */
    public int getCount() {
        return _count;
    }

    public boolean hasNext() {
        // This loops rather than loading once, so a run of removed objects is skipped in one call;
        // _position moves on before the load, so an id that fails to load is never retried.
        while (_next == null && _position < _ids.size()) {
            String id = _ids.get(_position++);
            try {
                _next = _context.getObjectById(_class, id);
            } catch (GeneralException e) {
                // Iterator methods cannot throw checked exceptions, so the read failure is wrapped
                // in an unchecked one.
                throw new IllegalStateException("Unable to read " + _class.getSimpleName() + " " + id, e);
            }
            if (_next == null)
                log.debug(_class.getSimpleName() + " " + id + " was removed, skipping");
        }
        return _next != null;
    }

    public T next() {
        if (!hasNext())
            throw new NoSuchElementException();
        T obj = _next;
        // Clearing the buffer makes the next hasNext load the following id instead of returning
        // the same object again.
        _next = null;
        _count++;
        return obj;
    }
}
