/*
 * Records one entitlement as flat fields: the holding identity and the application are written as
 * references, and the account, instance, value and type as plain properties, with the rest of the
 * object's state inherited. Only getAppName derives anything, reading the name through the
 * application reference.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One entitlement an identity holds: an attribute value (or role, or
 * permission) on one of its accounts. The name is the attribute name.
 */
@XMLClass
public class IdentityEntitlement extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The setter only stores the identity; nothing is added to the identity's own lists.
     */
    Identity _identity;
    Application _application;
    String _instance;
    String _nativeIdentity;
    String _displayName;
    /**
     * The value is held as text whatever kind of entitlement it is.
     */
    String _value;
    /**
     * The kind of entitlement; null until set.
     */
    ManagedAttribute.Type _type;
    String _assignmentId;

    public IdentityEntitlement() {
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "IdentityRef")
    public Identity getIdentity() {
        return _identity;
    }

    public void setIdentity(Identity identity) {
        _identity = identity;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "ApplicationRef")
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application app) {
        _application = app;
    }

    /** The name of the application, or null. */
    public String getAppName() {
        // A null application gives null instead of an exception, so this works on entitlements
        // that are only partly filled in.
        return (_application != null) ? _application.getName() : null;
    }

    @XMLProperty
    public String getInstance() {
        return _instance;
    }

    public void setInstance(String s) {
        _instance = s;
    }

    /** The account holding the entitlement. */
    @XMLProperty
    public String getNativeIdentity() {
        return _nativeIdentity;
    }

    public void setNativeIdentity(String s) {
        _nativeIdentity = s;
    }

    /** The account's display name. */
    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String s) {
        _displayName = s;
    }

    @XMLProperty
    public String getValue() {
        return _value;
    }

    public void setValue(String s) {
        _value = s;
    }

    @XMLProperty
    public ManagedAttribute.Type getType() {
        return _type;
    }

    public void setType(ManagedAttribute.Type t) {
        _type = t;
    }

    /** The role assignment that brought the entitlement, if any. */
    @XMLProperty
    public String getAssignmentId() {
        return _assignmentId;
    }

    public void setAssignmentId(String s) {
        _assignmentId = s;
    }
}
