package branobex.api.nativeidentitychange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.Meter;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.AttributeAssignment;
import branobex.object.AttributeMetaData;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.QueryOptions;
import branobex.object.TaskResult;
import branobex.request.RequestPermanentException;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * This class is designed to handle group native identity change operations.
 * The basic process flow:
 * 1. Retrieve the ManagedAttribute object from the event, confirm that the current value matches the event’s new native identity.
 * 2. Search for identity entitlements using the old native identity as query parameters.
 * 3. Update identity entitlement value with the new native identity.
 * 4. Update group membership attribute in identity's links and attribute assignments as well.
 * 5. Create an identity refresh request for the affected identities.
 */
public class GroupNativeIdentityChangeIdentityPropagator extends AbstractNativeIdentityChangePropagator {

    private static final Log log = LogFactory.getLog(GroupNativeIdentityChangeIdentityPropagator.class);

    /**
     * Default constructor.
     */
    public GroupNativeIdentityChangeIdentityPropagator() {
    }

    @Override
    public boolean processEvents(BranoBexContext context, List<NativeIdentityChangeEvent> changeEvents, TaskResult result) throws GeneralException {
        Meter.enter("nic " + getClass().getSimpleName() + "  processEvents");
        int entCount = 0;
        int linkCount = 0;
        int attributeAssignmentCount = 0;
        Set<String> identityIds = new HashSet<String>();

        // The batch is skipped only when an earlier run reached the end and marked every
        // ManagedAttribute. A run that failed part way never sets this mark, so a retry processes
        // every event again.
        if (haveAllObjectsProcessed(ManagedAttribute.class)) {
            return true;
        }

        boolean success = true;
        for (NativeIdentityChangeEvent event : changeEvents) {
            // A null event or an event that is not a Group event fails the whole batch
            // permanently, rather than skipping that one event.
            if (null == event) {
                throw new RequestPermanentException("NativeIdentityChangeEvent is null.");
            }
            if (NativeIdentityChangeEvent.ObjectType.Group != event.getType()) {
                throw new RequestPermanentException("NativeIdentityChangeEvent type is not Group.");
            }

            if (log.isDebugEnabled()) {
                log.debug("Processing event:" + event.toString());
            }

            ManagedAttribute ma = context.getObjectById(ManagedAttribute.class, event.getManagedAttributeId());
            // A missing ManagedAttribute skips only this event. A mismatch at the next check
            // aborts everything, because the group's stored value must already equal the event's
            // new native identity.
            if (null == ma) {
                log.warn("ManagedAttribute is not found for id: " + event.getManagedAttributeId());
                continue;
            }
            if (!Util.nullSafeEq(event.getNewNativeIdentity(), ma.getValue())) {
                throw new RequestPermanentException("New Group Native Identity does not match");
            }

            String maAttribute = ma.getAttribute();

            // Get Identity Entitlements for old native identity.
            QueryOptions qoOld = getMembersQueryOptions(ma, event.getOldNativeIdentity());

            // Only ids are fetched here, and each entitlement is then loaded on its own. With the
            // commit at the end of each pass, an entitlement, its links and its assignment are
            // committed together.
            List<String> entIds = ObjectUtil.getObjectIds(context, IdentityEntitlement.class, qoOld);
            for (String entId : Util.safeIterable(entIds)) {
                IdentityEntitlement ent = context.getObjectById(IdentityEntitlement.class, entId);
                if (null == ent) {
                    log.error("Null IdentityEntitlement for:" + entId);
                    continue;
                }
                ent.setValue(event.getNewNativeIdentity());
                context.saveObject(ent);
                entCount++;

                // This runs once per entitlement. An account holding several matching entitlements
                // has its links saved and counted once for each, so linkCount counts saves, not
                // distinct links.
                int identityLinkCount = updateIdentityLinks(context, event, ent, maAttribute);
                linkCount += identityLinkCount;

                int identityAttrAssignmentCount = updateIdentityAttributeAssignments(context, event, ent, maAttribute);
                attributeAssignmentCount += identityAttrAssignmentCount;
                context.commitTransaction();
            }

            // recompute query options for the new name
            QueryOptions qoNew = getMembersQueryOptions(ma, event.getNewNativeIdentity());
            Iterator<Object[]> identityIt = context.search(IdentityEntitlement.class, qoNew, "identity.id");
            while(identityIt != null && identityIt.hasNext()) {
                // Because this is a set, an identity reached through several events or
                // entitlements is refreshed only once.
                identityIds.add((String)identityIt.next()[0]);
            }
        }

        // Create an identity refresh request for the affected identities
        if(identityIds.size() > 0) {
             // Any policy names already stored on the result under "updatedPolicyNames" are passed
             // along. The value may be null.
             Collection updatedPolicies = (Collection)result.getAttribute("updatedPolicyNames");
             createIdentityRefreshRequest(context, new ArrayList(identityIds), super.requestName, updatedPolicies);
        }
        result.setAttribute("identityEntitlementsUpdated", entCount);
        result.setAttribute("linksUpdated", linkCount);
        result.setAttribute("attributeAssignmentsUpdated", attributeAssignmentCount);
        result.setAttribute("identitiesToRefresh", identityIds.size());
        super.markAllObjectsProcessed(ManagedAttribute.class);
        Meter.exit("nic " + getClass().getSimpleName() + "  processEvents");
        return success;
    }

