package branobex.service.bundle;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.CorrelationModel;
import branobex.object.BundleProfileRelationObject;
import branobex.object.Filter;
import branobex.object.Permission;
import branobex.persistence.BundleProfileRelationListenerService;
import branobex.tools.Util;

/**
 * This class provides logic to analyze the difference
 * between a previous and new CorrelationModel. It is
 * responsible for informing the BundleProfileRelationListenerService
 * of roles that have changed.
 *
 */
public class CorrelationModelDiffAnalyzer 
    implements CorrelationModel.CorrelationModelUpdateListener,
       CorrelationModel.RoleVisitor 
{
    //
    // Static fields
    //
    private static Log log;
    private static CorrelationModelDiffAnalyzer INSTANCE;
    /**
     * Static and shared by every caller; it has to be set before the first update that gets past
     * the early returns, since completeProcessing is always called after that.
     */
    private static BundleProfileRelationListenerService bundleProfileRelationListenerService;
    
    //
    // Instance fields
    //
    private String latestCorrelationModelUUID;
    
    private CorrelationModelDiffAnalyzer() {
        this.latestCorrelationModelUUID = null;
    }
    
    static {
        // Initialize log
        log = LogFactory.getLog(CorrelationModelDiffAnalyzer.class);
        INSTANCE = new CorrelationModelDiffAnalyzer();
    }
    
    
    ///////////////////////////////////////////////////////////////////////////
    //
    // Singleton Management
    //
    ///////////////////////////////////////////////////////////////////////////
    
    public static CorrelationModelDiffAnalyzer instance() {
        return INSTANCE;
    }
    
    
    /**
     * Callback from CorrelationModel upon an update.
     *  
     * Compares newModel to oldModel. Tells BundleProfileRelationListenerService
     * about roles that have changed.
     */
    @Override
    public synchronized void update(CorrelationModel oldModel, CorrelationModel newModel) {
        // The latest UUID only advances at the very end, after completeProcessing, so an exception
        // part way through leaves it at its old value and the next call takes the catch-up path.
        log.debug("Performing correlationModel difference analysis");
        
        // Both models are stamped before any null or UUID check, because the diff and the UUID
        // comparisons below depend on hash codes and UUIDs being present.
        prepareForUpdate(oldModel);
        prepareForUpdate(newModel);
        
        if ( newModel == null ) {
            if ( oldModel == null ) {
                // Very unexpected, so clear everything
                this.latestCorrelationModelUUID = null;
                
                // This is an odd condition so warn about it
                log.warn("Both new and old CorrelationModels are unexpectedly null");
                return;
            }
            
            // newModel is null, so did we miss some events or are we up-to-date?
            if ( oldModel.getUuid().equals(this.latestCorrelationModelUUID)) {
                // Up-to-date
                log.debug("Already up to date with latest CorrelationModel");
                return;
            }
            
            // We missed some events, so catch up with latest diff against an empty model
            log.info("Missed some CorrelationModel changes, so catching up with last known.");
            // Diffing the last known model against an empty one reports every correlating role as
            // added, which resends the full state.
            newModel = oldModel;
            oldModel = null;
        }
        
        // If old model is not null and its uuid does not match 
        // then assume it's a catch up situation because this
        // implies something got dropped
        if ( oldModel != null &&
             !oldModel.getUuid().equals(this.latestCorrelationModelUUID)) {
            // We missed some events, so catch up with latest diff against an empty model
            log.info("Missed some CorrelationModel changes, so catching up with new.");
            // The old model is not the one last processed, so changes against it cannot be
            // trusted; an empty baseline turns every correlating role into an add.
            oldModel = null;
        }
        
        // Build diff from old to new based on role differences (hashcode)
        CorrelationModel.CorrelationModelRoleDiff diff = 
                    CorrelationModel.CorrelationModelRoleDiff.compare(oldModel, newModel, (a, b) -> equalCorrelationRoles( a, b));
        
        if ( diff.isEmpty() ) {
            log.debug("No significant differences found between any roles");
        }
        for ( String name : diff.getChangedRoles() ) {
            log.debug("Role " + name + " was changed");
            // Changed roles exist in both models, so the new model always has this name.
            CorrelationModel.CorrelationRole role = newModel.getRole(name);
        
            // Signal Role changed - inform bundle/profile mgr
            BundleProfileRelationObject changeNotification = new BundleProfileRelationObject(
                    name, role.getListenerHashCode(),BundleProfileRelationObject.Type.TYPE_UPDATE);
            // Unlike adds, updates are sent even when the new hash is 0, so a role that lost all
            // its correlation data is still reported.
            bundleProfileRelationListenerService.add(changeNotification);
        }
        
        // Handle roles that were added
        for ( String name : diff.getAddedRoles() ) {
            log.debug("Role " + name + " was added");
            // A listener hash of 0 comes from hashCode only when required, permitted, inherited
            // and profile data are all empty.
            CorrelationModel.CorrelationRole role = newModel.getRole(name);
            
            // Skip non-correlating roles
            if ( role.getListenerHashCode() == 0 ) continue;
            
            // Signal Role added - inform bundle/profile mgr
            BundleProfileRelationObject addNotification = new BundleProfileRelationObject(
                    name, role.getListenerHashCode(),BundleProfileRelationObject.Type.TYPE_INSERT);
            bundleProfileRelationListenerService.add(addNotification);
        }
        
        // Handle roles that were deleted
        for ( String name : diff.getDeletedRoles() ) {
            log.debug("Role " + name + " was deleted");
            
            // Signal Role deleted - inform bundle/profile mgr
            BundleProfileRelationObject deleteNotification = new BundleProfileRelationObject(
                    name, 0,BundleProfileRelationObject.Type.TYPE_DELETE);
            bundleProfileRelationListenerService.add(deleteNotification);
        }
        
        // Clean up
        diff.clear();
        
        // Save pending events in bundle/profile relation mgr
        bundleProfileRelationListenerService.completeProcessing();
        
        // Save most recent CorrelationModel UUID
        this.latestCorrelationModelUUID = newModel.getUuid();
    }

    /**
     * Marks the roles of a model that has no uuid yet with hash codes
     * and gives the model a uuid.
     * 
     * @param model the model to prepare, may be null
     */
    public void prepareForUpdate(CorrelationModel model) {
        if ( null != model ) {
            // Only models without a UUID are visited, so a model passed again keeps the hash codes
            // it got the first time, even if its roles changed since.
            if ( Util.isNullOrEmpty(model.getUuid())) {
                // Perform visiting role logic to add internal/custom
                // markers to the role object to use for easy diffing
                model.visitRoles(this);
                
                // Add uuid to correlation model for diff logic
                model.setUuid(Util.uuid());
            }
        }
    }
    
    /**
     * Return the last processed CorrelationModel UUID
     */
    @Override
    public String getLatestCorrelationModelUUID() {
        return this.latestCorrelationModelUUID;
    }
    
    /**
     * Visits a role/correlation profile and marks it with a 
     * hash code to be used by the diff processor to 
     * identify true changes to the role.
     */
    @Override
    public void visitRole(CorrelationModel.CorrelationRole correlationRole) {
        if ( null != correlationRole ) {
            int hashcode = hashCode(correlationRole);
            correlationRole.setListenerHashCode(hashcode);
        }
        
    }
    
    /**
     * Generate and return a hash code for role based on parts
     * of a role that we care about.
     * 
     * @return Hash code for role
     */
    public int hashCode(CorrelationModel.CorrelationRole correlationRole) {
        String requiredCode = null;
        String permittedCode = null;
        String inheritedCode = null;
        String profileCode = null;
        
        // Null and empty lists both count as missing and leave the part null.
        if ( !Util.isEmpty(correlationRole.getDirectRequiredIds()) ) {
            requiredCode = Integer.toString( correlationRole.getDirectRequiredIds().hashCode() );
        }
        
        if ( !Util.isEmpty(correlationRole.getDirectPermittedIds()) ) {
            permittedCode = Integer.toString( correlationRole.getDirectPermittedIds().hashCode() );
        }
        
        if ( !Util.isEmpty(correlationRole.getDirectInheritedIds()) ) {
            inheritedCode = Integer.toString( correlationRole.getDirectInheritedIds().hashCode() );
        }
        
        if ( !Util.isEmpty( correlationRole.getCorrelationProfiles()) ) {
            profileCode = Integer.toString(calcProfilesHash(correlationRole.getCorrelationProfiles()));
        }
        
        if ( requiredCode == null 
                && permittedCode == null 
                && inheritedCode == null 
                && profileCode == null ) {
            // 0 marks a role with nothing to correlate; update skips adds with this value.
            return 0;
        }
        
        // Missing parts are written as 0 to keep each part in its slot, e.g. required 12 and
        // profiles -5 give "12,0,0,-5", whose String hash is returned.
        StringBuffer hashBuff = new StringBuffer();
        hashBuff.append( requiredCode == null ? Integer.valueOf(0) : requiredCode);
        hashBuff.append(",");
        hashBuff.append( permittedCode == null ? Integer.valueOf(0) : permittedCode);
        hashBuff.append(",");
        hashBuff.append( inheritedCode == null ? Integer.valueOf(0) : inheritedCode);
        hashBuff.append(",");
        hashBuff.append( profileCode == null ? Integer.valueOf(0) : profileCode);
        
        return hashBuff.toString().hashCode();
    }
    
    /**
     * Intended to generate a comparison to detect when a difference 
     * pertinent to bundle and/or profile mapping has occurred. We
     * currently do this by hashcode.
     */
    public static boolean equalCorrelationRoles(CorrelationModel.CorrelationRole roleA, CorrelationModel.CorrelationRole roleB) {
        // Also true when both are null.
        if ( roleA == roleB ) return true;
        if ( roleA == null && roleB != null ) return false;
        if ( roleA != null && roleB == null ) return false;
        
        // Only the stamped listener hash codes are compared, so both roles need to have been
        // visited first, or both read as unchanged.
        int listenerHashA = roleA.getListenerHashCode();
        int listenerHashB = roleB.getListenerHashCode();
        
        boolean isEqual = listenerHashA == listenerHashB;
        if ( !isEqual ) {
            log.debug("** Role " + roleA.getName() + " has CHANGED **");
        }
        
        return isEqual;
    }
    
    /**
     * Calculates the hashcode and returns the integer representing the 
     * hashcode of the profiles list
     * 
     * @param profiles List of profiles
     * @return Integer hashcode of the list
     */
    private int calcProfilesHash(List<CorrelationModel.CorrelationProfile> profiles) {
        // Summing makes the result independent of profile order; int overflow just wraps.
        int hashcode = 0;
        
        // Total the hashcode of each profile in hopes that the total will
        // be unique for this list of profiles
        for ( CorrelationModel.CorrelationProfile profile : Util.safeIterable(profiles) ) {
            hashcode = hashcode + calcProfileHash(profile);
        }
        
        return hashcode;
    }
    
    /**
     * Calculates the hashcode for a single profile and returns the
     * integer hashcode total
     */
    private int calcProfileHash(CorrelationModel.CorrelationProfile profile) {
        // Permissions and constraints are also summed, so reordering them gives the same hash.
        int hashcode=0;
        if ( profile != null ) {
            hashcode = profile.getAppId().hashCode();
            for ( Permission perm : Util.safeIterable(profile.getPermissions()) ) {
                hashcode += perm.getTarget().hashCode();
                hashcode += perm.getRights().hashCode();
            }
            for ( Filter filter : Util.safeIterable(profile.getConstraints())) {
                hashcode += filter.hashCode();
            }
        }
        return hashcode;
    }

    /**
     * @param bundleProfileRelationListenerService the bundleProfileRelationListenerService to set
     */
    public void setBundleProfileRelationListenerService(
            BundleProfileRelationListenerService bundleProfileRelationListenerService) {
        CorrelationModelDiffAnalyzer.bundleProfileRelationListenerService = bundleProfileRelationListenerService;
    }

    /**
     * @return the bundleProfileRelationListenerService
     */
    public BundleProfileRelationListenerService getBundleProfileRelationListenerService() {
        return CorrelationModelDiffAnalyzer.bundleProfileRelationListenerService;
    }
}
