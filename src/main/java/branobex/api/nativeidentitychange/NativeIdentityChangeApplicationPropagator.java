/*
 * Renames native identities inside Application objects for a batch of change events and reports
 * how many applications changed. Candidate application ids come from a filter built from the
 * "filterString" attribute. Each id not yet marked processed is locked, and every event is applied
 * to it. The application is saved, committed and decached only if at least one event changed it.
 * Per-object and whole-class processed markers let a repeated run skip work already done, and a
 * lock held elsewhere becomes a temporary exception whose message says the request will be
 * retried.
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
import branobex.object.Application;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;

public class NativeIdentityChangeApplicationPropagator extends AbstractNativeIdentityChangePropagator {

    private static final Log log = LogFactory.getLog(NativeIdentityChangeApplicationPropagator.class);

    /**
     * Default constructor.
     */
    public NativeIdentityChangeApplicationPropagator() {
    }

    @Override
    public boolean processEvents(BranoBexContext context, List<NativeIdentityChangeEvent> changeEvents, TaskResult result) throws GeneralException {
        Meter.enter("nic " + getClass().getSimpleName() + " processEvents");

        if (null == context || null == changeEvents || null == result) {
            throw new RequestPermanentException("Null parameters provided to NativeIdentityChangeApplicationPropagator processEvents().");
        }
        // A previous run already finished every application, so this run returns at once without
        // writing an applicationsUpdated count to the result.
        if (haveAllObjectsProcessed(Application.class)) {
            return true;
        }
        Set<String> modifiedApplicationIds = new HashSet<String>();

        Iterator<String> applicationIdIterator = getAffectedObjectIds(context, changeEvents);
        while (applicationIdIterator.hasNext()) {
            String applicationId = applicationIdIterator.next();
            // Skips ids marked by an earlier attempt, so a retry after a lock failure resumes with
            // the remaining applications.
            if (hasObjectProcessed(Application.class, applicationId)) {
                if (log.isDebugEnabled()) {
                    log.debug("Skip Processing Native Identity Change Event for Application: " + applicationId);
                }
                continue;
            }
            try {
                // If the lock is already held, the exception ends the whole loop, not just this
                // application.
                Application application = ObjectUtil.transactionLockById(context, Application.class, applicationId);
                boolean isUpdated = false;
                for (NativeIdentityChangeEvent event : changeEvents) {
                    if (log.isDebugEnabled()) {
                        log.debug("Processing Native Identity Change Event for Application: " + event.toString());
                    }
                    // Using |= instead of || means every event is applied even after one reports a
                    // change; for example, results false, true, false give true, and all three
                    // renames are attempted.
                    isUpdated |= NativeIdentityChangeUtil.renameNativeIdentityInApplication(event, application);
                }
                if (isUpdated) {
                    context.saveObject(application);
                    context.commitTransaction();
                    context.decache(application);
                    modifiedApplicationIds.add(applicationId);
                }
            } catch (ObjectAlreadyLockedException ex) {
                throw new RequestTemporaryException("The application was locked; aborting propagation but the request will be retried.", ex);
            } finally {
                // Committing in finally ends the locking transaction even when nothing changed or
                // an exception is thrown.
                context.commitTransaction();
            }
            // Reached only after the try completes, so an application that failed to lock stays
            // unmarked and is examined again on retry.
            super.markObjectProcessed(Application.class, applicationId);
        }
        result.setAttribute("applicationsUpdated", modifiedApplicationIds.size());
        markAllObjectsProcessed(Application.class);
        Meter.exit("nic " + getClass().getSimpleName() + " processEvents");
        return true;
    }

    /**
     * Build an iterator of ids referencing Applications to be examined.
     *
     * @param context an active BranoBexContext
     * @param events list of events
     * @return Iterator - iterator of application ids
     * @throws GeneralException
     */
    protected Iterator<String> getAffectedObjectIds(BranoBexContext context, List<NativeIdentityChangeEvent> events)
            throws GeneralException {
        // The events do not narrow the ids; the candidate set depends only on the configured
        // filterString attribute.
        return NativeIdentityChangeUtil.getIdIterator(context, Application.class,
                NativeIdentityChangeUtil.getFilter(getAttributes().getString("filterString")));
    }
}
