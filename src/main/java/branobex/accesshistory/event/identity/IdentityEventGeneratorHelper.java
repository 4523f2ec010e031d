/*
 * Static helpers that turn a change image (a JSON tree held by the EventGeneratorContext) and an
 * optional PatchEvent into HistoricalIdentityEvent records, plus predicates that classify patch
 * events and builders for blank-slate entity JSON. Most create methods follow the same sequence:
 * read "detectedDate" from the context's root node, set entity and property fields, copy the
 * source type from the patch event when there is one, take type and category from the generator,
 * serialize the detail map, and finally call setEventSearchValues. The certification variant
 * instead uses fixed type, category and source values and the caller's completion date. The class
 * holds no state of its own, so the methods can be called in any order.
 */
package branobex.accesshistory.event.identity;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.accesshistory.changeevent.EventType;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGeneratorHelper;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.HistoricalEventGenerator;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.PolicyViolation;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

public class IdentityEventGeneratorHelper extends BaseEventGeneratorHelper {

    private static final Log log = LogFactory.getLog(IdentityEventGeneratorHelper.class);

    public IdentityEventGeneratorHelper() {

    }



    /**
     * Keys of the map built by getAccountDetails; APPLICATION_ID and NATIVE_IDENTITY double as
     * plain property names.
     */
    public static final String APPLICATION_NAME = "applicationName";
    public static final String APPLICATION_INSTANCE = "applicationInstance";
    /**
     * JSON Pointer paths into the change image, passed to JsonHelper.findJsonProperty; each
     * account field sits under /eventImage/imageFields.
     */
    public static final String APPLICATION_PATH = "/eventImage/imageFields/application";
    public static final String APPLICATION_PATH_NAME = APPLICATION_PATH + "/name";
    public static final String APPLICATION_PATH_ID = APPLICATION_PATH + "/id";
    public static final String ACCOUNT_ID = "accountId";
    public static final String APPLICATION_ID = "applicationId";
    public static final String NATIVE_IDENTITY = "nativeIdentity";
    public static final String NATIVE_IDENTITY_PATH = "/eventImage/imageFields/nativeIdentity";
    public static final String ACCOUNT_DISPLAY_NAME = "displayName";
    public static final String ACCOUNT_DISPLAY_NAME_PATH = "/eventImage/imageFields/displayName";
    public static final String ACCOUNT_APPLICATION_INSTANCE = "/eventImage/imageFields/instance";
    /**
     * Property names compared with PatchEvent.getPropertyName by the predicates below, so they
     * must match the patch's property names exactly.
     */
    public static final String ACCOUNTS_PROPERTY_NAME = "accounts";
    public static final String ENTITLEMENTS_PROPERTY_NAME = "entitlements";

    public static final String ROLE_ASSIGNMENTS_PROPERTY_NAME = "roleAssignments";
    public static final String ROLE_DETECTIONS_PROPERTY_NAME = "roleDetections";
    public static final String MITIGATION_EXPIRATIONS_PROPERTY_NAME = "mitigationExpirations";
    /**
     * Resolves to /eventImage/imageFields/mitigationExpirations.
     */
    public static final String MITIGATION_EXPIRATIONS_PROPERTY_PATH = "/eventImage/imageFields/" + MITIGATION_EXPIRATIONS_PROPERTY_NAME;

    /*
        Utility methods
     */
    public static Map<String,String> getAccountDetails(JsonNode rootJsonNode) {

        // Never returns null: callers get an empty map for non-account images and a five-entry map
        // for account images.
        Map<String,String> accountDetails = new HashMap<>();

        // The comparison ignores case and tolerates null, so an imageType of "Account" counts and
        // a missing imageType yields false rather than an exception.
        boolean isAccount = Util.nullSafeCaseInsensitiveEq(JsonHelper.findJsonProperty(rootJsonNode, "/eventImage/imageType"), "account");

        // only account images carry account details; otherwise the map stays empty
        if (isAccount) {
            String applicationId = JsonHelper.findJsonProperty(rootJsonNode, APPLICATION_PATH_ID);
            String applicationName = JsonHelper.findJsonProperty(rootJsonNode, APPLICATION_PATH_NAME);
            String displayName = null;
            // displayName stays null when the path is absent; the put below still adds the key.
            if (JsonHelper.findJsonProperty(rootJsonNode, ACCOUNT_DISPLAY_NAME_PATH) != null) {
                displayName = JsonHelper.findJsonProperty(rootJsonNode, ACCOUNT_DISPLAY_NAME_PATH);
            }

            String nativeIdentity = JsonHelper.findJsonProperty(rootJsonNode, NATIVE_IDENTITY_PATH);

            String applicationInstance = JsonHelper.findJsonProperty(rootJsonNode, ACCOUNT_APPLICATION_INSTANCE);

            // HashMap accepts null values, so for an account image all five keys are present even
            // when a path was missing; callers must check values for null, not key presence.
            accountDetails.put(APPLICATION_ID, applicationId);
            accountDetails.put(NATIVE_IDENTITY, nativeIdentity);
            accountDetails.put(APPLICATION_NAME, applicationName);
            accountDetails.put(ACCOUNT_DISPLAY_NAME, displayName);
            accountDetails.put(APPLICATION_INSTANCE, applicationInstance);

        }

        return accountDetails;
    }

