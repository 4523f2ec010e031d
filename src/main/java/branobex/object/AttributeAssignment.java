/*
 * Records one hand-assigned entitlement value for an identity: the application and instance, the
 * account by native identity, the attribute name and value, and an assignment id. All fields are
 * simple data with XML-serialized getters and plain setters, and nothing here validates or links
 * them.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An entitlement value assigned to an identity by hand (for example a group
 * on an account) so that it is kept even when aggregation no longer shows it.
 */
@XMLClass
public class AttributeAssignment extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * The fields are package-private, so other classes in this package can read or write them
     * directly and bypass the setters.
     */
    String _applicationName;
    String _instance;
    String _nativeIdentity;
    String _name;
    /**
     * Typed as Object, so the value can be a string or any other object the serializer can write.
     */
    Object _value;
    String _assignmentId;

    public AttributeAssignment() {
    }

    @XMLProperty
    public String getApplicationName() {
        return _applicationName;
    }

    public void setApplicationName(String s) {
        _applicationName = s;
    }

    @XMLProperty
    public String getInstance() {
        return _instance;
    }

    public void setInstance(String s) {
        _instance = s;
    }

    @XMLProperty
    public String getNativeIdentity() {
        return _nativeIdentity;
    }

    public void setNativeIdentity(String s) {
        _nativeIdentity = s;
    }

    /** The attribute name. */
    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String s) {
        _name = s;
    }

    @XMLProperty
    public Object getValue() {
        return _value;
    }

    public void setValue(Object o) {
        _value = o;
    }

    @XMLProperty
    public String getAssignmentId() {
        return _assignmentId;
    }

    public void setAssignmentId(String s) {
        _assignmentId = s;
    }
}
