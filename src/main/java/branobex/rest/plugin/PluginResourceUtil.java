/*
 * Decides whether a user may call a plugin resource method, in order of precedence. With no user,
 * the call fails as unauthenticated; system administrators always pass. After that, the
 * annotations on the method decide, or those on the class when the method has none. Anything not
 * explicitly allowed ends in a single ForbiddenException that names the class and method.
 */
package branobex.rest.plugin;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.util.Collection;

import javax.annotation.security.DenyAll;
import javax.annotation.security.PermitAll;
import javax.annotation.security.RolesAllowed;
import javax.ws.rs.ForbiddenException;
import javax.ws.rs.NotAuthorizedException;

import branobex.object.Capability;
import branobex.object.Identity;

/**
 * Endpoint authorization of plugin REST resources. An endpoint states who may
 * call it with the javax.annotation.security annotations, on the method or else
 * on its class: {@code @PermitAll} lets any logged-in user in, {@code @DenyAll}
 * nobody but system administrators, and {@code @RolesAllowed} users holding any
 * of the named rights or capabilities. An endpoint without them is open only to
 * system administrators.
 */
public class PluginResourceUtil {

    /**
     * Holds only static helpers, so construction is blocked.
     */
    private PluginResourceUtil() {
    }

    /**
     * Throws NotAuthorizedException when there is no user and
     * ForbiddenException when the user may not call the endpoint.
     */
    public static void authorizeEndpoint(Identity user, Class<?> resourceClass, Method resourceMethod) {
        if (user == null)
            throw new NotAuthorizedException("No authenticated user");

        Identity.CapabilityManager capabilities = user.getCapabilityManager();
        if (capabilities.hasCapability(Capability.SYSTEM_ADMINISTRATOR))
            return;

        // The method's annotations replace the class's entirely: a method carrying only @DenyAll
        // is denied even when its class has @PermitAll.
        AnnotatedElement source = governing(resourceMethod);
        if (source == null)
            source = governing(resourceClass);

        if (source != null) {
            if (source.isAnnotationPresent(PermitAll.class))
                return;
            RolesAllowed allowed = source.getAnnotation(RolesAllowed.class);
            // @DenyAll on the same element as @RolesAllowed wins, and the roles are not checked.
            // Each name matches either an effective flattened right or a capability; e.g.
            // @RolesAllowed({"ViewX"}) admits a user whose rights contain ViewX.
            if (allowed != null && !source.isAnnotationPresent(DenyAll.class)) {
                Collection<String> rights = capabilities.getEffectiveFlattenedRights();
                for (String name : allowed.value()) {
                    if ((rights != null && rights.contains(name)) || capabilities.hasCapability(name))
                        return;
                }
            }
        }
        // Reached on @DenyAll, on no matching name, or when neither method nor class is annotated.
        // A null class shows as '?' and a null method adds nothing to the message.
        throw new ForbiddenException("User '" + user.getName() + "' is not authorized for "
            + (resourceClass != null ? resourceClass.getSimpleName() : "?")
            + (resourceMethod != null ? "." + resourceMethod.getName() : ""));
    }

    /**
     * The element when it carries one of the authorization annotations, else null.
     */
    private static AnnotatedElement governing(AnnotatedElement element) {
        if (element != null && (element.isAnnotationPresent(PermitAll.class)
                || element.isAnnotationPresent(DenyAll.class)
                || element.isAnnotationPresent(RolesAllowed.class)))
            return element;
        return null;
    }
}
