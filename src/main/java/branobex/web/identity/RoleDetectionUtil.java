/*
 * Loads the role that a detection names and makes a detached Bundle copy of it. copy is
 * package-private and also serves RoleAssignmentUtil, so copies from both paths carry their
 * assignment id in the same way.
 */
package branobex.web.identity;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.RoleDetection;
import branobex.tools.GeneralException;

/**
 * Helpers for an identity's detected roles.
 */
public class RoleDetectionUtil {

    private RoleDetectionUtil() {
    }

    /**
     * A detached copy of the detected role carrying the id of the assignment
     * that needs it (null for a detection no assignment needs). Null when the
     * detection's role is gone.
     */
    public static Bundle getClonedBundleFromRoleDetection(BranoBexContext context, RoleDetection detection,
                                                          String assignmentId)
        throws GeneralException {
        // The role id is preferred, and the name is used only when the detection has no id. A role
        // found by neither id nor name gives null.
        Bundle role = (detection.getRoleId() != null)
            ? context.getObjectById(Bundle.class, detection.getRoleId())
            : context.getObjectByName(Bundle.class, detection.getRoleName());
        return (role != null) ? copy(role, assignmentId) : null;
    }

    /**
     * A new Bundle with the role's identity, names, owner and requirements and
     * the given assignment id; changing it leaves the stored role alone.
     */
    static Bundle copy(Bundle role, String assignmentId) {
        // Only the fields set below are carried over; anything else on the role stays at a new
        // Bundle's defaults in the copy.
        Bundle copy = new Bundle();
        copy.setId(role.getId());
        copy.setName(role.getName());
        copy.setDisplayName(role.getDisplayName());
        copy.setType(role.getType());
        copy.setOwner(role.getOwner());
        copy.setRequirements(role.getRequirements());
        copy.setAssignmentId(assignmentId);
        return copy;
    }
}
