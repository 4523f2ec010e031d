/*
 * Builds the core of the program at most once per process from the Spring beans file, then imports
 * initial objects and starts the Environment's services. The static context field is both the
 * loaded bean container and the started flag, and both methods synchronize on the class to guard
 * it. A failed start unwinds through stop, so start can be tried again.
 */
package branobex.server;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.support.ClassPathXmlApplicationContext;

import branobex.tools.GeneralException;

/**
 * Starts the core of the program once per process: loads the Spring beans
 * file, which builds the data sources, the session factories of both
 * databases, the post-commit listener service, the context prototypes
 * handed to BranoBexFactory and the Environment; then imports the objects
 * of a first start and starts the Environment's services. The console and
 * the web application both call it; stop ends the services and closes
 * everything the beans file built.
 */
public class Starter {

    private static final Log log = LogFactory.getLog(Starter.class);

    /**
     * The beans file, on the class path.
     */
    public static final String BEANS_FILE = "branobexBeans.xml";

    /**
     * The loaded bean container; null means not started. It is read and written only inside the
     * synchronized methods.
     */
    private static ClassPathXmlApplicationContext _context;

    private Starter() {
    }

    /**
     * Load the beans file and start the services, unless that was done already.
     * When the services cannot start, everything loaded is closed again.
     */
    public static synchronized void start() {
        // A repeated start is a no-op while a context exists.
        if (_context != null)
            return;
        log.info("Starting from " + BEANS_FILE);
        _context = new ClassPathXmlApplicationContext(BEANS_FILE);
        // Lets Spring close the container when the JVM shuts down, even if stop is never called.
        _context.registerShutdownHook();
        log.info("Started " + _context.getBeanDefinitionCount() + " beans");
        try {
            // Initial objects are imported before the services start, so services see them on
            // their first run.
            Importer.importInitialObjects();
            Environment.getEnvironment().start();
        } catch (GeneralException | RuntimeException e) {
            log.error("Unable to start the services", e);
            // Closes what was built and clears the field, so a later start loads the beans again
            // instead of returning early.
            stop();
            throw new IllegalStateException("Unable to start the services: " + e.getMessage(), e);
        }
    }

    /**
     * Stop the services, then close the session factories, data sources and
     * everything else the beans file built; start may be called again afterwards.
     */
    public static synchronized void stop() {
        if (_context == null)
            return;
        log.info("Stopping");
        try {
            // A failure stopping the services is only logged, so the container below is still
            // closed.
            Environment.getEnvironment().stop();
        } catch (RuntimeException e) {
            log.error("Unable to stop the services", e);
        }
        try {
            _context.close();
        } finally {
            // Cleared in finally, so even a failed close leaves the class ready for a fresh start.
            _context = null;
        }
    }
}
