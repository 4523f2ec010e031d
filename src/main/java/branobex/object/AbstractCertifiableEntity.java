/*
 * Base class for persisted objects that can be certified. It requires each subclass to supply both
 * its assigned roles and its detected roles, the two lists that builders read to find the entity's
 * certifiable roles.
 */
package branobex.object;

import java.util.List;

/**
 * A persisted object whose access can be certified (an identity, an account
 * group, a role): a certification has one CertificationEntity per such object.
 * Builders read the role assignments and detections of the entity to find its
 * certifiable roles.
 */
public abstract class AbstractCertifiableEntity extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The roles assigned to the entity, with the assignment records behind them.
     */
    public abstract List<RoleAssignment> getRoleAssignments();

    /**
     * The roles detected on the entity's accounts.
     */
    public abstract List<RoleDetection> getRoleDetections();
}
