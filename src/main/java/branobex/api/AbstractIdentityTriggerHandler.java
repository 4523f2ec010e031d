/*
 * Base for identity trigger handlers: handleEvent either queues the event as a background request
 * or hands it straight to the subclass's handleEventInternal. Which path is taken depends on the
 * flag set through setExecuteInBackground, which defaults to false. setContext must be called
 * before a background handleEvent, because queueing looks up the request definition through the
 * context.
 */
package branobex.api;

import branobex.object.IdentityChangeEvent;
import branobex.object.IdentityTrigger;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.tools.GeneralException;

public abstract class AbstractIdentityTriggerHandler implements IdentityTriggerHandler
{
    protected BranoBexContext context;
    
    protected boolean executeInBackground;
   
    public AbstractIdentityTriggerHandler() {}
        
    @Override
    public void setContext(BranoBexContext context)
    {
        this.context = context;
    }

    @Override
    public void setExecuteInBackground(boolean background)
    {
        executeInBackground = background;
    }

    @Override
    public void handleEvent(IdentityChangeEvent event, IdentityTrigger trigger)
        throws GeneralException{

        // queueEvent returns the background flag itself, so each event is either queued or handled
        // directly, never both.
        if (!queueEvent(event, trigger))
            handleEventInternal(event, trigger);
    }

    abstract protected void handleEventInternal(IdentityChangeEvent evt, IdentityTrigger trigger)
        throws GeneralException;

    /**
     * Queues the event as a background request when background execution is enabled.
     * Returns true if the event was queued.
     */
    protected boolean queueEvent(IdentityChangeEvent evt, IdentityTrigger trigger) throws GeneralException {
        
        if (executeInBackground) {
            RequestDefinition def = context.getObjectByName(RequestDefinition.class, "Identity Trigger Request");

            // A missing definition fails the event with an exception rather than falling back to
            // direct handling.
            if (null == def)
                throw new GeneralException("Request definition not found: Identity Trigger Request");

            Request req = new Request(def);

            req.setAttribute("event", evt);
            // Stores the trigger's id rather than the trigger object.
            req.setAttribute("identityTriggerId", trigger.getId());

            RequestManager.addRequest(context, req);
        }

        return executeInBackground;

    }
}
