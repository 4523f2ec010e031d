package branobex.api.nativeidentitychange;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Meter;
import branobex.api.ObjectAlreadyLockedException;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.Form;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.Profile;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.request.RequestTemporaryException;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.XMLObjectFactory;

/**
 * Base class for all Propagator that operate on Role objects in response to 
 * native identity changes.  This abstracts all the common work that might need
 * to be done across multiple role propagators, and allows subclasses to just implement
 * {@link #getAffectedObjectIds}.  Subclasses can also choose to override
 * {@link #processEvents} for further customization of {@link Bundle} changes.
 * 
 * This propagator is multi-pass.  It first get an iterator of all object IDs that may be
 * impacted, which basically allows you to specify a query.  Then for each ID in the
 * iterator from an event, it locks the role and update its profiles (based on
 * {@link NativeIdentityChangeUtil#renameNativeIdentityInProfile}, as well as
 * IdentitySelector rules and provisioning policies.  Only the profile portion of this class
 * makes any intelligent decisions on what needs to be modified to go from the old native
 * identity to the new native identity.  The other modifications may make other modifications,
 * and are pessimistic.
 * 
 */
public abstract class AbstractNativeIdentityChangeRolePropagator extends AbstractNativeIdentityChangePropagator {

    private static final Log log = LogFactory.getLog(AbstractNativeIdentityChangeRolePropagator.class);
    private final XMLObjectFactory xmlObjectFactory;
    protected BranoBexContext context;
    
    
    public AbstractNativeIdentityChangeRolePropagator() {
        super();
        xmlObjectFactory = XMLObjectFactory.getInstance();
    }

    /**
     * Always returns true: every affected role is handled in one call. Null inputs throw a
     * permanent exception, and a locked role throws a temporary one.
     */
    @Override
    public boolean processEvents(BranoBexContext context, List<NativeIdentityChangeEvent> events, TaskResult result) throws GeneralException {
        Meter.enter("nic " + this.getClass().getSimpleName() + "  processEvents" );
        
        // -- Sanity checks --//
        if (context == null) {
            // A null input will not change on retry, so these fail permanently, unlike the lock
            // conflict below, which is retried.
            throw new RequestPermanentException("BranoBexContext is null.");
        }
        
        // Store the context, but this object is not thread safe, but don't really
        // want to have lots and lots of variables getting passed to other methods
        // so this seems to simplify things but does have the downside that this
        // is not thread safe.
        this.context = context;

        if (events == null) {
            throw new RequestPermanentException("NativeIdentityChangeEvent is null.");
        }
        
        if (result == null) {
            throw new RequestPermanentException("TaskResult is null.");
        }          
        
        // A previous run of this request already finished every role, so a retry does nothing
        // more.
        if (super.haveAllObjectsProcessed(Bundle.class)) {
            return true;
        }
        
        // The totals written to the result are the sizes of these sets. A role id that the
        // iterator yields twice is still counted once.
        Set<String> totalRoleIds = new HashSet<String>();
        Set<String> updatedRoleIds = new HashSet<String>();
        Set<String> updatedProfileRoleIds = new HashSet<String>();
        Set<String> updatedAssignmentRuleRoleIds = new HashSet<String>();
        Set<String> updatedProvisioningPoliciesRoleIds = new HashSet<String>();
        
        //Gather roles
        Iterator<String> roleIds = getAffectedObjectIds(context, events);
        
        //For each role
        while(roleIds.hasNext()) {
            String roleId = roleIds.next();
            
            //We've already processed this role?
            if (super.hasObjectProcessed(Bundle.class, roleId)) {
                continue;
            }
            
            Bundle role = null;

            try {
                // A null result means the role no longer exists. It is skipped and not counted in
                // totalRolesFound.
                role = ObjectUtil.transactionLockById(context, Bundle.class, roleId);

                //Deleted?
                if (role != null) {
                    totalRoleIds.add(roleId);
                    // These flags are ORed across every event, so one save and commit per role
                    // covers all events touching it.
                    boolean profilesWereUpdated = false;
                    boolean assignmentRuleWasUpdated = false;
                    boolean provisioningPoliciesWereUpdated = false;

                    // Note that it might be turning out to be more efficient to reverse the loops
                    // so that the role profiles, identity selector, and provisioning policies are
                    // each run multiple times, but this enables it to be run over a role a single
                    // time.  If we ever need the more efficient version of this, we can refactor.
                    for (NativeIdentityChangeEvent event : events) {

                        //Updated any profiles?
                        profilesWereUpdated |= updateAllProfiles(role, event);

                        //Updated assignment rule?
                        assignmentRuleWasUpdated |= updateIdentitySelector(role, event);

                        //Updated any provisioning policies?
                        provisioningPoliciesWereUpdated |= updateAllForms(role, event);

                    }

                    //Save off role back to database
                    if (profilesWereUpdated || provisioningPoliciesWereUpdated || assignmentRuleWasUpdated) {
                        // A role counts once in totalRolesUpdated, but may count in several of the
                        // per-kind totals.
                        updatedRoleIds.add(roleId);
                        
                        if (profilesWereUpdated) {
                            updatedProfileRoleIds.add(roleId);
                        }
                        
                        if (provisioningPoliciesWereUpdated) {
                            updatedProvisioningPoliciesRoleIds.add(roleId);
                        }
                        
                        if (assignmentRuleWasUpdated) {
                            updatedAssignmentRuleRoleIds.add(roleId);
                        }
                        
                        saveRole(role);
                        context.commitTransaction();
                    }
                }
            } catch(ObjectAlreadyLockedException ex) {
                // Roles finished before this point are already marked processed, so the retry
                // picks up with the locked role.
                throw new RequestTemporaryException("Role was locked; aborting propagator but request will be retried", ex);
            } finally {
                //Commit (if necessary), decache and return
                context.commitTransaction();
                
                // We don't modify the roles that get iterated through, so might not need
                // to decache, but just in case.
                if (role != null) {
                    // Decaching each role keeps the session from filling up across a large number
                    // of roles.
                    context.decache(role);
                }
            }

            //Mark role as processed.  If we fail to do this, that's okay as it will
            //just get processed again; there are no infinite loops.
            super.markObjectProcessed(Bundle.class, roleId);
        }

        // These counts cover only roles locked in this call. Roles skipped as already processed
        // add nothing.
        result.setAttribute("totalRolesFound", totalRoleIds.size());
        result.setAttribute("totalRolesUpdated", updatedRoleIds.size());
        result.setAttribute("totalRolesWithUpdatedProfiles", updatedProfileRoleIds.size());
        result.setAttribute("totalRolesWithUpdatedProvisioningPolicies", updatedProvisioningPoliciesRoleIds.size());
        result.setAttribute("totalRolesWithUpdatedAssignmentRule", updatedAssignmentRuleRoleIds.size());

        // Marking the whole pass done makes any later call return at the early check.
        super.markAllObjectsProcessed(Bundle.class);
        
        Meter.exit("nic " + this.getClass().getSimpleName() + "  processEvents" );
        
        return true;
    }
    
