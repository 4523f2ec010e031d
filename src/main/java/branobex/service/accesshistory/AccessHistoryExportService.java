/*
 * Builds a ZIP archive of CSV exports for one access history capture, covering any mix of account,
 * role and entitlement captures and an identity's event timeline. generateCsvBundle reads boolean
 * flags from the query map, fetches each requested list through a new list service, and turns the
 * DTOs into row maps by reflection. For event rows, fields from each event's JSON detail are added
 * as extra columns, and identity request events are split into one row per request item. Each
 * non-empty CSV becomes a ZIP entry whose name comes from the list result's metadata. The stream
 * is returned with an identity name read from the capture metadata.
 */
package branobex.service.accesshistory;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.ColumnConfig;
import branobex.service.BaseDTO;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.FilenameService;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Pair;
import branobex.tools.Reflection;
import branobex.tools.Util;
import branobex.web.UserContext;

/**
 * Extends BaseListService for its inherited context, listServiceContext and exportToCSV. The
 * selector handed to the constructor goes only to the superclass, while each export type uses its
 * own selector field below.
 */
public class AccessHistoryExportService extends BaseListService<BaseListServiceContext> {

    private static final Log log = LogFactory.getLog(AccessHistoryExportService.class);

    /**
     * Prefixes passed to getFilename, so each kind of export gets a distinct entry name inside the
     * same ZIP.
     */
    public static final String ACCOUNT_FILENAME_PREFIX = "AccountCapture";
    public static final String ROLE_FILENAME_PREFIX = "RoleCapture";
    public static final String ENTITLEMENT_FILENAME_PREFIX = "EntitlementCapture";
    public static final String EVENT_FILENAME_PREFIX = "EventTimeline";

    /**
     * Keys read from the query map in generateCsvBundle. An export runs only when its key is
     * present and its value parses as true.
     */
    public static final String ROLE_EXPORT_NAME = "roles";
    public static final String ENTITLEMENT_EXPORT_NAME = "entitlements";
    public static final String ACCOUNT_EXPORT_NAME = "accounts";
    public static final String EVENT_EXPORT_NAME = "events";

    /**
     * Extra row-map keys that populateAdditionalDetails writes from event JSON.
     * getEventTimelineColumns adds ColumnConfigs with these same property names, so each key must
     * match in both places or its value will not line up with a column.
     */
    private static final String ROLE_NAME = "roleName";
    private static final String ROLE_TYPE = "roleType";
    private static final String ROLE_OWNER = "roleOwner";

    private static final String ENTITLEMENT_APP_NAME = "entitlementAppName";
    private static final String ENTITLEMENT_NAME = "entitlementName";
    private static final String ENTITLEMENT_TYPE = "entitlementType";
    private static final String ENTITLEMENT_VALUE = "entitlementValue";
    private static final String ENTITLEMENT_NATIVE_ID = "entitlementNativeId";

    private static final String CERT_TYPE = "certificationType";
    private static final String CERT_NAME = "certificationName";

    private static final String POLICY_NAME = "policyName";
    private static final String POLICY_RULE = "policyRule";
    private static final String POLICY_OWNER = "policyOwner";
    private static final String POLICY_STATUS = "policyStatus";
    private static final String POLICY_ACTIVE = "policyActive";
    private static final String POLICY_COMMENTS = "policyComments";
    private static final String POLICY_ACTION = "policyAction";
    private static final String POLICY_EXPIRATION = "policyExpiration";
    private static final String POLICY_MITIGATOR = "policyMitigator";

    /**
     * Keys written once per request item in expandItems and listed as columns in
     * getEventTimelineColumns.
     */
    private static final String REQUEST_ITEM_NAME = "requestItemName";
    private static final String REQUEST_ITEM_TYPE = "requestItemType";
    private static final String REQUEST_ITEM_APPROVER = "requestItemApprover";
    private static final String REQUEST_ITEM_REQUESTER = "requestItemRequester";
    private static final String REQUEST_ITEM_OPERATION = "requestItemOperation";
    private static final String REQUEST_ITEM_DECISION = "requestItemDecision";
    private static final String REQUEST_ITEM_NATIVE_ID = "requestItemNativeId";
    private static final String REQUEST_ITEM_PROVISIONING = "requestItemProvisioning";

