/*
 * Plain record of a role's id, display name and deleted flag. Each getter returns what its setter
 * stored, with null or false before any set. The two overrides give fixed false answers that do
 * not depend on any field.
 */
package branobex.object.accesshistory;

import branobex.object.BranoBexObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The access-history record of one role, kept after the role is gone.
 */
@XMLClass
public class HistoricalRole extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private String _roleId;
    private String _displayName;
    /**
     * _deleted starts false until setDeleted(true) is called.
     */
    private boolean _deleted;

    @XMLProperty
    public String getRoleId() {
        return _roleId;
    }

    public void setRoleId(String roleId) {
        _roleId = roleId;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    @XMLProperty
    public boolean isDeleted() {
        return _deleted;
    }

    public void setDeleted(boolean deleted) {
        _deleted = deleted;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
