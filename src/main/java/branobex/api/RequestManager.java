/*
 * The single place where requests are queued: addRequest saves and commits, while
 * addRequestNoCommit leaves the commit to the caller.
 */
package branobex.api;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.tools.GeneralException;

/**
 * Queues Requests for the request processor, which runs each through the executor of its
 * RequestDefinition once its nextLaunch has come (at once when it has none).
 */
public class RequestManager {

    private static final Log log = LogFactory.getLog(RequestManager.class);

    /**
     * Only static methods; never instantiated.
     */
    private RequestManager() {
    }

    /**
     * Queue the request and commit.
     */
    public static void addRequest(BranoBexContext context, Request request) throws GeneralException {
        addRequestNoCommit(context, request);
        context.commitTransaction();
    }

    /**
     * Queue the request in the caller's transaction: it runs once the caller commits. The
     * request must have a definition; it takes the definition's name and type when it has
     * none of its own, and starts as not yet launched.
     */
    public static void addRequestNoCommit(BranoBexContext context, Request request)
        throws GeneralException {

        // A null request or a request without a definition is refused before anything is saved.
        if (request == null)
            throw new GeneralException("No request to add");
        RequestDefinition def = request.getDefinition();
        if (def == null)
            throw new GeneralException("Request " + request.getName() + " has no RequestDefinition");
        if (request.getName() == null)
            request.setName(def.getName());
        if (request.getType() == null)
            request.setType(def.getType());
        // The launcher defaults to the context's user.
        if (request.getLauncher() == null)
            request.setLauncher(context.getUserName());
        // Launched and completed are cleared so that even a request object that ran before is
        // saved as not yet run.
        request.setLaunched(null);
        request.setCompleted(null);
        if (log.isDebugEnabled())
            log.debug("Queueing request " + request.getName() + " of " + def.getName());
        context.saveObject(request);
    }
}
