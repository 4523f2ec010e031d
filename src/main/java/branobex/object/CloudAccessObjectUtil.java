package branobex.object;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import branobex.api.BranoBexContext;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Static helpers over CloudAccess3Way rows, each linking a group, a role and a scope. A row's
 * group, role or scope may be null, and the queries here filter on those fields.
 */
public class CloudAccessObjectUtil
{
    /**
     * Return the list of unique CloudAccessRoles associated with this CloudAccessGroup.
     * @param ctx BranoBexContext
     * @param cloudAccessGroupId id (not name) of CloudAccessGroup
     * @return List of all CloudAccessRoles associated with this CloudAccessGroup
     * @throws GeneralException
     */
    public static List<CloudAccessRole> getGroupRoles ( BranoBexContext ctx, String cloudAccessGroupId ) throws GeneralException {

        List<CloudAccessRole> cagRoles = null;
        // A set, because the same role recurs in one row per scope. The list built from it has no
        // set order.
        Set<CloudAccessRole> roles=new HashSet<>();
        // A null or empty id gives an empty list, never null.
        if (Util.isNotNullOrEmpty( cloudAccessGroupId ) ) {
            // Find the roles in the group
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("cloudAccessGroup.id",cloudAccessGroupId));

            Iterator<Object []> rows = ctx.search(CloudAccess3Way.class, qo, "cloudAccessRole");
            while (rows.hasNext()) {
                Object [] row = rows.next();
                CloudAccessRole role = (CloudAccessRole) row[0];
                // Rows without a role are skipped.
                if ( role != null ) {
                    roles.add( role );
                }
            }
        }

