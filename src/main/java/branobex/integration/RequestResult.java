/*
 * Holds the outcome of a connector request (a status string, request id, warning and error lists,
 * a retry wait, and metadata and attribute maps) and converts it to and from a flat Map keyed by
 * fixed attribute names. Callers fill it through a constructor, the setters or the add methods,
 * and any added error forces the status to failure. assimilate folds another result into this one,
 * and the is methods classify the status string. toMap and fromMap are inverse paths, and otoi and
 * atoi turn the stored retry wait back into an int. Every constructor and method reports entry,
 * exit with its return value, or a thrown Throwable to one TracingAspect instance held in static
 * state, which the static initializer sets up before any instance exists.
 */
package branobex.integration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import branobex.tools.TracingAspect;

/**
 * Base object for communicating the results of connector operations.
 */
public class RequestResult {

    /**
     * The request completed successfully.
     */
    public static final String STATUS_SUCCESS = "success";

    /**
     * The request completed <b>unsuccessfully</b>.
     */
    public static final String STATUS_FAILURE = "failure";

    /**
     * The request completed successfully.
     */
    public static final String STATUS_COMMITTED = "committed";

    /**
     * The request was not successful but can be retried.
     */
    public static final String STATUS_RETRY = "retry";

    /**
     * The request completed successfully with warnings.
     */
    public static final String STATUS_WARNING = "warning";
    
    /**
     * The request has not been started yet.
     */
    public static final String STATUS_NOT_STARTED = "notStarted";

    /**
     * The request is currently in process.
     */
    public static final String STATUS_IN_PROCESS = "inProcess";

    /**
     * A constant used for indicating the status of a request.
     * The status is among the following: 
     * STATUS_SUCCESS, STATUS_FAILURE, STATUS_COMMITTED, STATUS_RETRY, 
     * STATUS_WARNING, STATUS_NOT_STARTED, STATUS_IN_PROCESS.
     */
    private String status;  

    /**
     * The id of the request.
     */
    private String requestID;

    /**
     * Any warning messages to record.
     */
    private List warnings;

    /**
     * Any error messages to record.
     */
    private List errors;

    /**
     * The length of time suggested by the connector to wait before retrying
     * the provisioning request that caused this object to be generated.
     */
    private int retryWait;

    /**
     * Additional metadata about the request.
     */
    private Map metaData;

    /**
     * Additional attributes of the request.
     */
    private Map attributes;

    // Attribute keys used when this object is represented as a Map

    private static final String ATT_STATUS = "status";
    /**
     * Keys shared by toMap and fromMap. Renaming one changes the map form in both directions, so a
     * map written under the old key would read back as null or zero for that field.
     */
    private static final String ATT_REQUEST_ID = "requestID";
    private static final String ATT_WARNINGS = "warnings";
    private static final String ATT_ERRORS = "errors";
    private static final String ATT_RETRY_WAIT = "retryWait";
    private static final String ATT_METADATA = "metaData";
    private static final String ATT_ATTRIBUTES = "attributes";
    
    // AspectJ

