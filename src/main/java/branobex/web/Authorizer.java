/*
 * Decides whether a user may perform a guarded action from his capabilities and flattened rights.
 * The administrator check comes first, then an empty requirement grants access, then any single
 * matching right is enough.
 */
package branobex.web;

import java.util.Collection;
import java.util.List;

import branobex.object.Capability;

/**
 * The right check behind the pages and tools that guard an action with a
 * right: a user has access when one of his capabilities is (or inherits)
 * SystemAdministrator, or when his flattened rights hold at least one of the
 * required rights. With no rights required, every user has access.
 *
 * This is not branobex.authorization.Authorizer, which is the interface of
 * the objects that authorize a whole UserContext; those use this check.
 */
public class Authorizer {

    /**
     * Private, so the class is used only through its static check.
     */
    private Authorizer() {
    }

    /**
     * @param capabilities the user's effective capabilities
     * @param rights the user's effective flattened rights
     * @param requiredRights the rights of which the user needs one
     * @return true if the user may go on
     */
    public static boolean hasAccess(List<Capability> capabilities, Collection<String> rights,
                                    String... requiredRights) {
        // Checked first, so an administrator passes even when rights is null.
        if (Capability.hasSystemAdministrator(capabilities))
            return true;
        if (requiredRights == null || requiredRights.length == 0)
            return true;
        // With rights required, a null rights collection denies access; null entries among the
        // required rights are skipped. Example: rights {a, b}, required (c, b) gives true on b.
        if (rights != null) {
            for (String right : requiredRights) {
                if (right != null && rights.contains(right))
                    return true;
            }
        }
        return false;
    }
}
