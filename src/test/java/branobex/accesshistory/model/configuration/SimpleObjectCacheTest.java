package branobex.accesshistory.model.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import branobex.tools.GeneralException;

/**
 * The time-limited cache of one built object.
 */
class SimpleObjectCacheTest {

    /** Builds the count of its builds; each object lives 200 ms. */
    static class Counter extends SimpleObjectCache<Integer> {
        final AtomicInteger builds = new AtomicInteger();

        @Override
        public long getTimeoutMs() {
            return 200;
        }

        @Override
        protected Integer buildObject() {
            return builds.incrementAndGet();
        }
    }

    @Test
    void callerThatWaitedWhileAnotherRebuiltLetsTheNextExpiryRebuildToo() throws Exception {
        Counter cache = new Counter();
        assertEquals(1, cache.getObject());
        Thread.sleep(250);

        Thread waiter = new Thread(() -> {
            try {
                cache.getObject();
            } catch (GeneralException e) {
                throw new RuntimeException(e);
            }
        });
        synchronized (cache) {
            // the waiter finds the object expired and waits for the lock while this thread rebuilds
            waiter.start();
            while (waiter.getState() != Thread.State.BLOCKED) {
                Thread.sleep(5);
            }
            assertEquals(2, cache.getObject());
        }
        waiter.join();

        Thread.sleep(250);
        assertEquals(3, cache.getObject());
    }
}
