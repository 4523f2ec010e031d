package branobex.service.scim.mapping;

import branobex.api.ObjectUtil;
import branobex.scim.mapping.ReflectionGetter;
import branobex.tools.GeneralException;

/** Adapter class which allows the use of ObjectUtil as an ReflectionGetter. */
public class ObjectUtilAdapter implements ReflectionGetter {

    @Override
    public Object objectToPropertyValue(Object obj, String property) {

        try {
            return ObjectUtil.objectToPropertyValue(obj, property);
        } catch (GeneralException e) {
            // Rethrows unchecked, keeping the GeneralException as the cause, so callers of this
            // getter need not catch it.
            throw new IllegalStateException(e);
        }
    }
}
