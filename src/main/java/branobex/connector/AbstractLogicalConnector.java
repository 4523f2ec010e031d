package branobex.connector;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.object.AttributeDefinition;
import branobex.object.Schema;

/**
 * An abstract implementation of the AbstractConnector class that implements the LogicalConnector interface.
 */
public abstract class AbstractLogicalConnector extends AbstractConnector implements LogicalConnector {

    /**
     * Private and static, so one logger serves every instance under this class's name; subclasses
     * cannot reach it and need a logger of their own.
     */
    private static Log log = LogFactory.getLog(AbstractLogicalConnector.class);

    /**
     * Constructor for a logical connector.
     */
    public AbstractLogicalConnector(branobex.object.Application application) {
        // This is the only constructor, so every subclass must pass an application up through it
        // to AbstractConnector.
        super(application);
    }

    /**
     * Return the connector category.
     * @return The connector category.
     */
    public abstract String getConnectorType();

    /**
     * Return the schemas that you want associated with
     * applications utilizing this Connector.
     * @return The schemas that you want associated with
     * applications utilizing this Connector.
     */
    public abstract List<Schema> getDefaultSchemas();

    /**
     * Return the attributes associated with all the schemas for
     * applications utilizing this Connector.
     * @return The attributes associated with all the schemas for
     * applications utilizing this Connector.
     */
    public abstract List<AttributeDefinition> getDefaultAttributes();

    /**
     * Enumerate the additional (optional) features that this connector
     * supports.
     * @return List of optional features supported by the connector.
     */
    public abstract List<Application.Feature> getSupportedFeatures();
}