        cagRoles = new ArrayList<>( roles );
        return cagRoles ;
    }

    /**
     * Return the list of unique CloudAccessScopes associated with this CloudAccessGroup and CloudAccessRole.
     * @param ctx BranoBexContext
     * @param cloudAccessGroupId id (not name) of CloudAccessGroup
     * @param cloudAccessRoleId id (not name) of CloudAccessRole
     * @return List of all CloudAccessScope associated with this CloudAccessGroup
     * @throws GeneralException
     */
    public static List<CloudAccessScope> getGroupRoleScopes ( BranoBexContext ctx, String cloudAccessGroupId, String cloudAccessRoleId ) throws GeneralException {

        List<CloudAccessScope> cagScopes = null;
        Set<CloudAccessScope> scopes=new HashSet<>();
        if (Util.isNotNullOrEmpty( cloudAccessGroupId ) ) {
            // Find the scopes in the group
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("cloudAccessGroup.id",cloudAccessGroupId));
            // Only the group id is checked above; the role id goes into the filter as given.
            qo.add(Filter.eq("cloudAccessRole.id",cloudAccessRoleId));

            Iterator<Object []> rows = ctx.search(CloudAccess3Way.class, qo, "cloudAccessScope");
            while (rows.hasNext()) {
                Object [] row = rows.next();
                CloudAccessScope scope = (CloudAccessScope) row[0];
                // Rows saved with no scope, as deleteGroupRoleScopesAll writes them, come back as
                // null here and are skipped.
                if ( scope != null ) {
                    scopes.add( scope );
                }
            }
        }

        cagScopes = new ArrayList<>( scopes );
        return cagScopes ;
    }

    /**
     * Delete the specified CloudAccessRole objects from this CloudAccessGroup.
     * @param rolesToDelete the CloudAccessRoles to be deleted.
     */
    public static void deleteGroupRoles(BranoBexContext ctx, CloudAccessGroup group, List<CloudAccessRole> rolesToDelete ) throws GeneralException {

        // The group must be non-null. A group without an id, or a null or empty list, deletes
        // nothing.
        if (Util.isNotNullOrEmpty( group.getId() ) && !Util.isEmpty( rolesToDelete ) ) {
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.in("cloudAccessRole", rolesToDelete ));
            qo.add(Filter.eq("cloudAccessGroup.id",group.getId()));
            ctx.removeObjects(CloudAccess3Way.class, qo);
        }
    }

    /**
     * Delete all scopes that are related to the given cloudAccessGroup/cloudAccessRole combo.
     * 
     * This is done by deleting all the CloudAccess3Way object with matching group/role pairs
     * 
     * @param ctx BranoBexContext
     * @param group CloudAccessGroup container
     * @param role CloudAccessRole
     */
    public static void deleteGroupRoleScopesAll(BranoBexContext ctx, CloudAccessGroup group, CloudAccessRole role) throws GeneralException {
        if (Util.isNotNullOrEmpty( group.getId() ) && (role != null) ) {
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("cloudAccessRole", role ));
            qo.add(Filter.eq("cloudAccessGroup.id",group.getId()));
            // Removes every row for this group and role pair, including the scoped rows and any
            // earlier scope-less row.
            ctx.removeObjects(CloudAccess3Way.class, qo);
 
            // Add an entry back into the database so the role is associated with the group
            CloudAccess3Way noScope = new CloudAccess3Way(group, role);
            ctx.saveObject(noScope);
        }
    }

    /**
     * Delete the specified CloudAccessScope objects from this CloudAccessGroup.
     * @param ctx BranoBexContext
     * @param group CloudAccessGroup container
     * @param role CloudAccessRole related to the scopes to deleted
     * @param scopesToDelete the CloudAccessScopes to be deleted.
     */
    public static void deleteGroupRoleScopes(BranoBexContext ctx, 
                                             CloudAccessGroup group, 
                                             CloudAccessRole role, 
                                             List<CloudAccessScope> scopesToDelete ) throws GeneralException {

        // Needs all three inputs. An empty scope list deletes nothing rather than every scope of
        // the pair.
        if (Util.isNotNullOrEmpty( group.getId() ) && (role != null) && !Util.isEmpty( scopesToDelete ) ) {
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("cloudAccessRole", role ));
            qo.add(Filter.eq("cloudAccessGroup.id",group.getId()));
            qo.add(Filter.in("cloudAccessScope", scopesToDelete ));
            ctx.removeObjects(CloudAccess3Way.class, qo);
        }
    }

    /**
     * Delete all CloudAccess3Way records associated with this CloudAccessGroup.
     */
    public static void deleteGroupAll(BranoBexContext ctx, CloudAccessGroup group) throws GeneralException {
        // An object not yet saved has no id, so this and the other delete-all methods do nothing
        // for it.
        if (Util.isNotNullOrEmpty( group.getId() ) ) {
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("cloudAccessGroup.id",group.getId()));
            ctx.removeObjects(CloudAccess3Way.class, qo);
        }
    }

    /**
     * Delete all CloudAccess3Way records associated with this CloudAccessRole.
     * @param ctx BranoBexContext
     * @param role CloudAccessRole whose records are to be deleted
     */
    public static void deleteRoleAll(BranoBexContext ctx, CloudAccessRole role) throws GeneralException {
        if (Util.isNotNullOrEmpty( role.getId() ) ) {
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("cloudAccessRole.id",role.getId()));
            ctx.removeObjects(CloudAccess3Way.class, qo);
        }
    }

    /**
     * Delete all CloudAccess3Way records associated with this CloudAccessScope.
     * @param ctx BranoBexContext
     * @param scope CloudAccessScope whose records are to be deleted
     */
    public static void deleteScopeAll(BranoBexContext ctx, CloudAccessScope scope) throws GeneralException {
        if (Util.isNotNullOrEmpty( scope.getId() ) ) {
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq("cloudAccessScope.id",scope.getId()));
            ctx.removeObjects(CloudAccess3Way.class, qo);
        }
    }

    /**
     * Delete the given CloudAccessRole if it is not in any CloudAccessGroup.
     * If there are no more references to this role then delete the role and any
     * loose end CloudAccess3Way.  Otherwise do nothing.
     * @param role CloudAccessRole to be deleted
     * @return true if the role was deleted, false if it is still in a group
     */
    public static boolean deleteUngroupedRole(BranoBexContext ctx, CloudAccessRole role) throws GeneralException {

        // Is this role in any group?
        boolean roledeleted = false;

        QueryOptions countOptions = new QueryOptions();
        // Counts only rows that tie the role to some group. Scope-less rows written by
        // deleteGroupRoleScopesAll still count, so a role kept that way is not deleted.
        countOptions.add(Filter.notnull("cloudAccessGroup"));
        countOptions.add(Filter.eq("cloudAccessRole.id",role.getId()));

        // Any nonzero count keeps the role and returns false.
        int numInGroup = ctx.countObjects(CloudAccess3Way.class, countOptions);

        // Nobody cares about this, delete it
        if (numInGroup == 0) {

            // One last cleanup attempt, delete any ungrouped CloudAccess3Way records for the role.

            if (Util.isNotNullOrEmpty( role.getId() ) ) {
                QueryOptions qo = new QueryOptions();
                qo.add(Filter.isnull("cloudAccessGroup"));
                qo.add(Filter.eq("cloudAccessRole.id",role.getId()));
                // Rows are removed before the role, so none is left pointing at a deleted role.
                ctx.removeObjects(CloudAccess3Way.class, qo);
            }

            // Get rid of the role itself
            ctx.removeObject( role );
            roledeleted = true;
        }

        return roledeleted;
    }

    /**
     * Get the CloudType for all objects in a CloudAccessGroup
     * @param ctx BranoBexContext
     * @param managedAttrVal Name of the CloudAccessGroup
     * @return Set of CloudTypes
     * @throws GeneralException
     */
    public static Set<String> getCloudAccessGroupTypes( BranoBexContext ctx, String managedAttrVal ) throws GeneralException
    {
        Set<String> cagTypes = new HashSet<String>( );

        // An empty name, or a name matching no group, gives an empty set.
        if ( Util.isNotNullOrEmpty( managedAttrVal ) ) {

            Filter filter = Filter.eq("name", managedAttrVal);
            CloudAccessGroup cag = ctx.getUniqueObject(CloudAccessGroup.class, filter);

            if (cag != null) {
                // The group's own type plus each role's type; the set keeps each type once.
                cagTypes.add( cag.getCloudType() );
                for ( CloudAccessRole tmpCar : Util.iterate( CloudAccessObjectUtil.getGroupRoles( ctx, cag.getId() ) ) ){
                    if ( tmpCar != null ) {
                        cagTypes.add( tmpCar.getCloudType() );
                    }
                }
            }
        }
        return cagTypes;
    }

    /**
     * Get the Cloud Type for this CloudAccessRole entitlement
     * @param ctx BranoBexContext
     * @param managedAttrVal Name of the CloudAccessRole
     * @return CloudType
     * @throws GeneralException
     */
    public static String getCloudAccessRoleType( BranoBexContext ctx, String managedAttrVal ) throws GeneralException
    {
        // Returned when the name is empty or no role has that name.
        String carType = "CLOUD_TYPE_UNKNOWN";
        if ( Util.isNotNullOrEmpty( managedAttrVal ) ) {
            Filter filter = Filter.eq("name", managedAttrVal);
            CloudAccessRole car = ctx.getUniqueObject(CloudAccessRole.class, filter);

            if (car != null) {
                carType = car.getCloudType();
            }
        }
        return carType;
    }
}
