/*
 * A stored record telling one consumer of one committed insert, update or delete. The constructor
 * copies the class name, id and name out of the changed object and can keep its XML, so the record
 * stays readable after the object changes or is gone. After construction the fields are plain
 * strings with setters. The notice has no name of its own, no unique name and no assigned scope.
 */
package branobex.object;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.proxy.HibernateProxyHelper;

import branobex.tools.GeneralException;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A stored notice, for one consumer, that an object was created, updated or deleted in a
 * committed transaction. Consumers read their notices oldest first and remove them once
 * handled. The notice names the object and, when the consumer asks for it, holds the
 * object's XML as it was at commit.
 */
@XMLClass
public class PostCommitNotificationObject extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private static final Log log = LogFactory.getLog(PostCommitNotificationObject.class);

    /**
     * The kind of change.
     */
    public enum Type {
        TYPE_INSERT,
        TYPE_UPDATE,
        TYPE_DELETE
    }

    private Type _type;
    private String _consumer;
    /**
     * Fully qualified class name, as from Class.getName, for example branobex.object.Identity.
     */
    private String _className;
    private String _objectId;
    private String _objectName;
    private String _subtype;
    private String _serializedObject;

    public PostCommitNotificationObject() {
    }

    /**
     * A notice of the change of obj for the consumer; with serialize the object's XML is
     * kept too (left out, with a log entry, when the object cannot be written).
     */
    public PostCommitNotificationObject(BranoBexObject obj, Type type, String consumer,
                                        String subtype, boolean serialize) {
        _type = type;
        _consumer = consumer;
        _subtype = subtype;
        // A null object leaves class, id and name null; only type, consumer and subtype are set.
        if (obj != null) {
            // Resolves the real entity class without loading a Hibernate proxy, so the stored name
            // is the mapped class rather than the proxy's generated subclass.
            _className = HibernateProxyHelper.getClassWithoutInitializingProxy(obj).getName();
            _objectId = obj.getId();
            _objectName = obj.getName();
            if (serialize) {
                try {
                    // A serialization failure is only logged; the notice is still built with a
                    // null serialized object, so consumers must allow for missing XML even when
                    // serialize was asked for.
                    _serializedObject = obj.toXml(false);
                } catch (GeneralException e) {
                    log.error("Unable to serialize " + _className + " " + _objectId, e);
                }
            }
        }
    }

    @Override
    public boolean hasName() {
        return false;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }

    @XMLProperty
    public String getConsumer() {
        return _consumer;
    }

    public void setConsumer(String consumer) {
        _consumer = consumer;
    }

    @XMLProperty
    public String getClassName() {
        return _className;
    }

    public void setClassName(String className) {
        _className = className;
    }

    @XMLProperty
    public String getObjectId() {
        return _objectId;
    }

    public void setObjectId(String objectId) {
        _objectId = objectId;
    }

    @XMLProperty
    public String getObjectName() {
        return _objectName;
    }

    public void setObjectName(String objectName) {
        _objectName = objectName;
    }

    @XMLProperty
    public String getSubtype() {
        return _subtype;
    }

    public void setSubtype(String subtype) {
        _subtype = subtype;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getSerializedObject() {
        return _serializedObject;
    }

    public void setSerializedObject(String xml) {
        _serializedObject = xml;
    }
}
