/*
 * Records one owner's rights on one target, all as plain strings: the owner's id, its OwnerType
 * name, the target's name and a comma-separated rights list. Converting the owner type text back
 * to OwnerType and splitting the rights are left to whoever reads them.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Access that an owner (an account, a group or a role) has to a target, with
 * the rights it holds there.
 */
@XMLClass
public class TargetAssociation extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The kind of owner: A an account or account group (application
     * entitlement), R a role.
     */
    public static enum OwnerType {
        A,
        R
    }

    /**
     * Package-private strings; none is parsed or checked here.
     */
    String _objectId;
    String _ownerType;
    /**
     * The target is known only by its name, not as a Target object.
     */
    String _targetName;
    String _rights;

    public TargetAssociation() {
    }

    /** The id of the owning object. */
    @XMLProperty
    public String getObjectId() {
        return _objectId;
    }

    public void setObjectId(String s) {
        _objectId = s;
    }

    /** The OwnerType name of the owner. */
    @XMLProperty
    public String getOwnerType() {
        return _ownerType;
    }

    public void setOwnerType(String s) {
        _ownerType = s;
    }

    @XMLProperty
    public String getTargetName() {
        return _targetName;
    }

    public void setTargetName(String s) {
        _targetName = s;
    }

    /** The rights, comma separated. */
    @XMLProperty
    public String getRights() {
        return _rights;
    }

    public void setRights(String s) {
        _rights = s;
    }
}