    /*
     * Method for subclasses to implement to fetch the IDs of roles that should be
     * checked for that should be paged as needed.
     *
     * @param context BranoBexContext context to use to work with database
     * @param events List of events that were mentioned
     * @return Iterator<String> iterator of roles.
     */
    protected abstract Iterator<String> getAffectedObjectIds(BranoBexContext context, List<NativeIdentityChangeEvent> events) throws GeneralException;
    
    
    /**
     * Updates all profiles on passed in role.
     * @param role Role being modified
     * @param event Event that occurred
     * @return True if any profile was modified
     */
    private boolean updateAllProfiles(Bundle role, NativeIdentityChangeEvent event) throws GeneralException {
        boolean changed = false;
        // Only profiles whose application matches the event's application are renamed. Other
        // profiles keep their native identity values.
        for (Profile profile : Util.safeIterable(role.getProfiles())) {
            
            //No application.  Then this profile is doing nothing
            Application application = profile.getApplication();
            if (application == null) {
                //CHECKSTYLE:OFF
                log.debug("Role contained profile with a null application; skipping this profile");
                //CHECKSTYLE:ON
                continue;
            }
            
            //Rename?
            if (Util.nullSafeEq(event.getApplicationId(), application.getId())) {
                // The OR keeps the result true once any profile reports a change.
                changed |= NativeIdentityChangeUtil.renameNativeIdentityInProfile(event.getOldNativeIdentity(), event.getNewNativeIdentity(), profile);
            }
        }
        
        return changed;
    }
    
    /**
     * Updates the identity selector filters, if any exist.  This is pessimistic
     * even if the value isn't found.
     */
    private boolean updateIdentitySelector(Bundle role, NativeIdentityChangeEvent event) throws GeneralException {
        boolean changed = false;
        if (role.getSelector() != null) {
            // The selector gets the event's application id, so it does its own application
            // matching. No application filter is applied here, unlike profiles.
            changed |= NativeIdentityChangeUtil.renameNativeIdentityInIdentitySelector(event.getOldNativeIdentity(), event.getNewNativeIdentity(), role.getSelector(), event.getApplicationId());
        }
        
        return changed;
    }
    
    /**
     * Updates the provisioning policies with the new/old value.  Again, this is slightly
     * pessimistic, and will replace items correcty no matter what changed, even if its not
     * something we were trying to change.
     */
    private boolean updateAllForms(Bundle role, NativeIdentityChangeEvent event) throws GeneralException {
        boolean changed = false;
        for (Form form : Util.safeIterable(role.getProvisioningForms())) {
            
            //No application?  Then its for all apps..rename
            Application application = form.getApplication();
            // A form with no application applies to all applications, so it is always rewritten.
            // Only forms tied to a different application are skipped.
            if (application != null && !Util.nullSafeEq(event.getApplicationId(), application.getId())) {
                continue;
            }
            
            changed |= NativeIdentityChangeUtil.renameNativeIdentityInForm(event.getOldNativeIdentity(), event.getNewNativeIdentity(), form);
        }
        
        return changed;
    }    
    
    /**
     * Saves a role back to the database.  Can/should
     * be more clever than this at some point.
     *
     * @param role Role object to save back
     * @throws GeneralException 
     */
    private void saveRole(Bundle role) throws GeneralException {
        // The role is serialized to XML and parsed back. The parsed copy, not the locked instance,
        // is what gets saved.
        String xml = xmlObjectFactory.toXml(role);
        context.saveObject( (Bundle) xmlObjectFactory.parseXml(context, xml, false) );
    }
}
