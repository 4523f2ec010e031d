/*
 * Reads a bean property, possibly dot-nested, from an object through Commons BeanUtils getters,
 * turning any reflection failure into an unchecked exception.
 */
package branobex.scim.mapping;

import java.lang.reflect.InvocationTargetException;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * A simple class to abstract reflection
 *
 */
public class DefaultReflectionGetter implements ReflectionGetter {
   
    @Override
    public Object objectToPropertyValue(Object obj, String property){
 
        Object ret = null;
        try {
              ret = PropertyUtils.getNestedProperty(obj, property);
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            // The cause is kept, so callers need no checked-exception handling yet still see the
            // original error.
            throw new IllegalStateException(e);
        }
        return ret;
    }
}
