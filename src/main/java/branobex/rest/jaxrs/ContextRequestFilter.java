/*
 * Creates a context for each request in a pre-matching filter, and disposes of it in a Jersey
 * request event listener once the request is finished. The two parts share only the request
 * property PROP_CONTEXT: the filter stores the new context there, and the releaser acts only on a
 * BranoBexContext it finds under that key. A request whose thread already had a context therefore
 * never gets the property, and nothing is released for it. The filter has to run before matching
 * and authentication, so its priority sits below AUTHENTICATION.
 */
package branobex.rest.jaxrs;

import java.io.IOException;

import javax.annotation.Priority;
import javax.ws.rs.Priorities;
import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.container.ContainerRequestFilter;
import javax.ws.rs.container.PreMatching;
import javax.ws.rs.ext.Provider;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.glassfish.jersey.server.monitoring.ApplicationEvent;
import org.glassfish.jersey.server.monitoring.ApplicationEventListener;
import org.glassfish.jersey.server.monitoring.RequestEvent;
import org.glassfish.jersey.server.monitoring.RequestEventListener;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.tools.GeneralException;

/**
 * Binds a BranoBexContext to the thread of each request, before anything else
 * (authentication included) runs, and releases it once the response has been
 * written, whether the request succeeded or not. A context that someone else
 * bound to the thread already is used and left to its owner.
 */
@Provider
@Priority(Priorities.AUTHENTICATION - 100)
@PreMatching
public class ContextRequestFilter implements ContainerRequestFilter {

    private static final Log log = LogFactory.getLog(ContextRequestFilter.class);

    /**
     * Request property holding the context this filter created.
     */
    public static final String PROP_CONTEXT = "branobex.rest.context";

    @Override
    public void filter(ContainerRequestContext requestContext) throws IOException {
        // When a context is already bound to the thread, no property is set, so the releaser later
        // finds nothing to release for this request.
        if (BranoBexFactory.peekCurrentContext() != null)
            return;
        try {
            requestContext.setProperty(PROP_CONTEXT, BranoBexFactory.createContext());
        } catch (GeneralException e) {
            // IOException is the only checked exception filter may throw, so the GeneralException
            // is wrapped in one; no property is stored in that case.
            throw new IOException("Unable to create a context for the request", e);
        }
    }

    /**
     * Releases the context the filter created when the request is finished.
     */
    @Provider
    public static class Releaser implements ApplicationEventListener {

        /**
         * Application-level events need no handling; only the per-request listener returned below
         * does work.
         */
        @Override
        public void onEvent(ApplicationEvent event) {
        }

        @Override
        public RequestEventListener onRequest(RequestEvent requestEvent) {
            return new RequestEventListener() {
                @Override
                public void onEvent(RequestEvent event) {
                    // Only FINISHED triggers the release; it comes after the response, whether or
                    // not the request succeeded.
                    if (event.getType() == RequestEvent.Type.FINISHED)
                        release(event);
                }
            };
        }

        private static void release(RequestEvent event) {
            Object context = event.getContainerRequest().getProperty(PROP_CONTEXT);
            if (context instanceof BranoBexContext) {
                // The property is removed before the release, so a repeated FINISHED event or a
                // later lookup finds nothing and the context cannot be released twice. A failed
                // release is logged, not thrown, because the response is already out.
                event.getContainerRequest().removeProperty(PROP_CONTEXT);
                try {
                    BranoBexFactory.releaseContext((BranoBexContext) context);
                } catch (GeneralException e) {
                    log.error("Unable to release the request's context", e);
                }
            }
        }
    }
}
