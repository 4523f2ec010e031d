/*
 * Defines the contract that request executors implement. execute receives the already merged
 * settings in args and signals how the request ends through its two exception types. terminate is
 * the only hook for stopping a request that is running.
 */
package branobex.request;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Request;

/**
 * Base of the executors that a RequestDefinition names. The request processor creates one
 * instance per request and calls execute with the definition's settings overlaid by the
 * request's own attributes. A RequestTemporaryException makes the processor run the request
 * again later; a RequestPermanentException ends it with its error.
 */
public abstract class AbstractRequestExecutor {

    public AbstractRequestExecutor() {
    }

    /**
     * Returning normally means the request succeeded. Settings should be read from args, because
     * it already holds the request attributes laid over the definition's settings.
     */
    public abstract void execute(BranoBexContext context, Request request,
                                 Attributes<String, Object> args)
        throws RequestPermanentException, RequestTemporaryException;

    /**
     * Ask the running request to stop; true when it will. Executors that cannot stop keep
     * this answer, false.
     */
    public boolean terminate() {
        return false;
    }
}
