/*
 * Turns a role assignment into a detached Bundle copy: it loads the assigned role through the
 * context and hands it, with the assignment id, to RoleDetectionUtil.copy.
 */
package branobex.web.identity;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.RoleAssignment;
import branobex.tools.GeneralException;

/**
 * Helpers for an identity's role assignments.
 */
public class RoleAssignmentUtil {

    private RoleAssignmentUtil() {
    }

    /**
     * A detached copy of the assigned role that carries the assignment id, so
     * a certification can tell two assignments of the same role apart. Null
     * when the assignment is null or its role is gone.
     */
    public static Bundle getClonedBundleFromRoleAssignment(BranoBexContext context, RoleAssignment assignment)
        throws GeneralException {
        if (assignment == null)
            return null;
        // A role that can no longer be loaded gives null rather than a copy without a role.
        Bundle role = assignment.getRoleObject(context);
        return (role != null) ? RoleDetectionUtil.copy(role, assignment.getAssignmentId()) : null;
    }
}
