package branobex.api.nativeidentitychange;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Meter;
import branobex.api.ObjectAlreadyLockedException;
import branobex.api.ObjectUtil;
import branobex.api.PolicyCache;
import branobex.api.BranoBexContext;
import branobex.object.ActivityConstraint;
import branobex.object.BaseConstraint;
import branobex.object.Filter;
import branobex.object.GenericConstraint;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.Policy;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;
import branobex.tools.Traceable;
import branobex.tools.Util;

/**
 * Concrete implementation of the Propagator for use in the Native Identity Change Request flow.  Handles 
 * propagation of native identity changes to Activity Constraints and Generic Constraints.
 *
 */
@Traceable
public class NativeIdentityChangePolicyPropagator extends AbstractNativeIdentityChangePropagator {
    
    private static final Log log = LogFactory.getLog(NativeIdentityChangePolicyPropagator.class);
    
    /**
     * Class used for performing rename of native identities in constraints.  Provides an interface
     * for classes to implement the rename operation on a given constraint capable of holding
     * native identity references.
     *
     * @param <T>  The supported constraint types (Generic Constraints or Activity Constraints).
     */
    private interface ConstraintRenamer<T extends BaseConstraint> {
        /**
         * Performs the actual rename of the native identity on the given instance of the
         * policy constraint. The provided event encapsulates the old native identity as well
         * as the new native identity.
         * 
         * @param bc  The metadata class instance to apply the new native identity to.
         * @param event  The NativeIdentityChangeEvent that contains the old and
         * new native identity.
         * @return True if the rename was performed, false otherwise.
         * @throws GeneralException  Indicates an error occurred attempting to update the constraint.
         */
        boolean doRename(T bc, NativeIdentityChangeEvent event) throws GeneralException;
    }
    
    /**
     * To allow for admins to further filter the policies that are processed for NI changes, the xml
     * can include a filter string.
     */
    public static final String GENERIC_CONSTRAINT_FILTER_STRING_ATTR = "genericConstraintFilterString";
    /**
     * Optional filter string read from the propagator attributes; when absent, the base query
     * alone is used.
     */
    public static final String ACTIVITY_CONSTRAINT_FILTER_STRING_ATTR = "activityConstraintFilterString";

    /**
     * Holds the number of distinct policies changed across both constraint types in this attempt.
     */
    static final String TOTAL_UPDATED_POLICIES_TASK_RESULT_ATTRIBUTE = "totalPoliciesUpdated";
    
    /**
     * Return the list of generic constraint ids for which processing needs to be performed.
     * Can be overridden in subclasses as needed.
     * 
     * @param context  The BranoBexContext that can be used for querying.
     * @param events  The list of Native Identity Change Events provided to this propagator.
     * 
     * @return the iterator of constraint ids
     * @throws GeneralException
     */
    protected Iterator<String> getGenericConstraintIds(BranoBexContext context, List<NativeIdentityChangeEvent> events)
        throws GeneralException {
        // For now, just one big query for any generic constraint that has selectors.
        Filter f = Filter.notnull("selectors");
        Filter moreFilters = NativeIdentityChangeUtil.getFilter(getAttributes().getString(GENERIC_CONSTRAINT_FILTER_STRING_ATTR));
        if (moreFilters != null) {
            // The configured filter only narrows the base query, since it is ANDed with it.
            f = Filter.and(f, moreFilters);
        }
        // Only ids are fetched; each object is loaded later, one at a time, under its own lock.
        return NativeIdentityChangeUtil.getIdIterator(context, GenericConstraint.class, f);
    }
    
    /**
     * Return the list of activity constraint ids for which processing needs to be performed.
     * Can be overridden in subclasses as needed.
     * 
     * @param context  The BranoBexContext that can be used for querying.
     * @param events  The list of Native Identity Change Events provided to this propagator.
     * 
     * @return the iterator of constraint ids
     * @throws GeneralException
     */
    protected Iterator<String> getActivityConstraintIds(BranoBexContext context, List<NativeIdentityChangeEvent> events)
        throws GeneralException {
        // For now, just one big query for any activity constraint that has either
        // identityFilters or activityFilters.
        Filter f = Filter.or(Filter.notnull("identityFilters"), Filter.notnull("activityFilters"));
        Filter moreFilters = NativeIdentityChangeUtil.getFilter(getAttributes().getString(ACTIVITY_CONSTRAINT_FILTER_STRING_ATTR));
        if (moreFilters != null) {
            f = Filter.and(f, moreFilters);
        }
        return NativeIdentityChangeUtil.getIdIterator(context, ActivityConstraint.class, f);
    }
    
