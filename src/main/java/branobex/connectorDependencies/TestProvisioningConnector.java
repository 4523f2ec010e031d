package branobex.connectorDependencies;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.connector.AbstractConnector;
import branobex.connector.AuthenticationFailedException;
import branobex.connector.ConnectorException;
import branobex.connector.ExpiredPasswordException;
import branobex.connector.ObjectNotFoundException;
import branobex.object.Application;
import branobex.object.Filter;
import branobex.object.Partition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Test connector driven by static fields that tests set and by Application and plan attributes.
 * The static state is shared by every instance and survives between tests, so tests call reset and
 * clearAggregationObjects to start clean.
 */
public class TestProvisioningConnector
    extends AbstractConnector
{
    ////////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Attribute name of the Application that will cause the connector
     * to print out the debug arguments it receives.
     */
    public static final String ATT_TRACE = "trace";

    public static final String ARG_ABSTRACT_REQUEST_RESULT_STATUS = "abstractRequestResultStatus";
    public static final String ARG_GENERIC_REQUEST_RESULT_STATUS = "genericRequestResultStatus";
    public static final String ARG_RESULT_STATUS = "resultStatus";
    public static final String ARG_RESULT_REQUEST_ID = "resultRequestId";
    public static final String ARG_RESULT_OBJECT = "resultObject";
    public static final String ARG_SIMULATED_ERROR = "simulatedError";
    public static final String ARG_SIMULATED_THROW = "simulatedThrow";
    public static final String ARG_SIMULATE_DELTA = "simulateDeltaAggregation";
    public static final String ARG_ITERATION_ERROR = "iterationError";
    public static final String ARG_ITERATION_OBJECTS = "iterationObjects";
    public static final String ARG_PARTITIONS = "partitions";
    public static final String ARG_ITERATION_DELAY = "iterationDelay";
    public static final String ARG_ASSERT_PASSWORD = "assertPassword";
    public static final String PASS_EXPIRED = "expired";
    public static final String PASS_INVALID = "invalid";
    public static final String PASS_NOT_FOUND = "notfound";
    public static final String ARG_GENERATE_ACCOUNT_IDS = "generateAccountIds";
    
    private static Log log = LogFactory.getLog(TestProvisioningConnector.class);
    /**
     * Every plan passed to provision, in call order. Null until the first provision after reset.
     */
    static List<ProvisioningPlan> _plans = null;
    // Contains the list of account ResourceObjects to aggregate.
    // It is static so it persists across unit test method executions;
    // tests set it with setAggregationObjects.
    static List<ResourceObject> _objects = null;
    /**
     * Zero means the Application attribute iterationDelay is used instead.
     */
    static int _iterationDelay = 0;
    static List<ResourceObject> _deltaObjects = null;
    static Map<String, List <ResourceObject>> _groupObjects = null;
    /**
     * Shared by all instances. Since reset sets it to 0, the first generated id afterwards is
     * "generatedId1".
     */
    static int _idGenerator = 0;
    
    ////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////////////

    public TestProvisioningConnector(Application application) {
        super(application);
    }

    public TestProvisioningConnector(Application application, String instance) {
        super(application, instance);
    }
    
    ////////////////////////////////////////////////////////////////////////
    //
    // Utilities
    //
    ////////////////////////////////////////////////////////////////////////

    public static void println(Object o) {
        System.out.println(o);
    }

    /**
     * When true, provision prints plans to stdout instead of logging them at info level.
     */
    public boolean isTrace() {
        Application app = getApplication();
        return Util.otob(app.getAttributeValue(ATT_TRACE));
    }

    /**
     * Lookup order: the request's own resultStatus, then the plan, then the Application attribute
     * abstractRequestResultStatus. Null if none is set.
     */
    private String getResultStatus(ProvisioningPlan plan, 
                                   ProvisioningPlan.AbstractRequest req) {

        String s = req.getString(ARG_RESULT_STATUS);
        if (s == null)  {
            s = getOption(plan, ARG_ABSTRACT_REQUEST_RESULT_STATUS);
        }             
        return s;
    }

    /**
     * Attribute and permission requests fall back to genericRequestResultStatus instead.
     */
    private String getResultStatus(ProvisioningPlan plan, 
                                   ProvisioningPlan.GenericRequest req) {

        String s = req.getString(ARG_RESULT_STATUS);
        if (s == null)  {
            s = getOption(plan, ARG_GENERIC_REQUEST_RESULT_STATUS);
        }             
        return s;
    }

    /**
     * Aggregation objects are left alone here; clearAggregationObjects clears them.
     */
    public static void reset() {
        _plans = null;
        _idGenerator = 0;
    }

    /**
     * Unit test may need to obtain the plans we received for analysis.
     * It can do this by first calling reset to null the plan cache, 
     * then perform the provisioning, then call getProvisions.
     */
    public static List<ProvisioningPlan> getProvisions() {
        return _plans;
    }

    /**
     * Set the time in seconds that each successive read of the 
     * ObjectIterator will wait. If 0, the Application attribute
     * iterationDelay is used.
     * @param seconds time to sleep
     */
    public static void setIterationDelay(int seconds) {
        _iterationDelay = seconds;
    }

    /**
     * Clear the account, delta and group objects set through the
     * static methods.
     */
    public static void clearAggregationObjects() {
        _objects = null;
        _deltaObjects = null;
        _groupObjects = null;
    }
    
    /**
     * Set the list of ResourceObjects that will be returned when iterating
     * using the static method call rather than through the Application
     * attribute.
     * @param objects list of ResourceObjects
     */
    public static void setAggregationObjects(List<ResourceObject> objects) {
        _objects = objects;
    }
    
    /**
     * Set the list of ResourceObjects that will be returned for a delta
     * aggregation.  This is only used if ARG_SIMULATE_DELTA is true.
     * @param objects list of ResourceObjects
     */
    public static void setDeltaObjects(List<ResourceObject> objects) {
        _deltaObjects = objects;
    }
    
    /**
     * Set the list of ResourceObjects that will be returned when iterating
     * using the static method call rather than through the Application
     * attribute. The Map key will be the type.
     * @param objects Map of ResourceObject lists keyed by type
     */
    public static void setGroupObjects(Map<String, List <ResourceObject>> objects) {
        _groupObjects = objects;
    }
    
    
    /**
     * Set a single object into the aggregation list.  
     * If identity value exists in object, replace any object with same identity.
     * @param obj object to store
     */
    public static void setAggregationObject(ResourceObject obj) {
        if (obj != null) {
            // Replacement matches by identity among accounts only. An object with no identity
            // finds no match and is simply appended.
            ResourceObject existingObj = getResourceObject(obj.getIdentity());
            // The same instance already stored is not added again.
            if (existingObj != null && existingObj == obj) {
                // already stored
            } else {                           
                // A replaced object is removed and the new one appended, so the replacement moves
                // to the end of the iteration order.
                if (existingObj != obj)  {
                    if (_objects == null) { _objects = new ArrayList<ResourceObject>(); }
                    _objects.remove(existingObj);  // ok if not there...
                } else {                        
                    if (_objects == null) { _objects = new ArrayList<ResourceObject>(); }
                }
                _objects.add(obj);
            }
        }
    }

    /**
     * get a ResourceObject from our local list of account objects
     */
    static ResourceObject getResourceObject(String id) {
        
        return getResourceObject("account", id);
    }

    /**
     * get a ResourceObject from our local objects by type
     */
    @SuppressWarnings("unchecked")
    static ResourceObject getResourceObject(String type, String id) {
        
        ResourceObject found = null;
        
        // Account lookups return the stored instance itself, so a caller's changes show up in
        // later aggregations. Group lookups return a copy.
        if ("account".equals(type)) {
            if (_objects != null && id != null) {
                for (ResourceObject obj : _objects) {
                    if (id.equals(obj.getIdentity())) {
                        found = obj;
                        break;
                    }
                }
            }
        }
        else {
            if (_groupObjects != null &&
                    id != null &&
                    type != null &&
                    _groupObjects.get(type) != null) {
                for (ResourceObject obj : _groupObjects.get(type))  {
                    if (id.equals(obj.getIdentity())) {
                        found = obj;
                        break;
                    }
                }
            }
            // return a copy of the stored group object
            if (found != null) 
            try {
                // If the copy fails the lookup returns null, which getObject reports as
                // ObjectNotFoundException.
                found = (ResourceObject)found.deepCopy(null);
            }
            catch (Throwable t) {
                log.error("Unable to clone ResourceObject");
                found = null;
            }
        }
        
        return found;
    }
    
    /**
     * A plan attribute wins over an Application attribute. Returns null if neither is set.
     */
    private String getOption(ProvisioningPlan plan, String name) {

        // check the plan attributes first, then the Application
        String option = plan.getString(name);

        if (option == null) {
            Application app = getApplication();
            option = app.getStringAttributeValue(name);
        }

        return option;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Collector
    //
    ////////////////////////////////////////////////////////////////////////

    public void testConfiguration()
        throws ConnectorException {
    }
    
    public ResourceObject getObject(String objectType, String identity, Map<String,Object> options) 
        throws ConnectorException {

        // A missing object, including a null identity, throws ObjectNotFoundException rather than
        // returning null.
        ResourceObject obj = getResourceObject(objectType, identity);
                
        if (obj == null) {
            throw new ObjectNotFoundException();
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    public CloseableIterator<ResourceObject> iterateObjects(Partition partition)
        throws ConnectorException {

        List objects = null;
        Application app = getApplication();

        String s = (String)app.getAttributeValue(ARG_ITERATION_ERROR);
        if (s != null)
            throw new ConnectorException(s);

        // Partitioned iteration reads only the list stored on the partition under
        // iterationObjects; the static lists are not used. A null partition or a missing key gives
        // an empty iterator.
        if( partition != null ) {
            objects = (List) partition.get( ARG_ITERATION_OBJECTS );
        }
        
        // A nonzero static delay takes precedence over the Application attribute.
        int iterationDelay = _iterationDelay;
        if (iterationDelay == 0) {
            iterationDelay = Util.otoi(app.getAttributeValue(ARG_ITERATION_DELAY));
        }
        
        return new ObjectIterator(objects, iterationDelay);
    }

    /**
     * Iterate over the list of objects specified with an Application attribute. 
     * This function uses ARG_SIMULATE_DELTA to determine if it should use the 
     * special list of objects for delta aggregation
     */
    @SuppressWarnings("unchecked")
    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter, Map<String,Object> options)
        throws ConnectorException {
        
        List objects = null;
        Application app = getApplication();
        String s = (String)app.getAttributeValue(ARG_ITERATION_ERROR);
        if (s != null)
            throw new ConnectorException(s);
        
        // Precedence: the static account list; for non-account types the group list for that type;
        // for accounts the delta list when delta is simulated and set. The iterationObjects
        // attribute below overrides all of these.
        objects = _objects;
        
        
        // use special set of delta objects if appropiate
        if (!"account".equals(objectType)) {
            if (_groupObjects != null) {
                // If group objects are set but hold no list for this type, objects becomes null
                // and the iterator is empty, even when _objects is set.
                objects = _groupObjects.get(objectType);
            }
        } 
        else if( Util.otob(app.getAttributeValue(ARG_SIMULATE_DELTA)) && _deltaObjects != null ) {
            objects = _deltaObjects;
        }
        
        // support use of the iterationObjects application attribute
        Object optionObject = app.getAttributeValue(ARG_ITERATION_OBJECTS);
        if (optionObject instanceof List) {
            
            // Keeps objects whose type matches. Objects with no type count as accounts.
            List <ResourceObject> objs = (List)optionObject;
            objects = new ArrayList<ResourceObject>();
            for (ResourceObject ro : objs) {
                if (objectType.equals(ro.getObjectType())) {
                    objects.add(ro);
                }
                else if ("account".equals(objectType) &&
                       ro.getObjectType() == null) {
                    objects.add(ro);
                }
            }
            // The filtered list is written back to static state so later getObject calls find
            // these objects. _objects is replaced whatever objectType is.
            _objects = objects;
            
            if (!"account".equals(objectType)) {
                if (_groupObjects == null) {
                    _groupObjects = new HashMap<String, List <ResourceObject>>();
                }
                _groupObjects.put(objectType, objects);
            }
        }
        
        int iterationDelay = _iterationDelay;
        if (iterationDelay == 0) {
            iterationDelay = Util.otoi(app.getAttributeValue(ARG_ITERATION_DELAY));
        }
        return new ObjectIterator(objects, iterationDelay);
    }

    private static void sleep(int seconds) {

        try {
            Thread.sleep(seconds * 1000);
        }
        catch (Throwable e) {
            // do nothing
        }
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Authenticator
    //
    ////////////////////////////////////////////////////////////////////////

    private ResourceObject getResourceObject(String identity, boolean bootstrap) {

        // Searches only the iterationObjects Application attribute, not the static lists. With
        // bootstrap, a missing account becomes a stub holding only identity and type "account".
        ResourceObject found = null;
        Application app = getApplication();

        // look for the account in the iterationObjects application attribute
        Object o = app.getAttributeValue(ARG_ITERATION_OBJECTS);
        if (o instanceof List) {
            List objects = (List)o;
            Iterator it = objects.iterator();
            while (it.hasNext()) {
                ResourceObject robj = (ResourceObject)it.next();
                if (identity.equals(robj.getIdentity())) {
                    found = robj;
                    break;
                }
            }
        }

        // create a stub account if requested
        if (found == null && bootstrap) {
            found = new ResourceObject();
            found.setIdentity(identity);
            found.setObjectType("account");
        }

        return found;
    }

    public ResourceObject authenticate(String username, String password) 
        throws ConnectorException, 
               ObjectNotFoundException, 
               AuthenticationFailedException, 
               ExpiredPasswordException {

        // This check comes first so the stub lookup for an expired password never gets a null
        // identity.
        if (username == null) 
            throw new ConnectorException("Missing user name");

        // The magic passwords are checked before any lookup. "expired" always throws
        // ExpiredPasswordException with a stub account, even for an unknown user, while "invalid"
        // and "notfound" throw at once. Any other password is accepted for any user found in
        // iterationObjects.
        if (PASS_EXPIRED.equals(password)) {
            throw new ExpiredPasswordException(username,
                                               getResourceObject(username, true));
        }
        else if (PASS_INVALID.equals(password)) {
            throw new AuthenticationFailedException();
        }
        else if (PASS_NOT_FOUND.equals(password)) {
            throw new ObjectNotFoundException();
        }
        
        ResourceObject obj = getResourceObject(username, false);
        if (obj == null)
            throw new ObjectNotFoundException();
        
        return obj;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Provisioner
    //
    ////////////////////////////////////////////////////////////////////////

    public ProvisioningResult provision(ProvisioningPlan plan)
        throws ConnectorException, GeneralException
    {
        Application app = getApplication();
        if (isTrace()) {
            println("TestProvisioningConnector: evaluating plan");
            println(plan.toXml());
        }
        else if (log.isInfoEnabled()) {
            log.info("TestProvisioningConnector: evaluating plan");
            log.info(plan.toXml());
        }

        // keep the plan so unit tests can inspect it
        if (_plans == null)
            _plans = new ArrayList<ProvisioningPlan>();
        // The plan is recorded before the simulatedThrow check, so even a plan that throws appears
        // in getProvisions.
        _plans.add(plan);

        // Semantics:
        //    - always set the overall result status, defaults to "queued"
        //    - individual abstract requests may override their status
        //    - attribute requests and permission requests get simulated status, 
        //      if the attribute is present 
        

        String resultStatus = getOption(plan, ARG_RESULT_STATUS);
        // The result object comes only from the Application, never from plan attributes.
        Object resultObject = app.getAttributeValue(ARG_RESULT_OBJECT);
        String simulatedError = getOption(plan, ARG_SIMULATED_ERROR);
        String simulatedThrow = getOption(plan, ARG_SIMULATED_THROW);
        String assertPassword = getOption(plan, ARG_ASSERT_PASSWORD);

        // The exception is thrown before plan.setResult, so a plan that throws carries no result.
        if (simulatedThrow != null)
            throw new ConnectorException(simulatedThrow);

        // all must have an overal status
        ProvisioningResult result = new ProvisioningResult();
        plan.setResult(result);        

        // A simulated error skips all per-request work: no request results, no generated ids and
        // no password check.
        if (simulatedError != null) {
            result.setStatus("failed");
            result.addError(simulatedError);
        }
        else {
            // assume queued
            if (resultStatus != null)
                result.setStatus(resultStatus);
            else
                result.setStatus("queued");
        
            List requests = plan.getAllRequests();
            if (requests != null) {
                for (int i = 0 ; i < requests.size() ; i++) {
                    ProvisioningPlan.AbstractRequest req = 
                        (ProvisioningPlan.AbstractRequest)requests.get(i);

                    // A request with no status of its own inherits the plan-level resultStatus,
                    // not "queued". With neither set, the request gets no result.
                    String status = getResultStatus(plan, req);
                    if (status == null) status = resultStatus;
                    if (status != null) {
                        result = new ProvisioningResult();
                        result.setStatus(status);
                        req.setResult(result);
                    }

                    // attach the request's result object, falling back
                    // to the one on the Application
                    Object resobj = req.get(ARG_RESULT_OBJECT);
                    if (resobj == null) resobj = resultObject;
                    if (status != null) result.setObject((ResourceObject)resobj);
                            
                    List atts = req.getAttributeRequests();
                    if (atts != null) {
                        for (int j = 0 ; j < atts.size() ; j++) {
                            ProvisioningPlan.AttributeRequest att = 
                                (ProvisioningPlan.AttributeRequest)atts.get(j);

                            // Attribute requests do not inherit the plan-level status, so they get
                            // a result only when resultStatus or genericRequestResultStatus is
                            // configured.
                            status = getResultStatus(plan, att);
                            if (status != null) {
                                result = new ProvisioningResult();
                                result.setStatus(status);
                                att.setResult(result);
                                // The request id is null when the attribute request has no
                                // resultRequestId.
                                result.setRequestID(att.getString(ARG_RESULT_REQUEST_ID));
                            }
                        }
                    }

                    List perms = req.getPermissionRequests();
                    if (perms != null) {
                        for (int j = 0 ; j < perms.size() ; j++) {
                            ProvisioningPlan.PermissionRequest perm = 
                                (ProvisioningPlan.PermissionRequest)perms.get(j);

                            status = getResultStatus(plan, perm);
                            if (status != null) {
                                result = new ProvisioningResult();
                                result.setStatus(status);
                                result.setRequestID(perm.getString(ARG_RESULT_REQUEST_ID));
                                perm.setResult(result);
                            }
                        }
                    }

                    // generate Id if we do not have one and generateAccountIds is set
                    if (req.getNativeIdentity() == null && Util.otob(app.getAttributeValue(ARG_GENERATE_ACCOUNT_IDS))) {
                        // Pre-increment, so ids run generatedId1, generatedId2, … across plans
                        // until reset. Requests that already have a native identity use no number.
                        String id = "generatedId" + Util.itoa( ++_idGenerator);
                        req.setNativeIdentity(id);
                    }

                }
            }

            // check that the password of the first account request matches assertPassword
            if (assertPassword != null) {
                // Only the "password" attribute of the first account request is compared. A
                // mismatch throws after the results have been attached.
                ProvisioningPlan.AttributeRequest ar =  plan.getAccountRequests().get(0).getAttributeRequest("password");
                if (!assertPassword.equals(ar.getValue()))
                    throw new IllegalArgumentException("Actual password: " + ar.getValue() + " does not match: " + assertPassword);
            }
        }
        
            
        if (isTrace()) {
            // print out the plan we're returning for postprocessing
            println("TestProvisioningConnector: result plan");
            println(plan.toXml());
        }

        // the results are carried on the plan
        return null;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Partitioning
    //
    ////////////////////////////////////////////////////////////////////////

    public List<Partition> getIteratorPartitions(String objectType, int sugggested, 
                                                 Filter filter, 
                                                 Map<String,Object> ops) 
        throws ConnectorException { 

        List<Partition> partitions = null;
        Application app = getApplication();

        // look for partitions configured on the application
        partitions = (List<Partition>) app.getAttributeValue("partitions");
        if( partitions == null ) {
            // By default four partitions, "Partition 1" to "Partition 4", each of size 100,
            // whatever the suggested count. They hold no iterationObjects, so iterating them
            // yields nothing.
            int nparts = 4;
            partitions = new ArrayList<Partition>();
            for (int i = 0 ; i < nparts ; i++) {
                Partition p = new Partition();
                p.setName("Partition " + Util.itoa(i + 1));
                p.setSize( 100 );
                partitions.add(p);
            }
        }

        return partitions; 
    } 

    ////////////////////////////////////////////////////////////////////////
    //
    // ObjectIterator
    //
    ////////////////////////////////////////////////////////////////////////
    /**
     *  ResourceObjectIterator used to represent one group of accounts. 
     */
    protected class ObjectIterator implements CloseableIterator<ResourceObject>
    {
        List<ResourceObject>   _objects;
        Iterator<ResourceObject> _iterator;
        int _delay;
        int _count;

        public ObjectIterator(List<ResourceObject> objects, int delay) {
            _objects = objects;
            _delay = delay;
            _iterator = (objects != null) ? objects.iterator() : null;
        }

        @Override
        public boolean hasNext() {
            return (_iterator != null) ? _iterator.hasNext() : false;
        }

        @Override
        public ResourceObject next() { 
        
            // There is no wait before the first object, so n objects wait (n-1)*delay seconds. For
            // example, 3 objects with a delay of 2 wait 4 seconds in all. An interrupt ends the
            // wait early and is swallowed.
            if (_delay > 0 && _count > 0) {
                if (log.isInfoEnabled())
                    log.info("ObjectIterator.next delay: " + _delay);
                try {
                    Thread.sleep(1000 * _delay);
                }
                catch (Throwable e) {
                    // do nothing
                }
            }
            _count++;
            // With no list, next returns null instead of throwing; hasNext is already false.
            return (_iterator != null) ? _iterator.next() : null;
        }

        @Override
        public void close() {

            Application app = getApplication();  
            // if we are simulating delta aggregation increment the
            // "deltaAggregation" value and save it in the connector state
            if( Util.otob(app.getAttributeValue(ARG_SIMULATE_DELTA)) ) {
                Object o = app.getAttributeValue( "deltaAggregation" );
                int count = Util.otoi( o );
                setConnectorState( "deltaAggregation", Util.otoa( ++count) );
                saveConnectorState(); 
            }
        }
    }
}
