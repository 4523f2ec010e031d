/*
 * Holds one role assignment as XML-serializable fields and offers two lookups over them.
 * getPermittedRole searches the nested list of permitted-role assignments for one matching a given
 * Bundle, and getRoleObject resolves the assignment's own role through a BranoBexContext. Both
 * identify a role by id first and by name second, so an assignment can still be resolved when only
 * one of the two is filled in.
 */
package branobex.object;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The record of a role assigned to an identity: which role, the accounts it
 * targets, the permitted roles requested along with it ("hard permits"),
 * and whether it is a negative assignment (the role is denied).
 */
@XMLClass
public class RoleAssignment extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    String _assignmentId;
    String _roleId;
    String _roleName;
    boolean _negative;
    List<RoleTarget> _targets;
    /**
     * Holds objects of this same class, so each permitted role carries its own id, name and
     * targets; the list may be null.
     */
    List<RoleAssignment> _permittedRoles;

    public RoleAssignment() {
    }

    @XMLProperty
    public String getAssignmentId() {
        return _assignmentId;
    }

    public void setAssignmentId(String s) {
        _assignmentId = s;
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

    @XMLProperty
    public boolean isNegative() {
        return _negative;
    }

    public void setNegative(boolean b) {
        _negative = b;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<RoleTarget> getTargets() {
        return _targets;
    }

    public void setTargets(List<RoleTarget> targets) {
        _targets = targets;
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<RoleAssignment> getPermittedRoles() {
        return _permittedRoles;
    }

    public void setPermittedRoles(List<RoleAssignment> list) {
        _permittedRoles = list;
    }

    /**
     * The hard permit of this assignment for the given role (matched by id,
     * else by name), or null.
     */
    public RoleAssignment getPermittedRole(Bundle role) {
        // A null role or a missing permit list gives null. Each entry is tested for an id match
        // and then a name match before the loop moves on, so an earlier entry matching only by
        // name wins over a later one matching by id.
        if (role != null && _permittedRoles != null) {
            for (RoleAssignment ra : _permittedRoles) {
                if (ra == null)
                    continue;
                if (role.getId() != null && role.getId().equals(ra.getRoleId()))
                    return ra;
                if (role.getName() != null && role.getName().equals(ra.getRoleName()))
                    return ra;
            }
        }
        return null;
    }

    /**
     * Load the assigned role: by id, else by name. Null if it no longer
     * exists.
     */
    public Bundle getRoleObject(BranoBexContext context) throws GeneralException {
        Bundle role = null;
        // The id is tried first; when it is missing or its lookup returns null, the name is tried.
        // A role found under neither gives null, and lookup failures surface as GeneralException.
        if (_roleId != null)
            role = context.getObjectById(Bundle.class, _roleId);
        if (role == null && _roleName != null)
            role = context.getObjectByName(Bundle.class, _roleName);
        return role;
    }
}
