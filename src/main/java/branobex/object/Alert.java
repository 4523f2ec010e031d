/*
 * Stores an alert received from another system: the application it came from, its type, its native
 * id, free-form attributes and when it was last processed. getAttribute gives null-tolerant access
 * to one attribute, and alert match terms use it for names other than type, nativeId and name.
 * Unlike the default for persisted objects, its name is not unique, so alerts are told apart by
 * id.
 */
package branobex.object;

import java.util.Date;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A notice raised by an outside system (its source application) about one of its
 * objects. Alert definitions decide, by matching their terms against the alert, what
 * is done about it.
 */
@XMLClass
public class Alert extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * AlertMatchTerm compares this against a term's source application, by id when both have one
     * and otherwise by name.
     */
    Application _source;
    String _type;
    String _nativeId;
    Attributes<String, Object> _attributes;
    Date _lastProcessed;

    public Alert() {
    }

    /**
     * The application that raised the alert.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "ApplicationRef")
    public Application getSource() {
        return _source;
    }

    public void setSource(Application source) {
        _source = source;
    }

    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    /**
     * The source's own id of the alert.
     */
    @XMLProperty
    public String getNativeId() {
        return _nativeId;
    }

    public void setNativeId(String id) {
        _nativeId = id;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    /**
     * When the alert processor handed the alert to the definitions; null until then.
     */
    @XMLProperty
    public Date getLastProcessed() {
        return _lastProcessed;
    }

    public void setLastProcessed(Date date) {
        _lastProcessed = date;
    }

    /**
     * Returns null without a lookup when there is no attribute map or the name is null, so callers
     * need not check either.
     */
    public Object getAttribute(String name) {
        return (_attributes != null && name != null) ? _attributes.get(name) : null;
    }

    /**
     * Alerts are known by id; names need not be unique.
     */
    @Override
    public boolean isNameUnique() {
        return false;
    }
}
