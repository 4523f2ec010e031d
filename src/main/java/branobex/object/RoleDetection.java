/*
 * Records a detected role together with its targets and a comma-separated string of assignment
 * ids, and turns that string into a list on request. getAssignmentIdList and hasAssignmentIds read
 * only the stored string, so setAssignmentIds is the one way to change the ids.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The record of a role detected on an identity: which role, the accounts it
 * was detected on and the ids of the assignments that required or
 * permitted it (comma separated).
 */
@XMLClass
public class RoleDetection extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    String _roleId;
    String _roleName;
    String _assignmentIds;
    List<RoleTarget> _targets;

    public RoleDetection() {
    }

    @XMLProperty
    public String getRoleId() {
        return _roleId;
    }

    public void setRoleId(String s) {
        _roleId = s;
    }

    @XMLProperty
    public String getRoleName() {
        return _roleName;
    }

    public void setRoleName(String s) {
        _roleName = s;
    }

    /** Ids of the assignments behind this detection, comma separated. */
    @XMLProperty
    public String getAssignmentIds() {
        return _assignmentIds;
    }

    public void setAssignmentIds(String csv) {
        _assignmentIds = csv;
    }

    /** The assignment ids as a list; empty when there are none. */
    public List<String> getAssignmentIdList() {
        // A new list is built on every call, so changing it leaves the stored string untouched.
        // Pieces are trimmed and blank ones dropped: " a1, ,a2," gives [a1, a2], and null gives an
        // empty list.
        List<String> ids = new ArrayList<String>();
        if (_assignmentIds != null) {
            for (String id : _assignmentIds.split(",")) {
                if (id.trim().length() > 0)
                    ids.add(id.trim());
            }
        }
        return ids;
    }

    public boolean hasAssignmentIds() {
        // Parses the whole string again on each call, so " , " counts as having no ids.
        return !getAssignmentIdList().isEmpty();
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<RoleTarget> getTargets() {
        return _targets;
    }

    public void setTargets(List<RoleTarget> targets) {
        _targets = targets;
    }
}
