/*
 * Carries one sampled server value as an XML-serializable object: the host is written as a
 * REFERENCE-mode property and the other fields as plain properties. The value is always kept as
 * text, whatever its kind, with _valueType beside it to say how to read it. The optional target
 * pair names what the value concerns. Beyond its properties, the class only opts out of unique
 * names and of scope.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One measured value of a server, taken in a named snapshot: what was measured (the name),
 * its value and value type, the host it was taken on, and optionally the object it is about.
 * The server statistics list pages through these.
 */
@XMLClass
public class ServerStatistic extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private Server _host;

    private String _snapshotName;

    /**
     * Stored as text for every kind of value, so a reader must use _valueType to turn "42" into a
     * number or leave it as a string.
     */
    private String _value;

    private String _valueType;

    private String _target;

    /**
     * Stored and returned as given; nothing here keeps it consistent with _target.
     */
    private String _targetType;

    public ServerStatistic() {
    }

    /**
     * Returns false because the name says what was measured, so every snapshot of the same
     * measurement repeats it.
     */
    @Override
    public boolean isNameUnique() {
        return false;
    }

    /**
     * Returns false: statistics carry no scope of their own.
     */
    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Server getHost() {
        return _host;
    }

    public void setHost(Server host) {
        _host = host;
    }

    /**
     * The snapshot the value was taken in; the values of one sampling share it.
     */
    @XMLProperty
    public String getSnapshotName() {
        return _snapshotName;
    }

    public void setSnapshotName(String snapshotName) {
        _snapshotName = snapshotName;
    }

    @XMLProperty
    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }

    /**
     * The kind of the value, such as "int", "percent" or "string".
     */
    @XMLProperty
    public String getValueType() {
        return _valueType;
    }

    public void setValueType(String valueType) {
        _valueType = valueType;
    }

    /**
     * The name of the object the value is about, if any.
     */
    @XMLProperty
    public String getTarget() {
        return _target;
    }

    public void setTarget(String target) {
        _target = target;
    }

    @XMLProperty
    public String getTargetType() {
        return _targetType;
    }

    public void setTargetType(String targetType) {
        _targetType = targetType;
    }
}
