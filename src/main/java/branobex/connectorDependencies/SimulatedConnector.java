package branobex.connectorDependencies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import connector.common.Util;

import openconnector.AbstractConnector;
import openconnector.Connector;
import openconnector.ConnectorConfig;
import openconnector.ConnectorException;
import openconnector.Filter;
import openconnector.Item;
import openconnector.Log;
import openconnector.ObjectNotFoundException;
import openconnector.Plan;
import openconnector.Request;
import openconnector.Result;

/**
 *
 * <FileDef name="Simulated Application Definition" type="definition">
 *   <AttributeDefinition name="trace" type="boolean"
 *                        description="If true print debugging output"/>
 *   <AttributeDefinition name="iterationObjects" type="string"
 *                        description="The list of maps that will be returned when iterated."/>
 *   <AttributeDefinition name="iterationError" type="string"
 *                        description="If non-null, an error will be thrown when iterating."/>
 *   <AttributeDefinition name="simulateDeltaAggregation" type="boolean"
 *                        description="If true, simulate stateful delta aggregation by incrementing a 'watermark' counter on the state map during Connector close."/>
 *   <AttributeDefinition name="simulateConnectorState" type="boolean"
 *                        description="If true, increment a 'watermark' counter in the connector state during Connector close."/>
 *   <AttributeDefinition name="resultObject" type="string"
 *
 *      description="If non-null, this will be set as the 'object' of the
 *      result of each provisioning request.  Simulates returning
 *      a distinguished name or other appId after provisioning.">
 *   <AttributeDefinition name="resultStatus" type="string"
 *                        description="Sets the result status.  The result may be a top-level result or an result for an individual
 *                        provisioning or item request." />
 *   <AttributeDefinition name="resultToken" type="string"
 *                        description="If non-null, this will be set as the token of each item result
 *                        that has a status and is useful for simulating pending operations.">
 *   <AttributeDefinition name="provisioningError" type="string"
 *                        description="If non-null, this will create a top level Result with
 *                        a failure status and the string as the message">
 *   <AttributeDefinition name="provisioningException" type="string"
 *
 *      description="If non-null, a ConnectorException will be thrown with this message. This is less useful than a provisioningError
 *      which returns a Result, but some connectors do this instead." />
 * </FileDef>
 */
