package branobex.accesshistory.event.identity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.EventType;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * A base class with logic common to event generators that track role changes.
 * These kinds of event generators are those that generate events directly from
 * role assignment and role detection changes, as well as from entitlement
 * changes. Typically, these are the same events from different directions.
 * Specifically, some properties to look for are:
 *
 * - roleAssignments
 * - roleDetections
 * - entitlements
 */
public abstract class BaseIdentityRoleEventGenerator extends BaseEventGenerator {

    private static final Log log = LogFactory.getLog(BaseIdentityRoleEventGenerator.class);

    private static final String ROLE_ASSIGNMENTS = "roleAssignments";
    private static final String ROLE_DETECTIONS = "roleDetections";

    public BaseIdentityRoleEventGenerator() {
    }

    /**
     * Adds one RoleAdded event per added role item of propertyName to newEvents, and nothing when
     * the patch is not an add for that property.
     */
    protected void buildRoleAddedEvents(EventGeneratorContext context, PatchEvent patchEvent, String propertyName, List<HistoricalIdentityEvent> newEvents) {
        if (IdentityEventGeneratorHelper.isPropertyOrItemAdded(patchEvent, propertyName)) {
            // The new value is either an array, when several items are added at once, or a single
            // role object. Each element yields its own event.
            JsonNode newValue = JsonHelper.getJsonNode(patchEvent.getNewValue());
            if (newValue != null) {
                if (newValue.isArray()) {
                    // Iterate of array elements creating separate events for each item
                    newValue.forEach((jsonEl) -> processAddedRole(jsonEl, context, patchEvent, propertyName, newEvents));
                } else {
                    // A single value role change
                    processAddedRole(newValue, context, patchEvent, propertyName, newEvents);
                }
            }
        }
    }