    /**
     * Passed to the account, role and entitlement list services; the event list service is built
     * without it.
     */
    private UserContext userContext;
    /**
     * Each selector is built once with a fixed column configuration name. The same instance is
     * handed to the list service that fetches rows and then asked for columns when the CSV is
     * written, so fetch and export use one column set.
     */
    private AccessHistoryAccountCaptureListService.AccessHistoryAccountCaptureListColumnSelector accountColumnSelector;
    private AccessHistoryRoleCaptureListService.AccessHistoryRoleCaptureListColumnSelector roleColumnSelector;
    private AccessHistoryEntitlementCaptureListService.AccessHistoryEntitlementCaptureListColumnSelector entitlementColumnSelector;
    private HistoricalIdentityEventListService.HistoricalEventListColumnSelector eventColumnSelector;

    public AccessHistoryExportService(BranoBexContext ahContext,
                                      BaseListServiceContext listServiceContext,
                                      ListServiceColumnSelector columnSelector,
                                      UserContext userContext) {
        // The four per-type selectors below are separate from the columnSelector given to the
        // superclass; changing one does not affect the other.
        super(ahContext, listServiceContext, columnSelector);
        this.accountColumnSelector = new AccessHistoryAccountCaptureListService.AccessHistoryAccountCaptureListColumnSelector("uiAccessHistoryAccountCaptureTableColumns");
        this.roleColumnSelector = new AccessHistoryRoleCaptureListService.AccessHistoryRoleCaptureListColumnSelector("uiAccessHistoryRoleCaptureTableColumns");
        this.entitlementColumnSelector = new AccessHistoryEntitlementCaptureListService.AccessHistoryEntitlementCaptureListColumnSelector("uiAccessHistoryEntitlementCaptureTableColumns");
        this.eventColumnSelector = new HistoricalIdentityEventListService.HistoricalEventListColumnSelector("uiHistoricalIdentityEventListColumns");
        this.userContext = userContext;
    }