public class SimulatedConnector
    extends AbstractConnector
{
    ////////////////////////////////////////////////////////////////////////
    //
    // Constants
    //
    ////////////////////////////////////////////////////////////////////////

    public static final String ATT_TRACE = "trace";
    public static final String ATT_ITERATION_OBJECTS = "iterationObjects";
    public static final String ATT_ITERATION_ERROR = "iterationError";
    public static final String ATT_SIMULATE_DELTA = "simulateDeltaAggregation";
    public static final String ATT_SIMULATE_CONNECTOR_STATE = "simulateConnectorState";
    public static final String ATT_RESULT_STATUS = "resultStatus";
    public static final String ATT_RESULT_OBJECT = "resultObject";
    public static final String ATT_RESULT_TOKEN = "resultToken";
    public static final String ATT_PROVISIONING_ERROR = "provisioningError";
    public static final String ATT_PROVISIONING_EXCEPTION = "provisioningException";

    ////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////

    static List<Plan> _plans;
    static List<Map> _objects;
    boolean _trace;

    ////////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    ////////////////////////////////////////////////////////////////////////

    static {
        _plans = null;
        _objects = null;
    }

    public SimulatedConnector() {
    }

    public SimulatedConnector(ConnectorConfig config, Log log) {
        super(config, log);
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Overrides
    //
    ////////////////////////////////////////////////////////////////////////

    @Override
    public void configure(ConnectorConfig config, Log log) {
        super.configure(config, log);
        _trace = config.getBoolean(ATT_TRACE);
    }

    static void println(Object o) {
        System.out.println(o);
    }

    public void close() {
        final String STATE_KEY = "watermark";

        // Delta aggregation takes precedence; when both flags are set, only the
        // deltaAggregationState map is updated.
        if (config.getBoolean(ATT_SIMULATE_DELTA)) {
            Map state = (Map)config.getAttribute("deltaAggregationState");
            if (state == null) {
                state = new HashMap();
                config.setAttribute("deltaAggregationState", state);
            }
            // poor man's version of a connector state map
            int mark = Util.otoi(state.get(STATE_KEY));
            // The counter is written back through Util.itoa, so the map holds the string form,
            // e.g. a stored 4 becomes 5.
            state.put(STATE_KEY, Util.itoa(mark + 1));
        }
        else if (config.getBoolean(ATT_SIMULATE_CONNECTOR_STATE)) {
            // save the incremented watermark as connector state
            int mark = Util.otoi(config.getAttribute(STATE_KEY));
            // The state must be set before saveConnectorState, or the incremented value is not
            // saved.
            setConnectorState(STATE_KEY, mark + 1);
            saveConnectorState();
        }
    }

    public void testConnection() {
        // say everybody is okay
    }

    public List<Feature> getSupportedFeatures(String objectType) {
        // Every feature is reported for every object type.
        return Arrays.asList(Feature.values());
    }

    @Override
    public List<String> getSupportedObjectTypes() {
        // This requires the list returned by the superclass to be mutable, since "group" is
        // appended to it.
        List<String> types = super.getSupportedObjectTypes();
        types.add("group");
        return types;
    }

    public Map<String, Object> read(String id)
        throws ConnectorException, ObjectNotFoundException,
               UnsupportedOperationException {

        return null;
    }

    public Iterator<Map<String,Object>> iterate(Filter filter)
        throws ConnectorException {

        // The error check comes first, so a configured error overrides any iterationObjects.
        String err = config.getString(ATT_ITERATION_ERROR);
        if (err != null)
            throw new ConnectorException(err);

        List<Map<String,Object>> objects =
            (List<Map<String, Object>>)config.getAttribute(ATT_ITERATION_OBJECTS);

        if (objects == null)
            objects = new ArrayList<Map<String, Object>>();

        // The filter is ignored, and every configured object is returned.
        return objects.iterator();
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Simulation
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Helper to retrieve simulation options.
     * Look for them on the plan first, then fall back to
     * the connector configuration.
     */
    private String getOption(Plan plan, String name) {

        // allow this on the plan first
        String value = plan.getString(name);
        if (value == null)
            value = config.getString(name);
        return value;
    }

    /**
     * Helper to extract a Status enum from an option string.
     * This will throw an IAE if it isn't a valid status.
     */
    private Result.Status getStatus(String name) {

        // A null option yields null. Otherwise the name must exactly match a Status constant.
        Result.Status stat = null;
        if (name != null)
            stat = Result.Status.valueOf(name);
        return stat;
    }

    public void provision(Plan plan) throws ConnectorException {

        if (_trace) {
            println("SimulatedConnector: evaluating plan");
            println(plan.toJson());
        }

        // The list is created on the first provision call only.
        if (_plans == null)
            _plans = new ArrayList<Plan>();

        _plans.add(plan);

        Result.Status resultStatus =
            getStatus(getOption(plan, ATT_RESULT_STATUS));

        // Unlike the other options, resultObject comes only from the config, never from the plan.
        Object resultObject = config.getAttribute(ATT_RESULT_OBJECT);
        String error = getOption(plan, ATT_PROVISIONING_ERROR);
        String exception = getOption(plan, ATT_PROVISIONING_EXCEPTION);

        // The exception is checked before any Result is attached, so a throwing plan is left
        // without one. It also overrides provisioningError.
        if (exception != null) {
            throw new ConnectorException(exception);
        }

        else {
            Result result = new Result();
            plan.setResult(result);

            // An error takes precedence over resultStatus, and no request or item results are
            // produced in that case.
            if (error != null) {
                result.setStatus(Result.Status.Failed);
                result.add(error);
            }
            else {
                if (resultStatus != null) {
                    result.setStatus(resultStatus);
                }
                else {
                    // Queued is the default when neither the plan nor the config names a status.
                    result.setStatus(Result.Status.Queued);
                }

                List<Request> requests = plan.getRequests();
                if (requests != null) {
                    for (Request req : requests) {

                        Result.Status status =
                            getStatus(req.getString(ATT_RESULT_STATUS));
                        if (status == null)
                            status = resultStatus;

                        // Only a request with its own or a plan-level status gets a Result. With a
                        // plan-level status set, every request gets one.
                        if (status != null) {
                            result = new Result();
                            result.setStatus(status);
                            req.setResult(result);
                        }

                        Object o = req.getArgument(ATT_RESULT_OBJECT);
                        if (o == null)
                            o = resultObject;

                        // The object goes only on this request's own Result, so a request without
                        // a status leaves the plan's and earlier requests' Results alone. A non-null
                        // value that is not a Map fails this cast.
                        if (status != null) result.setObject((Map) o);

                        List<Item> items = req.getItems();
                        if (items != null) {
                            for (Item item : items) {

                                // Item status has no fallback to the request or plan status. The
                                // token is read only for items that carry their own status.
                                status =
                                    getStatus((String) item.getArgument(ATT_RESULT_STATUS));

                                if (status != null) {
                                    result = new Result();
                                    result.setStatus(status);
                                    item.setResult(result);
                                    result.setToken((String) item.getArgument(ATT_RESULT_TOKEN));
                                }
                            }
                        }
                    }
                }
            }

            if (_trace) {
                println("SimulatedConnector: result plan");
                println(plan.toJson());
            }
        }
    }

}