    private static transient TracingAspect aspectInstance;
    /**
     * Static descriptions of each traced constructor and method, built once by initJoinPoints.
     * Each call pairs its part with the live this and arguments through Factory.makeJP, so a new
     * traced member needs its own entry here and in initJoinPoints.
     */
    private static JoinPoint.StaticPart defaultConstructorJp;
    private static JoinPoint.StaticPart statusConstructorJp;
    private static JoinPoint.StaticPart mapConstructorJp;
    private static JoinPoint.StaticPart assimilateJp;
    private static JoinPoint.StaticPart getStatusJp;
    private static JoinPoint.StaticPart setStatusJp;
    private static JoinPoint.StaticPart getRequestIDJp;
    private static JoinPoint.StaticPart setRequestIDJp;
    private static JoinPoint.StaticPart getWarningsJp;
    private static JoinPoint.StaticPart setWarningsJp;
    private static JoinPoint.StaticPart addWarningJp;
    private static JoinPoint.StaticPart addWarningsJp;
    private static JoinPoint.StaticPart getErrorsJp;
    private static JoinPoint.StaticPart setErrorsJp;
    private static JoinPoint.StaticPart addErrorStringJp;
    private static JoinPoint.StaticPart addErrorsJp;
    private static JoinPoint.StaticPart addErrorThrowableJp;
    private static JoinPoint.StaticPart getRetryWaitJp;
    private static JoinPoint.StaticPart setRetryWaitJp;
    private static JoinPoint.StaticPart getMetaDataJp;
    private static JoinPoint.StaticPart setMetaDataJp;
    private static JoinPoint.StaticPart getAttributesJp;
    private static JoinPoint.StaticPart setAttributesJp;
    private static JoinPoint.StaticPart isCompleteJp;
    private static JoinPoint.StaticPart isSuccessJp;
    private static JoinPoint.StaticPart isFailureJp;
    private static JoinPoint.StaticPart isRetryJp;
    private static JoinPoint.StaticPart fromMapJp;
    private static JoinPoint.StaticPart toMapJp;
    private static JoinPoint.StaticPart getIntJp;
    private static JoinPoint.StaticPart otoiJp;
    private static JoinPoint.StaticPart atoiJp;
    private static JoinPoint.StaticPart staticInitJp;

    static {
        // Join point parts are built first because initLogger below receives staticInitJp, which
        // stays null until initJoinPoints runs.
        initJoinPoints();
        // Every traced call reaches the aspect through localAspectOf, which only returns this
        // field. It must therefore be assigned before the logger is set up and before any
        // constructor or method runs.
        aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.integration.RequestResult");
        // Hands the aspect the static-initialization join point so its logger is ready before any
        // constructor traces entry.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(staticInitJp);
    }

