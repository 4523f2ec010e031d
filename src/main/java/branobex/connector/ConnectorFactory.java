/*
 * Turns an application's connector class name into a working Connector instance, using reflection.
 * The class is loaded, then its kind decides how it is built: subclasses of AbstractConnector get
 * the application (and the instance where they accept one), while openconnector classes are
 * created with no arguments and wrapped in OpenConnectorAdapter. Every failure along the way
 * becomes a ConnectorException naming the class and the application.
 */
package branobex.connector;

import java.lang.reflect.Constructor;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Application;
import branobex.tools.Util;

/**
 * Builds the connector an Application names (its connector property: a class name). A
 * connector of this package's kind extends AbstractConnector and is built with the application
 * (and the instance, where it takes one); a connector written to the openconnector API is
 * configured with the application's settings and served through OpenConnectorAdapter.
 */
public class ConnectorFactory {

    private static final Log log = LogFactory.getLog(ConnectorFactory.class);

    /**
     * The connector of the application.
     * @throws ConnectorException when the application names no connector, or a class that is not
     *         one or cannot be built
     */
    public static Connector getConnector(Application app, String instance) throws ConnectorException {
        if (app == null)
            throw new ConnectorException("No application to build a connector for");
        String className = app.getConnector();
        if (Util.isNullOrEmpty(className))
            throw new ConnectorException("Application " + app.getName() + " names no connector");
        Class<?> cls;
        try {
            // Surrounding whitespace in the configured name is ignored.
            cls = Class.forName(className.trim());
        } catch (ClassNotFoundException | LinkageError e) {
            throw new ConnectorException("Connector class " + className + " of application "
                    + app.getName() + " not found", e);
        }
        try {
            // This check runs before the openconnector one, so a class matching both is built as a
            // native connector.
            if (AbstractConnector.class.isAssignableFrom(cls))
                return build(cls, app, instance);
            if (openconnector.Connector.class.isAssignableFrom(cls)) {
                openconnector.Connector oc = (openconnector.Connector) cls.getDeclaredConstructor().newInstance();
                return new OpenConnectorAdapter(app, instance, oc);
            }
        } catch (ReflectiveOperationException e) {
            // When a constructor throws, the reflection wrapper's cause is the real error, so its
            // message is the one reported.
            Throwable cause = (e.getCause() != null) ? e.getCause() : e;
            throw new ConnectorException("Unable to build connector " + className + " of application "
                    + app.getName() + ": " + cause.getMessage(), cause);
        }
        // Reached for classes that load but are neither kind, including those implementing
        // Connector without extending AbstractConnector.
        throw new ConnectorException("Class " + className + " of application " + app.getName()
                + " is not a connector");
    }

    private static Connector build(Class<?> cls, Application app, String instance)
        throws ReflectiveOperationException {
        try {
            // The two-argument constructor is preferred, so an instance-aware connector always
            // receives the instance.
            Constructor<?> c = cls.getConstructor(Application.class, String.class);
            return (Connector) c.newInstance(app, instance);
        } catch (NoSuchMethodException e) {
            if (instance != null)
                log.debug("Connector " + cls.getName() + " takes no instance; building it for the application");
            // The fallback drops the instance. If this constructor is missing too, its
            // NoSuchMethodException becomes an "Unable to build" error in getConnector.
            return (Connector) cls.getConstructor(Application.class).newInstance(app);
        }
    }

    /**
     * Test the connection of the application's connector.
     * @throws ConnectorException with the connector's error when the test fails
     */
    public static void testConnection(Application app, String instance) throws ConnectorException {
        getConnector(app, instance).testConfiguration();
    }
}