    /**
     * Generate a ZIP file of CSVs for requested export data
     *
     * @param captureId ID of capture to export from
     * @param identityId Optional identity ID, only needed if exporting from event timeline
     * @param queryParams Query parameterized Map defining categories of exports
     * @return ByteArrayOutputStream of ZIP file with label identity name
     */
    public Pair<ByteArrayOutputStream, String> generateCsvBundle(String captureId, String identityId, Map<String, String> queryParams) throws Exception {

        // Container for generated CSVs
        String accountCapturesCsv = null;
        String accountCapturesFile = null;
        String roleCapturesCsv = null;
        String roleCapturesFile = null;
        String entitlementCapturesCsv = null;
        String entitlementCapturesFile = null;
        String eventTimelineCsv = null;
        String eventTimelineFile = null;

        // Starts empty rather than null, so if nothing is exported the returned label is "". Each
        // capture type that has rows overwrites it, so with accounts and entitlements both
        // requested, the entitlement metadata supplies the final value. The event timeline never
        // sets it, and getIdentityName can return null when metadata lacks the key.
        String identityName = "";

        // Fetch and generate CSV reports for each type of data requested
        if (queryParams.containsKey(ACCOUNT_EXPORT_NAME) && Boolean.parseBoolean(queryParams.get(ACCOUNT_EXPORT_NAME))) {
            // Reached only when the flag's value is "true" in any letter case; a missing key,
            // "yes" or "1" skips this export.
            ListResult accountCapture = getAccountCaptures(captureId);

            // A null or empty result leaves both the CSV and file name null, which makes
            // addFileToZip skip this entry.
            if (null != accountCapture && accountCapture.getCount() > 0) {
                accountCapturesCsv = generateAccountCaptureCsv(accountCapture);
                accountCapturesFile = getFilename(accountCapture.getMetaData(), ACCOUNT_FILENAME_PREFIX);
                identityName = getIdentityName(accountCapture);
            }
        }

        if (queryParams.containsKey(ROLE_EXPORT_NAME) && Boolean.parseBoolean(queryParams.get(ROLE_EXPORT_NAME))) {
            ListResult roleCapture = getRoleCaptures(captureId);

            if (null != roleCapture && roleCapture.getCount() > 0) {
                roleCapturesCsv = generateRoleCaptureCsv(roleCapture);
                roleCapturesFile = getFilename(roleCapture.getMetaData(), ROLE_FILENAME_PREFIX);
                identityName = getIdentityName(roleCapture);
            }
        }

        if (queryParams.containsKey(ENTITLEMENT_EXPORT_NAME) && Boolean.parseBoolean(queryParams.get(ENTITLEMENT_EXPORT_NAME))) {
            ListResult entitlementCapture = getEntitlementCaptures(captureId);

            if (null != entitlementCapture && entitlementCapture.getCount() > 0) {
                entitlementCapturesCsv = generateEntitlementCaptureCsv(entitlementCapture);
                entitlementCapturesFile = getFilename(entitlementCapture.getMetaData(), ENTITLEMENT_FILENAME_PREFIX);
                identityName = getIdentityName(entitlementCapture);
            }
        }

        if (queryParams.containsKey(EVENT_EXPORT_NAME) && Boolean.parseBoolean(queryParams.get(EVENT_EXPORT_NAME))) {
            // Throws IllegalArgumentException unless listServiceContext is a
            // HistoricalIdentityEventListServiceContext. It is the only fetch that also takes
            // identityId.
            ListResult eventTimeline = getEventTimeline(captureId, identityId);

            if (null != eventTimeline && eventTimeline.getCount() > 0) {
                eventTimelineCsv = generateEventTimelineCsv(eventTimeline);
                eventTimelineFile = getFilename(eventTimeline.getMetaData(), EVENT_FILENAME_PREFIX);
            }
        }

        //Generate ZIP file
        ByteArrayOutputStream byteArrayStream = new ByteArrayOutputStream();
        // try-with-resources closes the ZipOutputStream before the return, which finishes the
        // archive into byteArrayStream. The stream must not be read before this block ends.
        try (ZipOutputStream zipStream = new ZipOutputStream(byteArrayStream);) {

            // Entries are written in this fixed order, and each call is a no-op when its name or
            // CSV is null or empty. If nothing was exported, the archive holds no entries.
            addFileToZip(zipStream, accountCapturesFile, accountCapturesCsv);
            addFileToZip(zipStream, roleCapturesFile, roleCapturesCsv);
            addFileToZip(zipStream, entitlementCapturesFile, entitlementCapturesCsv);
            addFileToZip(zipStream, eventTimelineFile, eventTimelineCsv);
        } catch (IOException ioe) {
            // The IOException is logged and then wrapped, so callers see a GeneralException
            // carrying the same cause.
            log.warn("Unable to generate ZIP of CSV exports", ioe);
            throw new GeneralException("Unable to generate ZIP of CSV exports", ioe);
        }

        // Returns the stream itself rather than a byte array; the caller reads the finished ZIP
        // from it.
        return Pair.make(byteArrayStream, identityName);

    }

    /**
     * A new list service is built on each call, sharing this service's context, listServiceContext
     * and userContext, with the account column selector fixing which columns are fetched.
     */
    private ListResult getAccountCaptures(String captureId) throws Exception {
        AccessHistoryAccountCaptureListService accountCaptures = new AccessHistoryAccountCaptureListService(context, listServiceContext, accountColumnSelector, userContext);
        return accountCaptures.getAccessHistoryAccountCaptureDetails(captureId);
    }

    private ListResult getRoleCaptures(String captureId) throws Exception {
        AccessHistoryRoleCaptureListService roleCaptures = new AccessHistoryRoleCaptureListService(context, listServiceContext, roleColumnSelector, userContext);
        return roleCaptures.getAccessHistoryRoleCaptureDetails(captureId);
    }

    private ListResult getEntitlementCaptures(String captureId) throws Exception {
        AccessHistoryEntitlementCaptureListService entitlementCaptures = new AccessHistoryEntitlementCaptureListService(context, listServiceContext, entitlementColumnSelector, userContext);
        return entitlementCaptures.getAccessHistoryEntitlementCaptureDetails(captureId);
    }