    /**
     * No null guard: patchEvent and its event type must be non-null. Both ITEM_ADDED and
     * PROPERTY_ADDED count, so adding one entitlement or setting the whole property both match.
     */
    public static boolean isEntitlementAddedEvent(PatchEvent patchEvent) {
        return (patchEvent.getEventType().equals(EventType.ITEM_ADDED) || patchEvent.getEventType().equals(EventType.PROPERTY_ADDED))
                && ENTITLEMENTS_PROPERTY_NAME.equals(patchEvent.getPropertyName());
    }

    /**
     * Mirror of the added check for ITEM_REMOVED or PROPERTY_REMOVED, with the same non-null
     * precondition.
     */
    public static boolean isEntitlementRemovedEvent(PatchEvent patchEvent) {
        return (patchEvent.getEventType().equals(EventType.ITEM_REMOVED) || patchEvent.getEventType().equals(EventType.PROPERTY_REMOVED))
                && ENTITLEMENTS_PROPERTY_NAME.equals(patchEvent.getPropertyName());
    }

    /**
     * A null patchEvent yields false, but propertyName must be non-null because equals is called
     * on it. Example: an ITEM_ADDED event with property "roleAssignments" and
     * ROLE_ASSIGNMENTS_PROPERTY_NAME gives true, while the same event checked against
     * "roleDetections" gives false.
     */
    public static boolean isPropertyOrItemAdded(PatchEvent patchEvent, String propertyName) {
        return patchEvent != null && (patchEvent.getEventType().equals(EventType.ITEM_ADDED) || patchEvent.getEventType().equals(EventType.PROPERTY_ADDED))
                && propertyName.equals(patchEvent.getPropertyName());
    }

    public static boolean isPropertyOrItemRemoved(PatchEvent patchEvent, String propertyName) {
        return patchEvent != null && (patchEvent.getEventType().equals(EventType.ITEM_REMOVED) || patchEvent.getEventType().equals(EventType.PROPERTY_REMOVED))
                && propertyName.equals(patchEvent.getPropertyName());
    }

    /**
     * Entity id, entity name and account id come from the generator-aware getPreferred* helpers
     * reading the root node. This is the only create method that also records old and new values
     * from the patch.
     */
    public static HistoricalIdentityEvent createHistoricalIdentityEvent(HistoricalEventGenerator evtGen, String eventProperty, PatchEvent patchEvent, Map<String, Object> eventDetailsMap, EventGeneratorContext evtGenCtx) {
        log.debug("Creating HistoricalIdentityEvent for type: " + evtGen.getEventType());
        HistoricalIdentityEvent hie = new HistoricalIdentityEvent();
        JsonNode rootJsonNode = evtGenCtx.getRootJsonNode();

        // The root node must contain detectedDate: get returns null for a missing field, and
        // asLong would then throw. The number is read as epoch milliseconds, so 0 would give the
        // 1970 epoch.
        Date detectedDate = new Date(rootJsonNode.get("detectedDate").asLong());
        hie.setEntityId(BaseEventGeneratorHelper.getPreferredEntityId(evtGen, rootJsonNode));
        hie.setEntityName(BaseEventGeneratorHelper.getPreferredEntityName(evtGen, rootJsonNode));

        hie.setEventDate(detectedDate);
        hie.setPropertyName(eventProperty);

        // Account id is optional here; an empty string is treated like null and leaves the field
        // unset.
        String accountId = BaseEventGeneratorHelper.getPreferredAccountId(evtGen, rootJsonNode);

        // only set accountId if not null or empty
        if (Util.isNotNullOrEmpty(accountId)) {
            hie.setAccountId(accountId);
        }

        // this is the source type
        if (patchEvent != null) {
            // With a null patchEvent the source type and both values stay unset.
            hie.setEventSourceType(patchEvent.getEventSourceType());
            // the changed values, as BaseEventGeneratorHelper.createHistoricalEvent keeps them
            if (patchEvent.getEventType().isOldValueRequired()) {
                // Whether each value is copied is decided by the event type, so additions may
                // carry only a new value and removals only an old one. The cast assumes
                // deAtAtNullify yields a String or null.
                hie.setOldValue((String) AccessHistoryUtil.deAtAtNullify(patchEvent.getOldValue()));
            }
            if (patchEvent.getEventType().isNewValueRequired()) {
                hie.setNewValue((String) AccessHistoryUtil.deAtAtNullify(patchEvent.getNewValue()));
            }
        }
        // this is the event type
        hie.setEventType(evtGen.getEventType());
        hie.setEventCategory(evtGen.getEventCategory());

        // Stays null for a null or empty map; then no detail JSON is stored and search values are
        // built from "{}".
        String eventDetailsJson = null;

        // eventDetailsJson is jsonEncoded object map
        if (!Util.isEmpty(eventDetailsMap)) {
            eventDetailsJson = JsonHelper.toJsonNoEscapes(eventDetailsMap);
            hie.setEventDetailJson(AccessHistoryUtil.asStorageJson(eventDetailsJson));
        }

        // Runs last and receives the fully populated event, so any field it reads is already set.
        hie.setEventSearchValues(evtGen, evtGenCtx, hie, patchEvent, eventDetailsJson == null ? "{}" : eventDetailsJson);
        return hie;
    }

