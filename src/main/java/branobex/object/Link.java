/*
 * Represents one account that an identity holds on an application as a serializable object, with
 * the identity and application written as references. Besides plain properties it keeps a map of
 * account attributes and a list of per-attribute metadata. addAttributeMetaData keeps one metadata
 * entry per attribute name and uses getAttributeMetaData(String) to find the entry to replace.
 * setAttributeMetaData installs a list as given, without that check.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An account of an identity on an application: its native identity and
 * display name, the account attributes read from the application, and
 * metadata about where attribute values came from.
 */
@XMLClass
public class Link extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The fields are package-private, so other classes in this package can read and write them
     * without going through the accessors.
     */
    Identity _identity;
    Application _application;
    String _instance;
    String _nativeIdentity;
    String _displayName;
    String _uuid;
    Attributes<String, Object> _attributes;
    List<AttributeMetaData> _attributeMetaData;

    public Link() {
    }

    /**
     * The owning identity. It is set when the link is added to an identity.
     */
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

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String s) {
        _displayName = s;
    }

    /**
     * The account's immutable id on the application, kept across renames
     * of its native identity.
     */
    @XMLProperty
    public String getUuid() {
        return _uuid;
    }

    public void setUuid(String s) {
        _uuid = s;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    public Object getAttribute(String name) {
        // Returns null both when the map is unset and when the name is absent from it.
        return (_attributes != null && name != null) ? _attributes.get(name) : null;
    }

    /**
     * Set an account attribute; a null value removes it.
     */
    public void setAttribute(String name, Object value) {
        // A null name is ignored rather than stored. The field is reassigned with the helper's
        // result, so whatever map the helper returns becomes the link's attributes.
        if (name == null)
            return;
        _attributes = Attributes.putOrRemove(_attributes, name, value);
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<AttributeMetaData> getAttributeMetaData() {
        return _attributeMetaData;
    }

    public void setAttributeMetaData(List<AttributeMetaData> list) {
        _attributeMetaData = list;
    }

    /**
     * The metadata kept for the named attribute, or null.
     */
    public AttributeMetaData getAttributeMetaData(String attribute) {
        if (attribute != null && _attributeMetaData != null) {
            for (AttributeMetaData md : _attributeMetaData) {
                // Returns the first entry whose attribute name matches exactly. Null entries are
                // skipped, and a null name never matches.
                if (md != null && attribute.equals(md.getAttribute()))
                    return md;
            }
        }
        return null;
    }

    /**
     * Add metadata for an attribute, replacing any held for the same attribute.
     */
    public void addAttributeMetaData(AttributeMetaData md) {
        if (md == null)
            return;
        if (_attributeMetaData == null)
            _attributeMetaData = new ArrayList<AttributeMetaData>();
        // Replacement is by attribute name. If an entry for "email" is held, adding another
        // "email" entry removes the old one and appends the new one at the end, so list order
        // changes. If md's attribute name is null, the lookup finds nothing and md is simply
        // appended.
        AttributeMetaData old = getAttributeMetaData(md.getAttribute());
        if (old != null)
            _attributeMetaData.remove(old);
        _attributeMetaData.add(md);
    }
}