    /**
     * Update the objects, that contain a cached and embedded version of each Group's name, that is updated due to name change.
     * @param context an active BranoBexContext
     * @param event the NativeIdentityChangeEvent containing information about the change to be applied
     * @param ent the Identity Entitlement to be used to find the assignment
     * @param maAttribute the group managed attribute to be renamed in assignments
     * @return The number of objects updated
     * @throws GeneralException
     */
    private int updateIdentityAttributeAssignments(BranoBexContext context, NativeIdentityChangeEvent event, IdentityEntitlement ent, String maAttribute) throws GeneralException {
        int count = 0;
        Identity identity = ent.getIdentity();
        // The assignment is looked up by the old value. Once it has been renamed it is no longer
        // found, and it is not counted again.
        AttributeAssignment assignment = identity.getAttributeAssignment(ent.getAppName(), ent.getNativeIdentity(), maAttribute,
                                                                         event.getOldNativeIdentity(),
                                                                         ent.getInstance(), ent.getAssignmentId());
        if(assignment != null) {
            assignment.setValue(event.getNewNativeIdentity());
            // The assignment belongs to the identity, so the identity is the object that gets
            // saved.
            context.saveObject(identity);
            count++;
        }
        return count;
    }

    /**
     * Build the query options to get IdentityEntitlements for a group
     * @param group the ManagedAttribute group object
     * @param oldNativeIdentity the native identity to use for matching in the search
     * @return QueryOptions object
     * @throws GeneralException
     */
    private QueryOptions getMembersQueryOptions(ManagedAttribute group, String oldNativeIdentity) throws GeneralException {
        QueryOptions qo = new QueryOptions();
        if (null == group) {
            return null;
        }
        if (null == oldNativeIdentity) {
            throw new RequestPermanentException("Old Native Identity is null, unable to query membership.");
        }
        List<Filter> filters = new ArrayList<Filter>();
        String type = group.getType();
        Application app = group.getApplication();
        if (null == app) {
            throw new RequestPermanentException("Entitlement's application is null, unable to query membership.");
        }
        filters.add(Filter.eq("application", app));
        String attributeOrTarget = group.getAttribute();
        if (null == attributeOrTarget) {
            throw new RequestPermanentException("Entitlement's attribute is null, unable to query membership.");
        }
        // Matching ignores case, so "CN=Admins" also matches "cn=admins".
        filters.add(Filter.ignoreCase(Filter.eq("name", attributeOrTarget)));
        // When type is Permission, value is attribute.
        // When type is not Permission, value is group's native identity.
        if (!ManagedAttribute.Type.Permission.name().equals(type)) {
            filters.add(Filter.ignoreCase(Filter.eq("value", oldNativeIdentity)));
        }
        Filter filter = Filter.and(filters);
        qo.add(filter);
        qo.setDistinct(true);
        qo.setCloneResults(true);
        return qo;
    }

    /**
     * Update the objects, that contain a cached and embedded version of each Group's name, that is updated due to name change.
     * @param context an active BranoBexContext
     * @param event the NativeIdentityChangeEvent containing information about the change to be applied
     * @param ent the Identity Entitlement to be used as the link search filter
     * @param maAttribute the group managed attribute to be renamed in links
     * @return The number of objects updated
     * @throws GeneralException
     */
    private int updateIdentityLinks(BranoBexContext context, NativeIdentityChangeEvent event, IdentityEntitlement ent, String maAttribute) throws GeneralException {
        int count = 0;

        QueryOptions ops = new QueryOptions();
        ops.addFilter(Filter.eq("identity", ent.getIdentity()));
        ops.addFilter(Filter.eq("nativeIdentity", ent.getNativeIdentity()));
        ops.addFilter(Filter.eq("application", ent.getApplication()));
        // Without an instance on the event, links on every instance of the application match.
        if(event.getInstance() != null) {
            ops.addFilter(Filter.eq("instance", event.getInstance()));
        }

        Iterator<Link> linkIt = context.search(Link.class, ops);
        while(linkIt != null && linkIt.hasNext()) {
            Link link = linkIt.next();
            // A multi-valued attribute is a collection.
            // Remove the old identity, add the new one.
            Object value = link.getAttribute(maAttribute);
            // Only the returned collection is edited. The attribute is not set again. The old
            // value is removed and the new one appended, so its position can change.
            if (value instanceof Collection) {
                Collection<String> valueList = (Collection<String>) value;
                if (valueList.contains(event.getOldNativeIdentity())) {
                    valueList.remove(event.getOldNativeIdentity());
                    valueList.add(event.getNewNativeIdentity());
                }
            }
            // The value, otherwise, is a string.
            else if (value instanceof String && (event.getOldNativeIdentity().equals(value))) {
                link.setAttribute(maAttribute, event.getNewNativeIdentity());
            }
            // Record the old group native identity in the link's metadata
            AttributeMetaData groupRenamesData = link.getAttributeMetaData("renamedGroupNativeIdentities");
            if (null == groupRenamesData) {
                groupRenamesData = new AttributeMetaData("renamedGroupNativeIdentities", "Aggregation", new HashSet<String>());
                link.addAttributeMetaData(groupRenamesData);
            }
            // The cast expects lastValue to be a Set of strings.
            Set<String> renames = (Set<String>) groupRenamesData.getLastValue();
            if (null == renames) {
                renames = new HashSet<String>();
                groupRenamesData.setLastValue(renames);
            }
            renames.add(event.getOldNativeIdentity());

            context.saveObject(link);
            count++;
        }
        return count;
    }
}
