/*
 * Reads identity captures from the access history context and turns them into results for callers.
 * Identities are resolved by id or name, and managers are resolved the same way. A capture's
 * stored JSON image is combined with the Identity object config capture in effect at that time, so
 * each attribute gets a display name. Captures are also listed through paged, filtered column
 * queries. The same image is used to count a capture's accounts, entitlements and roles.
 */
package branobex.service.accesshistory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.NullNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import branobex.accesshistory.model.CaptureGetCapturesRequest;
import branobex.accesshistory.model.CaptureGetCapturesResponse;
import branobex.accesshistory.model.GetCapturesRequest;
import branobex.accesshistory.model.Interval;
import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalIdentity;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.object.accesshistory.HistoricalObjectConfigCapture;
import branobex.service.IdentityCaptureAttributesDTO;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Binds the base capture store to HistoricalIdentityCapture, keyed by the identityId property.
 */
public class IdentityCaptureStoreImpl extends BaseCaptureStore<HistoricalIdentityCapture> {

    public IdentityCaptureStoreImpl(BranoBexContext contextAccessHistory) {
        super(contextAccessHistory);
    }

    @Override
    public String getCaptureObjectIdProperty() {
        // The same property name is used as a filter column in getObjectIdAndName and getCaptures.
        return "identityId";
    }

    @Override
    public Class<HistoricalIdentityCapture> getCaptureClass() {
        return HistoricalIdentityCapture.class;
    }

    /**
     * Gets an array containing the objectId (idx 0) and name (idx 1) for the given object identifier (either id or
     * name).
     *
     * @param objectIdOrName The name or id of the object.
     * @return An array containing the objectId and name.
     * @throws GeneralException
     */
    @Override
    public String[] getObjectIdAndName(String objectIdOrName) throws GeneralException {
        QueryOptions qo = new QueryOptions();
        // One filter matches either column, so a value that is one identity's id and another
        // identity's name counts as two matches.
        qo.addFilter(Filter.or(Filter.eq("identityId", objectIdOrName), Filter.eq("name", objectIdOrName)));
        // A limit of two is enough to tell a single match from several without fetching every
        // match.
        qo.setResultLimit(2);
        Iterator<Object[]> objIter = contextAccessHistory.search(HistoricalIdentity.class, qo, "identityId,name");
        String[] result = null;
        if (objIter == null || !objIter.hasNext()) {
            throw new GeneralException("HistoricalIdentity for name/id " + objectIdOrName + " was not found");
        }
        Object[] curr = objIter.next();
        // The projection "identityId,name" fixes the order of the row: the id is at index 0 and
        // the name is at index 1.
        result = new String[]{(String) curr[0], (String) curr[1]};
        if (objIter.hasNext()) {
            objIter.next();
            throw new GeneralException("Multiple HistoricalIdentity objects were found for " + objectIdOrName + " when only one was expected");
        }
        return result;
    }

    /**
     * Gets the matching capture timestamps for a given client/identity.
     *
     * @param request A model representing a request to get identity captures.
     * @return A listresult containing a collection of captures.
     * @throws GeneralException
     */
    public ListResult getCapturesTimestamps(CaptureGetCapturesRequest request) throws GeneralException {
        CaptureGetCapturesResponse response = queryCaptures(request);
        // The total is taken from the response's totalItems, not from the number of items
        // returned.
        return new ListResult(response.getData().getItems(), response.getData().getTotalItems());
    }

