/*
 * Buffers the change objects passed to add and turns each completeProcessing call into one task on
 * a single-thread executor. That thread runs the batches one after another, in the order they were
 * submitted. add and completeProcessing synchronize on the service, so a change added during a
 * hand-off goes into the next batch and never into one already queued.
 */
package branobex.persistence;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.BundleProfileRelationObject;
import branobex.server.CustomNameThreadFactory;

/**
 * Collects the role changes found by comparing two correlation models and,
 * when an analysis is complete, stores them as one batch on a thread of its
 * own (BundleProfileRelationListenerRunnable). One thread keeps the batches
 * in the order the analyses ran.
 */
public class BundleProfileRelationListenerService extends ThreadPoolService {

    private static final Log log = LogFactory.getLog(BundleProfileRelationListenerService.class);

    /**
     * Guarded by the service's lock, and replaced rather than cleared at each hand-off.
     */
    private List<BundleProfileRelationObject> _pending = new ArrayList<BundleProfileRelationObject>();

    public BundleProfileRelationListenerService() {
        super("bundle profile relation listener");
        // One core thread, one thread at most and an unbounded queue: batches wait instead of
        // being rejected, and two never run at once.
        threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                                                    new LinkedBlockingQueue<Runnable>(),
                                                    new CustomNameThreadFactory("bundle-profile-relation"));
    }

    /**
     * Queue one change until completeProcessing; null is ignored.
     */
    public synchronized void add(BundleProfileRelationObject obj) {
        if (obj != null)
            _pending.add(obj);
    }

    /**
     * Hand the changes queued so far to the pool as one batch.
     */
    public synchronized void completeProcessing() {
        if (_pending.isEmpty())
            return;
        List<BundleProfileRelationObject> batch = _pending;
        // A fresh list is swapped in, so the runnable alone holds the batch and later adds cannot
        // change it while it is stored.
        _pending = new ArrayList<BundleProfileRelationObject>();
        if (threadPoolExecutor.isShutdown()) {
            log.error("Service stopped, dropping " + batch.size() + " bundle profile relation changes");
            return;
        }
        log.debug("Storing " + batch.size() + " bundle profile relation changes");
        threadPoolExecutor.execute(new BundleProfileRelationListenerRunnable(batch));
    }

    /**
     * Let the batches handed over finish, and accept no more.
     */
    public void destroy() {
        // shutdown lets queued batches run but returns without waiting for them. Changes still in
        // _pending are not handed over.
        threadPoolExecutor.shutdown();
    }
}
