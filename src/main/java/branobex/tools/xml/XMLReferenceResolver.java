package branobex.tools.xml;

import branobex.tools.GeneralException;

/**
 * Turns a {@code <Reference class=".." id=".." name=".."/>} read from XML back into an object.
 */
public interface XMLReferenceResolver {

    /**
     * Return the object of the given class with the given id or name, or null when there is
     * none.
     */
    Object getReferencedObject(String className, String id, String name)
        throws GeneralException;
}
