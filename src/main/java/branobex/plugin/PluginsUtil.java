/*
 * Builds an object of a plugin's class by reflection, through the class loader that PluginsCache
 * gives for the plugin. Every failure, from a missing plugin to a constructor that throws, reaches
 * the caller as a GeneralException.
 */
package branobex.plugin;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import branobex.object.Plugin;
import branobex.server.Environment;
import branobex.tools.GeneralException;

/**
 * Creates objects of classes that installed plugins export.
 */
public class PluginsUtil {

    private PluginsUtil() {
    }

    /**
     * A new instance of the named class, loaded through the plugin's class
     * loader and built by the constructor with the given parameter types.
     * UNCHECKED classes are not checked against what they implement.
     *
     * @throws GeneralException when the plugin is not cached or the class
     *         cannot be loaded or built
     */
    public static Object instantiateWithException(String pluginName, String className,
                                                  Plugin.ClassExportType exportType,
                                                  Object[] params, Class[] paramTypes)
        throws GeneralException {
        ClassLoader loader = Environment.getEnvironment().getPluginsCache().getClassLoader(pluginName);
        try {
            // Initializing the class here runs its static initializers inside the plugin's loader.
            Class<?> cls = Class.forName(className, true, loader);
            // getConstructor finds only public constructors; null parameter types and null
            // parameters select the no-argument one.
            Constructor<?> ctor = cls.getConstructor(paramTypes != null ? paramTypes : new Class[0]);
            return ctor.newInstance(params != null ? params : new Object[0]);
        } catch (InvocationTargetException e) {
            // The constructor's own exception is passed on as the cause, instead of its reflective
            // wrapper.
            throw new GeneralException("Unable to create " + className + " of plugin " + pluginName, e.getCause());
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new GeneralException("Unable to create " + className + " of plugin " + pluginName, e);
        }
    }
}
