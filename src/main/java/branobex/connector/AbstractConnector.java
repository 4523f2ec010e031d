/*
 * Gives concrete connectors the shared parts of the Connector contract so each one only reads its
 * own system. It supplies default authenticate and provision answers that refuse, looks up schemas
 * on the application, converts raw values to their declared attribute types, and splits text into
 * lists. It also buffers state values in memory until saveConnectorState copies them onto the
 * application. Subclasses call coerceValue while building objects, and the caller runs
 * saveConnectorState once a run ends so the values reach the next run.
 */
package branobex.connector;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.BaseAttributeDefinition;
import branobex.object.ProvisioningPlan;
import branobex.object.ProvisioningResult;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Base of the connectors that read and write a managed system for one Application. It holds the
 * application (and the instance, for applications with several), finds the schema of an object
 * type, turns native values into the types the schema declares, and keeps the connector state
 * (watermarks and the like) that is written back to the application's configuration.
 */
public abstract class AbstractConnector implements Connector {

    private static Log log = LogFactory.getLog(AbstractConnector.class);

    /**
     * May be null, because the constructors do not check it; every method that reads it guards
     * against null, and error messages then show "null" as the name.
     */
    private final Application _application;
    /**
     * Null for single-instance applications; subclasses copy it onto each ResourceObject they
     * build.
     */
    private final String _instance;

    /**
     * State set since the last save, in the order it was set.
     */
    private final Map<String, Object> _connectorState = new LinkedHashMap<String, Object>();

    public AbstractConnector(Application application) {
        this(application, null);
    }

    public AbstractConnector(Application application, String instance) {
        _application = application;
        _instance = instance;
    }

    public Application getApplication() {
        return _application;
    }

    public String getInstance() {
        return _instance;
    }

    /**
     * The application's type, for connectors that do not name one of their own.
     */
    public String getConnectorType() {
        return (_application != null) ? _application.getType() : null;
    }

    /**
     * Connectors that keep no credentials refuse authentication.
     */
    public ResourceObject authenticate(String userName, String password) throws ConnectorException {
        // Throwing rather than returning null lets callers tell "cannot authenticate" apart from
        // "no such account".
        throw new ConnectorException("The connector of application " + describeApplication()
                + " does not authenticate accounts");
    }

    /**
     * Connectors that cannot write the managed system answer a plan with a failed result.
     */
    public ProvisioningResult provision(ProvisioningPlan plan) throws ConnectorException, GeneralException {
        ProvisioningResult result = new ProvisioningResult();
        // Failing through the result rather than an exception means the caller handles this like
        // any other failed request and can read the error text.
        result.setStatus(branobex.integration.RequestResult.STATUS_FAILURE);
        result.addError("The connector of application " + describeApplication() + " does not provision");
        return result;
    }

