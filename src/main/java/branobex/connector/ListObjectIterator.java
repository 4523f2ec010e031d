/*
 * Iterates a list that a connector has fully loaded, using a cursor into the list. Closing the
 * iterator ends it but leaves the list as it is.
 */
package branobex.connector;

import java.util.List;
import java.util.NoSuchElementException;

import branobex.object.ResourceObject;
import branobex.object.Schema;

/**
 * Iterates the objects of a schema that a connector has read all at once.
 */
public class ListObjectIterator extends AbstractObjectIterator {

    private final List<ResourceObject> _objects;
    /**
     * Starts at 0 and always points at the next element to return.
     */
    private int _next;

    public ListObjectIterator(Schema schema, List<ResourceObject> objects) {
        super(schema);
        _objects = objects;
    }

    public boolean hasNext() {
        return _next < _objects.size();
    }

    public ResourceObject next() {
        if (!hasNext())
            throw new NoSuchElementException();
        return _objects.get(_next++);
    }

    public void close() {
        // Moving the cursor to the end makes hasNext false, so any next call after close throws
        // NoSuchElementException.
        _next = _objects.size();
    }
}