    private <T extends BaseConstraint> T transactionLock(BranoBexContext context, Class<T> constraintClass, String constraintId)
        throws GeneralException {
        return ObjectUtil.transactionLockById(context, constraintClass, constraintId);
    }
    
    /**
     * Read through the list of constraint ids, and process each one by renaming the native identity in it based
     * on the provided NativeIdentityChangeEvents and the provided ConstraintRenamer.  Returns the list of unique
     * Policies that have been updated according to the contraints that were updated.
     * 
     * @param context  The BranoBexContext
     * @param events  The Native Identity Change events used to determine the rename
     * @param constraintIds  The list of constraint ids on which to perform the rename.
     * @param renamer  The interface for performing the rename operation.
     * @return The list of unique Policy ids that have been updated.
     * @throws GeneralException  Indicates an error occurred with this operation.
     */
    private <T extends BaseConstraint> Set<String> processConstraints(
        BranoBexContext context, 
        List<NativeIdentityChangeEvent> events, 
        Class<T> constraintClass, 
        Iterator<String> constraintIds, 
        ConstraintRenamer<T> renamer)
        throws GeneralException {

        Set<String> poidsUpdated = new HashSet<String>();
        
        // Reference comparison, so subclasses are rejected too; nothing is marked processed in
        // that case.
        if ((GenericConstraint.class != constraintClass) && (ActivityConstraint.class != constraintClass)) {
            log.warn("Unsupported constraint class given. Returning without doing rename.");
            return poidsUpdated;
        }
        
        // If we've all processed all object for this constraint type in a previous attempt, 
        // then we're already done and can just return what we had already processed.
        if (haveAllObjectsProcessed(constraintClass)) {
            // Returns an empty set, so policies changed in an earlier attempt do not count toward
            // this attempt's total.
            return poidsUpdated;
        }
        
        //Verify constraint not already processed.   
        while (constraintIds.hasNext()) {
            String constraintId = constraintIds.next();
                
            // Constraints finished in an earlier attempt are skipped, and their policy ids are not
            // added to this attempt's set.
            if (hasObjectProcessed(constraintClass, constraintId)){
                if(log.isDebugEnabled()){
                    log.debug("Skip Processing Native Identity Change Event for " + constraintClass + ": " + constraintId);
                }
                continue;
            }
            // Make sure to commit and lock in each iteration to avoid holding lock the entire time.
            // Also need to release the lock at the end since this can run for a long time and other processes
            // could be trying to get a lock on the object in the meantime. Despite it being safe to use
            // the constraint object even with an expired context, it is unsafe to just try to save this
            // later (since other processes could have updated it), so we have to reload the constraint
            // Lock and update each iteration.
            try {
                // Reloaded under lock on each pass so edits made by other processes since the id
                // query are not overwritten.
                T bc = this.transactionLock(context, constraintClass, constraintId);
                if (null == bc) {
                    log.debug("Constraint with id " + constraintId + " not found");
                    // A continue skips markObjectProcessed, so missing or orphaned constraints are
                    // checked again on every retry.
                    continue;
                } else if (null == bc.getPolicy()) {
                    // Logging Constraint during NIC for possible orphan
                    log.warn("Constraint " + bc.getId() + " returned a null policy. Skipping this constraint.");
                    continue;
                }

                // Combined with |= rather than ||, so every event's rename runs even after an
                // earlier event already changed the constraint.
                boolean hasUpdatedPolicy = false;

                // For each event, pass to the provided renamer
                for (NativeIdentityChangeEvent event : events) {
                        
                    if(log.isDebugEnabled()){
                        log.debug("Processing Native Identity Change Event: " + event.toString());
                    }

                    // The renamer is responsible for applying the name change to the given constraint and
                    // returning whether or not the constraint was actually updated.
                    hasUpdatedPolicy |= renamer.doRename(bc, event);
                }
                    
                // Only save the constraint if it was actually updated. Some Policies could contain references
                // to multiple apps, so it might not be updated for all applications specified in the
                // NativeIdentityChangeEvents.
                if (hasUpdatedPolicy) {
                    context.saveObject(bc);
                    // Commits here so the save is flushed and the lock released before decache;
                    // the finally commit then runs again with nothing pending.
                    context.commitTransaction(); //release lock
                    context.decache(bc); // keep number of proxies low
                    String poid = bc.getPolicy().getId();
                    // A set, so several constraints of one policy yield a single id.
                    poidsUpdated.add(poid);    
                }

            } catch (ObjectAlreadyLockedException oale) {
                log.error("Unable to retrieve locked constraint (" + constraintId + ") during Policy propagation." +
                        " Throwing RequestTemporaryException for later retry." + oale);
                // The constraint stays unmarked, so a later attempt resumes here and skips those
                // already marked.
                throw new RequestTemporaryException("Unable to retrieve locked constraint: " + constraintId);
            } finally {
                // Runs on every path, including the continue branches and the rethrow, so no lock
                // stays held past one constraint.
                context.commitTransaction(); //release lock
            }

            // After successfully processing the object, mark it as processed.
            markObjectProcessed(constraintClass, constraintId);
        }
        
        // Done processing this constraint type, so mark that we are complete
        markAllObjectsProcessed(constraintClass);

        // return list of updated poids
        return poidsUpdated;
    }
    