    /**
     * The application's schema of the object type.
     * @throws SchemaNotDefinedException when the application defines none
     */
    public Schema getSchema(String objectType) throws SchemaNotDefinedException {
        // A missing application and a missing schema are reported the same way, so callers only
        // need the one exception.
        Schema schema = (_application != null) ? _application.getSchema(objectType) : null;
        if (schema == null) {
            throw new SchemaNotDefinedException("Application " + describeApplication()
                    + " has no schema for object type '" + objectType + "'");
        }
        return schema;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Value helpers
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The value in the type the definition declares: string (also when no type is given),
     * boolean, int, long or date. Other types keep the value as it is. Empty text for a
     * non-string type gives null.
     * @throws ConnectorException when the value cannot be read as that type
     */
    protected Object coerceValue(AttributeDefinition def, Object value) throws ConnectorException {
        // Null input or an untyped call passes through unchanged, so later lookups see exactly
        // what the source gave.
        if (value == null || def == null)
            return value;
        String type = def.getType();
        // Strings take priority: any value becomes its toString, e.g. the Integer 7 becomes "7",
        // and whitespace is kept.
        if (type == null || BaseAttributeDefinition.TYPE_STRING.equals(type))
            return (value instanceof String) ? value : value.toString();

        // Blank text for a typed attribute means "no value", e.g. "  " for an int gives null
        // rather than a NumberFormatException.
        if (value instanceof String && ((String) value).trim().length() == 0)
            return null;

        try {
            if (BaseAttributeDefinition.TYPE_BOOLEAN.equals(type)) {
                return (value instanceof Boolean) ? value : Boolean.valueOf(Util.otob(value));
            }
            if (BaseAttributeDefinition.TYPE_INT.equals(type)) {
                // Numbers are narrowed by Java's rules, so a Double 3.7 becomes 3; text is trimmed
                // first, so " 42 " becomes 42.
                return (value instanceof Number) ? Integer.valueOf(((Number) value).intValue())
                        : Integer.valueOf(value.toString().trim());
            }
            if (BaseAttributeDefinition.TYPE_LONG.equals(type)) {
                return (value instanceof Number) ? Long.valueOf(((Number) value).longValue())
                        : Long.valueOf(value.toString().trim());
            }
            if (BaseAttributeDefinition.TYPE_DATE.equals(type)) {
                if (value instanceof Date)
                    return value;
                // A number is read as milliseconds since the epoch.
                if (value instanceof Number)
                    return new Date(((Number) value).longValue());
                // Any text not rejected above is parsed here; a ParseException from this call is
                // turned into the ConnectorException below.
                return connector.common.Util.stringToDate(value.toString());
            }
        } catch (NumberFormatException | ParseException e) {
            // Only parse failures are wrapped, with the attribute name and the target type in the
            // message; other runtime exceptions pass through unchanged.
            throw new ConnectorException("Value '" + value + "' of attribute " + def.getName()
                    + " is not of type " + type, e);
        }
        // Types not matched above fall through to here and keep the value untouched.
        return value;
    }

    /**
     * The items of comma-separated text, empty items left out; each item trimmed when trim is
     * set. Null gives null.
     */
    protected List<String> buildStringList(String csv, boolean trim) {
        if (csv == null)
            return null;
        List<String> list = new ArrayList<String>();
        // String.split drops trailing empty items. With trim set, " a, ,b," gives [a, b]; without
        // it, the same text gives [" a", " ", "b"], because " " is not empty.
        for (String item : csv.split(",")) {
            String value = trim ? item.trim() : item;
            if (value.length() > 0)
                list.add(value);
        }
        return list;
    }

    /**
     * A new list of a collection's or array's elements, or of the single value. Null gives null.
     */
    protected List<Object> buildList(Object value) {
        // Passes straight through to Util.asList; the result's details depend on that method.
        return Util.asList(value);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Connector state
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * Remember a state value (a watermark, a counter) to be kept for the next run; it takes
     * effect at saveConnectorState.
     */
    public void setConnectorState(String name, Object value) {
        // A null name is ignored. Setting the same name again replaces its value but keeps the
        // name's first position in the save order.
        if (name != null)
            _connectorState.put(name, value);
    }

    /**
     * Write the state set since the last save into the application's configuration, where the
     * next run reads it; a null value removes the setting. Whoever owns the application stores
     * it.
     */
    public void saveConnectorState() {
        // Nothing was set since the last save, so the application is left untouched.
        if (_connectorState.isEmpty())
            return;
        if (_application == null) {
            log.warn("No application to save the connector state " + _connectorState.keySet() + " on");
        } else {
            // Values are written in the order they were first set.
            for (Map.Entry<String, Object> entry : _connectorState.entrySet())
                _application.setAttribute(entry.getKey(), entry.getValue());
            if (log.isDebugEnabled())
                log.debug("Saved connector state " + _connectorState.keySet() + " on application " + describeApplication());
        }
        // The buffer is cleared even when there was no application, so those values are dropped
        // and not retried on the next save.
        _connectorState.clear();
    }

    private String describeApplication() {
        String name = (_application != null) ? _application.getName() : null;
        // For example, application "HR" with instance "eu" gives "HR (instance eu)".
        return (_instance != null) ? name + " (instance " + _instance + ")" : name;
    }
}
