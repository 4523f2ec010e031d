/*
 * Plain record of a workgroup's id, display name, email and deleted flag, with the same shape and
 * fixed false overrides as HistoricalIdentity and HistoricalRole. Getters return what the setters
 * stored, or null or false before any set.
 */
package branobex.object.accesshistory;

import branobex.object.BranoBexObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The access-history record of one workgroup, kept after the workgroup is gone.
 */
@XMLClass
public class HistoricalWorkgroup extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private String _workgroupId;
    private String _displayName;
    /**
     * _email is held as given; no format is checked.
     */
    private String _email;
    private boolean _deleted;

    @XMLProperty
    public String getWorkgroupId() {
        return _workgroupId;
    }

    public void setWorkgroupId(String workgroupId) {
        _workgroupId = workgroupId;
    }

    @XMLProperty
    public String getDisplayName() {
        return _displayName;
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    @XMLProperty
    public String getEmail() {
        return _email;
    }

    public void setEmail(String email) {
        _email = email;
    }

    @XMLProperty
    public boolean isDeleted() {
        return _deleted;
    }

    public void setDeleted(boolean deleted) {
        _deleted = deleted;
    }

    /**
     * Always false for every instance, independent of _deleted.
     */
    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }
}
