/*
 * Turns a class name, given directly or read from an IntegrationConfig, into an
 * IntegrationExecutor by creating it reflectively through its no-argument constructor. Instances
 * of the older branobex.object executor interface or of IntegrationInterface are wrapped in
 * ExecutorAdapter. Any other type, and any failure while loading or creating the class, is raised
 * as GeneralException. A null class name yields null instead of an error.
 */
package branobex.integration;

import branobex.object.IntegrationConfig;
import branobex.tools.GeneralException;

/**
 * Dynamically dispatch to a IntegrationExecutor based
 * on the IntegrationConfig.
 *
 */
public class IntegrationManager {

    public IntegrationManager(){}

    public static IntegrationExecutor getExecutor(IntegrationConfig config)
            throws GeneralException {

        return getExecutor(config.getExecutor());
    }

    @SuppressWarnings({ "deprecation", "unchecked" })
    public static IntegrationExecutor getExecutor(String clsname) throws GeneralException {
        IntegrationExecutor exec = null;

        if ( clsname != null) {
            try {
                Class cls = Class.forName(clsname);
                Object o = cls.newInstance();

                if ( o instanceof IntegrationExecutor ) {
                    exec = (IntegrationExecutor)o;
                } else
                if( o instanceof branobex.object.IntegrationExecutor ) {
                    // wrap executors of the older interface
                    exec = new ExecutorAdapter((branobex.object.IntegrationExecutor)o);
                } else
                if( o instanceof IntegrationInterface ) {
                    // a target's interface (RemoteIntegration): plans go to it as they are
                    exec = new ExecutorAdapter((IntegrationInterface)o);
                } else {
                    throw new GeneralException(cls.getName() + ""
                            + " is not an IntegrationExecutor");
                }
            }
            catch (Throwable t) {
                // The GeneralException thrown for a wrong type is also caught here, so it reaches
                // the caller wrapped in a second GeneralException.
                throw new GeneralException(t);
            }
        }

        return exec;
    }
}