    private ListResult getEventTimeline(String captureId, String identityId) throws Exception {
        // Only the event export needs this subtype; the three capture exports accept any
        // BaseListServiceContext, so a plain context works until events are requested.
        if (listServiceContext instanceof HistoricalIdentityEventListServiceContext) {
            HistoricalIdentityEventListServiceContext eventListContext = (HistoricalIdentityEventListServiceContext)listServiceContext;
            HistoricalIdentityEventListService eventTimeline = new HistoricalIdentityEventListService(context, eventListContext, eventColumnSelector);
            return eventTimeline.getEventListResult(captureId, identityId);
        } else {
            throw new IllegalArgumentException("Must provide HistoricalIdentityEventListServiceContext for event export");
        }
    }

    /**
     * Repeats the caller's null and count check and returns null for an empty capture. getObjects
     * is taken as a list of AccountCaptureDTO, so the list service must return that type.
     */
    private String generateAccountCaptureCsv(ListResult capture) throws GeneralException {
        String csv = null;
        if (null != capture && capture.getCount() > 0) {
            List<AccountCaptureDTO> accounts = capture.getObjects();
            csv = super.exportToCSV(convertToMaps(accounts), accountColumnSelector.getColumns());
        }

        return csv;
    }

    private String generateRoleCaptureCsv(ListResult capture) throws GeneralException {
        String csv = null;
        if (null != capture && capture.getCount() > 0) {
            // Role rows are read as BaseRoleCaptureDTO, and their columns come from the role
            // selector.
            List<BaseRoleCaptureDTO> roles = capture.getObjects();
            csv = super.exportToCSV(convertToMaps(roles), roleColumnSelector.getColumns());
        }

        return csv;
    }

    private String generateEntitlementCaptureCsv(ListResult capture) throws GeneralException {
        String csv = null;
        if (null != capture && capture.getCount() > 0) {
            // Entitlement rows are read as EntitlementCaptureDTO, and their columns come from the
            // entitlement selector.
            List<EntitlementCaptureDTO> entitlements = capture.getObjects();
            csv = super.exportToCSV(convertToMaps(entitlements), entitlementColumnSelector.getColumns());
        }

        return csv;
    }

    private String generateEventTimelineCsv(ListResult capture) throws GeneralException {
        String csv = null;
        if (null != capture && capture.getCount() > 0) {
            List<HistoricalEventDTO> events = capture.getObjects();
            // Unlike the other exports, the selector's columns are filtered and extended with
            // JSON-derived detail columns before export.
            List<ColumnConfig> columnConfigs = getEventTimelineColumns(eventColumnSelector.getColumns());
            csv = super.exportToCSV(convertToMaps(events), columnConfigs);
        }

        return csv;
    }

    /**
     * Converts a List of DTOs into List<Map<String,Object>> for CSV processing
     * @param roles List of DTOs to convert
     * @return List<Map<String,Object>>
     */
    private List<Map<String, Object>> convertToMaps(List<? extends BaseDTO> roles) {
        // Each DTO becomes a map of its non-null properties, then gets event detail fields, then
        // may be split into several rows. One DTO can therefore yield zero, one or many rows. A
        // DTO that throws is logged and left out while the rest continue, so the CSV can be
        // shorter than the list.
        List<Map<String, Object>> result = new ArrayList<>();

        for (BaseDTO capture : roles) {
            try {
                Map<String, Object> properties = Reflection.getNonNullPropertyValues(capture);
                populateAdditionalDetails(properties, capture);
                result.addAll(expandItems(properties,capture));
            }catch(Exception e) {
                log.error("Unable to extract data from DTO for export", e);
            }
        }

        return result;
    }

    /**
     * Added a generated CSV to the ZIP
     * @param zipStream ZipOutputStream to add to
     * @param fileName CSV file name
     * @param csv CSV data
     * @throws IOException error occurred accessing ZipOutputStream
     */
    private void addFileToZip(ZipOutputStream zipStream, String fileName, String csv) throws IOException {
        // Both a name and non-empty data are required. getBytes with no argument encodes using the
        // platform default charset.
        if (Util.isNotNullOrEmpty(fileName) && Util.isNotNullOrEmpty(csv)) {
            ZipEntry entry = new ZipEntry(fileName);
            zipStream.putNextEntry(entry);
            zipStream.write(csv.getBytes());
            zipStream.closeEntry();
        }
    }

