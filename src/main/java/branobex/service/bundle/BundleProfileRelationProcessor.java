package branobex.service.bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.CorrelationModel;
import branobex.api.Meter;
import branobex.api.BranoBexContext;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.task.TaskMonitor;
import branobex.tools.GeneralException;

/**
 * Generates bundle profile relations for roles.
 */
public class BundleProfileRelationProcessor {
    /**
     * Logger
     */
    Log log;

    /**
     * Found roles, whether analyzed or skipped, count toward each commit and decache. For example,
     * 250 found roles commit after the 100th and 200th, and the last 50 are left in the open
     * transaction when the method returns.
     */
    public final static int  MAX_ROLES_ANALYZED_INTERMITTENT_COMMIT  = 100;
    private static final String SERVICE_DEFINITION_NAME = "BundleProfileRelation";

    BranoBexContext _context;
    TaskMonitor _taskMonitor;
    String _uuid;
    int   _rolesAnalyzed;
    int   _BundleProfileRelationsCreated;

    int  _totalRoles;
    int  _totalBundleRoleRelations;
    int  _rolesSinceCommit;
    int  _rolesSkipped;
    int _totalLockOutTime;
    BundleProfileRelationUtil _relationUtil;

    /**
     * Constructor
     * @param context BranoBexContext object
     * @param monitor TaskMonitor object
     */
    public BundleProfileRelationProcessor(BranoBexContext context, TaskMonitor monitor) {
        this.log = LogFactory.getLog(BundleProfileRelationProcessor.class);
        _context = context;
        _taskMonitor=  monitor;
        _totalRoles= 0;
        _totalBundleRoleRelations= 0;
        _rolesSinceCommit= 0;
        _rolesSkipped= 0;
        _relationUtil = new BundleProfileRelationUtil();
    }

    /**
     * Returns roles analyzed.
     *
     * @return roles analyzed
     */
    public int getRolesAnalyzed() {
        return this._rolesAnalyzed;
    }

    /**
     * Retrieve skipped role count tracker
     * @return skippedRole count
     */
    public int getRolesSkipped() {
        return _rolesSkipped;
    }

    /**
     * getter for _BundleProfileRelationsCreated
     * @return total BundleProfileRelationsCreated
     */
    public int getBundleProfileRelationsCreated() {
        return _BundleProfileRelationsCreated;
    }

    /**
     * getter for _rolesSinceCommit
     * @return # Roles since the last commit
     */
    public int getRolesSinceCommit() {
        return _rolesSinceCommit;
    }

    /**
     *
     * @param roleIds List<String> of Role Ids to be used to generate the relation model
     * @param targetBundleId String Id of the Bundle for which the model is being generated.
     * @param hashCode Integer optional hashcode value of roleIds to match.
     * @throws GeneralException
     */

