package branobex.api;

import branobex.object.IdentityChangeEvent;
import branobex.object.IdentityTrigger;
import branobex.tools.GeneralException;

/**
 * Acts on an identity change that an IdentityTrigger matched, either at once or
 * by queuing a background request.
 */
public interface IdentityTriggerHandler {

    /**
     * The context the handler reads and writes through.
     */
    void setContext(BranoBexContext context);

    /**
     * Whether matched events are queued as requests instead of handled inline.
     */
    void setExecuteInBackground(boolean background);

    /**
     * Handle one event that the trigger matched.
     */
    void handleEvent(IdentityChangeEvent event, IdentityTrigger trigger)
        throws GeneralException;
}
