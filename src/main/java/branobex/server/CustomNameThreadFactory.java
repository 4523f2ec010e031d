/*
 * Builds daemon threads for an executor, naming each after the prefix and a counter kept per
 * factory, so every thread one pool makes has its own name.
 */
package branobex.server;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the threads of a background pool, named after the pool ("prefix-1",
 * "prefix-2", ...) so they can be told apart in thread dumps and logs.
 * The threads are daemons: a pool never keeps the process alive, its owner
 * shuts it down.
 */
public class CustomNameThreadFactory implements ThreadFactory {

    private final String _prefix;
    /**
     * Starts at zero and is incremented atomically, so threads created at the same time still get
     * distinct numbers, beginning at 1.
     */
    private final AtomicInteger _count = new AtomicInteger();

    public CustomNameThreadFactory(String prefix) {
        _prefix = prefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(r, _prefix + "-" + _count.incrementAndGet());
        t.setDaemon(true);
        return t;
    }
}
