package branobex.scim.mapping;

/**
 * Creates instances of classes the mapper names (custom getters and setters)
 * when they are not visible to Class.forName, e.g. classes loaded by a plugin.
 */
public interface ClassInstantiator {

    /**
     * A new instance of the named class.
     *
     * @param className the fully qualified class name
     */
    <T> T instantiateClass(String className)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException;
}
