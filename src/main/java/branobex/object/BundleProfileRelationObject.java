/*
 * Holds one queued change record for a role: the role's id, a hash code and the kind of change,
 * all written as XML properties. The record has no meaningful name and takes no part in scoping,
 * so all three inherited class traits return false.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A queued notice that a role's correlation data changed. The correlation model writes one
 * per added, changed or deleted role, and the BundleProfileRelation service reads them in
 * creation order, rebuilds the role's BundleProfileRelations and removes the notices.
 */
@XMLClass
public class BundleProfileRelationObject extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * What happened to the role.
     */
    public enum Type {
        TYPE_INSERT,
        TYPE_UPDATE,
        TYPE_DELETE
    }

    /**
     * The role the notice is about.
     */
    private String _modifiedId;

    /**
     * The role's correlation hash code when the notice was written, 0 for a deleted role.
     */
    private int _hashCode;

    /**
     * Null until set, because the no-argument constructor leaves all three fields empty, with hash
     * code 0.
     */
    private Type _type;

    public BundleProfileRelationObject() {
    }

    /**
     * Sets all three fields at once without checking them, so null ids and types are accepted.
     */
    public BundleProfileRelationObject(String modifiedId, int hashCode, Type type) {
        _modifiedId = modifiedId;
        _hashCode = hashCode;
        _type = type;
    }

    /**
     * The record has no name, so naming rules do not apply, and isNameUnique returns false to
     * match.
     */
    @Override
    public boolean hasName() {
        return false;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    /**
     * Not scoped, like the relation steps.
     */
    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    @XMLProperty
    public String getModifiedId() {
        return _modifiedId;
    }

    public void setModifiedId(String modifiedId) {
        _modifiedId = modifiedId;
    }

    /**
     * The stored hash code property; unrelated to Object.hashCode().
     */
    @XMLProperty
    public int getHashCode() {
        return _hashCode;
    }

    public void setHashCode(int hashCode) {
        _hashCode = hashCode;
    }

    @XMLProperty
    public Type getType() {
        return _type;
    }

    public void setType(Type type) {
        _type = type;
    }
}