    /**
     * Creates a RequestResult
     */
    public RequestResult() {
    	// Leaves every field at its default: null status, id, lists and maps, and a retry wait of
    	// zero. isComplete, isSuccess, isFailure and isRetry all return false until a status is
    	// set. The join point carries this as both this and target.
    	JoinPoint jp = Factory.makeJP(defaultConstructorJp, this, this);
        // Entry and exit are reported back to back with nothing between them. The catch reports
        // any Throwable to traceConstructorThrow and rethrows it unchanged, the same shape every
        // member below follows.
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, t);
            throw t;
        }
    }

    /**
     * Creates a RequestResult
     * 
     * @param status      One of the status constants, STATUS_SUCCESS, STATUS_FAILURE, STATUS_COMMITTED or STATUS_RETRY
     * @param requestID   The unique request id
     * @param warnings    A list of warning messages
     * @param errors      A list of errors
     */
    public RequestResult(String status, String requestID, List warnings, List errors) {
    	String string1 = status;
    	String string2 = requestID;
    	List arrlist = warnings;
    	List arrlist2 = errors;
    	
    	// The four arguments are packed in declaration order so the trace can print them against
    	// the parameter names recorded for statusConstructorJp.
    	JoinPoint jp = Factory.makeJP(statusConstructorJp, this, this, new Object[]{string1, string2, arrlist, arrlist2});
    	
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            
            // The lists are stored by reference, so later addWarning or addError calls append to
            // the caller's own list objects, and a null list is created on the first add. Status
            // is not checked against the constants, so any string is accepted.
            this.status = status;
            this.requestID = requestID;
            this.warnings = warnings;
            this.errors = errors;
            
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, t);
            throw t;
        }
        
    }

    /**
     * Creates a new RequestResult from a map of name/value pairs.
     */
    public RequestResult(Map vals) {
        // The map is passed as the single join point argument before any field is read from it.
        JoinPoint jp = Factory.makeJP(mapConstructorJp, this, this, vals);
        
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(jp);
            // All fields come from fromMap, which is traced as its own nested call. A null map
            // leaves the object as the default constructor would.
            fromMap(vals);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(jp);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(jp, t);
            throw t;
        }

    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Methods
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Merges the contents of another RequestResult into this one.
     */
    public void assimilate(RequestResult orig) {
        // orig must not be null. Its fields are read directly, so a null argument throws
        // NullPointerException, which is traced and rethrown.
        JoinPoint jp = Factory.makeJP(assimilateJp, this, this, orig);
        
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Status and request id are only overwritten when orig has one, so a null in orig
            // keeps this object's value.
            if (orig.status != null) status = orig.status;
            if (orig.requestID != null) requestID = orig.requestID;
            
            // Warnings and errors are appended, not replaced. Map elements are copied as maps and
            // every other element is cast to String.
            if (orig.warnings != null) { 
                // Each element goes through the matching add method, which creates the list when
                // it is null, so this object's existing warnings stay in front. An element that is
                // neither a Map nor a String fails the cast with ClassCastException.
                for (int i = 0; i < orig.warnings.size(); i++) {
                    Object w = orig.warnings.get(i);
                    if (w instanceof Map) addWarnings((Map) w);
                    else addWarning((String) w);
                }
            }
            if (orig.errors != null) { 
                // Because addError and addErrors set status to failure, any error in orig
                // overrides the status copied above. For example, an orig with status success and
                // one error leaves this object at failure.
                for (int i = 0; i < orig.errors.size(); i++) {
                    Object e = orig.errors.get(i);
                    if (e instanceof Map) addErrors((Map) e);
                    else addError((String) e);
                }
            }
            // Unlike status and id, the retry wait is copied unconditionally, so an orig wait of
            // zero clears a wait already set on this object.
            retryWait = orig.retryWait;            
            // Exit passes null as the result because the method returns void.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        } catch (Throwable t) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, t);
            throw t;
        }
    }

    /**
     * Returns one of the status constant values: STATUS_SUCCESS, STATUS_FAILURE, STATUS_COMMITTED, STATUS_RETRY, STATUS_WARNING, STATUS_NOT_STARTED, or STATUS_IN_PROCESS.
     */
    public String getStatus() {
        // Returns the raw field, which may be null or any string set through setStatus, the
        // constructor or fromMap, not only one of the constants.
        JoinPoint jp = Factory.makeJP(getStatusJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            String string1 = this.status;
            // The value goes to the aspect before returning so the trace records the result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, string1);
            return string1;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    	
    }

    /**
     * Accepts any string without checking it against the constants. A value outside them makes
     * isComplete, isSuccess, isFailure and isRetry all false.
     */
    public void setStatus(String status) {
    	JoinPoint jp = Factory.makeJP(this.setStatusJp, this, this, status);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.status = status;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the unique ID generated for the request.
     */
    public String getRequestID() {
    	// May be null when no id came from the constructor, the setter, fromMap or assimilate.
    	JoinPoint jp = Factory.makeJP(this.getRequestIDJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            String string = this.requestID;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, string);
            return string;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Replaces the id unconditionally, null included. assimilate instead keeps the current id when
     * the source has none.
     */
    public void setRequestID(String id) {
    	JoinPoint jp = Factory.makeJP(this.setRequestIDJp, this, this, id);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.requestID = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the held list itself, so changes the caller makes show up in this object and in any
     * map built by toMap. It stays null until a list is set or a warning is added.
     */
    public List getWarnings() {
    	JoinPoint jp = Factory.makeJP(this.getWarningsJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            List list = this.warnings;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, list);
            return list;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Storing a list does not change status. Elements may be Strings or Maps, which is what
     * assimilate expects.
     */
    public void setWarnings(List warnings) {
    	JoinPoint jp = Factory.makeJP(this.setWarningsJp, this, this, warnings);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.warnings = warnings;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Adding a warning leaves status as it is, so a result at success does not become warning
     * through this call.
     */
    public void addWarning(String warning) {
    	JoinPoint jp = Factory.makeJP(this.addWarningJp, this, this, warning);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // The list is created on first use so the default constructor can leave it null.
            if (null == this.warnings) {
                this.warnings = new ArrayList();
            }
            this.warnings.add(warning);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Appends the whole map as one element of the warnings list, so the list can mix Strings and
     * Maps. assimilate tells them apart with instanceof.
     */
    public void addWarnings(Map warning) {
    	JoinPoint jp = Factory.makeJP(this.addWarningsJp, this, this, warning);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            if (null == this.warnings) {
                this.warnings = new ArrayList();
            }
            this.warnings.add(warning);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the held error list or null. Elements may be Strings or Maps.
     */
    public List getErrors() {
    	JoinPoint jp = Factory.makeJP(this.getErrorsJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            List list = this.errors;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, list);
            return list;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Unlike addError, setting the list does not change status, so a non-empty list set here can
     * sit beside a success status.
     */
    public void setErrors(List errors) {
    	JoinPoint jp = Factory.makeJP(this.setErrorsJp, this, this, errors);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.errors = errors;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Status becomes failure on every call, before the list is touched. A null message still sets
     * failure and is appended as a null element.
     */
    public void addError(String error) {
    	JoinPoint jp = Factory.makeJP(this.addErrorStringJp, this, this, error);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.status = "failure";
            // Created lazily, so a result that never saw an error keeps a null list, which toMap
            // writes as a null value.
            if (null == this.errors) {
                this.errors = new ArrayList();
            }
            this.errors.add(error);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Same effect on status as the String overload, but the map is stored as a single element.
     */
    public void addErrors(Map error) {
    	JoinPoint jp = Factory.makeJP(this.addErrorsJp, this, this, error);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.status = "failure";
            if (null == this.errors) {
                this.errors = new ArrayList();
            }
            this.errors.add(error);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Records the exception's toString text (its class name, plus the message when there is one)
     * through the String overload, which also sets failure. A null argument throws
     * NullPointerException from toString.
     */
    public void addError(Throwable exception) {
    	JoinPoint jp = Factory.makeJP(this.addErrorThrowableJp, this, this, exception);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // The nested call is traced separately, so one call here produces two entry and exit
            // pairs.
            this.addError(exception.toString());
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Zero unless a wait was set, read by fromMap or copied by assimilate.
     */
    public int getRetryWait() {
    	JoinPoint jp = Factory.makeJP(this.getRetryWaitJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            int v = this.retryWait;
            // The int is boxed for the aspect because the exit trace takes an Object result.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(v));
            return v;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Any int is accepted. A zero or negative wait is kept here but left out by toMap, so it reads
     * back as zero after a round trip.
     */
    public void setRetryWait(int i) {
    	// The argument is boxed so the join point can carry it as an Object.
    	JoinPoint jp = Factory.makeJP(this.setRetryWaitJp, (Object) this, (Object) this, (Object) Conversions.intObject(i));
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.retryWait = i;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the held map or null. fromMap and toMap pass it through without touching its
     * entries.
     */
    public Map getMetaData() {
    	JoinPoint jp = Factory.makeJP(this.getMetaDataJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            Map map = this.metaData;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, map);
            return map;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Stores straight into metaData, replacing any previous map, null included.
     */
    public void setMetaData(Map whiteboard) {
        
    	JoinPoint jp = Factory.makeJP(this.setMetaDataJp, this, this, whiteboard);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.metaData = whiteboard;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Returns the stored map or null, the same object that toMap places under the attributes key.
     */
    public Map getAttributes() {
    	
    	JoinPoint jp = Factory.makeJP(this.getAttributesJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            Map map = this.attributes;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, map);
            return map;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Replaces the attributes map without merging. assimilate does not carry attributes or
     * metadata over, so this is the only way other than fromMap to set them.
     */
    public void setAttributes(Map attributes) {
    	
    	JoinPoint jp = Factory.makeJP(this.setAttributesJp, this, this, attributes);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            this.attributes = attributes;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
        
    }

    /**
     * Returns true if we have a "definitive" status,
     * meaning STATUS_FAILURE, STATUS_SUCCESS, STATUS_COMMITTED,
     * STATUS_WARNING or STATUS_RETRY
     * @return true if we have a completion status
     */
    public boolean isComplete() {
    	
    	JoinPoint jp = Factory.makeJP(this.isCompleteJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Only the five terminal strings count, and null, notStarted, inProcess or any other
            // value gives false. Retry counts as complete even though it is also a failure. equals
            // is called on the literal, so a null status gives false instead of throwing.
            boolean result = "failure".equals(status) 
                             || "success".equals(status)
                             || "committed".equals(status)
                             || "warning".equals(status)
                             || "retry".equals(status);
            
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
            return result;
        }
        catch (Throwable throwable) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }        
    }

    /**
     * Returns true if the operation was successful
     * @return true if the operation was successful
     */
    public boolean isSuccess() {
    	
    	JoinPoint jp = Factory.makeJP(this.isSuccessJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Warning counts as success, so a result with warnings still passes. For example,
            // status committed gives true and status retry gives false.
            boolean result = "success".equals(status) 
                             || "committed".equals(status)
                             || "warning".equals(status);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
            return result;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     * Returns true if the operation failed
     * @return true if the operation failed
     */
    public boolean isFailure() {
        
    	JoinPoint jp = Factory.makeJP(this.isFailureJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Retry is treated as a failure as well as complete. A retry result returns true here
            // and from isRetry, and false from isSuccess.
            boolean result = "failure".equals(status) || "retry".equals(status);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(result));
            return result;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    /**
     * Returns true if the request should be retried
     * @return true if retry operation needed.
     */
    public boolean isRetry() {
        
    	JoinPoint jp = Factory.makeJP(this.isRetryJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            // Only the exact retry string matches. The retry wait is not consulted, so a retry
            // with a zero wait still returns true.
            boolean bl = "retry".equals(status);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.booleanObject(bl));
            return bl;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        } 
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Conversion Methods
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Coverts the contents of a Map into instance variables, reversing the process of toMap.
     * Some of the values may be inherited as-is from the map and others may
     * be converted to data structures used internally.
     */
    public void fromMap(Map map) {
    	// A null map changes nothing. Otherwise every field is overwritten, and a missing key sets
    	// that field to null, or the retry wait to zero.
    	JoinPoint jp = Factory.makeJP(this.fromMapJp, this, this, map);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            if (map != null) {
                // Each cast throws ClassCastException when the stored value has another type. The
                // exception is traced and rethrown with the earlier fields already assigned.
                status = (String) map.get(ATT_STATUS);
                requestID = (String) map.get(ATT_REQUEST_ID);
                warnings = (List) map.get(ATT_WARNINGS);
                errors = (List) map.get(ATT_ERRORS);
                // otoi accepts both an Integer and the string that toMap writes, so the string 30
                // reads back as 30, and a missing key gives zero.
                retryWait = otoi(map.get(ATT_RETRY_WAIT));
                metaData = (Map) map.get(ATT_METADATA);
                attributes = (Map) map.get(ATT_ATTRIBUTES);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, null);
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     *  Posts the contents of the RequestResult into a map for serialization.
     *  The retry wait is only included when positive and is stored as a string.
     */
    public Map toMap() {
        // A new HashMap is built on each call, so adding or removing keys does not touch this
        // object. The lists and maps placed in it are the same objects held here.
        JoinPoint jp = Factory.makeJP(this.toMapJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            HashMap map = new HashMap();
            // Null fields are still put under their keys, since HashMap accepts null values. Every
            // key except the retry wait is therefore always present.
            map.put(ATT_STATUS, status);
            map.put(ATT_REQUEST_ID, requestID);
            map.put(ATT_WARNINGS, warnings);
            map.put(ATT_ERRORS, errors);
            // Only a positive wait is written, as its decimal string. For example, 30 becomes the
            // string 30, while 0 or -5 leaves the key absent and fromMap reads it back as zero.
            if (retryWait > 0) {
                map.put(ATT_RETRY_WAIT, Integer.toString(retryWait));
            }
            map.put(ATT_METADATA, metaData );
            map.put(ATT_ATTRIBUTES, attributes );

            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, map);
            return map;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     *  Returns an integer value from a map.  
     */
    public static int getInt(Map map, String key) {
        // Static, so the join point has null this and target, with the map and key as its
        // arguments.
        JoinPoint jp = Factory.makeJP(getIntJp, null, null, map, key);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            int result = 0;
            // A null map or a missing key gives zero, the same as an unparseable value, so the
            // result alone cannot tell these cases apart.
            if (map != null) {
                Object o = map.get(key);
                if (o != null)
                    result = otoi(o);
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(result));
            return result;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     *  Returns an integer value from an object.  
     */
    public static int otoi(Object o) {
    	// An Integer is unboxed directly; anything else goes through its toString and atoi. A Long
    	// 7 gives 7, a Double 3.9 gives 3 once the text is cut at the dot, and a Boolean gives
    	// zero.
    	JoinPoint jp = Factory.makeJP(otoiJp, null, null, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            int result = 0;
            if (o != null) {
                if (o instanceof Integer)
                    result = (Integer)o;
                else
                    result = atoi(o.toString());
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(result));
            return result;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }

    /**
     *  Returns an integer value from a string.  The string will
     *  be chopped off at a '.' if one is present, and conversion
     *  errors just result in a zero.
     */
    public static int atoi(String s) {
    	JoinPoint jp = Factory.makeJP(atoiJp, null, null, s);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(jp);
            int result = 0;
            // Null or empty input returns zero without parsing.
            if (s != null && s.length() > 0) { 
                try {
                    // The text is cut only when the dot is past the first character. So 12.7
                    // becomes 12, while .5 is parsed whole, fails and gives zero.
                    int i = s.indexOf('.');
                    if (i > 0)
                        s = s.substring(0, i);
                    // parseInt rejects spaces, letters and values outside the int range such as
                    // 3000000000, and each of these returns zero through the catch below. A
                    // leading minus sign still parses, so -4.2 gives -4.
                    result = Integer.parseInt(s);
                }
                catch (NumberFormatException ignored) {
                // return zero
                }
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(jp, Conversions.intObject(result));
            return result;
        }
        catch (Throwable throwable) {
        	ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(jp, throwable);
            throw throwable;
        }
    }
    
	/**
	 * @return the tracing aspect instance created for this class
	 */
	public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf()
	{
		// Returns the instance the static initializer created. Every traced member calls this
		// rather than reading the field, so it returns null if reached before the initializer
		// assigns it.
		return aspectInstance;
	}

	/*
	 * Creates the static join point parts used for tracing.
	 */    
	private static void initJoinPoints() {
		// The file name and class given here become the source location of every static part made
		// below.
		Factory factory = new Factory("RequestResult.java", RequestResult.class);
	
		// Made first because the static initializer passes it to initLogger right after this
		// method returns.
		staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.integration.RequestResult"), 0);
		
		// Each part pairs a join point kind with a signature. A constructor signature is built
		// from modifiers, declaring type, parameter types, parameter names and exceptions; a
		// method signature adds its name and return type. These strings are what the trace shows,
		// so they need updating when a member's signature changes.
		defaultConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.integration.RequestResult", "", "", ""), 102);
		
		// Parameter types and names are colon-separated strings in declaration order.
		statusConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.integration.RequestResult", "java.lang.String:java.lang.String:java.util.List:java.util.List", "status:requestID:warnings:errors", ""), 109);
		
		mapConstructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.integration.RequestResult", "java.util.Map", "map", ""), 119);
		
		assimilateJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "assimilate", "branobex.integration.RequestResult", "branobex.integration.RequestResult", "src", "", "void"), 127);
		
		getStatusJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStatus", "branobex.integration.RequestResult", "", "", "", "java.lang.String"), 156);
		
		setStatusJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStatus", "branobex.integration.RequestResult", "java.lang.String", "status", "", "void"), 163);
		
		getRequestIDJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRequestID", "branobex.integration.RequestResult", "", "", "", "java.lang.String"), 171);
		
		setRequestIDJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRequestID", "branobex.integration.RequestResult", "java.lang.String", "requestID", "", "void"), 178);
		
		getWarningsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getWarnings", "branobex.integration.RequestResult", "", "", "", "java.util.List"), 185);
		
		setWarningsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWarnings", "branobex.integration.RequestResult", "java.util.List", "warnings", "", "void"), 192);
		
		addWarningJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addWarning", "branobex.integration.RequestResult", "java.lang.String", "warning", "", "void"), 199);
		
		addWarningsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addWarnings", "branobex.integration.RequestResult", "java.util.Map", "warning", "", "void"), 209);
		
		getErrorsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrors", "branobex.integration.RequestResult", "", "", "", "java.util.List"), 219);
		
		setErrorsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setErrors", "branobex.integration.RequestResult", "java.util.List", "errors", "", "void"), 226);
		
		addErrorStringJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addError", "branobex.integration.RequestResult", "java.lang.String", "error", "", "void"), 235);
		
		addErrorsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addErrors", "branobex.integration.RequestResult", "java.util.Map", "error", "", "void"), 249);
		
		// The two addError overloads share a name and differ only in the parameter type recorded
		// here, which keeps their traces apart.
		addErrorThrowableJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addError", "branobex.integration.RequestResult", "java.lang.Throwable", "t", "", "void"), 263);
		
		getRetryWaitJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetryWait", "branobex.integration.RequestResult", "", "", "", "int"), 272);
		
		setRetryWaitJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRetryWait", "branobex.integration.RequestResult", "int", "i", "", "void"), 276);
		
		getMetaDataJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMetaData", "branobex.integration.RequestResult", "", "", "", "java.util.Map"), 285);
		
		setMetaDataJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMetaData", "branobex.integration.RequestResult", "java.util.Map", "metaData", "", "void"), 289);
		
		getAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.integration.RequestResult", "", "", "", "java.util.Map"), 302);
		
		setAttributesJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttributes", "branobex.integration.RequestResult", "java.util.Map", "attributes", "", "void"), 309);
		
		isCompleteJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isComplete", "branobex.integration.RequestResult", "", "", "", "boolean"), 317);
		
		isSuccessJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSuccess", "branobex.integration.RequestResult", "", "", "", "boolean"), 330);
		
		isFailureJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isFailure", "branobex.integration.RequestResult", "", "", "", "boolean"), 341);
		
		isRetryJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isRetry", "branobex.integration.RequestResult", "", "", "", "boolean"), 349);
		
		fromMapJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fromMap", "branobex.integration.RequestResult", "java.util.Map", "map", "", "void"), 370);
		
		toMapJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toMap", "branobex.integration.RequestResult", "", "", "", "java.util.Map"), 385);
		
		// The three static helpers get parts the same way. Their calls pass null for this and
		// target.
		getIntJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInt", "branobex.integration.RequestResult", "java.util.Map:java.lang.String", "map:name", "", "int"), 403);
		
		otoiJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "otoi", "branobex.integration.RequestResult", "java.lang.Object", "o", "", "int"), 421);
		
		atoiJp = factory.makeSJP("method-execution", factory.makeMethodSig("9", "atoi", "branobex.integration.RequestResult", "java.lang.String", "a", "", "int"), 438);
	}
}
