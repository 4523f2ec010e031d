/*
 * Turns a bean into a name-to-value map by calling each public no-argument getter that
 * Introspector finds. Null values are dropped, and a null bean gives an empty map.
 */
package branobex.tools;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the properties of beans through their getters.
 */
public class Reflection {

    /**
     * Returns the bean properties of the object that have a public getter
     * and a non-null value, keyed by property name, in name order. getClass
     * is not counted as a property.
     *
     * @throws GeneralException if the class cannot be introspected or a
     *         getter fails
     */
    public static Map<String, Object> getNonNullPropertyValues(Object bean) throws GeneralException {
        // LinkedHashMap keeps the properties in the order the descriptors come in.
        Map<String, Object> values = new LinkedHashMap<String, Object>();
        if (bean == null) {
            return values;
        }
        try {
            // Using Object.class as the stop class leaves out Object's own properties, so getClass
            // never shows up as a "class" entry.
            BeanInfo info = Introspector.getBeanInfo(bean.getClass(), Object.class);
            for (PropertyDescriptor property : info.getPropertyDescriptors()) {
                Method getter = property.getReadMethod();
                // Only no-argument getters are invoked, and properties that have only a setter are
                // skipped.
                if (getter == null || getter.getParameterCount() != 0) {
                    continue;
                }
                // A getter that returns null leaves its property out of the map, so an absent key
                // and a null value look the same to callers.
                Object value = getter.invoke(bean);
                if (value != null) {
                    values.put(property.getName(), value);
                }
            }
        } catch (IntrospectionException | IllegalAccessException e) {
            throw new GeneralException("Unable to read the properties of " + bean.getClass().getName(), e);
        } catch (InvocationTargetException e) {
            // The getter's own exception becomes the cause, not the reflective wrapper around it.
            throw new GeneralException("Unable to read the properties of " + bean.getClass().getName(), e.getCause());
        }
        return values;
    }
}
