/*
 * Models one application entitlement or permission as a serializable, classifiable object. Its
 * identity comes from its application, type, attribute and value, which getHash combines through
 * ManagedAttributer into the key that relations join on. Reading that getter also caches the
 * result in _hash. Classification bookkeeping is handed to ObjectClassification's static helpers
 * on the _classifications list. updateClassificationsBySource reconciles one source's entries
 * against a wanted set and leaves other sources alone.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import branobex.api.ManagedAttributer;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An entitlement of an application: a value of a managed attribute (such as
 * a group) or a permission, with its display name, the permissions it
 * grants, the entitlements it inherits, the targets it is associated with
 * and its classifications.
 */
@XMLClass
public class ManagedAttribute extends BranoBexObject implements Classifiable {

    private static final long serialVersionUID = 1L;

    /**
     * Kinds of managed attribute; the name is stored in the type property
     * unless the type is a schema object type such as "group".
     */
    public static enum Type {
        Entitlement,
        Permission,
        TargetPermission
    }

    /**
     * The fields are package-private, and every setter stores the caller's list or map as given,
     * without copying.
     */
    Application _application;
    String _type;
    String _attribute;
    String _value;
    String _displayName;
    String _hash;
    List<Permission> _permissions;
    List<Permission> _targetPermissions;
    List<ManagedAttribute> _inheritance;
    List<TargetAssociation> _associations;
    List<ObjectClassification> _classifications;
    Attributes<String, Object> _attributes;

    public ManagedAttribute() {
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "ApplicationRef")
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application app) {
        _application = app;
    }

    /** The id of the application, or null. */
    public String getApplicationId() {
        // Null until an application with an id is set. getHash relies on this to decide whether it
        // can recompute the hash.
        return (_application != null) ? _application.getId() : null;
    }

    /** A Type name, or the object type of the schema the value belongs to. */
    @XMLProperty
    public String getType() {
        return _type;
    }

    public void setType(String s) {
        _type = s;
    }

    /** The attribute (or permission target) name. */
    @XMLProperty
    public String getAttribute() {
        return _attribute;
    }

    public void setAttribute(String s) {
        _attribute = s;
    }

    /** Extended attributes of the entitlement. */
    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    /** An extended attribute value, or null. */
    public Object getAttribute(String name) {
        return (_attributes != null && name != null) ? _attributes.get(name) : null;
    }

    @XMLProperty
    public String getValue() {
        return _value;
    }

    public void setValue(String s) {
        _value = s;
    }

    /**
     * The hash that role relations join on: the application, type, attribute
     * and value (none for a permission), as ManagedAttributer computes it.
     * Kept up to date from those properties once the application is saved.
     */
    public String getHash() {
        // Reading the hash has a side effect: whenever the application id is known, _hash is
        // overwritten with a freshly computed value. A value given to setHash therefore lasts only
        // while the application id is null. For the type "Permission" the value is passed as null,
        // so two permissions that differ only in value get the same hash.
        String appId = getApplicationId();
        if (appId != null)
            _hash = ManagedAttributer.getHash(appId, _type, _attribute,
                                              Type.Permission.name().equals(_type) ? null : _value);
        return _hash;
    }

    public void setHash(String hash) {
        _hash = hash;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String s) {
        _displayName = s;
    }

    /** The display name when there is one, else the value. */
    public String getDisplayableName() {
        // Whitespace counts as empty, so a display name of "  " falls back to the value. A display
        // name that is kept is returned untrimmed. If both are unset, the result is null.
        return (_displayName != null && _displayName.trim().length() > 0) ? _displayName : _value;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Permission> getPermissions() {
        return _permissions;
    }

    public void setPermissions(List<Permission> list) {
        _permissions = list;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Permission> getTargetPermissions() {
        return _targetPermissions;
    }

    public void setTargetPermissions(List<Permission> list) {
        _targetPermissions = list;
    }

    /** The entitlements this one inherits. */
    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "Inheritance")
    public List<ManagedAttribute> getInheritance() {
        return _inheritance;
    }

    public void setInheritance(List<ManagedAttribute> list) {
        _inheritance = list;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<TargetAssociation> getAssociations() {
        return _associations;
    }

    public void setAssociations(List<TargetAssociation> list) {
        _associations = list;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Classifiable
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST)
    public List<ObjectClassification> getClassifications() {
        return _classifications;
    }

    public void setClassifications(List<ObjectClassification> list) {
        _classifications = list;
    }

    public void addClassification(Classification classification, String source, boolean effective) {
        // The helper skips a classification already present from any source and may create the
        // list, so its return value must be stored back.
        _classifications = ObjectClassification.add(_classifications, classification, source, effective);
    }

    public void removeClassification(Classification classification) {
        // Removes entries for the classification whatever source made them. A null list stays
        // null.
        ObjectClassification.remove(_classifications, classification);
    }

    /** Remove every classification that the given source made. */
    public void removeClassificationsBySource(String source) {
        if (_classifications == null)
            return;
        for (Iterator<ObjectClassification> it = _classifications.iterator(); it.hasNext(); ) {
            ObjectClassification oc = it.next();
            // eq treats two nulls as equal, so a null source removes every entry that has no
            // source. Removing through the iterator keeps the loop valid, which removing through
            // the list during iteration would not.
            if (oc != null && eq(source, oc.getSource()))
                it.remove();
        }
    }

    /**
     * Make the classifications of the given source exactly those given:
     * ones of that source not among them are removed, missing ones added.
     * Classifications made by other sources are kept.
     */
    public void updateClassificationsBySource(Collection<Classification> classifications, String source,
                                              boolean effective) {
        // The copy lets a null collection mean "none", in which case every classification from
        // this source is removed.
        List<Classification> wanted = new ArrayList<Classification>();
        if (classifications != null)
            wanted.addAll(classifications);
        if (_classifications != null) {
            for (Iterator<ObjectClassification> it = _classifications.iterator(); it.hasNext(); ) {
                ObjectClassification oc = it.next();
                // Entries from other sources, and null entries, are never touched.
                if (oc == null || !eq(source, oc.getSource()))
                    continue;
                boolean keep = false;
                for (Classification c : wanted) {
                    if (ObjectClassification.same(c, oc.getClassification())) {
                        keep = true;
                        break;
                    }
                }
                if (!keep)
                    it.remove();
            }
        }
        // Example: holding A and B from "ui" and C from "rule", a call with {B, D} and "ui"
        // removes A, keeps B, leaves C and then adds D. Re-adding B does nothing, so B keeps its
        // old effective flag. A wanted classification already held from another source is not
        // added again under this one.
        for (Classification c : wanted)
            addClassification(c, source, effective);
    }

    /**
     * Null-tolerant string equality, used for the source comparisons.
     */
    private static boolean eq(String a, String b) {
        return (a == null) ? b == null : a.equals(b);
    }
}
