/*
 * Holds what aggregation records about one target. Native ids, display name, name hash, owner,
 * host, size and last aggregation time are plain properties. The target source, application and
 * parent target are REFERENCE-mode properties, account and group access are lists of
 * AccessMapping, and free attributes go in a map. Through the parent link, targets refer to other
 * Target objects. Lists and attributes start null and no getter creates them, so callers must
 * handle null.
 */
package branobex.object;

import java.util.Date;
import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An unstructured target (a folder, a share, a site ...) found by a target
 * source: its native id and owner, the accounts and groups that have access
 * to it, its parent, and when it was last aggregated.
 */
@XMLClass
public class Target extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The fields are package-private, so classes in this package can read and set them without the
     * accessors.
     */
    String _nativeObjectId;
    String _displayName;
    String _uniqueNameHash;
    String _nativeOwnerId;
    String _targetHost;
    /**
     * A long, so sizes beyond the int range fit.
     */
    long _targetSize;
    Date _lastAggregation;
    TargetSource _targetSource;
    Application _application;
    Target _parent;
    List<AccessMapping> _accountAccess;
    List<AccessMapping> _groupAccess;
    Attributes<String, Object> _attributes;

    public Target() {
    }

    @XMLProperty
    public String getNativeObjectId() {
        return _nativeObjectId;
    }

    public void setNativeObjectId(String s) {
        _nativeObjectId = s;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String s) {
        _displayName = s;
    }

    @XMLProperty
    public String getUniqueNameHash() {
        return _uniqueNameHash;
    }

    public void setUniqueNameHash(String s) {
        _uniqueNameHash = s;
    }

    @XMLProperty
    public String getNativeOwnerId() {
        return _nativeOwnerId;
    }

    public void setNativeOwnerId(String s) {
        _nativeOwnerId = s;
    }

    @XMLProperty
    public String getTargetHost() {
        return _targetHost;
    }

    public void setTargetHost(String s) {
        _targetHost = s;
    }

    @XMLProperty
    public long getTargetSize() {
        return _targetSize;
    }

    public void setTargetSize(long n) {
        _targetSize = n;
    }

    @XMLProperty
    public Date getLastAggregation() {
        return _lastAggregation;
    }

    public void setLastAggregation(Date d) {
        _lastAggregation = d;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public TargetSource getTargetSource() {
        return _targetSource;
    }

    public void setTargetSource(TargetSource ts) {
        _targetSource = ts;
    }

    /**
     * Written under the name ApplicationRef instead of the property name.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "ApplicationRef")
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application app) {
        _application = app;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Target getParent() {
        return _parent;
    }

    public void setParent(Target t) {
        _parent = t;
    }

    /**
     * Returns the stored list itself or null; changes the caller makes to it change this target.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<AccessMapping> getAccountAccess() {
        return _accountAccess;
    }

    public void setAccountAccess(List<AccessMapping> list) {
        _accountAccess = list;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<AccessMapping> getGroupAccess() {
        return _groupAccess;
    }

    public void setGroupAccess(List<AccessMapping> list) {
        _groupAccess = list;
    }

    /**
     * Unlike the settings of ServiceDefinition, this map is not created on read and stays null
     * until set.
     */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    /** Set an attribute; a null value removes it. */
    public void setAttribute(String name, Object value) {
        // A null name is ignored and nothing is stored.
        if (name == null)
            return;
        // The field is replaced by whatever putOrRemove returns, so a map obtained earlier from
        // getAttributes may not be the one held after this call.
        _attributes = Attributes.putOrRemove(_attributes, name, value);
    }
}
