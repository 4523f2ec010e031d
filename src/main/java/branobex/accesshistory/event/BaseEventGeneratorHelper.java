/*
 * Builds HistoricalEvent records from an event JSON tree and an optional patch event, choosing the
 * event subclass from the generator's category and reading ids, names and the detected date from
 * fixed paths under eventImage/imageFields. For Identity-category account add, change and remove
 * events, the entity is the owning identity under imageFields/identity, and the imageFields id
 * becomes the account id. Event detail maps are deep-copied by dequote, which parses JSON strings
 * into maps or lists, and are then serialized onto the event. makeBlankEntity separately renders
 * an entity as ExtractedObject JSON, using the transformation config named in the event JSON; it
 * borrows the current context or creates and releases its own.
 */
package branobex.accesshistory.event;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.model.builders.ExtractedObjectBuilder;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.BranoBexObject;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.object.accesshistory.HistoricalManagedAttributeEvent;
import branobex.object.accesshistory.HistoricalRoleEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Holds only static members; subclasses and callers share the path constants and helpers without
 * an instance.
 */
public abstract class BaseEventGeneratorHelper {

    private static final Log log = LogFactory.getLog(BaseEventGeneratorHelper.class);

    /**
     * Keys looked up inside a per-property detail map when its old and new values are split into
     * separate JSON strings.
     */
    private static final String OLD_VALUE = "oldValue";
    private static final String NEW_VALUE = "newValue";

    /**
     * Paths are built by concatenation and passed to JsonHelper.findJsonProperty; for example,
     * PROP_PATH_ID is "/eventImage/imageFields/id" and IDENTITY_PATH_ID is
     * "/eventImage/imageFields/identity/id".
     */
    public static final String ROOT_PATH = "/";
    public static final String EVENT_IMAGE_PATH = ROOT_PATH + "eventImage";
    public static final String IMAGE_FIELDS_PATH = EVENT_IMAGE_PATH + "/imageFields";
    public static final String EVENT_IMAGE_TYPE = EVENT_IMAGE_PATH + "/imageType";
    public static final String IDENTITY_PATH = IMAGE_FIELDS_PATH + "/identity";

    public static final String PROP_NAME_NAME = "name";
    public static final String PROP_NAME_DISPLAYABLE_NAME = "displayableName";
    public static final String PROP_NAME_ID = "id";

    public static final String PROP_PATH_ID = IMAGE_FIELDS_PATH + "/" + PROP_NAME_ID;
    public static final String PROP_PATH_DISPLAYABLE_NAME = IMAGE_FIELDS_PATH + "/" + PROP_NAME_DISPLAYABLE_NAME;
    public static final String PROP_PATH_NAME = IMAGE_FIELDS_PATH + "/" + PROP_NAME_NAME;

    public static final String IDENTITY_PATH_ID = IDENTITY_PATH + "/" + PROP_NAME_ID;
    public static final String IDENTITY_PATH_NAME = IDENTITY_PATH + "/" + PROP_NAME_NAME;

    /**
     * Read as a long and passed to new Date(long), so the value is taken as milliseconds since the
     * epoch.
     */
    public static final String DETECTED_DATE = "detectedDate";

    /**
     * Event JSON property naming the TransformationConfig that makeBlankEntity loads.
     */
    public static final String TRANSFORMATION_CONFIG_NAME = "transformationConfigName";


    /**
     * For Identity account events, returns the owning identity's id so the event is filed under
     * the identity; for every other generator, returns the imaged object's own id.
     */
    protected static String getPreferredEntityId(HistoricalEventGenerator evtGen, JsonNode rootJsonNode) {
        String id = null;
        if (evtGen.getEventCategory() == HistoricalEvent.EventCategory.Identity &&
           (evtGen.getEventType() == HistoricalEvent.EventType.AccountChanged
            || evtGen.getEventType() == HistoricalEvent.EventType.AccountAdded
            || evtGen.getEventType() == HistoricalEvent.EventType.AccountRemoved)) {
            id = JsonHelper.findJsonProperty(rootJsonNode, IDENTITY_PATH_ID);
        } else {
            id = JsonHelper.findJsonProperty(rootJsonNode, PROP_PATH_ID);
        }
        return id;
    }

    /**
     * Non-null only in the Identity account-event case, where the imageFields id belongs to the
     * account rather than the identity; every other generator gets null.
     */
    protected static String getPreferredAccountId(HistoricalEventGenerator evtGen, JsonNode rootJsonNode) {
        String id = null;
        if (evtGen.getEventCategory() == HistoricalEvent.EventCategory.Identity &&
           (evtGen.getEventType() == HistoricalEvent.EventType.AccountChanged
            || evtGen.getEventType() == HistoricalEvent.EventType.AccountAdded
            || evtGen.getEventType() == HistoricalEvent.EventType.AccountRemoved)) {
            id = JsonHelper.findJsonProperty(rootJsonNode, PROP_PATH_ID);
        }
        return id;
    }

