package branobex.connector;

/**
 * The connector to a SecurityIQ server. Applications of this type have
 * attributes of their own in the schema editor (see
 * branobex.web.application.AttributeDTOFactory).
 */
public class SecurityIQConnector {

    /**
     * The application type of SecurityIQ applications.
     */
    public static final String CONNECTOR_TYPE = "SecurityIQ";
}
