/*
 * Adapts an openconnector.Connector to this package's connector API for one application instance.
 * The constructor configures the wrapped connector once, over the application's attributes. Every
 * read then runs the same steps: check that the connector supports the object type, fetch the
 * application's schema, call read or iterate, and turn each returned map into a ResourceObject
 * through build. Iteration is lazy and filters the connector's raw maps in memory. Closing the
 * iterator closes the wrapped connector.
 */
package branobex.connector;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.AttributeDefinition;
import branobex.object.Filter;
import branobex.object.ResourceObject;
import branobex.object.Schema;
import branobex.search.MapMatcher;
import branobex.tools.CloseableIterator;
import branobex.tools.GeneralException;

/**
 * Serves a connector written to the openconnector API as a Connector of this package: the
 * connector is configured with the application's settings (its saved state goes back into them)
 * and its object maps become ResourceObjects of the application's schema.
 */
public class OpenConnectorAdapter extends AbstractConnector {

    /**
     * The wrapped connector, configured in the constructor and shared by every call and every
     * iterator of this adapter.
     */
    private final openconnector.Connector _connector;

    public OpenConnectorAdapter(Application app, String instance, openconnector.Connector connector) {
        super(app, instance);
        _connector = connector;
        // A null attribute map is replaced first, so configure always gets an Attributes object to
        // build its ConnectorConfig on.
        if (app.getAttributes() == null)
            app.setAttributes(new Attributes<String, Object>());
        _connector.configure(new openconnector.ConnectorConfig(app.getAttributes()),
                             new openconnector.Log(connector.getClass()));
    }

    public openconnector.Connector getConnector() {
        return _connector;
    }

    public void testConfiguration() throws ConnectorException {
        try {
            _connector.testConnection();
        } catch (RuntimeException e) {
            throw new ConnectionFailedException(e.getMessage());
        }
    }

    public ResourceObject getObject(String objectType, String identity, Map<String, Object> options)
        throws ConnectorException {
        // The object type is checked before the read, so an unsupported type fails with
        // SchemaNotDefinedException without the connector being called.
        Schema schema = supportedSchema(objectType);
        Map<String, Object> map;
        try {
            map = _connector.read(identity);
        } catch (RuntimeException e) {
            throw new ConnectorException(e.getMessage(), e);
        }
        // A null map from read means the identity is unknown, and that is reported as
        // ObjectNotFoundException.
        if (map == null)
            throw new ObjectNotFoundException("No " + objectType + " " + identity);
        return build(schema, map);
    }

    public CloseableIterator<ResourceObject> iterateObjects(String objectType, Filter filter,
                                                            Map<String, Object> options)
        throws ConnectorException {
        final Schema schema = supportedSchema(objectType);
        final Iterator<Map<String, Object>> it;
        try {
            // The connector is asked for every object. The filter is applied below to each raw map
            // before it is built, so it sees the connector's attribute names and uncoerced values.
            it = _connector.iterate(null);
        } catch (RuntimeException e) {
            throw new ConnectorException(e.getMessage(), e);
        }
        final MapMatcher matcher = (filter != null) ? new MapMatcher(filter) : null;
        return new AbstractObjectIterator(schema) {
            // One object of lookahead: hasNext fills it, and next hands it out and clears it.
            // Repeated hasNext calls therefore never skip an object.
            ResourceObject _next;

            public boolean hasNext() {
                try {
                    // Skips maps the filter rejects until one matches or the connector's iterator
                    // ends.
                    while (_next == null && it.hasNext()) {
                        Map<String, Object> map = it.next();
                        if (matcher == null || matcher.matches(map))
                            _next = build(schema, map);
                    }
                } catch (GeneralException | ConnectorException e) {
                    // Iterator.hasNext cannot throw checked exceptions, so failures of the matcher
                    // and of build come out wrapped in RuntimeException.
                    throw new RuntimeException(e);
                }
                return _next != null;
            }

            public ResourceObject next() {
                if (!hasNext())
                    throw new NoSuchElementException();
                ResourceObject ro = _next;
                _next = null;
                return ro;
            }

            public void close() {
                // Closing the iterator closes the whole wrapped connector, not just this
                // iteration.
                _connector.close();
            }
        };
    }

    private Schema supportedSchema(String objectType) throws ConnectorException {
        if (!_connector.getSupportedObjectTypes().contains(objectType))
            throw new SchemaNotDefinedException("Connector " + _connector.getClass().getName()
                    + " does not support object type " + objectType);
        return getSchema(objectType);
    }

    private ResourceObject build(Schema schema, Map<String, Object> map) throws ConnectorException {
        // The identity attribute must be present. The display name is left null when the schema
        // names no display attribute or the map has no value for it.
        Object id = map.get(schema.getIdentityAttribute());
        if (id == null)
            throw new ConnectorException("Object without its identity attribute "
                    + schema.getIdentityAttribute() + ": " + map);
        Object name = (schema.getDisplayAttribute() != null) ? map.get(schema.getDisplayAttribute()) : null;
        ResourceObject ro = new ResourceObject(id.toString(), (name != null) ? name.toString() : null,
                                               schema.getObjectType());
        ro.setInstance(getInstance());
        Attributes<String, Object> atts = new Attributes<String, Object>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            AttributeDefinition def = schema.getAttributeDefinition(e.getKey());
            // Attributes the schema defines go through coerceValue; all others are kept exactly as
            // the connector returned them.
            atts.put(e.getKey(), (def != null) ? coerceValue(def, e.getValue()) : e.getValue());
        }
        ro.setAttributes(atts);
        return ro;
    }
}
