/*
 * Rewrites old native identities to new ones inside group definitions, one object at a time.
 * processEvents walks the ids from getAffectedObjectIds, locks each object, applies every change
 * event to it, and saves it only when some rename took effect. Processed markers from the base
 * class are set per object and then for the whole class, so a repeated call skips finished work. A
 * locked object aborts the run as a temporary failure.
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
import branobex.object.GroupDefinition;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;

/**
 * This class propagates native identity change events to all group definitions affected
 * by them.  It updates any instances of the old native
 * identity to the new native identity.
 */
public class NativeIdentityChangeGroupDefinitionPropagator extends AbstractNativeIdentityChangePropagator {

    private static final Log log = LogFactory.getLog(NativeIdentityChangeGroupDefinitionPropagator.class);

    @Override
    public boolean processEvents(BranoBexContext context, List<NativeIdentityChangeEvent> changeEvents, TaskResult result) throws GeneralException {
        Meter.enter("nic " + this.getClass().getSimpleName() + "  processEvents");
        // A null argument is thrown as a permanent error, unlike the lock failure below, which is
        // thrown as temporary.
        if (context == null || changeEvents == null || result == null) {
            throw new RequestPermanentException("Null parameters provided to NativeIdentityChangeGroupDefinitionPropagator processEvents().");
        }

        // Nothing to do if all group definitions were already processed.
        if (haveAllObjectsProcessed(GroupDefinition.class)) {
            // This early return leaves the groupDefinitionsUpdated attribute unset on the result.
            return true;
        }

        // Holds only the ids changed in this call, so its size is the reported count and an id
        // returned twice is counted once.
        Set<String> updatedGroupDefinitionIds = new HashSet<>();
        Iterator<String> groupDefIdIterator = getAffectedObjectIds(context, changeEvents);
        while(groupDefIdIterator.hasNext()) {
            String groupDefinitionId = groupDefIdIterator.next();

            // Objects marked in an earlier pass are skipped, so their renames are neither applied
            // nor counted again.
            if (hasObjectProcessed(GroupDefinition.class, groupDefinitionId)) {
                if (log.isDebugEnabled()) {
                    log.debug("Skip Processing Native Identity Change Event for GroupDefinition: " + groupDefinitionId);
                }
                continue;
            }

            try {
                GroupDefinition groupDefinition = ObjectUtil.transactionLockById(context, GroupDefinition.class, groupDefinitionId);

                boolean isUpdated = false;
                for (NativeIdentityChangeEvent event : changeEvents) {

                    if (log.isDebugEnabled()) {
                        log.debug("Processing Native Identity Change Event: " + event.toString());
                    }

                    // The non-short-circuit |= still runs every later event after one has matched.
                    // With three events where only the first matches, all three are applied and
                    // isUpdated stays true.
                    isUpdated |= NativeIdentityChangeUtil.renameNativeIdentityInGroupDefinition(
                        event.getOldNativeIdentity(), event.getNewNativeIdentity(), groupDefinition);
                }

                if (isUpdated) {
                    // The object is saved only when at least one rename applied. Unchanged objects
                    // get no save and no decache.
                    context.saveObject(groupDefinition);
                    context.commitTransaction();
                    context.decache(groupDefinition);
                    updatedGroupDefinitionIds.add(groupDefinitionId);
                }
            } catch(ObjectAlreadyLockedException ex) {
                // The object is not marked processed, so a retry visits it again while objects
                // already marked stay skipped.
                throw new RequestTemporaryException("The group definition was locked; aborting propagation but the request will be retried.", ex);
            } finally {
                // This commit runs on every path, including no change and a failed lock, so the
                // transaction around the lock is always committed.
                context.commitTransaction();
            }
            // Reached only when nothing escaped the try block.
            markObjectProcessed(GroupDefinition.class, groupDefinitionId);
        }

        result.setAttribute("groupDefinitionsUpdated", updatedGroupDefinitionIds.size());
        // The class is marked only after the loop finishes, so an exception part-way leaves it
        // unmarked for the next run.
        markAllObjectsProcessed(GroupDefinition.class);
        Meter.exit("nic " + this.getClass().getSimpleName() + "  processEvents");
        return true;
    }

    protected Iterator<String> getAffectedObjectIds(BranoBexContext context, List<NativeIdentityChangeEvent> events) throws GeneralException {
        // The ids come only from the configured filterString, not from the events, so every group
        // definition matching the filter is locked and checked.
        Filter partitionFilter = NativeIdentityChangeUtil.getFilter(getAttributes().getString("filterString"));
        return NativeIdentityChangeUtil.getIdIterator(context, GroupDefinition.class, partitionFilter);
    }
}
