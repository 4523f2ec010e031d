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
import branobex.object.Form;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Renames native identities inside Forms. Each form is marked processed once it is handled, so a
 * retried request skips forms that earlier attempts already finished.
 */
public class NativeIdentityChangeFormPropagator extends AbstractNativeIdentityChangePropagator 
{

    private static final Log log = LogFactory.getLog(NativeIdentityChangeFormPropagator.class);

    @Override
    public boolean processEvents(BranoBexContext context, List<NativeIdentityChangeEvent> changeEvents, TaskResult result)
    throws GeneralException {
        
        Meter.enter("nic " + this.getClass().getSimpleName()+"  processEvents");
        // Validate the supplied arguments
        if (context != null && changeEvents != null && result != null) {
            
            // If all of the Forms have already been processed, return true
            if (haveAllObjectsProcessed(Form.class)) {
                // An earlier attempt has already handled every form, so nothing is repeated.
                return true;
            }
            
            // Create a set to store the ids of the updated Forms
            Set<String> updatedFormIds = new HashSet<String>();
            
            // Load an iterator for the Forms we need to examine
            Iterator<String> formIdIterator = getAffectedObjectIds(context, changeEvents);
            
            // Iterate over the Forms
            String formId;
            while (formIdIterator.hasNext()) {
                formId = formIdIterator.next();
                
                // If we already processed this Form, skip it
                if (hasObjectProcessed(Form.class, formId)) {
                    if (log.isDebugEnabled()) 
                        log.debug("Skip Processing Native Identity Change Event for Form: " + formId);
                    
                    continue;
                }
                
                // Each form gets its own lock and transaction, so only one form is locked at a
                // time.
                try {
                    // Take a transaction lock on the Form
                    Form form = ObjectUtil.transactionLockById(context, Form.class, formId);
                
                    // Flag stays true if any event renamed something. A form with no application
                    // id is checked against every event, whatever its application.
                    boolean isUpdated = false;
                    
                    // Iterate over the Native Identity Change Events
                    for (NativeIdentityChangeEvent event : changeEvents) {
                        if (log.isDebugEnabled()) 
                            log.debug("Processing Native Identity Change Event: " + event.toString());
                        
                        // Make sure the Form is for the Application specified by the Event
                        if (form.getApplicationId() == null || Util.nullSafeEq(form.getApplicationId(), event.getApplicationId())) {
                            // Attempt to update the Form
                            isUpdated |= NativeIdentityChangeUtil.renameNativeIdentityInForm(event.getOldNativeIdentity(),
                                                                    event.getNewNativeIdentity(),
                                                                    form);
                        }
                    }
                    
                    // If we updated the Form, save and decache the changes
                    if (isUpdated) {
                        context.saveObject(form);
                        // Commit before decache so the change is stored before the form leaves the
                        // session cache. Decaching keeps memory flat over many forms.
                        context.commitTransaction();
                        context.decache(form);
                        // A set counts each form once, even if the iterator returns the same id
                        // twice.
                        updatedFormIds.add(formId);
                    }
                } catch (ObjectAlreadyLockedException ex) {
                    // Ending the request as temporary lets it run again. Forms marked before this
                    // one are skipped then, and this one is tried again because it was never
                    // marked.
                    throw new RequestTemporaryException("The form was locked; aborting propagation but the request will be retried.", ex);
                } finally {
                    // Commit the transaction to release the lock on the Form
                    context.commitTransaction();
                }
                
                // Mark the Form as processed
                markObjectProcessed(Form.class, formId);
            }
            
            // Add the number of updated Forms to the TaskResult
            result.setAttribute("formsUpdated", updatedFormIds.size());
            
            // Mark all Forms as processed
            markAllObjectsProcessed(Form.class);
            Meter.exit("nic " + this.getClass().getSimpleName()+"  processEvents");
            // The count is written and the class marked only after every form has been looked at.
            return true;
            
        } else {
            // Null arguments will not change on retry, so the failure is permanent.
            throw new RequestPermanentException("Null parameters provided to NativeIdentityChangeFormPropagator processEvents().");
        }
    }

    /**
     * Get an Iterator for the ids of the objects that could be affected by the Native Identity Change Events
     * @param context A BranoBexContext to use for retrieving objects
     * @param events The Native Identity Change Events to be processed
     * @return Iterator for the ids of the objects that could be affected by the Native Identity Change Events
     * @throws GeneralException
     */
    protected Iterator<String> getAffectedObjectIds(BranoBexContext context, List<NativeIdentityChangeEvent> events)
    throws GeneralException {
        // Retrieve an Iterator over the Forms matching the configured filter and return it
        return NativeIdentityChangeUtil.getIdIterator(context, Form.class,
                NativeIdentityChangeUtil.getFilter(getAttributes().getString("filterString")));
    }

}
