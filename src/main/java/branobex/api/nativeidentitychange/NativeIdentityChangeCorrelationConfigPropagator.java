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
import branobex.object.CorrelationConfig;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;

/**
 * Implementation of the default propagation engine for a Native Identity Change
 * that will propagate the change to any corresponding Correlation Config.
 */
public class NativeIdentityChangeCorrelationConfigPropagator extends AbstractNativeIdentityChangePropagator {

    ////////////////////////////////////////////////////////////////////////////
    //
    // Variables
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Log
     */
    private static final Log log = LogFactory.getLog(NativeIdentityChangeCorrelationConfigPropagator.class);

    ////////////////////////////////////////////////////////////////////////////
    //
    // Constructors / Initializers
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Default constructor.
     */
    public NativeIdentityChangeCorrelationConfigPropagator() {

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
            // A permanent exception rather than a temporary one, because a retry would get the
            // same null arguments.
            throw new RequestPermanentException("Null parameters provided to NativeIdentityChangeCorrelationConfigPropagator processEvents().");
        }

        //Check to see if we can skip all processing
        if (haveAllObjectsProcessed(CorrelationConfig.class)) {
            // The all-processed mark is set only after a full pass, so a rerun returns here
            // without setting the count attribute on the result.
            return true;
        }

        //To keep track of Modified Correlation Configs
        Set<String> modifiedCorrelationConfigs = new HashSet<>();


        //Start doing the renames
        Iterator<String> idIterators = getAffectedObjectIds(context, changeEvents);

        // An id is marked only after its transaction has committed. A retried request therefore
        // skips finished configs and redoes the one that hit a lock.
        while (idIterators.hasNext()) {
            //Get the id
            String correlationConfigId = idIterators.next();

            //Check to see if we have processed this object
            if (hasObjectProcessed(CorrelationConfig.class, correlationConfigId)) {
                if (log.isDebugEnabled()) {
                    log.debug("Skip Processing Native Identity Change Event for Correlation Config: " + correlationConfigId);
                }
                // Skipped ids are not added to modifiedCorrelationConfigs, so after a retry the
                // reported count covers only this attempt.
                continue;
            }

            //Wrap in try and finally so that we handle locking objects
            try {
                //Get a locked copy of the correlation config
                CorrelationConfig correlationConfig = ObjectUtil.transactionLockById(context, CorrelationConfig.class, correlationConfigId);

                //Track if we made any updates to the correlation config
                boolean updatedCorrelationConfig = false;

                // All events are applied to the one locked copy, so each config is locked and
                // saved once however many events there are. The |= still runs every rename and
                // stays true once any event changed the config.
                for (NativeIdentityChangeEvent changeEvent: changeEvents) {
                    //Debug Output
                    if (log.isDebugEnabled()) {
                        log.debug("Processing Native Identity Change Event for Correlation Config: " + changeEvent.toString());
                    }

                    //Call out to update the correlation config
                    updatedCorrelationConfig |= NativeIdentityChangeUtil.renameNativeIdentityInCorrelationConfig(changeEvent, correlationConfig);
                }


                if (updatedCorrelationConfig) {
                    //Commit the changes
                    context.saveObject(correlationConfig);
                    // Commit before decaching so the saved changes are flushed. Decaching keeps
                    // the session from holding every config visited.
                    context.commitTransaction();
                    //Decache the object
                    context.decache(correlationConfig);
                    //Add to the saved IDs
                    modifiedCorrelationConfigs.add(correlationConfigId);
                }
            }
            catch (ObjectAlreadyLockedException objectAlreadyLockedException) {
                // Another holder has the lock. The temporary exception lets the whole request be
                // retried, and the finally commit still runs.
                throw new RequestTemporaryException("The Correlation Config object was locked; aborting propagation but the request will be retried.", objectAlreadyLockedException);
            }
            finally {
                //Make sure to release the lock
                context.commitTransaction();
            }


            //Mark that we processed the Correlation Config ID
            markObjectProcessed(CorrelationConfig.class, correlationConfigId);
        }

        //Set the number of affected correlation configs
        result.setAttribute("correlationConfigsUpdated", modifiedCorrelationConfigs.size());

        //we are done mark the all correlation configs processed
        markAllObjectsProcessed(CorrelationConfig.class);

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
     * Returns ID Iterator for the Correlation Configs that might match the provided
     * list of Native Identity Change Events
     * @param context The context of the current request
     * @param events The list of Native Identity Change Events
     * @return ID iterator for Correlation Configs that might match any
     */
    protected Iterator<String> getAffectedObjectIds(BranoBexContext context, List<NativeIdentityChangeEvent> events) throws GeneralException {
        // The events are not consulted here. Every config matching the configured filterString is
        // returned, and each event is tested against it in the loop.
        return NativeIdentityChangeUtil.getIdIterator(context, CorrelationConfig.class, NativeIdentityChangeUtil.getFilter(this.getAttributes().getString("filterString")));
    }


}