    /**
     * @see branobex.api.nativeidentitychange.NativeIdentityChangePropagator#processEvents(branobex.api.BranoBexContext, java.util.List, branobex.object.TaskResult)
     */
    @Override
    public boolean processEvents(BranoBexContext context, final List<NativeIdentityChangeEvent> events, TaskResult result) throws GeneralException {
        Meter.enter("nic " + getClass().getSimpleName() + "  processEvents");
        
        // A permanent error, since retrying the same null arguments cannot succeed.
        if ((null == context) || (null == events) || (null == result)) {
            throw new RequestPermanentException("Null parameters provided to NativeIdentityChangePolicyPropagator processEvents().");
        }

        // Process any generic constraint updates
        Set<String> poidsUpdatedDueToGenericConstraintChange = processConstraints(context,
            events, GenericConstraint.class, getGenericConstraintIds(context, events),
            new ConstraintRenamer<GenericConstraint>() {
                public boolean doRename(GenericConstraint gc, NativeIdentityChangeEvent event) throws GeneralException {
                    // Generic constraint renames are scoped to the event's application; activity
                    // constraint renames take no application id.
                    return NativeIdentityChangeUtil.renameNativeIdentityInGenericConstraint(event.getOldNativeIdentity(),
                        event.getNewNativeIdentity(), gc, event.getApplicationId());
                }
            });

        // Process any activity constraint updates
        Set<String> poidsUpdatedDueToActivityConstraintChange = processConstraints(context,
            events, ActivityConstraint.class, getActivityConstraintIds(context, events),
            new ConstraintRenamer<ActivityConstraint>() {
                public boolean doRename(ActivityConstraint ac, NativeIdentityChangeEvent event) throws GeneralException {
                    return NativeIdentityChangeUtil.renameNativeIdentityInActivityConstraint(event.getOldNativeIdentity(),
                        event.getNewNativeIdentity(), ac);
                }
            });

        //create unique list of poids
        Set<String> uniquePOIDS = new HashSet<String>();
        // A policy changed through both constraint types is counted once.
        uniquePOIDS.addAll(poidsUpdatedDueToGenericConstraintChange);
        uniquePOIDS.addAll(poidsUpdatedDueToActivityConstraintChange);

        //set metrics/results
        result.setAttribute(TOTAL_UPDATED_POLICIES_TASK_RESULT_ATTRIBUTE, uniquePOIDS.size());

        // The cache is refreshed once, and only when a policy changed; with no changes the names
        // attribute is not set at all.
        if (!Util.isEmpty(uniquePOIDS)) {
            //refresh policycache only one time
            PolicyCache.forceRefresh(context);
            //set modified policy names in TaskResult
            Collection<String> policyNames = ObjectUtil.convertIdsToNames(context, Policy.class, Util.asList(uniquePOIDS));
            //Now add those to the task result attributes
            result.put(UPDATED_ACTIVITY_POLICY_NAMES, policyNames);
        }

        // Indicate that the processing executed successfully.
        return true;
    }
}