    /**
     * Builds the name as prefix, underscore, the metadata identityName (or the metadata captureId
     * value when the name is empty), an optional date suffix and ".csv", then sanitizes it. With
     * prefix "RoleCapture", identityName "Test User" and no effective date, the result is
     * "RoleCapture_Test_User.csv" before sanitizing. A null or empty prefix becomes "Capture".
     */
    private String getFilename(Map metaData, String prefix) throws GeneralException {
        prefix = Util.isNullOrEmpty(prefix) ? "Capture" : prefix;
        String identityName = Util.getString(metaData, "identityName");
        String identityId = Util.getString(metaData, "captureId");
        Date effectiveDate = Util.getDate(metaData, "effectiveDate");

        // Throws when the metadata has neither value, which also aborts the whole bundle because
        // generateCsvBundle does not catch it.
        if (Util.isNullOrEmpty(identityName) && Util.isNullOrEmpty(identityId)) {
            throw new GeneralException("Both identity name & id are null in export ListResult. Does metadata need to be set?");
        }

        // Spaces and commas each become one underscore, so "Test User, A" gives "Test_User__A".
        String fileName = prefix + "_" + (Util.isNullOrEmpty(identityName) ? identityId : identityName).replace(' ', '_').replace(',', '_');

        // Add effective date to filename if it was set
        if (null != effectiveDate) {
            // The pattern combines a 24-hour HH with an AM/PM marker, so the hour appears in
            // 24-hour form followed by the marker.
            fileName = fileName + "_" + Util.dateToString(effectiveDate, "yyyyMMdd_HHmmssa");
        }

        // The ".csv" extension is appended before sanitizing, so the whole name, extension
        // included, passes through FilenameService.
        return FilenameService.sanitizeFileName(fileName+".csv");
    }

    /**
     * Returns null when the capture, its metadata or the identityName entry is missing.
     */
    private String getIdentityName(ListResult capture) {
        String identityName = null;
        if (null != capture && null != capture.getMetaData()) {
            Map metaData = capture.getMetaData();
            identityName = Util.getString(metaData, "identityName");
        }
        return identityName;
    }

