/*
 * Applies native identity renames to password policy holders. When every holder is already marked
 * processed, processEvents does no work. Otherwise it walks the ids from getAffectedObjectIds,
 * locks each holder that is not yet processed, applies every change event to it through
 * NativeIdentityChangeUtil, and saves only holders that changed. The inherited processed-state
 * marks let later passes skip holders already handled. If a lock is held elsewhere, the run aborts
 * with a retryable exception, and the number of changed holders is recorded on the task result.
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
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.PasswordPolicyHolder;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;

/**
 * Propagator for PasswordPolicyHolder objects that supports renaming.
 */
public class NativeIdentityChangePasswordPolicyHolderPropagator
     extends AbstractNativeIdentityChangePropagator {

    ////////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////////

    private static final Log log = LogFactory.getLog(NativeIdentityChangePasswordPolicyHolderPropagator.class);

    ////////////////////////////////////////////////////////////////////////////
    //
    // Interface Methods
    //
    ////////////////////////////////////////////////////////////////////////////

    /**
     * Process the NativeIdentityChangeEvents, updating PasswordPolicyHolder
     * objects to reflect these events.
     *
     * @param context the context using which change events will be processed
     * @param changeEvents all of the change events that need to be processed
     * @param result the result that should be updated as the change events
     *         are processed
     * @return true
     */
    @Override
    public boolean processEvents(BranoBexContext context,
                                 List<NativeIdentityChangeEvent> changeEvents,
                                 TaskResult result) throws GeneralException {

        Meter.enter("nic " + getClass().getSimpleName() + "  processEvents");

        // Any null argument is reported as a permanent failure, so the request is not retried.
        if (null == context || null == changeEvents || null == result) {
            throw new RequestPermanentException("Null parameters provided to " +
                    "NativeIdentityChangePasswordPolicyHolderPropagator processEvents().");
        }

        // Both branches set this to true, so the method returns true whenever it finishes without
        // throwing.
        boolean allUpdated;

       /* If all PasswordPolicyHolder objects have already been processed,
        * don't bother doing work */
        boolean haveAllPasswordPolicyHoldersBeenProcessed = haveAllObjectsProcessed(PasswordPolicyHolder.class);
        if (haveAllPasswordPolicyHoldersBeenProcessed) {
            allUpdated = true;

        } else {
            //only find those ids
            Set<String> updatedIds = new HashSet<String>();
            // Selection depends only on the configured filter, not on the events, so every
            // matching holder is visited even if no event touches it.
            Iterator<String> passwordPolicyHolderIdIterator = getAffectedObjectIds(context, changeEvents);
            while (passwordPolicyHolderIdIterator.hasNext()) {
                String passwordPolicyHolderId = passwordPolicyHolderIdIterator.next();

                // An id that is already processed is only logged. It is neither locked nor
                // counted.
                if (hasObjectProcessed(PasswordPolicyHolder.class, passwordPolicyHolderId)) {
                    if (log.isDebugEnabled()) {
                        log.debug("Skip Processing Native Identity Change Event for PasswordPolicyHolder: " + passwordPolicyHolderId);
                    }
                } else {
                    // Each holder gets its own lock and transaction, so a failure on one holder
                    // does not undo commits already made for earlier ones.
                    try {
                        // Use lock to avoid concurrency contention
                        PasswordPolicyHolder passwordPolicyHolder = 
                                ObjectUtil.transactionLockById(context, 
                                        PasswordPolicyHolder.class, 
                                        passwordPolicyHolderId);
                        boolean passwordPolicyHolderUpdated = false;

                        // Every event is applied to the same locked holder. The |= operator does
                        // not short-circuit, so later renames still run after one reports a
                        // change. For example, results false, true, false leave the flag true.
                        for (NativeIdentityChangeEvent nativeIdentityChangeEvent : changeEvents) {   
                            if (log.isDebugEnabled()) {
                                log.debug("Processing Native Identity Change Event: " + nativeIdentityChangeEvent.toString());
                            }
                            passwordPolicyHolderUpdated |= NativeIdentityChangeUtil.renameNativeIdentityInPasswordPolicyHolder (
                                                                nativeIdentityChangeEvent.getOldNativeIdentity(),
                                                                nativeIdentityChangeEvent.getNewNativeIdentity(),
                                                                passwordPolicyHolder, 
                                                                nativeIdentityChangeEvent.getApplicationId());
                        }

                        if (passwordPolicyHolderUpdated) {
                            // The holder is saved and committed before it is decached, so the
                            // rename is persisted before the object leaves the context's cache.
                            context.saveObject(passwordPolicyHolder);
                            context.commitTransaction();
                            context.decache(passwordPolicyHolder);
                            // Track the ids of the password policy holders that were actually changed
                            updatedIds.add(passwordPolicyHolderId);
                        }
                    } catch (ObjectAlreadyLockedException e) {
                        // Someone else has locked the object . . . throw a temporary exception
                        throw new RequestTemporaryException("The Password Policy Holder object was locked; aborting propagation "
                                                          + "but the request will be retried.", e);
                    } finally {
                        // This commit runs on every path: when nothing changed, after a save, and
                        // before the temporary exception propagates. This ends the transaction
                        // opened by transactionLockById.
                        context.commitTransaction();
                    }

                    // This is reached only when no exception was thrown, so a holder whose lock
                    // failed stays unmarked and is visited again on retry.
                    markObjectProcessed(PasswordPolicyHolder.class, passwordPolicyHolderId);
                }
            }

            // The count covers only holders that were saved, not every holder visited or skipped.
            result.setAttribute("passwordPolicyHoldersUpdated", updatedIds.size());

            // Mark all PasswordPolicyHolders as processed
            markAllObjectsProcessed(PasswordPolicyHolder.class);

            Meter.exit("nic " + getClass().getSimpleName() + "  processEvents");

            allUpdated = true;

        }

        return allUpdated;
    }

    /**
     * Retrieve affected password policy holders, filtering down by the provided filterString
     */
    protected Iterator<String> getAffectedObjectIds(BranoBexContext context, List<NativeIdentityChangeEvent> events)
        throws GeneralException {

        // The filterString attribute is read from this propagator's attributes, and the events
        // argument is not used to narrow the ids.
        return NativeIdentityChangeUtil.getIdIterator(context, PasswordPolicyHolder.class,
                NativeIdentityChangeUtil.getFilter(this.getAttributes().getString("filterString")));
    }

}
