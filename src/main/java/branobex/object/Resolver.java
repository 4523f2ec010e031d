/*
 * Lets any object lookup service also resolve XML references. Implementers supply lookups by id
 * and by name. The default method turns the reference's class name into a class and tries those
 * lookups in turn.
 */
package branobex.object;

import branobex.tools.GeneralException;
import branobex.tools.xml.XMLReferenceResolver;

/**
 * Something that finds stored objects by id or name, and so can also resolve the
 * object references met while reading XML (for example when a template is
 * copied with {@link BranoBexObject#deepCopy}).
 */
public interface Resolver extends XMLReferenceResolver {

    <T extends BranoBexObject> T getObjectById(Class<T> cls, String id) throws GeneralException;

    <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) throws GeneralException;

    /**
     * The object a reference names: looked up by id first, then by name when the id
     * finds nothing. A class name without a package is taken from branobex.object.
     */
    @Override
    @SuppressWarnings("unchecked")
    default Object getReferencedObject(String className, String id, String name)
        throws GeneralException {

        if (className == null || className.length() == 0)
            throw new GeneralException("Missing class name");

        // A simple name such as Identity becomes branobex.object.Identity; a name with a dot is
        // used as written.
        if (className.indexOf('.') < 0)
            className = "branobex.object." + className;

        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new GeneralException("Unknown class: " + className);
        }
        // Only stored object classes are accepted, which makes the unchecked cast below hold.
        if (!BranoBexObject.class.isAssignableFrom(cls))
            throw new GeneralException("Not a stored object class: " + className);

        Class<BranoBexObject> objectClass = (Class<BranoBexObject>) cls;
        BranoBexObject obj = null;
        if (id != null)
            obj = getObjectById(objectClass, id);
        // The name is tried only when the id is null or finds nothing; with both null the result
        // is null.
        if (obj == null && name != null)
            obj = getObjectByName(objectClass, name);
        return obj;
    }
}