    /**
     * Gets the captured attributes of the given capture.
     * @param captureId The id of the capture to get the attributes from.
     * @return A collection of capture attributes.
     * @throws GeneralException
     * @throws JsonProcessingException
     */
    public IdentityCaptureAttributesDTO getCaptureAttributes(String captureId) throws GeneralException, JsonProcessingException {
        IdentityCaptureAttributesDTO response = new IdentityCaptureAttributesDTO();
        HistoricalIdentityCapture identityCapture = contextAccessHistory.getObjectById(HistoricalIdentityCapture.class, captureId);
        // An unknown capture id gives an empty DTO rather than an exception.
        if (identityCapture == null) {
            return response;
        }
        ObjectMapper mapper = JsonHelper.getObjectMapper();
        JsonNode patchedCaptureJson = HistoricalCapture.getCaptureJson(contextAccessHistory, identityCapture, mapper);
        // path() yields a missing node instead of null, so an absent section just iterates no
        // field names below.
        JsonNode extendedAttributes = patchedCaptureJson.path("eventImage").path("imageFields").path("extendedAttributes");
        JsonNode extendedAttributesIdentity = patchedCaptureJson.path("eventImage").path("imageFields").path("extendedAttributesIdentity");
        JsonNode attributes = patchedCaptureJson.path("eventImage").path("imageFields").path("attributes");
        QueryOptions qo = new QueryOptions();
        // These four settings select the newest Identity config capture dated at or before the
        // identity capture. With configs at times 10 and 20 and a capture at 15, the config from
        // time 10 is used.
        qo.addFilter(Filter.eq("objectConfigName", "Identity"));
        qo.addFilter(Filter.le("effectiveDate", identityCapture.getEffectiveDate()));
        qo.addOrdering("effectiveDate", false);
        qo.setResultLimit(1);
        Iterator<HistoricalObjectConfigCapture> captures = contextAccessHistory.search(HistoricalObjectConfigCapture.class, qo);
        // Without such a config, or with empty config JSON, no attributes are added at all, not
        // even the fixed ones.
        if (captures != null && captures.hasNext()) {
            HistoricalObjectConfigCapture objectConfigCapture = captures.next();
            if (objectConfigCapture != null
                    && Util.isNotNullOrEmpty(objectConfigCapture.getJson())) {
                JsonNode objectConfig = HistoricalObjectConfigCapture.getCaptureJson(contextAccessHistory, objectConfigCapture, JsonHelper.getObjectMapper());
                // The cast is unchecked, so the config image must hold objectAttributes as a JSON
                // array.
                ArrayNode objectAttributes = (ArrayNode) objectConfig.path("eventImage").path("imageFields").path("objectAttributes");
                addAttribute(response, objectAttributes, "name", identityCapture.getIdentityName());
                addAttribute(response, objectAttributes, "firstname", identityCapture.getFirstname());
                addAttribute(response, objectAttributes, "lastname", identityCapture.getLastname());
                addAttribute(response, objectAttributes, "email", identityCapture.getEmail());
                addAttribute(response, objectAttributes, "type", identityCapture.getType());
                // A boolean is never filtered out, because addAttribute drops only empty Strings
                // and NullNode values.
                addAttribute(response, objectAttributes, "inactive", identityCapture.isInactive());
                addAttribute(response, objectAttributes, "manager", getManagerName(identityCapture));
                attributes.fieldNames().forEachRemaining(attributeKey -> {
                    // Values are passed as JsonNode, so an empty JSON text node is not a String
                    // and is still added.
                    addAttribute(response, objectAttributes, attributeKey, attributes.path(attributeKey));
                });
                extendedAttributes.fieldNames().forEachRemaining(attributeKey -> {
                    addAttribute(response, objectAttributes, attributeKey, extendedAttributes.path(attributeKey));
                });
                // Identity-valued extended attributes are shown by their name
                extendedAttributesIdentity.fieldNames().forEachRemaining(attributeKey -> {
                    // Each identity-valued entry contributes its nested "name" field, and a
                    // NullNode there is skipped.
                    addAttribute(response, objectAttributes, attributeKey, extendedAttributesIdentity.path(attributeKey).path("name"));
                });
            }
        }

        return response;
    }

    private String getAttributeDisplayName(ArrayNode objectAttributes, String value) {
        // The match on the attribute name ignores case, and the first entry that matches wins.
        for (int i = 0; i < objectAttributes.size(); i++) {
            if (objectAttributes.get(i).path("name").asText().equalsIgnoreCase(value)) {
                return objectAttributes.get(i).path("displayName").asText();
            }
        }
        // An unmatched name gives an empty display name. A matched entry without displayName also
        // yields empty text through asText.
        return "";
    }

    private void addAttribute(IdentityCaptureAttributesDTO dto, ArrayNode objectAttributes, String attrname, Object value) {
        // if not empty or null, then add
        boolean isEmptyString = value instanceof String && Util.isNullOrEmpty(((String)value));
        boolean isNullNode = value instanceof NullNode;
        if (!isEmptyString && !isNullNode) {
            dto.add(attrname, getAttributeDisplayName(objectAttributes, attrname), value);
        }
    }

