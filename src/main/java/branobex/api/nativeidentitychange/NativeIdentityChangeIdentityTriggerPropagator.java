/*
 * Rewrites old native identities to new ones inside identity triggers. processEvents takes each
 * trigger id from the configured filter, skips ids already marked, locks the trigger and passes it
 * through every change event. It saves and commits the trigger only if some rename applied, then
 * marks it processed. After the loop it records how many triggers changed and marks the whole
 * class done. A lock conflict ends the run with a retryable exception.
 */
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
import branobex.object.Filter;
import branobex.object.IdentityTrigger;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;

/**
 * This class propagates native identity change events to all IdentityTriggers affected by them. It updates
 * any instances of the old native identity with the new native identity.
 */
public class NativeIdentityChangeIdentityTriggerPropagator extends AbstractNativeIdentityChangePropagator {

    private static final Log log = LogFactory.getLog(NativeIdentityChangeIdentityTriggerPropagator.class);

    @Override
    public boolean processEvents(BranoBexContext context,
                                  List<NativeIdentityChangeEvent> changeEvents,
                                  TaskResult result) throws GeneralException {
        Meter.enter("nic " + this.getClass().getSimpleName() + "  processEvents");
        if (context == null || changeEvents == null || result == null) {
            // Null input cannot succeed on retry, so it is raised as a permanent error.
            throw new RequestPermanentException("Null parameters provided to NativeIdentityChangeIdentityTriggerPropagator processEvents().");
        }

        // Nothing to do if all identity triggers were already processed.
        if (haveAllObjectsProcessed(IdentityTrigger.class)) {
            // This returns true without touching the result, so identityTriggersUpdated is absent
            // when everything was already done.
            return true;
        }

        // Only ids whose trigger actually changed go in here. Its size, not the number of ids
        // visited, becomes identityTriggersUpdated.
        Set<String> updatedIdentityTriggerIds = new HashSet<>();
        Iterator<String> identityTriggerIdIterator = getAffectedObjectIds(context, changeEvents);

        while(identityTriggerIdIterator.hasNext()) {
            String identityTriggerId = identityTriggerIdIterator.next();

            // A trigger marked by an earlier pass is not locked or renamed again, so each trigger
            // is counted at most once across passes.
            if (hasObjectProcessed(IdentityTrigger.class, identityTriggerId)) {
                if (log.isDebugEnabled()) {
                    log.debug("Skip Processing Native Identity Change Event for IdentityTrigger: " + identityTriggerId);
                }
                continue;
            }

            try {
                // Locking happens inside a transaction. A trigger held elsewhere raises
                // ObjectAlreadyLockedException, which is handled below.
                IdentityTrigger identityTrigger = ObjectUtil.transactionLockById(context, IdentityTrigger.class, identityTriggerId);

                boolean isUpdated = false;
                for (NativeIdentityChangeEvent event : changeEvents) {

                    if (log.isDebugEnabled()) {
                        log.debug("Processing Native Identity Change Event: " + event.toString());
                    }

                    // Unlike the group definition case, the event's application id is also passed,
                    // so the rename can be limited to that application. The |= keeps running the
                    // remaining events after a match.
                    isUpdated |= NativeIdentityChangeUtil.renameNativeIdentityInIdentityTrigger(
                            event.getOldNativeIdentity(), event.getNewNativeIdentity(), identityTrigger, event.getApplicationId());
                }

                if (isUpdated) {
                    // The save and commit happen only if some rename applied, and decache follows
                    // the commit.
                    context.saveObject(identityTrigger);
                    context.commitTransaction();
                    context.decache(identityTrigger);
                    updatedIdentityTriggerIds.add(identityTriggerId);
                }
            } catch(ObjectAlreadyLockedException ex) {
                // Thrown before markObjectProcessed, so this trigger stays unmarked and is
                // retried, while earlier triggers keep their marks.
                throw new RequestTemporaryException("The Identity Trigger object was locked; aborting propagation but the request will be retried.",
                        ex);
            } finally {
                // This commit runs on every path, including no change and a failed lock, so no
                // transaction stays open.
                context.commitTransaction();
            }
            // Marked only after a successful pass over this trigger, whether or not it changed.
            markObjectProcessed(IdentityTrigger.class, identityTriggerId);
        }

        result.setAttribute("identityTriggersUpdated", updatedIdentityTriggerIds.size());
        // Reached only if every id was handled without an exception.
        markAllObjectsProcessed(IdentityTrigger.class);
        Meter.exit("nic " + this.getClass().getSimpleName() + "  processEvents");
        return true;
    }

    protected Iterator<String> getAffectedObjectIds(BranoBexContext context,
                                                     List<NativeIdentityChangeEvent> events) throws GeneralException {
        // The events are not consulted here. Every trigger matching filterString is visited, and
        // the rename calls decide which ones change.
        Filter partitionFilter = NativeIdentityChangeUtil.getFilter(getAttributes().getString("filterString"));
        return NativeIdentityChangeUtil.getIdIterator(context, IdentityTrigger.class, partitionFilter);
    }
}