    /**
     * Adds RoleRemoved events for removed items. For roleAssignments it also adds them for
     * assignments made negative, whether through the flag or as a new negative item.
     */
    protected void buildRoleRemovedEvents(EventGeneratorContext context, PatchEvent patchEvent, String propertyName, List<HistoricalIdentityEvent> newEvents) {
        if (patchEvent == null){
            return;
        }

        if (IdentityEventGeneratorHelper.isPropertyOrItemRemoved(patchEvent, propertyName)) {
            // This mirrors the added case, using the old value to describe what was removed.
            JsonNode oldValue = JsonHelper.getJsonNode(patchEvent.getOldValue());
            if (oldValue != null) {
                if (oldValue.isArray()) {
                    // Iterate of array elements creating separate events for each item
                    oldValue.forEach((jsonEl) -> processRemovedRole(jsonEl, context, patchEvent, propertyName, newEvents, false));
                } else {
                    // A single value role change
                    processRemovedRole(oldValue, context, patchEvent, propertyName, newEvents, false);
                }
            }
        }

        // Special handling for negative role assignments which are represented as roleAssignment items with
        // a negative flag subattribute. We will use the role name and assignment id to map this back to
        // an entitlement for removal.
        if (ROLE_ASSIGNMENTS.equals(propertyName)) {
            // A negative assignment shows up as a change to the "negative" sub-attribute of an
            // existing roleAssignment item.
            if (("roleAssignments.negative").equals(patchEvent.getPropertyName())) {
                if (patchEvent.getEventType().equals(EventType.ITEM_ADDED) ||
                    patchEvent.getEventType().equals(EventType.PROPERTY_CHANGED)) {
                    JsonNode newValue = JsonHelper.getJsonNode(patchEvent.getNewValue());
                    // Only a flag turned on produces a virtual removal. A value that is null or
                    // converts to false yields no event here.
                    if (Util.otob(newValue)) {
                        // The container key names the roleAssignment item whose sub-attribute
                        // changed. The full item is read from the current event image, because the
                        // patch value holds only the flag.
                        JsonNode changingRoleAssignmentNode = findRoleAssignmentByKey(context, patchEvent.getContainerKey());
                        if (changingRoleAssignmentNode != null) {
                            // propertyName is roleAssignments here, so the entitlement is looked
                            // up among the removed assignedRoles entitlements.
                            processRemovedRole(changingRoleAssignmentNode, context, patchEvent, propertyName, newEvents, true);
                        }
                    }
                }
            } else if (ROLE_ASSIGNMENTS.equals(patchEvent.getPropertyName())) {
                // A whole roleAssignment added with negative set is skipped by processAddedRole,
                // so here it is reported as a removal instead. isVirtualRemove=true keeps
                // processRemovedRole from skipping it as well.
                if (patchEvent.getEventType().equals(EventType.ITEM_ADDED) ||
                    patchEvent.getEventType().equals(EventType.PROPERTY_ADDED)) {
                    JsonNode newValue = JsonHelper.getJsonNode(patchEvent.getNewValue());
                    if (newValue != null) {
                        if (newValue.isArray()) {
                            // Iterate of array elements creating separate events for each item
                            newValue.forEach((jsonEl) -> {
                                if (isNegativeRoleAssignment(jsonEl)) {
                                    processRemovedRole(jsonEl, context, patchEvent, propertyName, newEvents, true);
                                }
                            });
                        } else {
                            // A single value role change
                            if (isNegativeRoleAssignment(newValue)) {
                                processRemovedRole(newValue, context, patchEvent, propertyName, newEvents, true);
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean isNegativeRoleAssignment(JsonNode jsonEl) {
        Boolean b = JsonHelper.findJsonPropertyAsBoolean(jsonEl, "negative");
        // A missing or null "negative" attribute counts as an ordinary assignment. Only a present,
        // non-false value marks the assignment as negative.
        return b != null && b != Boolean.FALSE;
    }

    /**
     * Create and add a new Historical Identity for the event described by the specified role assignment/detection node.
     *
     * @param roleAssignmentOrDetectNode The json node object describing the added role.
     * @param context The contains the data needed to generate an event.
     * @param propertyName The property of the role assignment/detection container.
     * @param newEvents The event list that new events will be added to.
     */
    protected void processAddedRole(JsonNode roleAssignmentOrDetectNode, EventGeneratorContext context, PatchEvent patchEvent, String propertyName, List<HistoricalIdentityEvent> newEvents) {
        String roleName = JsonHelper.findJsonProperty(roleAssignmentOrDetectNode, "roleName");

        String assignmentId = null;
        if (isRoleAssignments(propertyName)) {
            assignmentId = JsonHelper.findJsonProperty(roleAssignmentOrDetectNode, "assignmentId");
            // Ignore negative assignments
            if (isNegativeRoleAssignment(roleAssignmentOrDetectNode)) {
                return;
            }
        }

        if (isRoleDetections(propertyName)) {
            // Detections carry "assignmentIds". It is read as one string and compared as-is with
            // the entitlement's "assignmentId".
            assignmentId = JsonHelper.findJsonProperty(roleAssignmentOrDetectNode, "assignmentIds");
        }

        // If we don't find an assignment ID, and the role occurs more than once, we'll have trouble mapping the assigned and detected role together. Here we just take
        // the first role entitlement node to match the assigned or detected role, even if we don't have anything to actually match on.
        JsonNode roleEntitlementNode = findRoleEntitlementNode(context, propertyName, roleName, assignmentId);

        // roleEntitlementNode may be null. The event is still added, holding only the role's own
        // properties.
        addRoleAddedEvent(context, patchEvent, propertyName, roleAssignmentOrDetectNode, roleEntitlementNode, newEvents);
    }

    /**
     * Create and add a new Historical Identity for the event described by the specified role assignment/detection node.
     *
     * @param roleAssignOrDetectNode The json node object describing the removed role.
     * @param context The contains the data needed to generate an event.
     * @param propertyName The property of the role assignment/detection container.
     * @param newEvents The event list that new events will be added to.
     * @param isVirtualRemove True if this is a special compensating "remove" for a negative role assignment (meaning actually added)
     */
    protected void processRemovedRole(JsonNode roleAssignOrDetectNode, EventGeneratorContext context, PatchEvent patchEvent, String propertyName, List<HistoricalIdentityEvent> newEvents, boolean isVirtualRemove) {
        String roleName = JsonHelper.findJsonProperty(roleAssignOrDetectNode, "roleName");

        String assignmentId = null;
        if (isRoleAssignments(propertyName)) {
            // Skip negative assignments
            assignmentId = JsonHelper.findJsonProperty(roleAssignOrDetectNode, "assignmentId");
            // Negative assignments are not real grants, so their removal is ignored unless it
            // comes through the compensating path.
            if (isNegativeRoleAssignment(roleAssignOrDetectNode) && !isVirtualRemove) {
                // Except if we use our special flag to indicate that we want a "virtual" removal
                return;
            }
        }

        if (isRoleDetections(propertyName)) {
            assignmentId = JsonHelper.findJsonProperty(roleAssignOrDetectNode, "assignmentIds");
        }

        // This can be null, for example when the entitlement was not removed in the same patch
        // set. A removal event is still added.
        JsonNode deletedRoleEntitlementNode = findDeletedRoleEntitlementNode(context, propertyName, roleName, assignmentId);

        addRoleRemovedEvent(context, patchEvent, propertyName, roleAssignOrDetectNode, deletedRoleEntitlementNode, newEvents);
    }

    /**
     * Add a new RoleAdded historical identity event from the specified role assignment/detection and role entitlement.
     *
     * @param context The contains the data needed to generate an event.
     * @param patchEvent the patch event to add the history to
     * @param propertyName The property of the role assignment/detection container.
     * @param roleAssignmentNode the node that compares to Role
     * @param roleEntitlementNode the node that compares to IdentityEntitlement
     * @param newEvents the list we add to
     */
    protected void addRoleAddedEvent(EventGeneratorContext context, PatchEvent patchEvent, String propertyName, JsonNode roleAssignmentNode, JsonNode roleEntitlementNode, List<HistoricalIdentityEvent> newEvents) {
        Map eventDetailsMap = new HashMap<>();

        // Always add role specific properties to the event and append any from the role entitlement record if found.
        populateFromRoleAssignment(eventDetailsMap, roleAssignmentNode);

        if (roleEntitlementNode != null) {
            if (roleEntitlementNode.get("id") != null) {
                // The value is stored as the JsonNode itself, not as a string. assignmentId below
                // is stored as a String.
                eventDetailsMap.put("identityEntitlementId", roleEntitlementNode.get("id"));
            }
            if (roleEntitlementNode.get("pendingRequestItem") != null) {
                eventDetailsMap.put("pendingRequestItem", roleEntitlementNode.get("pendingRequestItem"));
            }
            if (roleEntitlementNode.get("requestItem") != null) {
                eventDetailsMap.put("requestItem", roleEntitlementNode.get("requestItem"));
            }

            // When events originate from an assigned or a detected role, this will be the assignment id of the assigned role through the entitlement.
            String assignmentId = JsonHelper.findJsonProperty(roleEntitlementNode, "assignmentId");
            if (assignmentId != null) {
                // This overwrites the assignmentId that populateFromRoleAssignment copied from the
                // role node. Here the entitlement's value takes precedence.
                eventDetailsMap.put("assignmentId", assignmentId);

                // When processing detections, map the detected role to the assigned role. The assignment id is common between the role detection, the assigned role, and the associated entitlement.
                if (isRoleDetections(propertyName)) {
                    // For a detection, the assigned role's entitlement is looked up by assignment
                    // id alone (roleName null). This links the detected role to the assignment
                    // that caused it.
                    JsonNode assignedRoleEntitlementNode = findRoleEntitlementNode(context, ROLE_ASSIGNMENTS, null, assignmentId);
                    if (assignedRoleEntitlementNode != null) {
                        String assignedRoleEntitlementId = JsonHelper.findJsonProperty(assignedRoleEntitlementNode, "id");
                        if (Util.isNotNullOrEmpty(assignedRoleEntitlementId)) {
                            eventDetailsMap.put("assignmentEntitlementId", assignedRoleEntitlementId);
                        }
                    }
                }
            }
        }

        log.debug("Add IdentityEvent (RoleAdded):\n   propertyName: " + propertyName + "\n   eventDetails: " + JsonHelper.toJsonNoEscapes(eventDetailsMap) + "\n   patchEvent: " + patchEvent);
        newEvents.add(IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, propertyName, patchEvent, eventDetailsMap, context));
    }

    /**
     * Add a new RoleRemoved historical identity event from the specified role assignment/detection and role entitlement.
     *
     * @param context The contains the data needed to generate an event.
     * @param patchEvent The patch event to add the history to.
     * @param propertyName The property of the role assignment/detection container.
     * @param roleAssignmentNode The node that compares to Role
     * @param roleEntitlementNode The node that compares to IdentityEntitlement
     * @param newEvents The event list we add to
     */
    protected void addRoleRemovedEvent(EventGeneratorContext context, PatchEvent patchEvent, String propertyName, JsonNode roleAssignmentNode, JsonNode roleEntitlementNode, List<HistoricalIdentityEvent> newEvents) {
        // The removal event carries no request item details, only the entitlement id and
        // assignment links.
        Map eventDetailsMap = new HashMap<>();

        populateFromRoleAssignment(eventDetailsMap, roleAssignmentNode);

        if (roleEntitlementNode != null) {
            if (roleEntitlementNode.get("id") != null) {
                eventDetailsMap.put("identityEntitlementId", roleEntitlementNode.get("id"));
            }

            // When events originate from an assigned or a detected role, this will be the assignment id of the assigned role through the entitlement.
            String assignmentId = JsonHelper.findJsonProperty(roleEntitlementNode, "assignmentId");
            if (assignmentId != null) {
                eventDetailsMap.put("assignmentId", assignmentId);

                // When processing detections, map the detected role to the assigned role. The assignment id is common between the role detection, the assigned role, and the associated entitlement.
                if (isRoleDetections(propertyName)) {
                    // Only entitlements removed in the same set of patch events are searched here.
                    // The assigned role's entitlement is linked only if it was removed alongside
                    // the detection.
                    JsonNode deletedRoleEntitlementNode = findDeletedRoleEntitlementNode(context, ROLE_ASSIGNMENTS, null, assignmentId);
                    if (deletedRoleEntitlementNode != null) {
                        String assignedRoleEntitlementId = JsonHelper.findJsonProperty(deletedRoleEntitlementNode, "id");
                        if (Util.isNotNullOrEmpty(assignedRoleEntitlementId)) {
                            eventDetailsMap.put("assignmentEntitlementId", assignedRoleEntitlementId);
                        }
                    }
                }
            }
        }

        log.debug("Add IdentityEvent (RoleRemoved):\n   propertyName: " + propertyName + "\n   eventDetails: " + JsonHelper.toJsonNoEscapes(eventDetailsMap) + "\n   patchEvent: " + patchEvent);
        newEvents.add(IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, propertyName, patchEvent, eventDetailsMap, context));
    }

    /**
     * Populate the specified map with the role assignment properties.
     *
     * @param eventDetailsMap The map (event details) that will be populated with props from the role assignment.
     * @param roleAssignmentNode The node that compares to Role.
     */
    protected void populateFromRoleAssignment(Map<String, Object> eventDetailsMap, JsonNode roleAssignmentNode) {
        // Missing fields give null values, so those keys are present with null. roleAssignmentNode
        // must be non-null.
        eventDetailsMap.put("name", roleAssignmentNode.get("roleName"));
        eventDetailsMap.put("id", roleAssignmentNode.get("roleId"));
        eventDetailsMap.put("type", roleAssignmentNode.get("roleType"));
        eventDetailsMap.put("displayableName", roleAssignmentNode.get("displayableName"));
        eventDetailsMap.put("owner", roleAssignmentNode.get("roleOwner")); // can be null
        eventDetailsMap.put("assignmentId", roleAssignmentNode.get("assignmentId"));
        if (roleAssignmentNode.get("startDate") != null) {
            // asLong gives 0 for a value that is neither numeric nor numeric text.
            eventDetailsMap.put("startDate", roleAssignmentNode.get("startDate").asLong());
        }
        if (roleAssignmentNode.get("endDate") != null) {
            eventDetailsMap.put("endDate", roleAssignmentNode.get("endDate").asLong());
        }
    }

    /**
     * Scan the entitlements array for a matching entitlement that comes from the roles table and contains the specified entitlement node.
     * The entitlements array comes from the current/changing entitlements field from the PatchEvent.
     *
     * @param context The contains the data needed to generate an event.
     * @param propertyName The property of the role assignment/detection container.
     * @param roleName The name of the role (assigned or detected) to match against.
     * @param assignmentId The assignment id that points back to the assigned role entitlement.
     */
    protected JsonNode findRoleEntitlementNode(EventGeneratorContext context, String propertyName, String roleName, String assignmentId) {
        JsonNode roleEntitlementNode = null;

        // Translate the propertyName to entitlements property value.
        String desiredEntitlementName = asEntitlementName(propertyName);
        // Properties other than roleAssignments and roleDetections map to no entitlement name, so
        // the result is null without a scan.
        if (Util.isNotNullOrEmpty(desiredEntitlementName)) {
            // The current entitlements are read from the event image, so only entitlements still
            // present after the change can match.
            JsonNode entitlements = JsonHelper.findJsonNode(context.getRootJsonNode(), "/eventImage/imageFields/entitlements");
            if (entitlements != null && entitlements.isArray()) {
                ArrayNode arrayNode = (ArrayNode) entitlements;
                // The first matching entitlement wins. If a role appears twice with no assignment
                // id to tell them apart, the first one is used.
                for (Iterator iter = arrayNode.elements(); iter.hasNext(); ) {
                    JsonNode entitlement = (JsonNode) iter.next();
                    if (entitlement != null && isMatchingEntitlement(entitlement, propertyName, desiredEntitlementName, assignmentId, roleName)) {
                        roleEntitlementNode = entitlement;
                        break;
                    }
                }
            }
        }

        return roleEntitlementNode;
    }

    /**
     * Scan the patch events for an entitlement patch event that was deleted.
     * The entitlement patch events hold the previous values in the event, so we must find these in order to locate any role entitlements that were deleted as well.
     *
     * @param context The contains the data needed to generate an event.
     * @param propertyName The property of the role assignment/detection container.
     * @param roleName The name of the role (assigned or detected) to match against.
     * @param assignmentId The assignment id that points back to the assigned role entitlement.
     */
    protected JsonNode findDeletedRoleEntitlementNode(EventGeneratorContext context, String propertyName, String roleName, String assignmentId) {
        // Deleted entitlements are no longer in the current image, so they are looked up in the
        // old values of entitlement removal patch events.
        JsonNode deletedRoleEntitlementNode = null;

        // Translate the propertyName to entitlements property value.
        String desiredEntitlementName = asEntitlementName(propertyName);
        if (Util.isNotNullOrEmpty(desiredEntitlementName)) {
            // Search all the patch events for entitlement patch events...
            for (PatchEvent patchEvent : context.getPatchEvents()) {
                if (IdentityEventGeneratorHelper.isPropertyOrItemRemoved(patchEvent, "entitlements")) {
                    JsonNode oldValue = JsonHelper.getJsonNode(patchEvent.getOldValue());
                    if (oldValue != null) {
                        if (oldValue.isArray()) {
                            ArrayNode arrayNode = (ArrayNode) oldValue;
                            // The break ends only this array scan. A match in a later patch event
                            // replaces one found in an earlier event.
                            for (Iterator iter = arrayNode.elements(); iter.hasNext(); ) {
                                JsonNode entitlement = (JsonNode) iter.next();
                                if (entitlement != null && isMatchingEntitlement(entitlement, propertyName, desiredEntitlementName, assignmentId, roleName)) {
                                    deletedRoleEntitlementNode = entitlement;
                                    break;
                                }
                            }
                        } else if (isMatchingEntitlement(oldValue, propertyName, desiredEntitlementName, assignmentId, roleName)) {
                            deletedRoleEntitlementNode = oldValue;
                        }
                    }
                }
            }
        }

        return deletedRoleEntitlementNode;
    }

    /**
     * Scan the event image roles assignment for any role with a matching __key to serve as a proxy for the negative assignment attribute.
     */
    protected JsonNode findRoleAssignmentByKey(EventGeneratorContext context, String key) {
        JsonNode assignedRoleNode = null;
        List matchingList = JsonHelper.findJsonArrayItems(
                context.getRootJsonNode(), "/eventImage/imageFields/roleAssignments", "__key", key);
        // Exactly one match is required. Zero matches or duplicate keys return null, and the
        // caller then adds no event.
        if (matchingList != null && matchingList.size() == 1) {
            assignedRoleNode = (JsonNode) matchingList.get(0);
        }
        return assignedRoleNode;
    }

    /**
     * Returns true for the specified entitlement if is matches the specified entitlement name and the roleName and/or assignmentId for the specified property name.
     */
    private boolean isMatchingEntitlement(JsonNode entitlement, String propertyName, String desiredEntitlementName, String assignmentId, String roleName) {
        String name = JsonHelper.findJsonProperty(entitlement, "name");
        String value = JsonHelper.findJsonProperty(entitlement, "value");
        String assignId = null;
        // For both role properties the entitlement's own assignmentId is compared. For any other
        // property it stays null.
        if (isRoleAssignments(propertyName)) {
            assignId = JsonHelper.findJsonProperty(entitlement, "assignmentId");
        }
        if (isRoleDetections(propertyName)) {
            assignId = JsonHelper.findJsonProperty(entitlement, "assignmentId");
        }

        // A null roleName matches any entitlement value, which lets callers search by assignment
        // id alone. assignmentId is compared null-safely, so a null id matches only entitlements
        // that also have no assignmentId.
        return desiredEntitlementName.equals(name) && (roleName == null || roleName.equals(value)) && Util.nullSafeEq(assignmentId, assignId);
    }

    /**
     * Returns the propertyName converted into its role entitlement name counterpart if it corresponds to a viable role change.
     */
    private String asEntitlementName(String propertyName) {
        // Returns null for any other property, and callers treat that as having no role
        // entitlement.
        String entitlementName = null;

        if (ROLE_ASSIGNMENTS.equals(propertyName)) {
            entitlementName = "assignedRoles";
        } else if (ROLE_DETECTIONS.equals(propertyName)) {
            entitlementName = "detectedRoles";
        }

        return entitlementName;
    }

    private boolean isRoleAssignments(String propertyName) {
        return ROLE_ASSIGNMENTS.equals(propertyName);
    }

    private boolean isRoleDetections(String propertyName) {
        return ROLE_DETECTIONS.equals(propertyName);
    }
}
