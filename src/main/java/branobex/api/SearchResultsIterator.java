package branobex.api;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * SearchResultsIterator is a simple iterator that can be used when we
 * want to combine the results from multiple iterators, SearchResultsIterator
 * itself is still just an iterator, but it removes the logic for
 * iterating over multiple results.
 *
 */
public class SearchResultsIterator implements Iterator<Object[]> {

    private Iterator<Iterator<Object[]>> iterators;
    private Iterator<Object[]> currentIterator;

    /**
     * A null argument gives an iterator that never has a next element.
     */
    public SearchResultsIterator(Iterator<Iterator<Object[]>> iterators) {
        this.iterators = iterators;
    }

    /**
     * Gets the current iterator from the underlying iterators. It gets the iterator with
     * one or more records that haven't been read.
     * @return iterator that contains records that have not yet been read, or null if none remain.
     */
    private Iterator<Object[]> getCurrentIterator() {
        // Skips null and exhausted inner iterators until one still has records.
        while ((currentIterator == null || !currentIterator.hasNext()) && iterators != null && iterators.hasNext()) {
            currentIterator = iterators.next();
        }

        // Clearing the field when nothing is left lets hasNext and next both see null, even if the
        // last inner iterator was empty.
        if ((currentIterator == null || !currentIterator.hasNext())) {
            currentIterator = null;
        }

        return currentIterator;
    }

    public boolean hasNext() {
        // The second call finds the same iterator, because the first already moved past empty
        // ones.
        return getCurrentIterator() != null && getCurrentIterator().hasNext();
    }

    public Object[] next() {
        if (getCurrentIterator() == null) {
            throw new NoSuchElementException();
        }
        return getCurrentIterator().next();
    }

    public void remove() {
        throw new UnsupportedOperationException("SearchResultsIterator does not support removing records.");
    }

}
