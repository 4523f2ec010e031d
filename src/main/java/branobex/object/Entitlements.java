/*
 * Gives access to one application's entitlement values and permissions. The Application itself is
 * loaded on request through a BranoBexContext, and loading may throw GeneralException.
 */
package branobex.object;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;

/**
 * A set of entitlements on one application: attribute values and
 * permissions.
 */
public interface Entitlements {

    /** The application, loaded through the context. */
    Application getApplicationObject(BranoBexContext context) throws GeneralException;

    /** Attribute names with their entitled values. */
    Attributes<String, Object> getAttributes();

    List<Permission> getPermissions();
}
