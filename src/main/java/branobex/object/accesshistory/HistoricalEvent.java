/*
 * Defines the stored form of one access-history event, along with two derived views of it.
 * getAuditEvent copies the fields into a new AuditEvent. setEventSearchValues fills the query
 * columns: the generator form works out the property name and passes it to the main form. The main
 * form picks the search configuration for the event type (or "default"), keeps the entries that
 * match the property, and reads each entry's JSON source with getSearchSource. It then evaluates
 * the path with findNodes and writes the comma-joined result with setSearchValue. Both
 * setEventSearchValues forms write to their event argument, not to this; apart from the logger, no
 * state is shared.
 */
package branobex.object.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.HistoricalEventGenerator;
import branobex.accesshistory.model.configuration.SearchConfig;
import branobex.accesshistory.model.configuration.SearchEventConfig;
import branobex.accesshistory.model.configuration.SearchPropertyConfig;
import branobex.accesshistory.model.configuration.YamlSearchConfig;
import branobex.object.AuditEvent;
import branobex.object.BranoBexObject;
import branobex.tools.JsonHelper;
import branobex.tools.Util;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Base of the access-history events: one change of an entity (identity, role, workgroup,
 * managed attribute) found between two of its captures, kept in the access-history database.
 * An event names the entity, when the change was detected, what kind of change it was, the
 * property that changed with its old and new values, and the details as JSON.
 *
 * Events also carry a few query columns (qryProperty1..3), filled from the event's JSON by the
 * YAML search configuration (YAMLConfig of type SearchMap) so that events can be looked up by
 * values buried in their details. The configuration maps an event type name (or "default") to a
 * list of entries, each naming the event property it applies to (empty or "*" for any) and the
 * query columns to fill: the column name, a path into the JSON (a JSON pointer "/a/b" or a simple
 * JSON path "$.a.b", "$..a", "$.a[*]", "$.a[0]") and the JSON source ("eventDetailJson" or empty
 * for the event details, "oldValue", "newValue", or "image" for the whole image the event came
 * from).
 */