    /**
     * Filter out any attributes we don't want in the exported event CSV and add exploded JSON data where appropriate
     * @param baseConfig base event column configuration
     * @return List<ColumnConfig>
     */
    private List<ColumnConfig> getEventTimelineColumns(List<ColumnConfig> baseConfig) {
        // Keeps a column only if its property is non-null, is not "id", is not "eventDetailJson",
        // and does not end in "Id" unless it starts with "acctNative". For example, "identityId"
        // is dropped, "acctNativeId" is kept and "eventType" is kept.
        List<ColumnConfig> result = baseConfig.stream().filter(config -> {
            String property = config.getProperty();

            //Drop id columns other than the account native ones; detail columns are added below with their own labels
            return property!=null
                    && !property.equals("id")
                    && !(!property.startsWith("acctNative") && property.endsWith("Id"))
                    && !property.equals("eventDetailJson");
        }).collect(Collectors.toList());

        // Additional detail for role events
        result.add(new ColumnConfig("ui_access_history_export_role_name", ROLE_NAME));
        // These columns come after the filtered base columns for every event export, whatever the
        // event kinds present. A role event's map simply has no key for the entitlement, policy or
        // request columns.
        result.add(new ColumnConfig("ui_access_history_export_role_type", ROLE_TYPE));
        result.add(new ColumnConfig("ui_access_history_export_role_owner", ROLE_OWNER));

        // Additional detail for entitlement events
        result.add(new ColumnConfig("ui_access_history_export_entitlement_app", ENTITLEMENT_APP_NAME));
        result.add(new ColumnConfig("ui_access_history_export_entitlement_attr", ENTITLEMENT_NAME));
        result.add(new ColumnConfig("ui_access_history_export_entitlement_type", ENTITLEMENT_TYPE));
        result.add(new ColumnConfig("ui_access_history_export_entitlement_value", ENTITLEMENT_VALUE));
        // The label key here follows a different naming pattern from its neighbours; only the
        // property must match ENTITLEMENT_NATIVE_ID.
        result.add(new ColumnConfig("ui_access_history_event_label_acct_native_id", ENTITLEMENT_NATIVE_ID));

        // Additional detail for cert action events
        result.add(new ColumnConfig("ui_access_history_export_cert_type", CERT_TYPE));
        result.add(new ColumnConfig("ui_access_history_export_cert_name", CERT_NAME));

        // Additional detail for policy events
        result.add(new ColumnConfig("ui_access_history_export_policy_name", POLICY_NAME));
        result.add(new ColumnConfig("ui_access_history_export_policy_rule", POLICY_RULE));
        result.add(new ColumnConfig("ui_access_history_export_policy_owner", POLICY_OWNER));
        result.add(new ColumnConfig("ui_access_history_export_policy_status", POLICY_STATUS));
        result.add(new ColumnConfig("ui_access_history_export_policy_active", POLICY_ACTIVE));
        result.add(new ColumnConfig("ui_access_history_export_policy_comments", POLICY_COMMENTS));
        result.add(new ColumnConfig("ui_access_history_export_policy_action", POLICY_ACTION));
        result.add(new ColumnConfig("ui_access_history_export_policy_expiration", POLICY_EXPIRATION));
        result.add(new ColumnConfig("ui_access_history_export_policy_mitigator", POLICY_MITIGATOR));

        // Additional detail for Identity Request events
        result.add(new ColumnConfig("ui_access_history_export_request_type", REQUEST_ITEM_TYPE));
        // This list sets the request column order, which differs from the order expandItems puts
        // the values into each map.
        result.add(new ColumnConfig("ui_access_history_export_request_name", REQUEST_ITEM_NAME));
        result.add(new ColumnConfig("ui_access_history_export_request_account", REQUEST_ITEM_NATIVE_ID));
        result.add(new ColumnConfig("ui_access_history_export_request_operation", REQUEST_ITEM_OPERATION));
        result.add(new ColumnConfig("ui_access_history_export_request_requester", REQUEST_ITEM_REQUESTER));
        result.add(new ColumnConfig("ui_access_history_export_request_approver", REQUEST_ITEM_APPROVER));
        result.add(new ColumnConfig("ui_access_history_export_request_provisioning",REQUEST_ITEM_PROVISIONING));
        result.add(new ColumnConfig("ui_access_history_export_request_decision", REQUEST_ITEM_DECISION));

        return result;
    }

