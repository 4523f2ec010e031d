/*
 * Ties the server core's life to the web application's and clears per-thread contexts around each
 * request. The container calls contextInitialized and contextDestroyed once each, and these start
 * and stop the core through Starter. It calls requestInitialized and requestDestroyed around every
 * request. Both run the same sweep over every DatabaseInstance, so a held context is released
 * before a request uses the thread and again after it ends.
 */
package branobex.web;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.ServletRequestEvent;
import javax.servlet.ServletRequestListener;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.server.Starter;
import branobex.tools.GeneralException;

/**
 * Starts the server core when the web application starts and stops it when
 * the application ends. At the end of every request it also releases the
 * contexts the request's thread still holds, so that a pooled thread never
 * carries a context into the next request.
 */
public class StartupContextListener implements ServletContextListener, ServletRequestListener {

    private static final Log log = LogFactory.getLog(StartupContextListener.class);

    @Override
    public void contextInitialized(ServletContextEvent event) {
        log.info("Starting " + event.getServletContext().getContextPath());
        Starter.start();
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {
        log.info("Stopping " + event.getServletContext().getContextPath());
        Starter.stop();
    }

    /**
     * A context left on the pooled thread by earlier work is released before
     * the request begins.
     */
    @Override
    public void requestInitialized(ServletRequestEvent event) {
        releaseContexts();
    }

    @Override
    public void requestDestroyed(ServletRequestEvent event) {
        releaseContexts();
    }

    /**
     * Visits every DatabaseInstance and releases only those that have a current context. A failing
     * release is logged and caught inside the loop, so one bad instance does not stop the others
     * from being released.
     */
    private void releaseContexts() {
        for (DatabaseInstance instance : DatabaseInstance.values()) {
            BranoBexContext context = BranoBexFactory.peekCurrentContext(instance);
            if (context != null) {
                try {
                    BranoBexFactory.releaseContext(instance, context, false);
                } catch (GeneralException | RuntimeException e) {
                    log.error("Unable to release the context of a request", e);
                }
            }
        }
    }
}