    public void generateBundleProfileRelations(List<String> roleIds, String targetBundleId, Integer hashCode) throws GeneralException{
        CorrelationModel correlationModel= null;
        boolean singleRole= false;
        String METER_BUNDLE_PROFILE_RELATIONS = "RoleEntitlementAssociations generateBundleProfileRelations";

        Iterator<String> it = roleIds.iterator();
        Meter.enterByName(METER_BUNDLE_PROFILE_RELATIONS);
        // Without a supplied hashCode, each role's hash comes from the cached CorrelationModel,
        // which is prepared for update before the loop.
        if (hashCode == null) {
            //  Pull the CorrelationModel from cache
            Attributes args = new Attributes<>();
            args.put("asyncCacheRefresh", true);
            correlationModel = CorrelationModel.getCorrelationModel(_context, args);
            CorrelationModelDiffAnalyzer.instance().prepareForUpdate(correlationModel);
        } else if (roleIds.size()==1){
            /*
             * A single role with a supplied hashCode needs no lookup in the CorrelationModel
             */
            singleRole=true;
        }

        while(it.hasNext()){
            String id = it.next();
            // Each id is removed from the caller's list as it is read, so the list must be
            // modifiable and is empty after a normal return. A fixed-size list such as
            // Arrays.asList throws UnsupportedOperationException here.
            it.remove();
            Bundle role = _context.getObjectById(Bundle.class, id);
            // A missing role is logged and not counted in the totals or the commit counter.
            if (role == null) {
                log.debug("ERROR: Role '" + id + "' not found. Unable to build relationship model.");
            } else {
                /*
                 * Pull the hashCode value if we have a CorrelationModel of roleIds.
                 */
                CorrelationModel.CorrelationRole correlationRole;
                // The model is only loaded when no hashCode was passed, so a supplied hashCode is
                // applied to every role in the list, not just a single one.
                if ( !singleRole && correlationModel != null){
                    correlationRole= correlationModel.getRole(id);
                    hashCode = (correlationRole != null) ? correlationRole.getListenerHashCode() : null;
                }
                _totalRoles++;
                _rolesSinceCommit++;
                // A null hash leaves the role counted as analyzed but skipped, with no relations
                // created for it.
                if (hashCode != null) {
                    if (_taskMonitor != null) {
                        _taskMonitor.updateProgress("Analyzing Role-Entitlement associations for: " + role.getName());
                    }
                    // The return value is the number of relations created for this role and is
                    // added to the running total.
                    int roleEntitlementProcessed=_relationUtil.createBundleRelations(_context,role, targetBundleId, hashCode);
                    _totalBundleRoleRelations += roleEntitlementProcessed;
                } else {
                    log.debug("This bundle id '" + id + "' has not yet been evaluated by the HashCode creator for version control. Periodic processing will detect this new role and create the relevant records when appropriate.");
                    _rolesSkipped ++;
                }


                /*
                 * Commit and decache periodically
                 */
                if (_rolesSinceCommit >= MAX_ROLES_ANALYZED_INTERMITTENT_COMMIT) {
                    log.debug("RoleEntitlementAssociation task intermittent commitTransaction per "+ MAX_ROLES_ANALYZED_INTERMITTENT_COMMIT +" roles analyzed");
                    //Reset our counter
                    _rolesSinceCommit= 0;

                    // Commit comes before decache so the relations created in this batch are
                    // written before the session is cleared.
                    _context.commitTransaction();
                    _context.decache();
                    log.debug("Partial commit current counter values for this BundleProfileRelationProcessor:");
                    log.debug("Total Roles Analyzed = " + _totalRoles);
                    log.debug("Total Roles Skipped = " + _rolesSkipped);
                    log.debug("Total BundleProfileRelations created = " + _totalBundleRoleRelations);
                }
            }
        }
        Meter.exitByName(METER_BUNDLE_PROFILE_RELATIONS);
        // _totalRoles and _totalBundleRoleRelations are never reset, so repeated calls on one
        // instance report cumulative totals.
        _rolesAnalyzed= _totalRoles;
        _BundleProfileRelationsCreated= _totalBundleRoleRelations;
    }

    /**
     *
     * @param roleIds List<String> of Role Ids to be used to generate the relation model
     * @param targetBundleId String Id of the Bundle for which the model is being generated.
     * @throws GeneralException
     */
    public void generateBundleProfileRelations(List<String> roleIds, String targetBundleId) throws GeneralException{
        generateBundleProfileRelations(roleIds,targetBundleId,null);
    }

    /**
     *
     * @param roleIds List<String> of Role Ids to be used to generate the relation model
     * @throws GeneralException
     */
    public void generateBundleProfileRelations(List<String> roleIds) throws GeneralException{
        generateBundleProfileRelations(roleIds,null);
    }

    /**
     *
     * @param id String value of the Role ID to be used to generate the relation model
     * @param targetBundleId String Id of the Bundle for which the model is being generated.
     * @param hashCode Integer optional hashcode value of roleIds to match.
     * @throws GeneralException
     */

    public void generateBundleProfileRelations(String id, String targetBundleId, Integer hashCode) throws GeneralException{
        // A fresh ArrayList is used because the list overload removes ids from the list it is
        // given.
        List<String> ids= new ArrayList();
        ids.add(id);
        generateBundleProfileRelations(ids,targetBundleId,hashCode);
    }
    /**
     *
     * @param id String value of the Role ID to be used to generate the relation model
     * @param targetBundleId String Id of the Bundle for which the model is being generated.
     * @throws GeneralException
     */

    public void generateBundleProfileRelations(String id, String targetBundleId) throws GeneralException{
        generateBundleProfileRelations(id,targetBundleId,null);
    }

    /**
     *
     * @param id String value of the Role ID to be used to generate the relation model
     * @throws GeneralException
     */

    public void generateBundleProfileRelations(String id) throws GeneralException{
        generateBundleProfileRelations(id,null);
    }

}