    /**
     * Populate additional JSON details based on the event type.
     * @param properties Set of properties for event data
     * @param data DTO with event data
     */
    private void populateAdditionalDetails(Map<String, Object> properties, BaseDTO data) {
        // Only event DTOs are changed; other DTOs pass through untouched. The detail JSON is
        // parsed once, and the branches are exclusive, so an event flagged as more than one kind
        // is handled by the first matching check. Paths such as "owner/name" select a nested
        // field. An event that matches no branch gets no extra keys.
        if (data instanceof HistoricalEventDTO) {
            HistoricalEventDTO eventData = (HistoricalEventDTO)data;
            String eventDetailJson = eventData.getEventDetailJson();
            JsonNode eventDetail = JsonHelper.getJsonNode(eventDetailJson);

            // Role and entitlement events both read "name" and "type" from the JSON, but they
            // store them under different keys so they land in separate columns.
            if (eventData.isRoleEvent()) {
                properties.put(ROLE_NAME, JsonHelper.findJsonPropertyAsString(eventDetail, "name"));
                properties.put(ROLE_TYPE, JsonHelper.findJsonPropertyAsString(eventDetail, "type"));
                properties.put(ROLE_OWNER, JsonHelper.findJsonPropertyAsString(eventDetail, "owner/name"));
            } else if (eventData.isEntitlementEvent()) {
                properties.put(ENTITLEMENT_APP_NAME, JsonHelper.findJsonPropertyAsString(eventDetail, "appName"));
                properties.put(ENTITLEMENT_NAME, JsonHelper.findJsonPropertyAsString(eventDetail, "name"));
                properties.put(ENTITLEMENT_TYPE, JsonHelper.findJsonPropertyAsString(eventDetail, "type"));
                properties.put(ENTITLEMENT_VALUE, JsonHelper.findJsonPropertyAsString(eventDetail, "value"));
                properties.put(ENTITLEMENT_NATIVE_ID, JsonHelper.findJsonPropertyAsString(eventDetail, "nativeIdentity"));

            } else if (eventData.isCertEvent()) {
                properties.put(CERT_TYPE, JsonHelper.findJsonPropertyAsString(eventDetail, "type"));
                properties.put(CERT_NAME, JsonHelper.findJsonPropertyAsString(eventDetail, "name"));
            } else if (eventData.isPolicyViolationChange()) {
                properties.put(POLICY_NAME, JsonHelper.findJsonPropertyAsString(eventDetail, "policyName"));
                properties.put(POLICY_RULE, JsonHelper.findJsonPropertyAsString(eventDetail, "constraintName"));
                properties.put(POLICY_OWNER, JsonHelper.findJsonPropertyAsString(eventDetail, "owner/displayName"));
                properties.put(POLICY_STATUS, JsonHelper.findJsonPropertyAsString(eventDetail, "status"));
                properties.put(POLICY_ACTIVE, JsonHelper.findJsonPropertyAsString(eventDetail, "active"));

            } else if (eventData.isPolicyViolationMitigation()) {
                properties.put(POLICY_COMMENTS, JsonHelper.findJsonPropertyAsString(eventDetail, "comments"));
                properties.put(POLICY_ACTION, JsonHelper.findJsonPropertyAsString(eventDetail, "action"));
                // Unlike every other detail field, expiration is read as a date rather than a
                // string, so its CSV form depends on how exportToCSV renders dates.
                properties.put(POLICY_EXPIRATION, JsonHelper.findJsonPropertyAsDate(eventDetail, "expiration"));
                properties.put(POLICY_MITIGATOR, JsonHelper.findJsonPropertyAsString(eventDetail, "mitigator/displayName"));

            }
        }
    }

    /**
     * Expands items on an object if it's an event and contains expandable data
     * 
     * @param properties Data to expand into new "rows"
     * @param data DTO with event data
     * @return List of Maps with expanded data
     */
    private List<Map<String, Object>> expandItems(Map<String, Object> properties, BaseDTO data) {
        // Only an identity request event that has items is split. Its base map is copied once per
        // item with the item fields added, so a request with three items yields three rows that
        // share the event columns. Every other DTO yields a single-row list holding the same map
        // that was passed in.
        List<Map<String, Object>> result = new ArrayList<>();  

        if (data instanceof HistoricalEventDTO) {
            HistoricalEventDTO eventData = (HistoricalEventDTO)data;
            if (eventData.isIdentityRequest() && eventData.hasIdentityRequestItems()) {
                List<HistoricalIdenReqItemDTO> items = eventData.getIdentityRequestItemDTOs();
                for (HistoricalIdenReqItemDTO item : items) {
                    // A fresh copy per item is required. Writing item fields into the shared map
                    // would leave every row showing the last item's values.
                    Map<String, Object> newProps = new HashMap<>(properties);
                    newProps.put(REQUEST_ITEM_TYPE, item.getType());
                    newProps.put(REQUEST_ITEM_NAME, item.getName());
                    newProps.put(REQUEST_ITEM_NATIVE_ID, item.getNativeIdentity());
                    newProps.put(REQUEST_ITEM_OPERATION, item.getOperation());
                    newProps.put(REQUEST_ITEM_REQUESTER, item.getRequesterName());
                    newProps.put(REQUEST_ITEM_APPROVER, item.getApproverName());
                    newProps.put(REQUEST_ITEM_PROVISIONING, item.getProvisioningState());
                    newProps.put(REQUEST_ITEM_DECISION, item.getDecision());

                    result.add(newProps);
                }
            } else {
                result.add(properties);
            }
        } else {
            result.add(properties);
        }
        return result;
    }

}
