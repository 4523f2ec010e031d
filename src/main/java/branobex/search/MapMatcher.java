/*
 * Adds one map-specific lookup step in front of the inherited in-memory property lookup of
 * JavaMatcher.
 */
package branobex.search;

import java.util.Map;

import branobex.object.Filter;
import branobex.tools.GeneralException;

/**
 * Matcher for objects held as maps. A property is looked up first as a
 * whole key, so keys that contain dots are found; otherwise a dotted
 * property walks nested maps (and beans) one step at a time.
 */
public class MapMatcher extends JavaMatcher {

    public MapMatcher(Filter filter) {
        super(filter);
    }

    @Override
    public Object getPropertyValue(Filter.LeafFilter leaf, Object object) throws GeneralException {
        String property = leaf.getProperty();
        // The test is containsKey rather than a null result from get, so a key mapped to null
        // returns null here and is not retried as a dotted path. A null property always goes to
        // the inherited lookup.
        if (object instanceof Map && property != null && ((Map<?,?>) object).containsKey(property))
            return ((Map<?,?>) object).get(property);
        return super.getPropertyValue(leaf, object);
    }
}
