/*
 * An exception for an object that could not be found, which also records the class of that object.
 * The first constructor builds an "err_object_not_found" error message from the class's simple
 * name and the looked-up name or id. The wrapping constructor copies the class from an
 * ObjectNotFoundException cause, so rewording the message keeps the class.
 */
package branobex.tools;

/**
 * Thrown when an object that was asked for does not exist. It remembers
 * the class of the missing object, so a caller can replace it with a
 * message fitting that class. The REST layer answers it with HTTP 404.
 */
public class ObjectNotFoundException extends GeneralException {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null when the wrapping constructor gets a cause of another type, and a null class may
     * also come from the first constructor.
     */
    private Class<?> _objectClass;

    /**
     * @param objectClass  the class of the missing object
     * @param nameOrId     the name or id it was looked up by
     */
    public ObjectNotFoundException(Class<?> objectClass, String nameOrId) {
        // A null class gives a null first message argument rather than a NullPointerException.
        super(new Message(Message.Type.Error, "err_object_not_found",
                objectClass != null ? objectClass.getSimpleName() : null, nameOrId));
        _objectClass = objectClass;
    }

    /**
     * Wraps another exception with a new message. When the cause is itself
     * an ObjectNotFoundException, its object class is kept.
     */
    public ObjectNotFoundException(Message message, Throwable cause) {
        super(message, cause);
        // Any other cause, or a null one, leaves the class null.
        if (cause instanceof ObjectNotFoundException) {
            _objectClass = ((ObjectNotFoundException) cause).getObjectClass();
        }
    }

    /**
     * Returns the class of the missing object, or null when it is not known.
     */
    public Class<?> getObjectClass() {
        return _objectClass;
    }
}