    /**
     * Builds a certification-completed event from caller-supplied identity data; the context's
     * root node is not read, and the event date is the completion date rather than a detected
     * date.
     */
    public static HistoricalIdentityEvent createHistoricalIdentityCertEvent(String identityId, String identityName, Date completed,
                                                                           Map<String, ?> eventDetailsMap, EventGeneratorContext evtGenCtx) {
        HistoricalIdentityEvent hie = new HistoricalIdentityEvent();
        // Serialized even when the map is empty, unlike the other create methods, so the stored
        // detail JSON is always set.
        String eventDetailsJson = JsonHelper.toJsonNoEscapes(eventDetailsMap);
        hie.setEventCategory(HistoricalEvent.EventCategory.Identity);
        hie.setEventType(HistoricalEvent.EventType.IdentityCertificationEntityCompleted);

        hie.setEntityId(identityId);
        hie.setEntityName(identityName);

        hie.setEventDate(completed);

        hie.setEventSourceType(HistoricalEvent.EventSourceType.CERT_ENTITIES);

        // The search values get the fixed "certEntityCompleted" key and fall back to
        // JsonHelper.emptyObject() if serialization produced null.
        hie.setEventDetailJson(AccessHistoryUtil.asStorageJson(eventDetailsJson));
        // add search values to object
        hie.setEventSearchValues(evtGenCtx, hie, HistoricalEvent.EventType.IdentityCertificationEntityCompleted, "certEntityCompleted", eventDetailsJson == null ? JsonHelper.emptyObject() : eventDetailsJson );

        return hie;
    }


    /**
     * Entity id and name come from the caller, not the generator, and no account id or old/new
     * values are recorded; only detectedDate is taken from the root node.
     */
    public static HistoricalIdentityEvent createHistoricalIdentityPolicyViolationEvent(HistoricalEventGenerator evtGen, String eventProperty, PatchEvent patchEvent,
                                                                                       Map<String,Object> eventDetailsMap, EventGeneratorContext evtGenCtx,
                                                                                       String identityId, String identityName) {
        HistoricalIdentityEvent hie = new HistoricalIdentityEvent();
        JsonNode rootJsonNode = evtGenCtx.getRootJsonNode();

        Date detectedDate = new Date(rootJsonNode.get("detectedDate").asLong());
        hie.setEntityId(identityId);
        hie.setEntityName(identityName);

        hie.setEventDate(detectedDate);
        hie.setPropertyName(eventProperty);

        // this is the source type
        if (patchEvent != null) {
            hie.setEventSourceType(patchEvent.getEventSourceType());
        }
        // this is the event type
        hie.setEventType(evtGen.getEventType());
        hie.setEventCategory(evtGen.getEventCategory());

        String eventDetailsJson = null;

        // eventDetailsJson is jsonEncoded object map
        if (!Util.isEmpty(eventDetailsMap)) {
            eventDetailsJson = JsonHelper.toJsonNoEscapes(eventDetailsMap);
            hie.setEventDetailJson(AccessHistoryUtil.asStorageJson(eventDetailsJson));
        }

        hie.setEventSearchValues(evtGen, evtGenCtx, hie, patchEvent, eventDetailsJson == null ? "{}" : eventDetailsJson);
        return hie;
    }