    public ListResult getCaptures(GetCapturesRequest request) throws GeneralException {
        QueryOptions qo = new QueryOptions();
        // Sort column, direction, page size and first row all come from the request.
        qo.addOrdering(request.getSort(), request.isAscending());
        qo.setResultLimit(request.getLimit());
        qo.setFirstRow(request.getOffset());

        buildGetCapturesFilters(qo, request.getFilters());
        // The identity filter is added after the caller's filters, so every row belongs to the
        // requested identity.
        qo.addFilter(Filter.eq("identityId", request.getIdentityId()));

        // The search returns values in the order of request.getColumns(), and each map key is
        // taken by that same index.
        Iterator<Object[]> iterator = contextAccessHistory.search(HistoricalIdentityCapture.class, qo, request.getColumns());
        List<Map<String, String>> nodes = new ArrayList<>();
        while (iterator != null && iterator.hasNext()) {
            Object[] captureData = iterator.next();
            Map<String, String> node = new HashMap<>();
            for (int i = 0; i < captureData.length; i++) {
                // Each non-null column is turned into a string. Dates are then reformatted below as local
                // time with millisecond precision and no zone suffix.
                String value = captureData[i] == null ? null : captureData[i].toString();
                if (captureData[i] instanceof Date) {
                    DateTime effectiveDate = new DateTime(captureData[i]);
                    // Produces local wall-clock time to milliseconds, with a literal T and no zone
                    // suffix.
                    value = effectiveDate.toString(DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
                }
                node.put(request.getColumns().get(i), value);
            }
            nodes.add(node);
        }
        // The count is the size of this page, not the number of all matching captures.
        return new ListResult(nodes, nodes.size());
    }

    /**
     * Each filter has the form columnName:OPERATOR:value. Because it is split on ':', a value
     * cannot contain a colon.
     */
    void buildGetCapturesFilters(QueryOptions queryOptions, List<String> filters) throws InvalidParameterException {
        for (String f : filters) {
            String[] filterParams = f.split(":");
            if (filterParams.length != 3) {
                throw new InvalidParameterException("Malformed filters. Filter must have this format: columnName:OPERATOR:value");
            }
            String columnName = filterParams[0];
            String operatorName = filterParams[1];
            String value = filterParams[2];
            // valueOf throws IllegalArgumentException for an unknown operator name, even when the
            // column would be ignored.
            Filter.LogicalOperation operation = Filter.LogicalOperation.valueOf(operatorName);
            // Only effectiveDate adds a query filter. Other well-formed column names are accepted
            // and have no effect.
            switch (columnName) {
                case "effectiveDate":
                    if (value.length() != 8) {
                        throw new InvalidParameterException("Value for 'effectiveDate' must be a number of eight digits 'yyyyMMdd'");
                    }
                    // An eight-character value is parsed with the base store's formatter for the
                    // DAY interval and stored as a java.util.Date.
                    DateTimeFormatter formatter = getInputDateTimeFormatterForInterval(Interval.DAY);
                    Date date = new DateTime(formatter.parseDateTime(value)).toDate();
                    queryOptions.addFilter(new Filter.LeafFilter(operation, columnName, date));
                    break;
            }
        }
    }

    /**
     * Returns three numbers in order: the number of accounts, the entitlements that are not
     * counted as roles, and the roles.
     */
    public ArrayNode getAccessCount(final String captureId,
                                    final BranoBexContext ahContext) throws GeneralException {
        final ObjectMapper mapper;
        HistoricalIdentityCapture identityCapture;
        JsonNode jsonContent;

        // This reads through the context passed in, not the store's own context.
        identityCapture = ahContext.getObjectById(HistoricalIdentityCapture.class, captureId);

        // Read the JSON content of the identity capture
        mapper = JsonHelper.getObjectMapper();
        jsonContent = HistoricalCapture.getCaptureJson(ahContext, identityCapture, mapper);

        // Retrieve the accounts, entitlements and roles
        JsonNode accountsNode = jsonContent.path("eventImage").path("imageFields").path("accounts");
        JsonNode entitlementsNode = jsonContent.path("eventImage").path("imageFields").path("entitlements");
        JsonNode assignedNode = jsonContent.path("eventImage").path("imageFields").path("roleAssignments");
        JsonNode detectedRoles = jsonContent.path("eventImage").path("imageFields").path("roleDetections");
        int realAssignedRoles = getRealAssignedRoleCount(assignedNode);
        ArrayNode counts = mapper.createArrayNode();

        counts.add(accountsNode.size());
        // Roles are subtracted from the entitlement count. With 5 entitlements, 2 non-negative
        // assignments and 1 detection, the result is [accounts, 2, 3].
        counts.add((entitlementsNode.size() - (realAssignedRoles + detectedRoles.size())));
        // Every detection counts as a role, while assignments count only when they are not
        // negative.
        counts.add(realAssignedRoles + detectedRoles.size());
        return counts;
    }

    int getRealAssignedRoleCount(JsonNode roleAssignments) throws GeneralException {
        int realAssignedRoles = 0;

        // A null or non-array node counts as zero. Inside the array, an item without a negative
        // flag defaults to false and is counted.
        if (roleAssignments != null && roleAssignments.isArray()) {
            ArrayNode arrayNode = (ArrayNode)roleAssignments;
            Iterator<JsonNode> items = arrayNode.elements();
            while (items.hasNext()) {
                JsonNode item = items.next();
                boolean negative = JsonHelper.findJsonPropertyAsBoolean(item, "negative", false);
                if (!negative) {
                    realAssignedRoles++;
                }
            }
        }

        return realAssignedRoles;
    }

    private String getManagerName(HistoricalIdentityCapture identityCapture) throws GeneralException {
        String managerId = identityCapture.getManagerId();
        String managerName = null;
        // A null or empty managerId returns null.
        if(Util.isNullOrEmpty(managerId)) {
            return managerName;
        }
        // This throws if the manager identity is missing or ambiguous, and that exception
        // propagates out of getCaptureAttributes.
        String[] idAndName = getObjectIdAndName(managerId);
        return idAndName[1];
    }
}
