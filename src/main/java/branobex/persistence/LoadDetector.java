/*
 * Counts loaded entities per simple class name and logs one warning for a class when its count
 * reaches the threshold. Each load goes through onLoad, and reset after a decache clears both the
 * counts and the total, so a class can be reported again later. getName labels the last object in
 * the warning.
 */
package branobex.persistence;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.type.Type;

import branobex.object.BranoBexObject;

/**
 * Watches the objects a session loads. Objects read for a page or a
 * search are expected to be few; a session that keeps loading the same class
 * past a threshold without being decached is holding objects too long, and
 * is reported once per class in the log.
 */
public class LoadDetector {

    private static final Log log = LogFactory.getLog(LoadDetector.class);

    /**
     * Loads of one class after which the session is reported.
     */
    public static final int DEFAULT_THRESHOLD = 5000;

    int _threshold = DEFAULT_THRESHOLD;

    /**
     * Objects loaded per class name since the last reset.
     */
    Map<String, Integer> _loads = new HashMap<String, Integer>();

    int _total;

    public LoadDetector() {
    }

    public LoadDetector(int threshold) {
        // Zero or a negative value falls back to the default, so new LoadDetector(0) reports at
        // 5000 loads.
        _threshold = (threshold > 0) ? threshold : DEFAULT_THRESHOLD;
    }

    /**
     * The name of an object being loaded, read from the state Hibernate
     * loaded when the object's own fields are not filled in yet; the id when
     * it has no name.
     */
    public static String getName(BranoBexObject obj, Object[] state, String[] propertyNames) {
        String name = obj.getName();
        if (name == null && state != null && propertyNames != null) {
            // Scans no further than the shorter of the two arrays and stops at the first "name"
            // property, even when its value is null.
            for (int i = 0; i < propertyNames.length && i < state.length; i++) {
                if ("name".equals(propertyNames[i])) {
                    if (state[i] != null)
                        name = state[i].toString();
                    break;
                }
            }
        }
        return (name != null) ? name : obj.getId();
    }

    /**
     * Count one loaded object; report its class when the count reaches the
     * threshold.
     */
    public void onLoad(Object entity, Serializable id, Object[] state, String[] propertyNames, Type[] types) {
        // A null entity is neither counted nor added to the total.
        if (entity == null)
            return;
        // Keyed by the simple name, so classes with the same simple name in different packages
        // share one count.
        String cls = entity.getClass().getSimpleName();
        Integer count = _loads.get(cls);
        int n = (count == null) ? 1 : count.intValue() + 1;
        _loads.put(cls, n);
        _total++;
        // Equality rather than >= makes the warning fire once per class per reset: with the
        // default threshold the 5000th load logs and the 5001st does not.
        if (n == _threshold) {
            // Only BranoBexObjects are named; other entities show their id, and a null id shows as
            // "null".
            String what = (entity instanceof BranoBexObject)
                ? getName((BranoBexObject) entity, state, propertyNames) : String.valueOf(id);
            log.warn(n + " objects of class " + cls + " loaded without decache (last: " + what + ")");
        }
    }

    /**
     * Objects loaded since the last reset.
     */
    public int getLoadCount() {
        return _total;
    }

    /**
     * Start counting again, as after a decache.
     */
    public void reset() {
        _loads.clear();
        _total = 0;
    }
}