    /**
     * Like the policy-violation variant but also sets the account id resolved by the generator,
     * skipping it when null or empty.
     */
    public static HistoricalIdentityEvent createHistoricalIdentityAccountEvent(HistoricalEventGenerator evtGen, String eventProperty, PatchEvent patchEvent,
                                                                               Map<String,Object> eventDetailsMap, EventGeneratorContext evtGenCtx, String identityId, String identityName) {
        HistoricalIdentityEvent hie = new HistoricalIdentityEvent();
        JsonNode rootJsonNode = evtGenCtx.getRootJsonNode();

        Date detectedDate = new Date(rootJsonNode.get("detectedDate").asLong());
        hie.setEntityId(identityId);
        hie.setEntityName(identityName);

        hie.setEventDate(detectedDate);
        hie.setPropertyName(eventProperty);


        String accountId = BaseEventGeneratorHelper.getPreferredAccountId(evtGen, rootJsonNode);

        // only set accountId if not null or empty
        if (Util.isNotNullOrEmpty(accountId)) {
            hie.setAccountId(accountId);
        }


        // this is the source type
        if (patchEvent != null) {
            hie.setEventSourceType(patchEvent.getEventSourceType());
        }
        // this is the event type
        hie.setEventType(evtGen.getEventType());
        hie.setEventCategory(evtGen.getEventCategory());

        String eventDetailsJson = null;

        // eventDetailsJson is jsonEncoded object map
        if (!Util.isEmpty(eventDetailsMap)) {
            eventDetailsJson = JsonHelper.toJsonNoEscapes(eventDetailsMap);
            hie.setEventDetailJson(AccessHistoryUtil.asStorageJson(eventDetailsJson));
        }

        hie.setEventSearchValues(evtGen, evtGenCtx, hie, patchEvent, eventDetailsJson == null ? "{}" : eventDetailsJson);
        return hie;
    }



    /**
     * Like the other caller-identified variants, and additionally copies identityRequestId from
     * the detail map.
     */
    public static HistoricalIdentityEvent createHistoricalIdentityRequestEvent(HistoricalEventGenerator evtGen, String eventProperty, PatchEvent patchEvent,
                                                                               Map<String,Object> eventDetailsMap, EventGeneratorContext evtGenCtx, String identityId, String identityName) {
        HistoricalIdentityEvent hie = new HistoricalIdentityEvent();
        JsonNode rootJsonNode = evtGenCtx.getRootJsonNode();

        Date detectedDate = new Date(rootJsonNode.get("detectedDate").asLong());
        hie.setEntityId(identityId);
        hie.setEntityName(identityName);

        hie.setEventDate(detectedDate);
        hie.setPropertyName(eventProperty);

        // this is the source type
        if (patchEvent != null) {
            hie.setEventSourceType(patchEvent.getEventSourceType());
        }
        // this is the event type
        hie.setEventType(evtGen.getEventType());
        hie.setEventCategory(evtGen.getEventCategory());

        String eventDetailsJson = null;

        // eventDetailsJson is jsonEncoded object map
        if (!Util.isEmpty(eventDetailsMap)) {
            eventDetailsJson = JsonHelper.toJsonNoEscapes(eventDetailsMap);
            hie.setEventDetailJson(AccessHistoryUtil.asStorageJson(eventDetailsJson));
            // Set only when the map is non-empty; a missing key leaves null, and a non-String
            // value would fail the cast with ClassCastException.
            hie.setIdentityRequestId((String)eventDetailsMap.get("identityRequestId"));
        }

        hie.setEventSearchValues(evtGen, evtGenCtx, hie, patchEvent, eventDetailsJson == null ? "{}" : eventDetailsJson);
        return hie;
    }


    /**
     * Produces the JSON of an empty Identity, built by makeBlankEntity from the given node and a
     * fresh object.
     */
    public static String makeBlankSlateIdentityJson(JsonNode jsonNode) throws GeneralException {
        Identity blankIdentity = new Identity();
        // start the blank slate with empty collections
        blankIdentity.setAssignedRoles(new ArrayList<>());
        blankIdentity.setDetectedRoles(new ArrayList<>());
        blankIdentity.assignLinks(new ArrayList<>());
        blankIdentity.setWorkgroups(new ArrayList<>());

        blankIdentity.setRoleAssignments(new ArrayList<>());
        blankIdentity.setRoleDetections(new ArrayList<>());

        return BaseEventGeneratorHelper.makeBlankEntity(jsonNode, blankIdentity);
    }

    /**
     * Same as the identity blank but with a default PolicyViolation and no collections preset.
     */
    public static String makeBlankSlatePolicyViolationJson(JsonNode jsonNode) throws GeneralException {
        PolicyViolation blankPolicyViolation = new PolicyViolation();

        return BaseEventGeneratorHelper.makeBlankEntity(jsonNode, blankPolicyViolation);
    }

    /**
     * Same pattern for an account, using a default Link.
     */
    public static String makeBlankSlateAccountJson(JsonNode jsonNode) throws GeneralException {

        Link blankAccount = new Link();

        return BaseEventGeneratorHelper.makeBlankEntity(jsonNode, blankAccount);

    }
}
