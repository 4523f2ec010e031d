/*
 * Loads the class a TargetSource names by reflection, checks that it extends
 * AbstractTargetCollector, and calls its (TargetSource, Application) constructor. Every failure is
 * reported as a GeneralException naming the source.
 */
package branobex.unstructured;

import branobex.object.Application;
import branobex.object.TargetSource;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Builds the collector a TargetSource names (its collector property: the class name of an
 * AbstractTargetCollector), for the application whose targets it reads.
 */
public class TargetCollectorFactory {

    public static AbstractTargetCollector getTargetCollector(TargetSource source, Application app)
        throws GeneralException {
        // A null source or an empty collector name is rejected before any class loading; when the
        // source itself is null, the message prints null as its name.
        if (source == null || Util.isNullOrEmpty(source.getCollector()))
            throw new GeneralException("Target source " + ((source != null) ? source.getName() : null)
                    + " names no collector");
        try {
            // Trimmed so that whitespace around the configured class name does not make the lookup
            // fail.
            Class<?> cls = Class.forName(source.getCollector().trim());
            if (!AbstractTargetCollector.class.isAssignableFrom(cls))
                throw new GeneralException("Class " + source.getCollector() + " of target source "
                        + source.getName() + " is not a target collector");
            // The class needs a public constructor taking exactly a TargetSource and an
            // Application; one offering only the base's single-argument constructor fails here
            // with NoSuchMethodException.
            return (AbstractTargetCollector) cls.getConstructor(TargetSource.class, Application.class)
                    .newInstance(source, app);
        } catch (ReflectiveOperationException | LinkageError e) {
            // For an InvocationTargetException the cause is what the constructor threw, so its
            // message is reported rather than the wrapper's.
            Throwable cause = (e.getCause() != null) ? e.getCause() : e;
            throw new GeneralException("Unable to build collector " + source.getCollector() + " of target source "
                    + source.getName() + ": " + cause.getMessage(), cause);
        }
    }
}
