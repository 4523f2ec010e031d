package branobex.scim.mapping;

/**
 * Reads a named property from an object, so the mapper need not know how
 * properties are reached.
 */
public interface ReflectionGetter {

    /**
     * The value of the property of the object.
     *
     * @param obj the object read
     * @param property the property name
     */
    Object objectToPropertyValue(Object obj, String property);
}
