package branobex.tools;

import java.util.Iterator;

/**
 * An iterator over a resource (a connection, a cursor, a paged service) that
 * must be released with close() once the caller is done, whether or not it
 * read every element.
 */
public interface CloseableIterator<E> extends Iterator<E> {

    /**
     * Releases whatever the iterator holds open.
     */
    void close();
}