@XMLClass
public abstract class HistoricalEvent extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The single logger shared by the static helpers: it reports missing configuration at debug
     * level and unknown sources or columns at warn level.
     */
    private static final Log log = LogFactory.getLog(HistoricalEvent.class);

    /**
     * The kinds of events.
     */
    public enum EventType {
        /**
         * The constant names, through toString, are the keys looked up in the search configuration
         * map, so renaming a constant changes which configuration entry applies.
         */
        AccountAdded,
        AccountChanged,
        AccountRemoved,
        AssignedRoleAdded,
        AssignedRoleRemoved,
        Debugging,
        DetectedRoleAdded,
        DetectedRoleRemoved,
        DiscardedMessage,
        EntitlementAdded,
        EntitlementRemoved,
        IdentityCertificationEntityCompleted,
        IdentityChanged,
        IdentityDeleted,
        IdentityDiscovered,
        IdentityPolicyViolationChange,
        IdentityPolicyViolationDeleted,
        IdentityPolicyViolationDiscovered,
        IdentityPolicyViolationMinorChange,
        IdentityPolicyViolationMitigation,
        IdentityRequestCompleted,
        ManagedAttributeChanged,
        ManagedAttributeDeleted,
        ManagedAttributeDiscovered,
        RoleChanged,
        RoleDeleted,
        RoleDiscovered,
        WorkgroupChanged,
        WorkgroupDeleted,
        WorkgroupDiscovered
    }

    /**
     * The kind of entity whose history an event belongs to.
     */
    public enum EventCategory {
        /**
         * The category's toString goes into the audit record as String2 and as the "eventCategory"
         * attribute.
         */
        Identity,
        ManagedAttribute,
        Role,
        Workgroup
    }

    /**
     * How the change was found.
     */
    public enum EventSourceType {
        /** by diffing a capture against the previous one */
        CAPTURE_DIFF,
        /** from the entities of a completed certification */
        CERT_ENTITIES,
        /** from the image of a deleted object */
        DELETION_CAPTURE,
        /** from the first capture of an entity */
        INITIAL_CAPTURE
    }

    /** The search configuration entry for event types that have none of their own. */
    private static final String DEFAULT_SEARCH_CONFIG = "default";

    /** JSON sources a search property may name. */
    private static final String SOURCE_EVENT_DETAIL = "eventDetailJson";
    /**
     * The old and new value sources parse the event's own text fields, while the image source
     * takes the context's already parsed root node.
     */
    private static final String SOURCE_OLD_VALUE = "oldValue";
    private static final String SOURCE_NEW_VALUE = "newValue";
    private static final String SOURCE_IMAGE = "image";

    /** Names of the query columns. */
    public static final String QRY_PROPERTY_1 = "qryProperty1";
    /**
     * setSearchValue compares these names exactly and case-sensitively; any other column name is
     * logged and ignored.
     */
    public static final String QRY_PROPERTY_2 = "qryProperty2";
    public static final String QRY_PROPERTY_3 = "qryProperty3";

    ////////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    ////////////////////////////////////////////////////////////////////////

    private Date _eventDate;
    private String _entityId;
    private String _entityName;
    private String _definedEntityName;
    private String _captureId;
    private String _prevCaptureId;
    private String _accountId;
    private EventCategory _eventCategory;
    private EventSourceType _eventSourceType;
    private EventType _eventType;
    /**
     * The search methods take the event details from their json parameter, never from this field.
     */
    private String _eventDetailJson;
    private String _propertyName;
    private String _oldValue;
    private String _newValue;
    /**
     * The three query columns are set only through setSearchValue, or directly through their
     * setters.
     */
    private String _qryProperty1;
    private String _qryProperty2;
    private String _qryProperty3;

    public HistoricalEvent() {
    }

    @Override
    public boolean hasName() {
        return false;
    }

    @Override
    public boolean isNameUnique() {
        return false;
    }

    @Override
    public boolean hasAssignedScope() {
        return false;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Properties
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * When the change was detected.
     */
    @XMLProperty
    public Date getEventDate() {
        return _eventDate;
    }

    public void setEventDate(Date eventDate) {
        _eventDate = eventDate;
    }

    /**
     * Id of the entity (in the main database) whose history this event belongs to.
     */
    @XMLProperty
    public String getEntityId() {
        return _entityId;
    }

    public void setEntityId(String entityId) {
        _entityId = entityId;
    }

    @XMLProperty
    public String getEntityName() {
        return _entityName;
    }

    public void setEntityName(String entityName) {
        _entityName = entityName;
    }

    /**
     * The entity's name as its definition displays it, for entities identified otherwise.
     */
    @XMLProperty
    public String getDefinedEntityName() {
        return _definedEntityName;
    }

    public void setDefinedEntityName(String definedEntityName) {
        _definedEntityName = definedEntityName;
    }

    /**
     * Id of the capture the event was found in.
     */
    @XMLProperty
    public String getCaptureId() {
        return _captureId;
    }

    public void setCaptureId(String captureId) {
        _captureId = captureId;
    }

    /**
     * Id of the capture the event's capture was compared with.
     */
    @XMLProperty
    public String getPrevCaptureId() {
        return _prevCaptureId;
    }

    public void setPrevCaptureId(String prevCaptureId) {
        _prevCaptureId = prevCaptureId;
    }

    /**
     * Id of the account an account event is about.
     */
    @XMLProperty
    public String getAccountId() {
        return _accountId;
    }

    public void setAccountId(String accountId) {
        _accountId = accountId;
    }

    @XMLProperty
    public EventCategory getEventCategory() {
        return _eventCategory;
    }

    public void setEventCategory(EventCategory eventCategory) {
        _eventCategory = eventCategory;
    }

    @XMLProperty
    public EventSourceType getEventSourceType() {
        return _eventSourceType;
    }

    public void setEventSourceType(EventSourceType eventSourceType) {
        _eventSourceType = eventSourceType;
    }

    @XMLProperty
    public EventType getEventType() {
        return _eventType;
    }

    public void setEventType(EventType eventType) {
        _eventType = eventType;
    }

    /**
     * The details of the change as JSON, in the configured storage form.
     */
    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getEventDetailJson() {
        return _eventDetailJson;
    }

    public void setEventDetailJson(String eventDetailJson) {
        _eventDetailJson = eventDetailJson;
    }

    @XMLProperty
    public String getPropertyName() {
        return _propertyName;
    }

    public void setPropertyName(String propertyName) {
        _propertyName = propertyName;
    }

    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getOldValue() {
        return _oldValue;
    }

    public void setOldValue(String oldValue) {
        _oldValue = oldValue;
    }

    @XMLProperty(mode=SerializationMode.ELEMENT)
    public String getNewValue() {
        return _newValue;
    }

    public void setNewValue(String newValue) {
        _newValue = newValue;
    }

    @XMLProperty
    public String getQryProperty1() {
        return _qryProperty1;
    }

    public void setQryProperty1(String qryProperty1) {
        _qryProperty1 = qryProperty1;
    }

    @XMLProperty
    public String getQryProperty2() {
        return _qryProperty2;
    }

    public void setQryProperty2(String qryProperty2) {
        _qryProperty2 = qryProperty2;
    }

    @XMLProperty
    public String getQryProperty3() {
        return _qryProperty3;
    }

    public void setQryProperty3(String qryProperty3) {
        _qryProperty3 = qryProperty3;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Audit
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * An audit record describing this event; the caller sets the action, source and
     * description. The target is the entity (by name, else id) and the event's values are kept
     * in the attributes.
     */
    public AuditEvent getAuditEvent() {
        AuditEvent audit = new AuditEvent();
        // Falls back to the id when the name is null or empty: for example, name "" and id "abc"
        // give the target "abc".
        audit.setTarget(Util.isNotNullOrEmpty(_entityName) ? _entityName : _entityId);
        audit.setAttributeName(_propertyName);
        // Enums are converted to text only when they are set, so a missing type or category is
        // stored as null rather than throwing.
        audit.setString1(_eventType != null ? _eventType.toString() : null);
        audit.setString2(_eventCategory != null ? _eventCategory.toString() : null);
        audit.setString3(_entityId);
        // The inherited _id links the audit record back to this event, both here and in the
        // "eventId" attribute.
        audit.setString4(_id);
        audit.setAttribute("eventId", _id);
        audit.setAttribute("eventClass", getClass().getSimpleName());
        audit.setAttribute("entityId", _entityId);
        audit.setAttribute("entityName", _entityName);
        audit.setAttribute("eventType", _eventType != null ? _eventType.toString() : null);
        audit.setAttribute("eventCategory", _eventCategory != null ? _eventCategory.toString() : null);
        audit.setAttribute("eventSourceType", _eventSourceType != null ? _eventSourceType.toString() : null);
        // The date is stored as epoch milliseconds boxed as a Long, or as null when no date is
        // set.
        audit.setAttribute("eventDate", _eventDate != null ? _eventDate.getTime() : null);
        audit.setAttribute("captureId", _captureId);
        audit.setAttribute("prevCaptureId", _prevCaptureId);
        audit.setAttribute("propertyName", _propertyName);
        audit.setAttribute("oldValue", _oldValue);
        audit.setAttribute("newValue", _newValue);
        return audit;
    }

    ////////////////////////////////////////////////////////////////////////
    //
    // Search values
    //
    ////////////////////////////////////////////////////////////////////////

    /**
     * Fills the query columns of the event from the search configuration of the generator
     * context, for the generator's event type and the event's property (the patch event's
     * property when the event has none).
     *
     * @param generator the generator that built the event
     * @param context the generator context holding the search configuration and the image
     * @param event the event to fill
     * @param patchEvent the change the event was built from, or null
     * @param json the event details as plain JSON
     */
    public void setEventSearchValues(HistoricalEventGenerator generator, EventGeneratorContext context,
                                     HistoricalEvent event, PatchEvent patchEvent, String json) {
        // Returns early when there is no generator to supply the event type or no event to fill; a
        // null context is caught by the delegate.
        if (generator == null || event == null) {
            return;
        }
        String prop = event.getPropertyName();
        // The patch event's property is used only when the event's own property is null or empty:
        // for example, event "" and patch "assignedRoles" give "assignedRoles".
        if (Util.isNullOrEmpty(prop) && patchEvent != null) {
            prop = patchEvent.getPropertyName();
        }
        // The event type comes from the generator, not from event.getEventType(), so it applies
        // even before the event's type is set.
        setEventSearchValues(context, event, generator.getEventType(), prop, json);
    }

    /**
     * Fills the query columns of the event from the search configuration of the generator
     * context: the entries configured for the event type whose property is the given one (or
     * any) name a query column, a path and a JSON source; the values found at the path are
     * joined with commas into the column. An event type without entries of its own takes those
     * under "default"; without either, nothing is set.
     *
     * @param context the generator context holding the search configuration and the image
     * @param event the event to fill
     * @param eventType the event type whose configuration applies
     * @param prop the event property the configuration entry must name
     * @param json the event details as plain JSON
     */
    public void setEventSearchValues(EventGeneratorContext context, HistoricalEvent event,
                                     EventType eventType, String prop, String json) {
        if (context == null || event == null || eventType == null) {
            return;
        }
        YamlSearchConfig yamlConfig = context.getYamlSearchConfig();
        // A missing YAML configuration, or a missing map inside it, leaves config null and ends
        // the call below.
        Map<String, SearchConfig> configs = (yamlConfig != null) ? yamlConfig.getSearchConfigs() : null;
        SearchConfig config = null;
        if (configs != null) {
            // A type-specific entry replaces "default" entirely; the two are never merged. For
            // example, with both "RoleChanged" and "default" configured, a RoleChanged event uses
            // only the RoleChanged entries.
            config = configs.get(eventType.toString());
            if (config == null) {
                config = configs.get(DEFAULT_SEARCH_CONFIG);
            }
        }
        if (config == null) {
            log.debug("No search configuration for event type " + eventType + ".");
            return;
        }

        for (SearchEventConfig eventConfig : Util.safeIterable(config.getSearchEventConfigs())) {
            String configProp = eventConfig.getPropertyName();
            // An empty or "*" property matches any prop, null included; otherwise equals needs an
            // exact match, so a null prop meets only wildcard entries.
            boolean anyProp = Util.isNullOrEmpty(configProp) || "*".equals(configProp);
            if (!anyProp && !configProp.equals(prop)) {
                continue;
            }
            for (SearchPropertyConfig propConfig : Util.safeIterable(eventConfig.getSearchPropertyConfigs())) {
                // The source is resolved for each property entry, so entries of one event can read
                // different JSON; a null source skips only that entry.
                JsonNode source = getSearchSource(context, event, propConfig.getJsonSource(), json);
                if (source == null) {
                    continue;
                }
                List<String> values = new ArrayList<>();
                for (JsonNode found : findNodes(source, propConfig.getAttributePath())) {
                    // Null and missing nodes are dropped. Scalars give their text and objects or
                    // arrays their JSON text: for example, nodes "a" and "b" give "a,b", and
                    // {"x":1} gives {"x":1}.
                    if (found != null && !found.isNull() && !found.isMissingNode()) {
                        values.add(found.isValueNode() ? found.asText() : found.toString());
                    }
                }
                // With no values the column keeps its earlier content. When several entries name
                // the same column, the last one that finds values wins.
                if (!values.isEmpty()) {
                    setSearchValue(event, propConfig.getPropertyName(), String.join(",", values));
                }
            }
        }
    }

    /**
     * The JSON a search property reads: the event details, the old or new value, or the image.
     * Null when the source is unknown or holds no JSON.
     */
    private static JsonNode getSearchSource(EventGeneratorContext context, HistoricalEvent event,
                                            String jsonSource, String json) {
        String text;
        // An absent source name means the event details given as the parameter.
        if (Util.isNullOrEmpty(jsonSource) || SOURCE_EVENT_DETAIL.equals(jsonSource)) {
            text = json;
        } else if (SOURCE_OLD_VALUE.equals(jsonSource)) {
            text = event.getOldValue();
        } else if (SOURCE_NEW_VALUE.equals(jsonSource)) {
            text = event.getNewValue();
        } else if (SOURCE_IMAGE.equals(jsonSource)) {
            // The image is returned as the context holds it, without the text checks below.
            return context.getRootJsonNode();
        } else {
            log.warn("Unknown JSON source '" + jsonSource + "' in the event search configuration.");
            return null;
        }
        // Text that is empty or that JsonHelper.isValid rejects gives null, so the entry is
        // skipped instead of failing.
        if (Util.isNullOrEmpty(text) || !JsonHelper.isValid(text)) {
            return null;
        }
        return JsonHelper.getJsonNode(text);
    }

    /**
     * Sets the named query column.
     */
    private static void setSearchValue(HistoricalEvent event, String column, String value) {
        if (QRY_PROPERTY_1.equals(column)) {
            event.setQryProperty1(value);
        } else if (QRY_PROPERTY_2.equals(column)) {
            event.setQryProperty2(value);
        } else if (QRY_PROPERTY_3.equals(column)) {
            event.setQryProperty3(value);
        } else {
            log.warn("Unknown query column '" + column + "' in the event search configuration.");
        }
    }

    /**
     * The nodes at a path: a JSON pointer ("/a/b") or a simple JSON path made of "$", ".name",
     * "..name" (at any depth), ".*", "[*]", "[n]" and "['name']".
     */
    static List<JsonNode> findNodes(JsonNode root, String path) {
        // current holds the set of nodes reached so far; it is also the empty result for a null
        // root or an empty path.
        List<JsonNode> current = new ArrayList<>();
        if (root == null || Util.isNullOrEmpty(path)) {
            return current;
        }
        if (!path.startsWith("$")) {
            // A path not starting with "$" is handed whole to JsonHelper.findJsonNode and yields
            // at most one node. It returns before the array expansion at the end, so a pointer to
            // an array yields the array itself.
            JsonNode node = JsonHelper.findJsonNode(root, path);
            if (node != null) {
                current.add(node);
            }
            return current;
        }

        // Evaluation starts from the root alone; i starts at 1 to step past the "$".
        current.add(root);
        int i = 1;
        int len = path.length();
        // The loop stops once no node matches, so the rest of the path is never parsed and a
        // malformed tail after a dead end does not throw.
        while (i < len && !current.isEmpty()) {
            List<JsonNode> next = new ArrayList<>();
            char c = path.charAt(i);
            if (c == '.') {
                // A second dot marks a descendant search: "$..id" finds every "id" field at any
                // depth.
                boolean deep = (i + 1 < len && path.charAt(i + 1) == '.');
                i += deep ? 2 : 1;
                int end = i;
                // A name runs up to the next '.' or '[', so a name containing a dot needs the
                // ['name'] form.
                while (end < len && path.charAt(end) != '.' && path.charAt(end) != '[') {
                    end++;
                }
                String name = path.substring(i, end);
                i = end;
                for (JsonNode node : current) {
                    if (deep) {
                        // "..*", or ".." directly followed by '[', takes every descendant of the
                        // node.
                        if ("*".equals(name) || name.isEmpty()) {
                            collectAll(node, next);
                        } else {
                            // Jackson's findValues gathers the values of every field with that
                            // name found under the node, at any depth.
                            next.addAll(node.findValues(name));
                        }
                    } else if ("*".equals(name)) {
                        addChildren(node, next);
                    } else if (node.has(name)) {
                        next.add(node.get(name));
                    }
                }
            } else if (c == '[') {
                // The bracket ends at the first ']', so a quoted name cannot itself contain ']'.
                int end = path.indexOf(']', i);
                if (end < 0) {
                    throw new IllegalArgumentException("Unclosed '[' in search path: " + path);
                }
                String index = path.substring(i + 1, end).trim();
                i = end + 1;
                for (JsonNode node : current) {
                    if ("*".equals(index)) {
                        addChildren(node, next);
                    } else if (index.startsWith("'") && index.endsWith("'") && index.length() > 1) {
                        JsonNode child = node.get(index.substring(1, index.length() - 1));
                        if (child != null) {
                            next.add(child);
                        }
                    } else if (node.isArray()) {
                        int n = Integer.parseInt(index);
                        // Negative indexes count from the end: on 3 elements, [-1] reads element
                        // 2. Out-of-range indexes give null and are dropped.
                        JsonNode child = node.get(n < 0 ? node.size() + n : n);
                        if (child != null) {
                            next.add(child);
                        }
                    }
                }
            } else {
                // Any other character throws, for example 'a' in "$a"; setEventSearchValues does
                // not catch this exception.
                throw new IllegalArgumentException("Unexpected '" + c + "' in search path: " + path);
            }
            current = next;
        }

        // a path ending on an array means its elements
        List<JsonNode> result = new ArrayList<>();
        for (JsonNode node : current) {
            if (node.isArray()) {
                addChildren(node, result);
            } else {
                result.add(node);
            }
        }
        return result;
    }

    /**
     * elements() yields an array's items or an object's field values; a scalar adds nothing.
     */
    private static void addChildren(JsonNode node, List<JsonNode> out) {
        Iterator<JsonNode> it = node.elements();
        while (it.hasNext()) {
            out.add(it.next());
        }
    }

    /**
     * Collects depth-first, each parent before its children, and excludes the starting node
     * itself; the recursion is as deep as the JSON is nested.
     */
    private static void collectAll(JsonNode node, List<JsonNode> out) {
        Iterator<JsonNode> it = node.elements();
        while (it.hasNext()) {
            JsonNode child = it.next();
            out.add(child);
            collectAll(child, out);
        }
    }
}