    /**
     * Mirrors getPreferredEntityId, but reads the name from the identity or imageFields node.
     */
    protected static String getPreferredEntityName(HistoricalEventGenerator evtGen, JsonNode rootJsonNode) {
        String name = null;
        if (evtGen.getEventCategory() == HistoricalEvent.EventCategory.Identity &&
           (evtGen.getEventType() == HistoricalEvent.EventType.AccountChanged
            || evtGen.getEventType() == HistoricalEvent.EventType.AccountAdded
            || evtGen.getEventType() == HistoricalEvent.EventType.AccountRemoved)) {
            name = JsonHelper.findJsonProperty(rootJsonNode, IDENTITY_PATH_NAME);
        } else {
            name = JsonHelper.findJsonProperty(rootJsonNode, PROP_PATH_NAME);
        }
        return name;
    }

    /**
     * Returns null, after logging a warning, when the category is not Identity, ManagedAttribute
     * or Role. The cast to T is unchecked, so the caller must ask for the subclass that matches
     * the generator's category, or a ClassCastException surfaces where the result is used.
     */
    @SuppressWarnings("unchecked")
    public static <T extends HistoricalEvent> T createHistoricalEvent(
            HistoricalEventGenerator evtGen,
            String eventProperty,
            PatchEvent patchEvent,
            Map<String, Object> eventDetailsMap,
            EventGeneratorContext evtGenCtx) {

        HistoricalEvent he = null;
        JsonNode rootJsonNode = evtGenCtx.getRootJsonNode();

        if (evtGen.getEventCategory() == HistoricalEvent.EventCategory.Identity) {
            he = new HistoricalIdentityEvent();
        }
        else if (evtGen.getEventCategory() == HistoricalEvent.EventCategory.ManagedAttribute) {
            // Only managed-attribute events also carry the displayable name from imageFields.
            he = new HistoricalManagedAttributeEvent();
            ((HistoricalManagedAttributeEvent)he).setDisplayName(JsonHelper.findJsonProperty(rootJsonNode, PROP_PATH_DISPLAYABLE_NAME));
        }
        else if (evtGen.getEventCategory() == HistoricalEvent.EventCategory.Role) {
            he = new HistoricalRoleEvent();
        }

        if (he != null) {
            String eventDetailsJson = null;
            boolean isOldValueRequired;
            boolean isNewValueRequired;
            // Both default to true, so without a patch event any old and new values taken from the
            // detail map are still stored.
            isOldValueRequired = true;
            isNewValueRequired = true;
            he.setEntityId(getPreferredEntityId(evtGen, rootJsonNode));
            he.setEntityName(getPreferredEntityName(evtGen, rootJsonNode));
            he.setEventDate(new Date(JsonHelper.findJsonPropertyAsLong(rootJsonNode, DETECTED_DATE)));
            // The patch event's type decides which values apply; each value passes through
            // deAtAtNullify and is cast to String.
            if (patchEvent != null) {
                isOldValueRequired = patchEvent.getEventType().isOldValueRequired();
                isNewValueRequired = patchEvent.getEventType().isNewValueRequired();
                he.setEventSourceType(patchEvent.getEventSourceType());
                if (isOldValueRequired) {
                    he.setOldValue((String) AccessHistoryUtil.deAtAtNullify(patchEvent.getOldValue()));
                }
                if (isNewValueRequired) {
                    he.setNewValue((String) AccessHistoryUtil.deAtAtNullify(patchEvent.getNewValue()));
                }
            }
            he.setEventType(evtGen.getEventType());
            he.setPropertyName(eventProperty);
            he.setEventCategory(evtGen.getEventCategory());
            String accountId = getPreferredAccountId(evtGen, rootJsonNode);
            // The account id is set only when non-empty, so non-account events keep whatever
            // default the event holds.
            if (Util.isNotNullOrEmpty(accountId)) {
                he.setAccountId(accountId);
            }

            if (!Util.isEmpty(eventDetailsMap)) {
                Map eventDetailsMapQ = dequote(eventDetailsMap);
                // If the property is in the map, extract the corresponding subordinate
                // map out of the event details map.
                // Otherwise, when the first key is not itself an old/new value key, its
                // old and new values are stored keyed by that name.
                if (eventDetailsMapQ.containsKey(eventProperty)) {
                    // Example: details {"email": {"oldValue":"a","newValue":"b"}} with
                    // eventProperty "email" reduce to {"oldValue":"a","newValue":"b"}, which
                    // becomes the stored detail JSON.
                    eventDetailsMapQ = (Map) eventDetailsMapQ.get(eventProperty);
                }
                else {
                    // Details are held in a HashMap, whose key order is not defined, so with
                    // several keys which one is picked is not fixed.
                    String key = (String) eventDetailsMapQ.keySet().stream().findFirst().orElse(null);
                    // A key ending in "Value", such as oldValue, means the map already is the
                    // old/new pair, so values set from the patch event stay. Otherwise, for
                    // eventProperty "phone" and key "email" with the pair above, old becomes
                    // {"email":"a"} and new becomes {"email":"b"}, replacing the patch values.
                    if (!key.endsWith("Value")) {
                        if (isOldValueRequired) {
                            Map oldMap = new HashMap();
                            // The value under the key must itself be a map, or this cast throws.
                            oldMap.put(key, ((Map) eventDetailsMapQ.get(key)).get(OLD_VALUE));
                            he.setOldValue(JsonHelper.toJsonNoEscapes(oldMap));
                        }
                        if (isNewValueRequired) {
                            Map newMap = new HashMap();
                            newMap.put(key, ((Map) eventDetailsMapQ.get(key)).get(NEW_VALUE));
                            he.setNewValue(JsonHelper.toJsonNoEscapes(newMap));
                        }
                    }
                }

                // Convert the map to a JSON string and store it in storage form.
                eventDetailsJson = JsonHelper.toJsonNoEscapes(eventDetailsMapQ);
                he.setEventDetailJson(AccessHistoryUtil.asStorageJson(eventDetailsJson));
            }

            // Search values get the detail JSON, or an empty JSON object when there were no
            // details.
            he.setEventSearchValues(evtGen, evtGenCtx, he, patchEvent, (eventDetailsJson == null ? JsonHelper.emptyObject() : eventDetailsJson));
        }
        else {
            log.warn("Unable to determine HistoricalEvent class for generator: " + evtGen.getClass().getName());
        }

        return (T) he;
    }

