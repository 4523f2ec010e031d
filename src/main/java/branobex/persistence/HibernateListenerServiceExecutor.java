/*
 * A thread pool that gives each task a BranoBex context for the length of its run. beforeExecute
 * creates a context on the worker thread when none is present. afterExecute logs any failure and
 * releases whatever context the thread then holds. Because pool threads are reused, releasing
 * after every task keeps one task's context from carrying over into the next.
 */
package branobex.persistence;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;

/**
 * The pool of the post-commit listener service. Each task
 * (HibernateListenerRunnable) saves through the current context of its
 * thread, so one is created before the task runs and released after it,
 * whatever the outcome.
 */
public class HibernateListenerServiceExecutor extends ThreadPoolExecutor {

    private static final Log log = LogFactory.getLog(HibernateListenerServiceExecutor.class);

    public HibernateListenerServiceExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime,
                                            TimeUnit unit, BlockingQueue<Runnable> workQueue,
                                            ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
        // An existing context on the thread is reused, not replaced. A failure to create one is
        // only logged, so the task still runs.
        if (BranoBexFactory.peekCurrentContext() == null) {
            try {
                BranoBexFactory.createContext();
            } catch (GeneralException e) {
                log.error("Unable to create a context for a post-commit task", e);
            }
        }
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // t is only an exception that escaped run; a task submitted as a future keeps its
        // exception inside the future.
        if (t != null)
            log.error("Post-commit task failed", t);
        // Releases whatever context the thread holds now, even one the task itself created or
        // swapped in.
        BranoBexContext ctx = BranoBexFactory.peekCurrentContext();
        if (ctx != null) {
            try {
                BranoBexFactory.releaseContext(ctx);
            } catch (GeneralException e) {
                log.error("Unable to release the context of a post-commit task", e);
            }
        }
    }
}
