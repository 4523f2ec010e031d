/*
 * Takes the queued change event and the trigger's id from the request arguments, loads the
 * trigger, and passes both to a new rapid setup trigger handler that uses the request's context.
 */
package branobex.request;

import branobex.api.BranoBexContext;
import branobex.api.RapidSetupTriggerHandler;
import branobex.object.Attributes;
import branobex.object.IdentityChangeEvent;
import branobex.object.IdentityTrigger;
import branobex.object.Request;
import branobex.tools.GeneralException;

/**
 * Runs an identity change that a trigger handler queued in the background ("Identity Trigger
 * Request": the event under "event", the trigger's id under "identityTriggerId") through the
 * rapid setup trigger handler, at once.
 */
public class IdentityTriggerRequestExecutor extends AbstractRequestExecutor {

    public IdentityTriggerRequestExecutor() {
    }

    @Override
    public void execute(BranoBexContext context, Request request, Attributes<String, Object> args)
        throws RequestPermanentException, RequestTemporaryException {
        try {
            Object event = args.get("event");
            IdentityTrigger trigger = context.getObjectById(IdentityTrigger.class, args.getString("identityTriggerId"));
            // A missing or wrong-typed event, or a trigger that no longer exists, ends the request
            // permanently rather than scheduling a retry.
            if (!(event instanceof IdentityChangeEvent) || trigger == null)
                throw new RequestPermanentException("The request names no identity change or no stored trigger");
            RapidSetupTriggerHandler handler = new RapidSetupTriggerHandler();
            // The handler must have the context before it handles the event, so that its reads and
            // writes go through the request's context.
            handler.setContext(context);
            handler.handleEvent((IdentityChangeEvent) event, trigger);
        } catch (GeneralException e) {
            // Any failure inside the handler also ends the request permanently; this executor
            // never asks for a retry.
            throw new RequestPermanentException(e);
        }
    }
}