    /**
     * Makes a deep copy of the map: nested maps are processed recursively, string
     * values in JSON object or array form are parsed into a map or list respectively,
     * and all other values are passed through AccessHistoryUtil.deAtAtNullify.
     * Values whose JSON cannot be parsed are left out.
     * @param map Original map
     * @return Map with modifications described above
     */
    public static Map<String, Object> dequote(Map<String, Object> map) {
        // Always returns a new HashMap, which is empty for null or empty input, so callers may
        // change the result without touching the argument.
        Map retval = new HashMap();
        if (!Util.isEmpty(map)) {
            for(String key : Util.safeIterable(map.keySet())) {
                Object value = map.get(key);
                // Example: {"a":"{\"x\":1}","b":"[1,2]","c":"plain","d":{...}} yields a as a map
                // {x=1}, b as a list [1, 2], c as deAtAtNullify("plain"), and d recursively
                // dequoted.
                if (value instanceof Map) {
                    retval.put(key, dequote((Map)value));
                }
                else if (JsonHelper.isJsonObject(value)) {
                    try {
                        Map subMap = JsonHelper.mapFromJson(String.class, Object.class, (String)value);
                        retval.put(key, subMap);
                    }
                    catch(Exception e) {
                        log.debug("Could not convert JSON string '" + value + "' to a map.", e);
                    }
                }
                else if (JsonHelper.isJsonArray(value)) {
                    try {
                        List subList = JsonHelper.listFromJson(Object.class, (String)value);
                        retval.put(key, subList);
                    }
                    catch(Exception e) {
                        log.debug("Could not convert JSON string '" + value + "' to list.", e);
                    }
                }
                else {
                    retval.put(key, AccessHistoryUtil.deAtAtNullify(value));
                }
            }
        }
        return retval;
    }

    /**
     * Make a ExtractedObject JSON object from the specified entity.
     * @param jsonNode Event JSON holding the transformation config name and image type
     * @param entity Target entity
     * @return JSON data for the entity in a blank ExtractedObject data structure
     */
    protected static String makeBlankEntity(JsonNode jsonNode, BranoBexObject entity) throws GeneralException
    {
        BranoBexContext ctx = null;
        boolean needsRelease = false;

        String retval = null;

        try {
            // Reuses the caller's context when there is one; only a context created here is
            // released in the finally block, so a borrowed context stays open.
            ctx = BranoBexFactory.peekCurrentContext();
            if (ctx == null) {
                ctx = BranoBexFactory.createContext();
                needsRelease = true;
            }

            String transformConfigName = JsonHelper.findJsonProperty(jsonNode, TRANSFORMATION_CONFIG_NAME);

            // The transaction covers only the config load. Any exception from here through build
            // triggers safeRollback and is rethrown as GeneralException naming the config property
            // key.
            ctx.startTransaction();
            TransformationConfig config =
                ConfigurationUtil.getInstance().buildTransformationConfig(ctx, transformConfigName);
            ctx.commitTransaction();

            ExtractedObjectBuilder builder = new ExtractedObjectBuilder();
            // The builder's detected date is the current time, not the event's detectedDate.
            builder.setDetectedDate(new Date());
            // The object type comes from eventImage/imageType in the same event JSON.
            builder.setObjectType(JsonHelper.findJsonProperty(jsonNode, EVENT_IMAGE_TYPE));
            builder.setObject(entity);
            builder.setTransformationConfig(config);

            retval = JsonHelper.toJsonNoEscapes(builder.build(ctx));
        }
        catch(Exception e) {
            AccessHistoryUtil.safeRollback(ctx);
            String errMsg = "Failed to load transformation configuration using key '" + TRANSFORMATION_CONFIG_NAME + "'.";
            log.error(errMsg, e);
            throw new GeneralException(errMsg, e);
        }
        finally {
            if (needsRelease) {
                AccessHistoryUtil.safeRelease(ctx);
            }
        }
        return retval;
    }

}
