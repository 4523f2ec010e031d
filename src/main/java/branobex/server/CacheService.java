/*
 * Keeps one shared copy per class and name in a concurrent map. register puts or replaces a copy,
 * getObject reads one without touching the database, and execute, run by the service on its
 * interval, reads every copy again through the context it is given. Because execute removes and
 * replaces entries only on a match, a copy registered during a refresh is kept rather than
 * overwritten by the older reread.
 */
package branobex.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;

/**
 * Service named "Cache" that holds the shared copies of objects read often
 * and changed rarely, such as the Configuration objects. Code that saves such
 * an object registers the new copy so it is served at once; on each execution
 * the registered copies are read again from the database, so changes made
 * elsewhere (another host, the console) are picked up within one interval.
 */
public class CacheService extends Service {

    private static final Log log = LogFactory.getLog(CacheService.class);

    public static final String NAME = "Cache";

    public static final int DEFAULT_INTERVAL = 60;

    /**
     * The copies, by class name and object name.
     */
    private final Map<String, BranoBexObject> _objects = new ConcurrentHashMap<>();

    public CacheService() {
        _name = NAME;
        _interval = DEFAULT_INTERVAL;
    }

    /**
     * The key joins the full class name and the object name with a colon, so a Configuration named
     * X gives "branobex.object.Configuration:X". getObject must be passed the exact runtime class
     * that was registered, because a superclass gives a different key.
     */
    private static String key(Class<?> cls, String name) {
        return cls.getName() + ":" + name;
    }

    /**
     * Replace the cached copy of the object (matched by class and name) with
     * the one given. Objects without a name cannot be looked up and are ignored.
     */
    public void register(BranoBexObject obj) {
        if (obj == null || obj.getName() == null) {
            log.warn("Ignoring the registration of an object without a name");
            return;
        }
        // A later registration for the same class and name replaces the earlier copy.
        _objects.put(key(obj.getClass(), obj.getName()), obj);
        log.debug("Registered " + obj.getClass().getSimpleName() + " " + obj.getName());
    }

    /**
     * The copy registered for the class and name, or null.
     */
    @SuppressWarnings("unchecked")
    public <T extends BranoBexObject> T getObject(Class<T> cls, String name) {
        return (T) _objects.get(key(cls, name));
    }

    /**
     * Read every registered object again; one that was deleted is dropped.
     */
    @Override
    public void execute(BranoBexContext context) throws GeneralException {
        // Iteration over a ConcurrentHashMap is weakly consistent, so entries may be removed or
        // replaced during the loop without an exception. An entry registered meanwhile may or may
        // not be visited.
        for (Map.Entry<String, BranoBexObject> entry : _objects.entrySet()) {
            BranoBexObject cached = entry.getValue();
            BranoBexObject fresh = context.getObjectByName(cached.getClass(), cached.getName());
            if (fresh == null) {
                log.debug("Dropping deleted " + entry.getKey());
                // The two-argument remove and replace act only if the entry still holds the copy
                // read at the start of this step, so a register that ran in between wins.
                _objects.remove(entry.getKey(), cached);
            } else {
                // fully read while the session is open, as it outlives the context
                fresh.load();
                _objects.replace(entry.getKey(), cached, fresh);
            }
        }
        // The context's cached objects are cleared once, after all rereads, while the copies kept
        // in the map were fully loaded above.
        context.decache();
    }

    @Override
    public void terminate() throws GeneralException {
        // Clears every copy before the inherited terminate, so getObject returns null until
        // objects are registered again.
        _objects.clear();
        super.terminate();
    }
}
