/*
 * Finds an identity's role-free entitlements with one query: its IdentityEntitlement rows whose
 * assignmentId is null, sorted by name.
 */
package branobex.api;

import java.util.List;

import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Finds the entitlements an identity holds on its accounts that no role
 * gives it: the additional entitlements a certification reviews one by one.
 */
public class EntitlementCorrelator {

    private final BranoBexContext _context;

    public EntitlementCorrelator(BranoBexContext context) {
        _context = context;
    }

    /**
     * The identity's entitlements that are not part of a role assignment.
     */
    public List<IdentityEntitlement> getAdditionalEntitlements(Identity identity) throws GeneralException {
        // The identity must not be null, because its id is read to build the filter before any
        // query runs.
        QueryOptions ops = new QueryOptions();
        ops.add(Filter.eq("identity.id", identity.getId()));
        ops.add(Filter.isnull("assignmentId"));
        ops.setOrderBy("name");
        return _context.getObjects(IdentityEntitlement.class, ops);
    }
}
