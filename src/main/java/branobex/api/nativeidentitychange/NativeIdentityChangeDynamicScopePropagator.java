package branobex.api.nativeidentitychange;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Meter;
import branobex.api.ObjectAlreadyLockedException;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.object.DynamicScope;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;

/**
 * Implementation of the default propagation engine for a Native Identity Change
 * that will propagate the change to any corresponding Dynamic Scopes.
 */
public class NativeIdentityChangeDynamicScopePropagator extends AbstractNativeIdentityChangePropagator {

    ////////////////////////////////////////////////////////////////////////////
    //
    // Variables
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Log
     */
    private static final Log log = LogFactory.getLog(NativeIdentityChangeDynamicScopePropagator.class);

    ////////////////////////////////////////////////////////////////////////////
    //
    // Constructors / Initializers
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Default constructor.
     */
    public NativeIdentityChangeDynamicScopePropagator() {

    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // Propagate Overrides
    //
    ////////////////////////////////////////////////////////////////////////////


    /**
     * {@inheritDoc}
     */
    @Override
    public boolean processEvents(BranoBexContext context, List<NativeIdentityChangeEvent> changeEvents, TaskResult result) throws GeneralException {

        //Start timer
        Meter.enter("nic " + this.getClass().getSimpleName() + "  " + "processEvents");

        //If any of the parameters are null then we cannot process anything, error out
        if (context == null || changeEvents == null || result == null) {
            // Thrown as permanent, unlike the lock case, since retrying with null arguments cannot
            // succeed.
            throw new RequestPermanentException("Null parameters provided to NativeIdentityChangeDynamicScopePropagator processEvents().");
        }

        //Check to see if we can skip all processing
        if (haveAllObjectsProcessed(DynamicScope.class)) {
            // Set only once an earlier pass finished every scope, so dynamicScopesUpdated is left
            // unset on this path.
            return true;
        }

        //To keep track of Modified Dynamic Scopes
        Set<String> modifiedScopes = new HashSet<>();


        //Start doing the renames
        Iterator<String> idIterators = getAffectedObjectIds(context, changeEvents);

        // Ids come from the filter, not the events, so every matching scope is locked in turn even
        // if no event applies to it.
        while (idIterators.hasNext()) {
            //Get the id
            String dynamicScopeId = idIterators.next();

            //Check to see if we have processed this object
            if (hasObjectProcessed(DynamicScope.class, dynamicScopeId)) {
                if (log.isDebugEnabled()) {
                    log.debug("Skip Processing Native Identity Change Event for Dynamic Scope: " + dynamicScopeId);
                }
                // Already handled by an earlier attempt of a retried request; it is not counted in
                // modifiedScopes again.
                continue;
            }

            //Wrap in try and finally so that we handle locking objects
            try {
                //Get a locked copy of the dynamic scope
                DynamicScope dynamicScope = ObjectUtil.transactionLockById(context, DynamicScope.class, dynamicScopeId);

                //Track if we made any updates to the dynamic scope
                boolean updatedScope = false;

                // Each event passes its old and new native identity and application id explicitly.
                // |= evaluates every rename and keeps a true result from any earlier event.
                for (NativeIdentityChangeEvent changeEvent: changeEvents) {
                    //Debug Output
                    if (log.isDebugEnabled()) {
                        log.debug("Processing Native Identity Change Event for Dynamic Scope: " + changeEvent.toString());
                    }

                    //Call out to update the dynamic scope
                    updatedScope |= NativeIdentityChangeUtil.renameNativeIdentityInDynamicScope(changeEvent.getOldNativeIdentity(), changeEvent.getNewNativeIdentity(), dynamicScope, changeEvent.getApplicationId());
                }


                // Unchanged scopes are not saved, but the finally commit still runs to release the
                // lock taken above.
                if (updatedScope) {
                    //Commit the changes
                    context.saveObject(dynamicScope);
                    // Flushes the save before decache detaches the scope, so the change is not
                    // lost with the detached object.
                    context.commitTransaction();
                    //Decache the object
                    context.decache(dynamicScope);
                    //Add to the saved IDs
                    modifiedScopes.add(dynamicScopeId);
                }
            }
            catch (ObjectAlreadyLockedException objectAlreadyLockedException) {
                // Scopes marked before this point are skipped when the retried request runs, so
                // the work already committed is not repeated.
                throw new RequestTemporaryException("The Dynamic Scope object was locked; aborting propagation but the request will be retried.", objectAlreadyLockedException);
            }
            finally {
                //Make sure to release the lock
                context.commitTransaction();
            }


            //Mark that we processed the Dynamic Scope ID
            markObjectProcessed(DynamicScope.class, dynamicScopeId);
        }

        //Set the number of affected dynamic scopes
        result.setAttribute("dynamicScopesUpdated", modifiedScopes.size());

        //we are done mark the all dynamic scopes processed
        markAllObjectsProcessed(DynamicScope.class);

        //Stop the timer
        Meter.exit("nic " + this.getClass().getSimpleName() + "  " + "processEvents");

        return true;
    }


    ////////////////////////////////////////////////////////////////////////////
    //
    // Helper Methods
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Returns ID Iterator for the Dynamic Scopes that might match the provided
     * list of Native Identity Change Events
     * @param context The context of the current request
     * @param events The list of Native Identity Change Events
     * @return ID iterator for Dynamic Scopes that might match any
     */
    protected Iterator<String> getAffectedObjectIds(BranoBexContext context, List<NativeIdentityChangeEvent> events) throws GeneralException {
        // The events parameter is unused. The candidate set depends only on the filterString
        // attribute of this propagator.
        return NativeIdentityChangeUtil.getIdIterator(context, DynamicScope.class, NativeIdentityChangeUtil.getFilter(this.getAttributes().getString("filterString")));
    }


}
