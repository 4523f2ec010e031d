/*
 * Two thread-locals back this class: one holds the text describing the thread's work, and the
 * other holds the map of locks the thread took. addLock and removeLock keep the map in step with
 * lock calls and drop the thread-local once the map is empty, so a thread holding no locks keeps
 * no map. dumpLocks reports whatever is left and clears it.
 */
package branobex.api;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.BranoBexObject;

/**
 * Per-thread record of the persistent locks taken through a context, and
 * the text describing what the thread is doing that goes into each lock it
 * renders (see LockInfo). When a context is released, locks still held are
 * logged, since nobody will release them until they expire.
 */
public class LockTracker {

    private static final Log log = LogFactory.getLog(LockTracker.class);

    private static final ThreadLocal<String> _threadContext = new ThreadLocal<String>();

    /**
     * Description of each held lock keyed by class and id.
     */
    private static final ThreadLocal<Map<String, String>> _locks = new ThreadLocal<Map<String, String>>();

    private LockTracker() {
    }

    /**
     * Set a text describing what this thread is doing; null clears it.
     */
    public static void setThreadContext(String s) {
        if (s == null)
            _threadContext.remove();
        else
            _threadContext.set(s);
    }

    public static String getThreadContext() {
        return _threadContext.get();
    }

    /**
     * The context written into the locks this thread takes: the thread's
     * own text when one is set, else the thread name.
     */
    public static String getLockContext() {
        String s = _threadContext.get();
        // The thread name is the fallback, so every lock gets some context even when no text was
        // set.
        return (s != null) ? s : Thread.currentThread().getName();
    }

    /**
     * Record a persistent lock taken by this thread.
     */
    public static void addLock(BranoBexObject obj) {
        if (obj == null)
            return;
        Map<String, String> locks = _locks.get();
        if (locks == null) {
            // A LinkedHashMap keeps the locks in the order they were taken, so dumpLocks logs them
            // in that order.
            locks = new LinkedHashMap<String, String>();
            _locks.set(locks);
        }
        // Adding the same object again replaces its entry, so a lock taken twice is recorded once.
        locks.put(key(obj), obj.getClass().getSimpleName() + " " + obj.getName() + " (" + obj.getId() + ")");
    }

    /**
     * Record that this thread released its lock on the object.
     */
    public static void removeLock(BranoBexObject obj) {
        Map<String, String> locks = _locks.get();
        if (obj != null && locks != null) {
            locks.remove(key(obj));
            // The thread-local is removed when the last lock goes, so nothing stays attached to
            // pooled threads.
            if (locks.isEmpty())
                _locks.remove();
        }
    }

    /**
     * Log the persistent locks this thread still holds and forget them.
     */
    public static void dumpLocks() {
        Map<String, String> locks = _locks.get();
        if (locks == null)
            return;
        for (String lock : locks.values())
            log.warn("Lock still held by thread " + getLockContext() + ": " + lock);
        _locks.remove();
    }

    private static String key(BranoBexObject obj) {
        String cls = obj.getClass().getName();
        // Proxy class names are cut at $HibernateProxy, so a lock added through a proxy and
        // removed through the plain object share one key; the test proxy > 0 leaves alone a name
        // that begins with the marker.
        int proxy = cls.indexOf("$HibernateProxy");
        if (proxy > 0)
            cls = cls.substring(0, proxy);
        return cls + ":" + obj.getId();
    }
}
