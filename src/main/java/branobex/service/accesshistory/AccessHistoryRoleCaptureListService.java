/*
 * Builds a paged list of the roles an identity held at the moment of one stored identity capture,
 * for an access history view. The public method loads the identity capture and runs two native SQL
 * queries, a count and a page. For each of the identity's entitlement ids, these pick the latest
 * entitlement capture of kind assigned or detected roles at or before the capture's effective
 * date. Each row becomes a DTO filled in three passes: from the latest role capture at that date,
 * from the identity capture's role assignments and detections, and from the entitlement capture's
 * start and end dates. Captures stored as patches are resolved through
 * HistoricalCapture.getPatchedCapture before parsing.
 */
package branobex.service.accesshistory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.model.HistoricalRoleCaptureDTO;
import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEntitlementCapture;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.object.accesshistory.HistoricalRoleCapture;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.Internationalizer;
import branobex.tools.JsonHelper;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.UserContext;
import branobex.web.util.WebUtil;

/**
 * Store access, paging options and the list locale and time zone come from inherited fields. The
 * user context given here supplies the locale for role descriptions and for the localized acquired
 * labels.
 */
public class AccessHistoryRoleCaptureListService extends
        BaseAccessHistoryCaptureListService<BaseListServiceContext> {
    private static final Log log = LogFactory.getLog(AccessHistoryRoleCaptureListService.class);

    /**
     * Its locale picks the sysDescriptions entry and localizes the assigned and detected labels,
     * so it must be non-null before any lookup runs.
     */
    private UserContext userContext;

    /**
     * These are matched against the attribute_name column of each row, and the same literals are
     * written into the SQL IN list, so a change to one must be made in both places.
     */
    private static final String ASSIGNED_ROLES = "assignedRoles";
    private static final String DETECTED_ROLES = "detectedRoles";

    /*
     * constructor
     */
    public AccessHistoryRoleCaptureListService(BranoBexContext ahContext,
                                               BaseListServiceContext listServiceContext, ListServiceColumnSelector columnSelector,
                                               UserContext userContext) {
        super(ahContext, listServiceContext, columnSelector);
        this.userContext = userContext;
    }

    /**
     * This will return metadata and List of HistoricalRoleCaptureDTO for a particular identity, with no filter on role name
     * @param captureId
     * @return ListResult - list of HistoricalRoleCaptureDTO and metadata from the identity capture
     * @throws Exception
     */
    public ListResult getAccessHistoryRoleCaptureDetails(
            final String captureId) throws Exception {
        // An empty map makes the roleName lookup return null, so the query runs without a name
        // filter.
        return getAccessHistoryRoleCaptureDetails(captureId, new HashMap<String, String>());
    }

    /**
     * This will return metadata and List of HistoricalRoleCaptureDTO for a particular identity filtered on role name
     * @param captureId
     * @param queryParams contains parameter like roleName
     * @return ListResult - list of HistoricalRoleCaptureDTO and metadata from the identity capture
     * @throws Exception
     */
    public ListResult getAccessHistoryRoleCaptureDetails(
            final String captureId, Map<String, String> queryParams) throws Exception {
        // A missing id is rejected before any store access.
        if (captureId == null) {
            throw new GeneralException(
                    "CaptureId is required to get the Role Capture details.");
        }

        ListResult roleCaptureListResult = null;

        // The lookup result is used as is; when it is null, the method still returns a ListResult
        // with an empty list and a total of 0.
        HistoricalIdentityCapture identityCapture = context.getObjectById(HistoricalIdentityCapture.class,
                captureId);

        List<HistoricalRoleCaptureDTO> roleCaptureDTOs = new ArrayList<HistoricalRoleCaptureDTO>();
        // Metadata is requested before the null check below, so it receives whatever the lookup
        // returned.
        Map metaData = getIdentityCaptureMetadata(identityCapture);

        int total = 0;

        if (identityCapture != null) {
            // The inherited options carry paging and ordering, but only the direction of the first
            // ordering is read; the SQL always sorts by role name then id.
            QueryOptions qo = super.createQueryOptions();

            Date effectiveDate = identityCapture.getEffectiveDate();

            List<String> entitlementIds = identityCapture.getEntitlementIds();

            // Returns null rather than an empty ListResult when the capture lists no entitlements,
            // so callers must handle null.
            if (Util.isEmpty(entitlementIds)) {
                return null;
            }

            ObjectMapper mapper = JsonHelper.getObjectMapper();
            JsonNode identityCaptureJsonContent = null;

            // Patched captures are rebuilt into full JSON first; plain captures are parsed
            // straight from their stored JSON.
            if (identityCapture.isPatch()) {
                identityCaptureJsonContent = mapper.readTree(HistoricalCapture.getPatchedCapture(identityCapture, context));
            } else {
                identityCaptureJsonContent = mapper.readTree(identityCapture.getJson());
            }

            List<QueryOptions.Ordering> orderings = null;

            orderings = qo.getOrderings();

            String sortOrder = "ASC";

            if (null != orderings && !orderings.isEmpty()) {
                QueryOptions.Ordering orderCriteria = orderings.get(0);
                if (!orderCriteria.isAscending()) {
                    sortOrder = "DESC";
                }
            }

            // The count and page queries share the FROM and WHERE parts and differ only in the
            // select list and the ORDER BY.
            String countSQL = "sql:SELECT count(t1.id) ";
            String startSQL = "sql:SELECT t1.id, t1.identity_entitlement_id, t1.attribute_name, t1.attribute_value, t1.role_id ";
            // The inner select groups entitlement captures by entitlement id and keeps the newest
            // effective date at or before the capture date. The outer join then keeps only the t1
            // rows at exactly that date, which gives one snapshot per entitlement.
            String fromSQL = " FROM spt_hist_entitlement_capture t1 INNER JOIN (SELECT hec.identity_entitlement_id, "
                    + "max(hec.effective_date) max_date FROM spt_hist_entitlement_capture hec ";

            String whereClauseSQL = " WHERE ";
            // This fragment lands inside the inner select right after WHERE, so the name prefix
            // filters capture rows before the max date is taken per entitlement.
            String whereNameSQL = "(UPPER(attribute_value) LIKE :roleNameSearch) AND ";
            String whereSQL = "hec.effective_date <= :date and hec.identity_entitlement_id in (:entitlementIdSet) and "
                    + "hec.attribute_name in ('detectedRoles','assignedRoles') group by hec.identity_entitlement_id ) t2 ON "
                    + "t1.identity_entitlement_id = t2.identity_entitlement_id AND t1.effective_date = t2.max_date ";

            // The id is a tie breaker, so rows with equal role names keep a stable order across
            // pages.
            String orderBySQLAsc = "ORDER BY t1.attribute_value ASC, t1.id ASC ";
            String orderBySQLDesc = "ORDER BY t1.attribute_value DESC, t1.id DESC ";

            String finalWhereSQL = "";

            Map paramMap = new HashMap();
            // The date is bound as milliseconds since the epoch, and the entitlement ids are bound
            // as a list for the IN clause.
            paramMap.put("date", effectiveDate.getTime());
            paramMap.put("entitlementIdSet", entitlementIds);

            String roleNameQueryParam = queryParams.get("roleName");
            String roleNameSearch = "";

            // Convert the search term to uppercase while keeping "ß" unchanged.
            if (Util.isNotNullOrEmpty(roleNameQueryParam)) {
                // Upper-casing turns ß into "SS" and changes the string's length. The placeholder
                // is swapped in first, left unchanged by toUpperCase, and swapped back, so
                // "straße" becomes "STRAßE%". The trailing % makes it a prefix match.
                if (roleNameQueryParam.indexOf("ß") > -1) {
                    roleNameSearch = roleNameQueryParam.replace("ß", "\u9999");
                    roleNameSearch = roleNameSearch.toUpperCase();
                    roleNameSearch = roleNameSearch.replace("\u9999", "ß");
                    roleNameSearch = roleNameSearch + "%";
                } else {
                    // Without ß, "adm" becomes "ADM%".
                    roleNameSearch = roleNameQueryParam.toUpperCase() + "%";
                }
            }

            // The name filter and its parameter are only added together, so the bound names always
            // match the SQL.
            if (Util.isNotNullOrEmpty(roleNameSearch)) {
                paramMap.put("roleNameSearch", roleNameSearch);
                finalWhereSQL = whereClauseSQL + whereNameSQL + whereSQL;
            } else {
                finalWhereSQL = whereClauseSQL + whereSQL;
            }

            // Setting the result limit and first row to 0 and 0
            // to get the entire result set for the count
            QueryOptions noLimitsQo = new QueryOptions(qo);
            noLimitsQo.setFirstRow(0);
            noLimitsQo.setResultLimit(0);

            Iterator<Object[]> noLimitObjArrIter = context
                    .search(countSQL + fromSQL + finalWhereSQL, paramMap,
                            noLimitsQo);
            // The last value read wins; the count query returns one aggregate row, so that value
            // is the total.
            if (noLimitObjArrIter != null && noLimitObjArrIter.hasNext()) {
                while (noLimitObjArrIter.hasNext()) {
                    total = Util
                            .otoi(noLimitObjArrIter.next());
                }
            }
            Iterator<Object[]> objArrIter = null;

            if (sortOrder.equals("ASC")) {
                objArrIter = context.search(startSQL + fromSQL + finalWhereSQL
                                + orderBySQLAsc,
                        paramMap, qo);
            } else {
                objArrIter = context.search(startSQL + fromSQL + finalWhereSQL
                                + orderBySQLDesc,
                        paramMap, qo);
            }

            // Row columns follow the startSQL order: capture id, entitlement id, attribute name,
            // attribute value (the role name), role id.
            if (objArrIter != null && objArrIter.hasNext()) {
                while (objArrIter.hasNext()) {
                    Object[] objArr = objArrIter.next();
                    String id = (String) objArr[0];
                    String identityEntitlementId = (String) objArr[1];
                    String acquired = (String) objArr[2];
                    String roleName = (String) objArr[3];
                    String roleId = (String) objArr[4];

                    // A row is used only when both ids are present and its entitlement id belongs
                    // to this identity capture's list.
                    if (id != null && identityEntitlementId != null
                            && entitlementIds.contains(identityEntitlementId)) {
                        // The full entitlement capture is loaded only for its JSON, which provides
                        // the start and end dates below.
                        HistoricalEntitlementCapture entitlementCapture = context
                                .getObjectById(
                                        HistoricalEntitlementCapture.class,
                                        id);

                        try {
                            JsonNode entitlementCaptureJsonContent = null;
                            if (entitlementCapture.isPatch()) {
                                entitlementCaptureJsonContent = mapper
                                        .readTree(
                                                HistoricalCapture
                                                        .getPatchedCapture(
                                                                entitlementCapture,
                                                                context));
                            } else {
                                entitlementCaptureJsonContent = mapper
                                        .readTree(entitlementCapture.getJson());
                            }

                            HistoricalRoleCaptureDTO roleCaptureDTO = new HistoricalRoleCaptureDTO(
                                    roleId, roleName);

                            // The label is stored in localized form, and
                            // populateAdditionalFieldsFromIdentityCaptureDTO compares against the
                            // same localized text, so both places must use the same message keys.
                            if (acquired.equals(ASSIGNED_ROLES)) {
                                roleCaptureDTO
                                        .setAcquired(getAcquiredMessage("assigned"));
                            }

                            if (acquired.equals(DETECTED_ROLES)) {
                                roleCaptureDTO
                                        .setAcquired(getAcquiredMessage("detected"));
                            }

                            // This finds the newest capture of this role at or before the identity
                            // capture date: it filters on role id and date, sorts newest first,
                            // and keeps one row.
                            QueryOptions roleCaptureOps = new QueryOptions();
                            roleCaptureOps.addFilter(Filter.eq("roleId",
                                    roleId));
                            // add the filter for less than or equal
                            roleCaptureOps.add(Filter.le("effectiveDate",
                                    effectiveDate));
                            roleCaptureOps.addOrdering("effectiveDate", false);
                            roleCaptureOps.setResultLimit(1);

                            List<HistoricalRoleCapture> roleCaptures = context
                                    .getObjects(HistoricalRoleCapture.class,
                                            roleCaptureOps);
                            if (roleCaptures != null
                                    && !roleCaptures.isEmpty()) {
                                HistoricalRoleCapture roleCapture = roleCaptures
                                        .get(0);
                                if (roleCapture != null) {
                                    JsonNode roleCaptureJsonContent = null;
                                    if (roleCapture.isPatch()) {
                                        roleCaptureJsonContent = mapper
                                                .readTree(HistoricalCapture
                                                        .getPatchedCapture(roleCapture,
                                                                context));
                                    } else {
                                        roleCaptureJsonContent = mapper
                                                .readTree(roleCapture.getJson());
                                    }

                                    // When no role capture exists at that date, owner,
                                    // description, elevated access and classifications stay unset.
                                    roleCaptureDTO = populateAdditionalFieldsRoleCaptureDTO(getJsonNode(roleCaptureJsonContent), roleCaptureDTO);
                                }
                            }

                            // The identity capture pass runs after acquired is set, because it
                            // chooses between the assignment and detection lookups by that label.
                            roleCaptureDTO = populateAdditionalFieldsFromIdentityCaptureDTO(getJsonNode(identityCaptureJsonContent), roleCaptureDTO);
                            roleCaptureDTO = populateAdditionalFieldsEntitlementCaptureDTO(getJsonNode(entitlementCaptureJsonContent), roleCaptureDTO);

                            roleCaptureDTOs.add(roleCaptureDTO);
                        } catch (JsonProcessingException e) {
                            // A single unparsable capture aborts the whole request: the error is
                            // logged and rethrown wrapped.
                            log.error(e);
                            throw new GeneralException(e);
                        }
                    }
                }
            }
        }

        roleCaptureListResult = new ListResult(roleCaptureDTOs,
                total);
        roleCaptureListResult.setMetaData(metaData);
        return roleCaptureListResult;
    }

    /**
     * used to get the image fields out of a JsonNode
     *
     * @param node
     *            -jsonNode object
     * @return jsonNode
     */
    private JsonNode getJsonNode(JsonNode node) {

        // For a null input this returns null. Otherwise path never returns null, so a missing
        // eventImage or imageFields yields a missing node, and lookups on it find nothing.
        JsonNode fields = null;
        if (node != null) {
            fields = node.path("eventImage").path("imageFields");
        }
        return fields;
    }

    /**
     * used to populate the role capture dto
     */
    private HistoricalRoleCaptureDTO populateAdditionalFieldsRoleCaptureDTO(JsonNode node,
                                     HistoricalRoleCaptureDTO dto) {
        // The owner is read from owner.displayName.
        String owner = getValue(node.path("owner"), "displayName");
        dto.setOwner(owner);

        // Descriptions are keyed by the locale's string form, for example "en_US", so only an
        // exact locale match is found.
        String description = getValue(node.path("sysDescriptions"),
                userContext.getLocale().toString());

        dto.setDescription(description);

        String elevatedAccess = getValue(node, "elevatedAccess");
        dto.setElevatedAccess(elevatedAccess);

        JsonNode classificationNodes = node.path("classifications");
        // Classifications are set only for a non-empty array, taking each element's
        // classification.name in array order.
        if (classificationNodes.isArray() && classificationNodes.size() != 0) {
            List<String> classifications = new ArrayList<String>();
            for (JsonNode classificationNode : classificationNodes) {
                String name = WebUtil.getJSONString(classificationNode.path("classification"), "name");
                classifications.add(name);
            }

            dto.setClassifications(classifications);
        }

        return dto;
    }

    /**
     * used to populate the role capture dto. Populate Assignment, application and other fields
     */
    private HistoricalRoleCaptureDTO populateAdditionalFieldsFromIdentityCaptureDTO(JsonNode node,
                                     HistoricalRoleCaptureDTO dto) {

        // For assigned roles, the assignment whose roleId equals the DTO's role supplies assigner
        // and applications. If several assignments match, the last one wins.
        JsonNode roleAssignmentsNode = node.path("roleAssignments");
        // Find and set the roles with assignments
        if (dto.getAcquired()
                .equals(getAcquiredMessage("assigned"))
                && roleAssignmentsNode.isArray()
                && roleAssignmentsNode.size() != 0) {

            for (JsonNode objNode : roleAssignmentsNode) {
                String roleId = getValue(objNode, "roleId");

                if (roleId != null && roleId.equals(dto.getRoleId())) {
                    String assigner = getValue(objNode, "assigner");
                    dto.setAssigner(assigner);
                    // set application fields
                    dto.setApplication(getApplicationNames(objNode));
                }
            }
        }

        // Find and set the roles with detection
        if (dto.getAcquired().equals(
                getAcquiredMessage("detected"))) {

            JsonNode roleDetectionsNode = node.path("roleDetections");

            if (roleDetectionsNode.isArray() && roleDetectionsNode.size() != 0) {

                for (JsonNode objNode : roleDetectionsNode) {
                    String roleId = getValue(objNode, "roleId");

                    if (roleId != null && roleId.equals(dto.getRoleId())) {
                        // set applications
                        dto.setApplication(getApplicationNames(objNode));
                    }
                }
            }
        }

        // Find and set the Allowed by field for roles
        JsonNode roleDetectionsNode = node.path("roleDetections");

        if (roleDetectionsNode.isArray() && roleDetectionsNode.size() != 0) {
            for (JsonNode objNode : roleDetectionsNode) {
                String detectedRoleId = getValue(objNode, "roleId");

                if (detectedRoleId != null
                        && detectedRoleId.equals(dto.getRoleId())) {
                    String assignmentIdsCSV = getValue(objNode,
                            "assignmentIds");

                    List<String> assignmentIdList = Util
                            .csvToList(assignmentIdsCSV, true);
                    List<String> displayableNames = new ArrayList<String>();

                    // Each assignment id is searched for in the assignments array; ids with no
                    // match add nothing.
                    for (String aid : Util.iterate(assignmentIdList)) {
                        if (roleAssignmentsNode.isArray()
                                && roleAssignmentsNode.size() != 0) {
                            for (JsonNode roleAssignmentNode : roleAssignmentsNode) {
                                String assignmentId = getValue(
                                        roleAssignmentNode, "assignmentId");

                                if (assignmentId != null
                                        && assignmentId.equals(aid)) {
                                    // A negative flag that is present and not FALSE excludes that
                                    // assignment from the names.
                                    Boolean negative = JsonHelper
                                            .findJsonPropertyAsBoolean(
                                                    roleAssignmentNode,
                                                    "negative");
                                    // skip negative assignments
                                    if (negative != null
                                            && negative != Boolean.FALSE) {
                                        continue;
                                    }
                                    String displayableName = JsonHelper
                                            .findJsonPropertyAsString(
                                                    roleAssignmentNode,
                                                    "displayableName");

                                    if (Util.isNotNullOrEmpty(displayableName)) {
                                        displayableNames.add(displayableName);
                                    }

                                    // The search stops at the first assignment with a matching id.
                                    break;
                                }
                            }
                        }
                    }

                    // Allowed by is left unset when no name was collected; the names are joined as
                    // CSV.
                    if (!Util.isEmpty(displayableNames)) {
                        dto.setAllowedBy(Util.listToCsv(displayableNames));
                    }
                }
            }
        }
        return dto;
    }

    /**
     * used to populate the role capture dto. Set the date fields
     */
    private HistoricalRoleCaptureDTO populateAdditionalFieldsEntitlementCaptureDTO(JsonNode node,
                                     HistoricalRoleCaptureDTO dto) throws Exception {
        // set the date fields
        // gets startDate from jsonNode
        Date startDate = getDate(node, "startDate");
        // Dates are formatted with the list service's locale and time zone, not the user context
        // used for labels.
        String localizedStartDate = Internationalizer
                .getLocalizedDate(startDate, true,
                        listServiceContext.getLocale(),
                        listServiceContext.getUserTimeZone());
        dto.setStartDate(localizedStartDate);

        // gets endDate from jsonNode
        Date endDate = getDate(node, "endDate");
        String localizedEndDate = Internationalizer.getLocalizedDate(endDate,
                true, listServiceContext.getLocale(),
                listServiceContext.getUserTimeZone());
        dto.setEndDate(localizedEndDate);

        return dto;
    }

    /**
     * A null node yields a null date and makes no WebUtil call.
     */
    private Date getDate(JsonNode node, String key) {
        Date value = null;

        if (node != null) {
            value = WebUtil.getJSONDate(node, key);
        }

        return value;
    }

    /**
     * gets the value for the parameter using the WebUtil method
     *
     * @param node
     *            -JsonNode object
     * @param key
     *            -key parameter
     */
    private String getValue(JsonNode node, String key) {
        // A null node yields null; otherwise WebUtil reads the key as a string.
        String value = null;
        if (node != null) {
            value = WebUtil.getJSONString(node, key);
        }
        return value;
    }

    /**
     * used to get the locale message
     *
     * @param msg
     *            -message
     * @return localized message
     */
    private String getAcquiredMessage(String msg) {
        // The key is localized with the user context's locale and time zone. The result is
        // compared by string equality elsewhere, so both calls must render identically.
        Message msgDetected = new Message(msg);
        return msgDetected.getLocalizedMessage(userContext.getLocale(),
                userContext.getUserTimeZone());
    }

    /**
     * used to get the application names
     *
     * @param objNode
     *            -jsonNode data
     * @return application names
     */
    private String getApplicationNames(JsonNode objNode) {
        // The names go into a LinkedHashSet, which drops duplicates and keeps first-seen order:
        // targets AD, LDAP, AD give "AD, LDAP". The result is null when there are no targets.
        String applicationName = null;
        JsonNode roleTargetsNode = objNode.path("roleTargets");

        if (roleTargetsNode.isArray() && roleTargetsNode.size() != 0) {
            Set applicationNameSet = new LinkedHashSet();

            for (JsonNode targetNode : roleTargetsNode) {
                applicationNameSet.add(getValue(targetNode, "applicationName"));
            }

            applicationName = Util.join(applicationNameSet, ", ");
        }

        return applicationName;
    }

    /**
     * The column selector only forwards its columns key to the base selector.
     */
    public static class AccessHistoryRoleCaptureListColumnSelector extends
            BaseListResourceColumnSelector {

        public AccessHistoryRoleCaptureListColumnSelector(String columnsKey) {
            super(columnsKey);
        }
    }
}
