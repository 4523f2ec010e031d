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
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.Rule;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;

/**
 * Implementation of AbstractNativeIdentityChangePropagator for processing this feature against Rules.
 * Only Rules with a beanshell or null language are considered.
 *
 */
public class NativeIdentityChangeRulePropagator extends AbstractNativeIdentityChangePropagator  {

    private static final Log log = LogFactory.getLog(NativeIdentityChangeRulePropagator.class);

    static final String TOTAL_UPDATED_RULES_TASK_RESULT_ATTRIBUTE = "totalRulesUpdated";

    /**
     * Constructor.
     */
    public NativeIdentityChangeRulePropagator() {
    }

    /**
     * Processes the native identity change events against the Rules.
     * If all Rules have already been processed, nothing is done. Otherwise an ID iterator over the
     * affected Rules is walked; each Rule not yet processed is locked, every event is applied to it,
     * and it is saved if it was modified. Each Rule is then marked as processed. Once all Rules have
     * been iterated, the number of updated Rules is stored on the task result and all Rules are
     * marked as processed.
     *
     * @param context       - The branobex context
     * @param changeEvents  - The native identity change events
     * @param result        - The task result
     * @return boolean      - Whether processing of the Rules is complete
     */
    @Override
    public boolean processEvents(BranoBexContext context, List<NativeIdentityChangeEvent> changeEvents,
                                 TaskResult result) throws GeneralException {

        boolean allDone = false;

        Meter.enter("nic " + getClass().getSimpleName() + "  processEvents");

        if ((context != null) && (changeEvents != null) && (result != null)) {

            // The processed markers make the work resumable. A rerun after a temporary failure
            // skips Rules already handled, and once all are marked, the method returns true at
            // once.
            if (haveAllObjectsProcessed(Rule.class)) {
                allDone = true;
            } else {
                // This count is local to this run. Rules updated by an earlier attempt and skipped
                // on retry are not counted in the task result.
                Set<String> updatedRuleIds = new HashSet<String>();

                //Grab an iterator over all of the Rules - don't hold the full list in memory.

                for (Iterator<String> ruleIdIterator = getAffectedObjectIds(context, changeEvents); ruleIdIterator.hasNext(); ) {
                    String ruleId = ruleIdIterator.next();

                    boolean isUpdated = false;

                    //See if this rule's already been processed. If so, don't process it again.
                    if (hasObjectProcessed(Rule.class, ruleId)) {
                        if (log.isDebugEnabled()) {
                            log.debug("Skip Processing Native Identity Change Event for Rule: " + ruleId);
                        }
                    } else {
                        try {
                            // The Rule is loaded under its own lock only when it is reached. The
                            // finally block commits on every path, including when nothing changed
                            // or locking fails.
                            Rule curRule = ObjectUtil.transactionLockById(context, Rule.class, ruleId);

                            //Iterate over the Events and process each of them against the current Rule....
                            for (NativeIdentityChangeEvent event : changeEvents) {

                                if (log.isDebugEnabled()) {
                                    log.debug("Processing Native Identity Change Event: " + event.toString());
                                }
                                // Every event is applied in list order. The |= keeps isUpdated
                                // true once any event changed the Rule, so a later no-op event
                                // cannot clear it.
                                isUpdated |= NativeIdentityChangeUtil.renameNativeIdentityInRule(event.getOldNativeIdentity(), event.getNewNativeIdentity(), curRule);
                            }

                            //See if this was modified - if so, we need to save the Rule.
                            if (isUpdated) {
                                if (log.isTraceEnabled()) { log.trace("Rule is changed, saving to DB"); }
                                context.saveObject(curRule);
                                context.commitTransaction();
                                // Decaching after the commit keeps updated Rules from piling up in
                                // the session while the whole iteration runs.
                                context.decache(curRule);

                                updatedRuleIds.add(ruleId);
                            }

                        } catch (ObjectAlreadyLockedException ex) {
                            log.error("Unable to retrieve locked Rule. " +
                                    "Throwing RequestTemporaryException for later retry." + ex);
                            // Lock contention becomes a temporary exception so the request is
                            // retried. This Rule is not marked processed, but Rules marked before
                            // it are skipped on the retry.
                            throw new RequestTemporaryException("Unable to retrieve locked Rule: " + ruleId);
                        } finally {
                            context.commitTransaction();
                        }
                        //Set the fact that we've processed this Rule's name change so that we skip it next time.
                        markObjectProcessed(Rule.class, ruleId);
                    }
                }

                //Store the total rules updated as a TaskResult attribute
                result.setAttribute(TOTAL_UPDATED_RULES_TASK_RESULT_ATTRIBUTE, updatedRuleIds.size());

                //Finally, mark that all of the Rules have been processed.
                markAllObjectsProcessed(Rule.class);

                Meter.exit("nic " + getClass().getSimpleName() + "  processEvents");

                allDone = true;
            }
        }
        else {
            // Missing arguments cannot succeed on a retry, so this is reported as a permanent
            // failure.
            throw new RequestPermanentException("Null parameters provided to " +
                    "NativeIdentityChangeRulePropagator processEvents().");
        }

        return allDone;
    }

    /**
     * Return an IdIterator over the Rule objects with a beanshell or null language,
     * further restricted by the optional "filterString" attribute.
     *
     * @param context - The branobex context
     * @param events  - The native identity change events
     * @return an iterator over the matching Rule ids
     * @throws GeneralException
     */
    protected Iterator<String> getAffectedObjectIds(BranoBexContext context, List<NativeIdentityChangeEvent> events) throws GeneralException {

        //Only query on beanshell and null language Rules.
        Filter filter = Filter.or(Filter.eq("language", "beanshell"), Filter.isnull("language"));
        // The optional filterString is ANDed with the language restriction, so it can only narrow
        // the Rules selected, never widen them.
        Filter addedFilter = NativeIdentityChangeUtil.getFilter(getAttributes().getString("filterString"));

        if (addedFilter != null) {
            filter = Filter.and(filter, addedFilter);
        }

        if (log.isDebugEnabled()) {
            log.debug("Query filters for Rules: " + filter);
        }

        // Only ids are returned, so each Rule is loaded later, one at a time, under its own lock.
        return NativeIdentityChangeUtil.getIdIterator(context, Rule.class, filter);
    }
}
