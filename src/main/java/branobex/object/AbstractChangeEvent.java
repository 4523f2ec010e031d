/*
 * Records one change to a persisted object so it can travel as a single XML object. Which kind of
 * change it is shows only in which of its three fields are set. Each constructor fills exactly the
 * fields its kind uses and leaves the rest null. The no-argument constructor leaves all three null
 * for the XML reader to fill through the setters. Subclasses fix the object class T.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLProperty;

/**
 * A change of a persisted object, carried whole (for example on a request): the object as it
 * was and as it became. A creation has only the new object, an update both, and a deletion
 * only the name of the object that was deleted.
 *
 * @param <T> the class of the changed object
 */
public abstract class AbstractChangeEvent<T extends BranoBexObject> extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * Null for creations and deletions; only the two-argument constructor or the setter sets it.
     */
    private T _oldObject;

    private T _newObject;

    /**
     * Set only for deletions, which carry a name instead of an object.
     */
    private String _deletedObjectName;

    /**
     * For reading from XML.
     */
    public AbstractChangeEvent() {
    }

    /**
     * The deletion of the object of this name.
     */
    public AbstractChangeEvent(String deletedObjectName) {
        _deletedObjectName = deletedObjectName;
    }

    /**
     * The creation of the object.
     */
    public AbstractChangeEvent(T newObject) {
        _newObject = newObject;
    }

    /**
     * The update of an object from its old to its new state.
     */
    public AbstractChangeEvent(T oldObject, T newObject) {
        _oldObject = oldObject;
        _newObject = newObject;
    }

    /**
     * The object before the change; null for a creation or a deletion.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public T getOldObject() {
        return _oldObject;
    }

    /**
     * The setters do not check the other fields, so any mix of set fields is possible after
     * construction.
     */
    public void setOldObject(T oldObject) {
        _oldObject = oldObject;
    }

    /**
     * The object after the change; null for a deletion.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public T getNewObject() {
        return _newObject;
    }

    public void setNewObject(T newObject) {
        _newObject = newObject;
    }

    /**
     * The name of the deleted object; null unless this is a deletion.
     */
    @XMLProperty
    public String getDeletedObjectName() {
        return _deletedObjectName;
    }

    public void setDeletedObjectName(String deletedObjectName) {
        _deletedObjectName = deletedObjectName;
    }
}
