package branobex.api.nativeidentitychange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Meter;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.AttributeAssignment;
import branobex.object.Identity;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.RoleAssignment;
import branobex.object.RoleDetection;
import branobex.object.RoleTarget;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Propagates any account relevant identity changes to an identity, e.g. 
 * AttributeAssignments, RoleTargets (in Role Assignments
 * or Detections), and updates them with the new native identity.
 * 
 * Also does an identity refresh on any identities that were changed.
 * 
 */
public class AccountNativeIdentityChangeIdentityPropagator extends
        AbstractNativeIdentityChangePropagator {

    private static final Log log = LogFactory.getLog(AccountNativeIdentityChangeIdentityPropagator.class);

    
    /**
     * Processes the event and updates the account on the given identity.
     * 
     * As this shouldn't be changing that many, and since these modifications are broad,
     * we'll process all of them and just check everything here.
     * 
     * @param context BranoBexContext to use
     * @param changeEvents List of events to process
     * @param result TaskResult for logging results of propagator
     * @return boolean true if all objects processed, false if more work to do
     */
    @Override
    public boolean processEvents(BranoBexContext context, List<NativeIdentityChangeEvent> changeEvents, TaskResult result) throws GeneralException {
        Meter.enter("nic " + this.getClass().getSimpleName() + "  processEvents" );
        int attributeAssignmentCount = 0;
        int totalRoleTargetsCount = 0;
        // A set, so an identity named by several events is refreshed only once.
        Set<String> identityIds = new HashSet<String>();
        
        // A retried request whose pass already finished does nothing more.
        if (super.haveAllObjectsProcessed(Identity.class)) {
            return true;
        }
        
        for (NativeIdentityChangeEvent event : changeEvents) {
   
            // -- Sanity checks --//
            if (event == null) {
                throw new RequestPermanentException("NativeIdentityChangeEvent is null.");
            }

            // Only Account events are valid here. Any other type ends processing with a permanent
            // exception.
            if (event.getType() != NativeIdentityChangeEvent.ObjectType.Account) {
                throw new RequestPermanentException("NativeIdentityChangeEvent type is not Account.");
            }

            if (log.isDebugEnabled()) {
                log.info("Processing event:" + event.toString());
            }
                        
            //Lock and grab identity
            Identity identity = null;
            
            try {
                // A null result means the identity no longer exists. It is skipped and not queued
                // for refresh.
                identity = ObjectUtil.lockIdentityById(context, event.getIdentityId());

                //Deleted?
                if (identity != null) {
                    identityIds.add(event.getIdentityId());
                    
                    // Grab each attribute assignment and possibly update it
                    String applicationName = ObjectUtil.getName(context, Application.class, event.getApplicationId());
                    for(AttributeAssignment assignment : Util.safeIterable(identity.getAttributeAssignments())) {
                        // Attribute assignments match on native identity, case-sensitively, and
                        // on application. Role targets below also require the application to
                        // match, and compare case-insensitively.
                        if (Util.nullSafeCompareTo(assignment.getNativeIdentity(), event.getOldNativeIdentity()) == 0 &&
                            Util.nullSafeCaseInsensitiveEq(assignment.getApplicationName(), applicationName)) {
                            assignment.setNativeIdentity(event.getNewNativeIdentity());
                            attributeAssignmentCount++;
                        }
                    }

                    // --- Start Role Targets --//

                    for (RoleAssignment roleAssignment : Util.safeIterable(identity.getRoleAssignments())) {
                        for (RoleTarget roleTarget : Util.safeIterable(roleAssignment.getTargets())) {
                            if (roleTarget == null) {
                                continue;
                            }

                            // A target missing either value can never match an event, so it is
                            // skipped.
                            if (Util.isNullOrEmpty(roleTarget.getNativeIdentity()) || Util.isNullOrEmpty(roleTarget.getApplicationId())) {
                                continue;
                            }

                            // Need both nativeIdentity and applicationId, case-insensitive, to match, or skip this
                            if (!Util.nullSafeCaseInsensitiveEq(roleTarget.getNativeIdentity(), event.getOldNativeIdentity()) || 
                                !Util.nullSafeCaseInsensitiveEq(roleTarget.getApplicationId(), event.getApplicationId())) {
                                continue;
                            }

                            roleTarget.setNativeIdentity(event.getNewNativeIdentity());

                            if (log.isDebugEnabled()) {
                                log.debug("Changing RoleTarget nativeIdentity from " + event.getOldNativeIdentity() + " to " + event.getNewNativeIdentity() + " for application " + event.getApplicationId());
                            }

                            totalRoleTargetsCount++;
                        }
                    }

                    // Detections follow the same matching rules as assignments above, so both
                    // kinds of target end up with the same new value.
                    for (RoleDetection roleDetection : Util.safeIterable(identity.getRoleDetections())) {
                        for (RoleTarget roleTarget : Util.safeIterable(roleDetection.getTargets())) {
                            if (roleTarget == null) {
                                continue;
                            }

                            if (Util.isNullOrEmpty(roleTarget.getNativeIdentity()) || Util.isNullOrEmpty(roleTarget.getApplicationId())) {
                                continue;
                            }

                            // Need both nativeIdentity and applicationId, case-insensitive, to match, or skip this
                            if (!Util.nullSafeCaseInsensitiveEq(roleTarget.getNativeIdentity(), event.getOldNativeIdentity()) || 
                                !Util.nullSafeCaseInsensitiveEq(roleTarget.getApplicationId(), event.getApplicationId())) {
                                continue;
                            }

                            roleTarget.setNativeIdentity(event.getNewNativeIdentity());

                             if (log.isDebugEnabled()) {
                                 log.debug("Changing RoleTarget nativeIdentity from " + event.getOldNativeIdentity() + " to " + event.getNewNativeIdentity() + " for application " + event.getApplicationId());
                             }

                            totalRoleTargetsCount++;
                        }
                    }
                    // --- End Role Targets --//
                }

            } finally {
                //Unlock if necessary
                try {
                    // Every locked identity is unlocked, changed or not. A failed unlock is only
                    // logged, so it neither hides an exception from the try block nor stops later
                    // events.
                    if (identity != null) {
                        ObjectUtil.unlockIdentity(context, identity);
                    }
                } catch (Throwable t) {
                    log.error("Unable to release lock after propagate", t);
                }
            }
        }
        
        // Since account information is only stored on the identity, we'll refresh the
        // changed identities after we change them.  This may end up being slightly
        // wasteful in terms of rule execution, but we would prefer to not necessarily
        // commit that, especially if roles may change, and its much simpler this
        // way.
        if (identityIds.size() > 0) {
            // Whatever updatedPolicyNames this TaskResult already holds is passed along with the
            // refresh request.
            Collection<String> updatedPolicies = (Collection<String>)result.getAttribute("updatedPolicyNames");
            // Identities are refreshed only after all events are applied, so one request covers
            // every changed identity.
            createIdentityRefreshRequest(context, new ArrayList<String>(identityIds), this.requestName, updatedPolicies);
        }
        
        // These count individual changes made, not distinct objects. identitiesToRefresh counts
        // distinct identities that still exist.
        result.setAttribute("attributeAssignmentsUpdated", attributeAssignmentCount);
        result.setAttribute("roleTargetsUpdated", totalRoleTargetsCount);
        result.setAttribute("identitiesToRefresh", identityIds.size());
        
        // Marks the Identity pass done so a retried request skips it.
        super.markAllObjectsProcessed(Identity.class);
        
        Meter.exit("nic " + this.getClass().getSimpleName() + "  processEvents" );        
        
        return true;
    }
}
