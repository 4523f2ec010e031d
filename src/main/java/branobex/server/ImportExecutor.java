/*
 * Defines the hook that an ImportAction execute element triggers. Importer.doAction creates the
 * named class through its no-argument constructor and calls execute with a Context. That Context
 * carries the import's BranoBexContext and its Monitor, which may be null.
 */
package branobex.server;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;

/**
 * A piece of code an import runs after loading objects, named by class in an
 * {@code <ImportAction name="execute" value="CLASS"/>} element of the file
 * (the upgraders are such executors).
 */
public interface ImportExecutor {

    /**
     * What an executor works with: the import's context and the monitor that
     * reports its progress.
     */
    public static class Context {

        private final BranoBexContext _context;
        private final Importer.Monitor _monitor;

        public Context(BranoBexContext context, Importer.Monitor monitor) {
            _context = context;
            _monitor = monitor;
        }

        public BranoBexContext getContext() {
            return _context;
        }

        /**
         * The import's monitor; null when nobody watches.
         */
        public Importer.Monitor getMonitor() {
            return _monitor;
        }
    }

    /**
     * Runs inside the import's transaction, so an exception from it rolls back every object of the
     * import, including those loaded before it.
     */
    void execute(Context context) throws GeneralException;
}
