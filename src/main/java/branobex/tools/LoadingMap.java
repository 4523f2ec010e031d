/*
 * Extends HashMap so that get loads a missing key through the Loader given at construction and
 * caches the result. Because membership is tested with containsKey and not with a null check, a
 * null result is cached too.
 */
package branobex.tools;

import java.util.HashMap;

/**
 * A map that fills itself: get on a key it does not hold asks its Loader
 * for the value, keeps it and returns it. A null loaded value is kept too,
 * so the loader runs once per key.
 */
public class LoadingMap<K, V> extends HashMap<K, V> {

    private static final long serialVersionUID = 1L;

    /**
     * Supplies the value of a key the map does not hold yet.
     */
    public interface Loader<V> {
        V load(Object key) throws GeneralException;
    }

    private final Loader<V> _loader;

    public LoadingMap(Loader<V> loader) {
        _loader = loader;
    }

    /**
     * Returns the value of the key, loading it first if the map does not
     * hold the key.
     *
     * @throws IllegalStateException wrapping the loader's GeneralException
     */
    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        if (containsKey(key)) {
            return super.get(key);
        }
        V value;
        try {
            value = _loader.load(key);
        } catch (GeneralException e) {
            // The checked GeneralException is wrapped because get cannot declare it; nothing is
            // stored when loading fails, so the next get for that key runs the loader again.
            throw new IllegalStateException("Unable to load the value of " + key, e);
        }
        // The key is stored as passed; the cast is unchecked, so a key of the wrong type is not
        // rejected here.
        put((K) key, value);
        return value;
    }
}
