package branobex.api.nativeidentitychange;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.TaskResult;
import branobex.request.NativeIdentityChangePropagationRequestExecutor;
import branobex.tools.GeneralException;

/**
 * The interface to which all Native Identity Change Propagators must adhere.
 *
 */
public interface NativeIdentityChangePropagator {

    /**
     * Key for the changed policy names; it holds names from generic and activity constraints
     * alike.
     */
    public static final String UPDATED_ACTIVITY_POLICY_NAMES = "updatedPolicyNames";
    
    /**
     * Try to process the given list of events.  If an error occurs that is likely independent
     * of any change to the environment, then throw the appropriate request exception that can
     * either delay processing of the request for a future attempt due to a temporary error or 
     * is only likely to be resolved by user intervention (permanent errors).
     * 
     * @param context  This branoBexContext should already be decorated to work with the propagation.  This
     * includes populating the event list of objects processed.
     * @param events  The events to process.
     * @param result  The TaskResult being used for this request.  Rather than having the Propagator
     * provide a return value with the results, this is provided as a place to put any results that
     * will be used by the rest of the Task.
     * @return True if the propagation was successfully completed.
     * @throws GeneralException  Thrown if an error occurs during the propagation.  Post conditions
     * could be that the work remains but will never complete.  The client can use the
     * RequestTemporaryException/RequestPermanentException to specify a resolution for the error 
     * encountered.
     */
    boolean processEvents(BranoBexContext context, List<NativeIdentityChangeEvent> events, TaskResult result)
        throws GeneralException;

    /**
     * Method that tells whether or not an exception during processing should 
     * terminate the request that deemed this event list critical.
     * 
     * @return  True if this propagator should be terminated on an error.
     */
    boolean terminateRequestOnError();

    /**
     * Called by the RequestExecutor to provide this propagator with a reference
     * for later calls back to determine if objects had been processed in previous
     * attempts or to mark objects as having been processed in the current request.
     * 
     * @param executor  The executor that is requesting this processing.
     */
    void setExecutor(NativeIdentityChangePropagationRequestExecutor executor);

    /**
     * True when the id was marked for this class by markObjectProcessed in this or an earlier
     * attempt of the request.
     */
    boolean hasObjectProcessed(Class<?> obj, String id);
    
    /**
     * During the execution of the request, each of the objects requiring processing will
     * be marked as processed so that if rescheduling of the request is necessary due to
     * an exception then the progress already made will be available for subsequent attempts.
     */
    void markObjectProcessed(Class<?> obj, String oid);

    /**
     * Whether or not all of the objects associated with the given type have been processed.
     */
    boolean haveAllObjectsProcessed(Class<?> obj);

    /**
     * Called by the executor when the propagator needs to mark that all objects have
     * been processed.  For caller's convenience, this doesn't require a particular object
     * to be provided.  It's assumed that if the executor provides a mark for ALL objects
     * then all objects have already been processed.
     */
    void markAllObjectsProcessed(Class<?> obj);

    /**
     * Sets the name of the request this propagator is working under.
     */
    void setRequestName(String requestName);

    /**
     * Merges the given arguments into the map returned by getAttributes, which implementations
     * read their filter strings from.
     */
    void addAttributes(Attributes<String, Object> currArgs);


    /**
     * This will be used to set default values for the propagator argument map long with 
     * any taskdefinition arguments that are expected to be passed in.
     */
    Attributes<String,Object> getAttributes();
}
