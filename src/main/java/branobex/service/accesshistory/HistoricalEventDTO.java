/*
 * Builds the display object for one historical identity event from a query result row, then
 * attaches the captures that explain the event. The constructor copies row values into its own
 * fields and into a HistoricalIdentityEvent, then passes that event to populateDTO. populateDTO
 * picks a path from the ids set on the event and its type: it attaches one request item capture,
 * or else a certification and/or policy violation remediation. For a completed identity request it
 * instead gathers a capture for each distinct request item. getDisplayableValue extracts one JSON
 * property from a capture, and the is*Event helpers compare the stored type string with event type
 * names.
 */
package branobex.service.accesshistory;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.identity.HistoricalEventCertExplainer;
import branobex.accesshistory.event.identity.HistoricalEventPVExplainer;
import branobex.accesshistory.event.identity.HistoricalEventRequestExplainer;
import branobex.api.BranoBexContext;
import branobex.object.ColumnConfig;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalCertificationRemediationCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.object.accesshistory.HistoricalIdentityRequestItemCapture;
import branobex.object.accesshistory.HistoricalPolicyViolationRemediationCapture;
import branobex.service.BaseDTO;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Holds the event as strings and dates plus its explaining DTOs. Fields such as propertyName,
 * oldValue, newValue and acctDisplayName are filled only through their setters.
 */
@SuppressWarnings("serial")
public class HistoricalEventDTO extends BaseDTO {

    /**
     * Used only to log JSON parse failures in getDisplayableValue before they are rethrown.
     */
    private static final Log log = LogFactory.getLog(HistoricalEventDTO.class);

    /**
     * These keys read values from the row map passed to the constructor.
     */
    public static final String ID = "id";
    public static final String EVENT_TYPE = "eventType";
    public static final String EVENT_DATE = "eventDate";
    public static final String EVENT_DETAIL_JSON = "eventDetailJson";
    public static final String PROPERTY_NAME = "propertyName";
    public static final String OLD_VALUE = "oldValue";
    public static final String NEW_VALUE = "newValue";
    public static final String ACCT_DISPLAY_NAME = "acctDisplayName";
    public static final String ACCT_APP_NAME = "acctAppName";
    public static final String ACCT_NATIVE_ID = "acctNativeId";
    public static final String REQUEST_ITEM_ID = "requestItemId";
    public static final String ENTITY_ID = "entityId";
    public static final String ENTITY_NAME = "entityName";
    public static final String PENDING_REQUEST_ITEM_ID = "pendingRequestItemId";

    /**
     * IDENTITY_REQUEST_ID is both a row key and the capture property filtered on for completed
     * identity requests.
     */
    public static final String IDENTITY_ENTITLEMENT_ID = "identityEntitlementId";
    public static final String IDENTITY_REQUEST_ID = "identityRequestId";
    /**
     * EFFECTIVE_DATE and COMPILATION_STATUS are capture properties used only in the
     * completed-request query.
     */
    public static final String EFFECTIVE_DATE = "effectiveDate";

    public static final String COMPILATION_STATUS = "compilationStatus";

    /**
     * Holds the event type enum's name as text, or null when the row has none.
     */
    private String eventType;
    private Date eventDate;
    private String eventDetailJson;
    private String propertyName;
    private String oldValue;
    private String newValue;
    private String acctDisplayName;
    private String acctAppName;
    private String acctNativeId;
    private String requestItemId;
    private String pendingRequestItemId;
    private String identityEntitlementId;

    private String identityRequestId;

    /**
     * Created in both constructors, so populateDTO can append without a null check. It can hold
     * several items for a completed identity request.
     */
    private List<HistoricalIdenReqItemDTO> identityRequestItemDTOs;
    /**
     * Set only when no request item capture explains the event.
     */
    private HistoricalCertificationRemediationDTO certificationActionDTO;

    private HistoricalPolicyViolationRemediationDTO policyViolationRemediationDTO;

    /**
     * The row must hold a Date under eventDate and Strings under the id keys, or the casts throw
     * ClassCastException. cols is passed on to BaseDTO.
     */
    public HistoricalEventDTO(Map<String, Object> object, HistoricalIdentityEventListServiceContext listServiceContext, List<ColumnConfig> cols, BranoBexContext ahContext) throws GeneralException {
        super(object, cols);
        this.identityRequestItemDTOs = new ArrayList<>();

        // Uses toString, so the row may hold either the enum constant or its name.
        this.eventType = object.get(EVENT_TYPE) == null ? null : object.get(EVENT_TYPE).toString();
        this.eventDate = (Date) object.get(EVENT_DATE);
        this.requestItemId = (String) object.get(REQUEST_ITEM_ID);
        this.pendingRequestItemId = (String) object.get(PENDING_REQUEST_ITEM_ID);
        this.identityEntitlementId = (String) object.get(IDENTITY_ENTITLEMENT_ID);
        this.identityRequestId = (String) object.get(IDENTITY_REQUEST_ID);

        HistoricalIdentityEvent event = new HistoricalIdentityEvent();
        // A null or empty type leaves the event type unset. Text that names no constant makes
        // valueOf throw IllegalArgumentException.
        if (Util.isNotNullOrEmpty(eventType)) {
            event.setEventType(HistoricalEvent.EventType.valueOf(eventType));
        }
        event.setEntityId((String)object.get(ENTITY_ID));
        event.setEntityName((String)object.get(ENTITY_NAME));
        event.setEventDate(this.eventDate);
        event.setRequestItemId(this.requestItemId);
        event.setPendingRequestItemId(pendingRequestItemId);
        event.setIdentityEntitlementId(identityEntitlementId);
        event.setEventDetailJson((String) object.get(EVENT_DETAIL_JSON));
        event.setIdentityRequestId(identityRequestId);
        event.setAcctAppName((String) object.get(ACCT_APP_NAME));
        event.setAcctNativeId((String) object.get(ACCT_NATIVE_ID));
        // Passes the built event rather than this DTO's fields. Entity id, name, detail JSON and
        // account values reach populateDTO only through the event.
        populateDTO(ahContext, listServiceContext, event, this);
    }

    /**
     * Leaves every field null except the empty request item list.
     */
    public HistoricalEventDTO() {
        this.identityRequestItemDTOs = new ArrayList<>();
    }

    /**
     * Appends to eventDTO's request item list rather than replacing it, so a second call on the
     * same DTO adds the items again. It is static, so callers that already hold a
     * HistoricalIdentityEvent can fill any DTO.
     */
    public static void populateDTO(BranoBexContext ahContext, HistoricalIdentityEventListServiceContext listServiceContext, HistoricalIdentityEvent event, HistoricalEventDTO eventDTO) throws GeneralException {
        String eventType = event.getEventType() == null ? null : event.getEventType().toString();
        // Events carrying a request item, pending request item or entitlement id, and account
        // or detected role removal events, are explained by their own request, certification
        // or policy violation capture. Completed identity requests collect all their request items.
        if (event.getRequestItemId() != null ||
                event.getPendingRequestItemId() != null ||
                event.getIdentityEntitlementId() != null ||
                HistoricalEvent.EventType.AccountAdded.name().equals(eventType) ||
                HistoricalEvent.EventType.AccountRemoved.name().equals(eventType) ||
                HistoricalEvent.EventType.DetectedRoleRemoved.name().equals(eventType)) {
            // A request item capture takes precedence. The certification and policy violation
            // lookups run only when it is null.
            HistoricalIdentityRequestItemCapture capture = HistoricalEventRequestExplainer.getEventRequestItemCapture(ahContext, event);
            if (capture != null) {
                String displayableValue = getDisplayableValue(capture, ahContext);
                HistoricalIdenReqItemDTO requestItemDTO = new HistoricalIdenReqItemDTO(capture, displayableValue);
                eventDTO.identityRequestItemDTOs.add(requestItemDTO);
            } else {
                // The certification and policy violation lookups are independent, so one, both or
                // neither DTO may be set.
                HistoricalCertificationRemediationCapture certItemCapture = HistoricalEventCertExplainer.getEventCertificationRemediationCapture(ahContext, event);
                if (certItemCapture != null) {
                    eventDTO.certificationActionDTO = new HistoricalCertificationRemediationDTO(certItemCapture);
                }

                HistoricalPolicyViolationRemediationCapture policyItemCapture = HistoricalEventPVExplainer.getEventPolicyViolationRemediationCapture(ahContext, event);
                if (policyItemCapture != null) {
                    eventDTO.policyViolationRemediationDTO = new HistoricalPolicyViolationRemediationDTO(policyItemCapture, listServiceContext);
                }
            }
        } else if ((event.getIdentityRequestId() != null) && HistoricalEvent.EventType.IdentityRequestCompleted.name().equals(eventType)) {
            QueryOptions qo = new QueryOptions();
            qo.add(Filter.eq(IDENTITY_REQUEST_ID, event.getIdentityRequestId()));
            // Keeps only items effective at or before the event. For example, with the event at
            // 10:00 an item effective at 10:05 is excluded.
            qo.add(Filter.le(EFFECTIVE_DATE, event.getEventDate()));
            // Excludes captures whose compilation status is Expansion and keeps captures with no
            // status, which the explicit isnull test matches.
            qo.add(Filter.or(Filter.isnull(COMPILATION_STATUS), Filter.ne(COMPILATION_STATUS, "Expansion")));
            // Distinct ensures each request item id is returned once, even when several captures
            // share it.
            qo.setDistinct(true);

            // This is a projection search on one property, so each row is an Object[] with the
            // item id at index 0.
            Iterator it = ahContext.search(HistoricalIdentityRequestItemCapture.class, qo, "identityRequestItemId");
            while (it.hasNext()) {
                Object[] idObj = (Object[]) it.next();
                // object result will be an array of 1 element representing the request item id
                String identityRequestItemId = (String) idObj[0];
                // Rows with a null id are skipped, and so are ids for which no capture is found.
                if (identityRequestItemId != null) {
                    // Looks up the capture by item id, using the event's type and date.
                    HistoricalIdentityRequestItemCapture requestItemCapture = HistoricalEventRequestExplainer.findByRequestItemId(ahContext, event.getEventType(), identityRequestItemId, event.getEventDate());
                    if (requestItemCapture != null) {
                        String displayableValue = getDisplayableValue(requestItemCapture, ahContext);
                        HistoricalIdenReqItemDTO requestItemDTO = new HistoricalIdenReqItemDTO(requestItemCapture, displayableValue);
                        eventDTO.identityRequestItemDTOs.add(requestItemDTO);
                    }
                }
            }
        }
    }

    /**
     * @param requestItemCapture HistoricalIdentityRequestItemCapture
     * @param ahContext <code>BranoBexContext</code>
     * @return the displayable value found in the request item capture, or an empty String if the capture has no JSON content
     * @throws GeneralException for exception parsing JSON content
     */
    public static String getDisplayableValue(HistoricalIdentityRequestItemCapture requestItemCapture, BranoBexContext ahContext) throws GeneralException {
        // Returned unchanged when the parsed tree is null.
        String displayableValue = "";
        try {
            ObjectMapper mapper = JsonHelper.getObjectMapper();
            // A patch capture is first rebuilt through getPatchedCapture and then parsed. Other
            // captures parse their stored JSON directly.
            JsonNode requestItemCaptureJsonContent =
                    requestItemCapture.isPatch()?
                            mapper.readTree(HistoricalCapture.getPatchedCapture(requestItemCapture, ahContext)):
                            mapper.readTree(requestItemCapture.getJson());
            if (requestItemCaptureJsonContent != null) {
                // The path is a JSON pointer into the capture's event image, and the helper's
                // result is returned as is.
                displayableValue =
                        JsonHelper.findJsonProperty(requestItemCaptureJsonContent, "/eventImage/imageFields/displayableValue");
            }
        } catch (JsonProcessingException e) {
            // The exception is logged, then wrapped, so callers deal only with GeneralException.
            log.error(e);
            throw new GeneralException(e);
        }
        return displayableValue;
    }

    /*********************
     Getters/Setters
     *********************/
    public String getEventType() {
        return this.eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public Date getEventDate() {
        return this.eventDate;
    }

    public void setEventDate(Date eventDate) {
        this.eventDate = eventDate;
    }

    public String getEventDetailJson() {
        return this.eventDetailJson;
    }

    public void setEventDetailJson(String eventDetailJson) {
        this.eventDetailJson = eventDetailJson;
    }

    public String getPropertyName() {
        return this.propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public String getOldValue() {
        return this.oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getNewValue() {
        return this.newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public String getAcctDisplayName() {
        return this.acctDisplayName;
    }

    public void setAcctDisplayName(String acctDisplayName) {
        this.acctDisplayName = acctDisplayName;
    }

    public String getAcctAppName() {
        return this.acctAppName;
    }

    public void setAcctAppName(String acctAppName) {
        this.acctAppName = acctAppName;
    }

    public String getAcctNativeId() {
        return this.acctNativeId;
    }

    public void setAcctNativeId(String acctNativeId) {
        this.acctNativeId = acctNativeId;
    }

    public String getRequestItemId() {
        return this.requestItemId;
    }

    public void setRequestItemId(String requestItemId) {
        this.requestItemId = requestItemId;
    }

    public HistoricalCertificationRemediationDTO getCertificationActionDTO() {
        return certificationActionDTO;
    }

    public void setCertificationActionDTO(HistoricalCertificationRemediationDTO certificationActionDTO) {
        this.certificationActionDTO = certificationActionDTO;
    }

    public String getPendingRequestItemId() {
        return this.pendingRequestItemId;
    }

    public void setPendingRequestItemId(String pendingRequestItemId) {
        this.pendingRequestItemId = pendingRequestItemId;
    }

    public String getIdentityEntitlementId() {
        return identityEntitlementId;
    }

    public void setIdentityEntitlementId(String identityEntitlementId) {
        this.identityEntitlementId = identityEntitlementId;
    }

    public String getIdentityRequestId() {
        return identityRequestId;
    }

    public void setIdentityRequestId(String identityRequestId) {
        this.identityRequestId = identityRequestId;
    }

    /**
     * Returns the DTO's own list, so changes to it alter this DTO.
     */
    public List<HistoricalIdenReqItemDTO> getIdentityRequestItemDTOs() {
        return identityRequestItemDTOs;
    }

    public void setIdentityRequestItemDTOs(List<HistoricalIdenReqItemDTO> identityRequestItemDTOs) {
        this.identityRequestItemDTOs = identityRequestItemDTOs;
    }

    /**
     * True when at least one request item DTO was attached.
     */
    public boolean hasIdentityRequestItems() {
        return !Util.isEmpty(this.identityRequestItemDTOs);
    }

    /**
     * The is*Event checks test only the type string, not any attached DTOs.
     */
    public boolean isEntitlementEvent() {
        return Util.nullSafeEq(getEventType(), HistoricalEvent.EventType.EntitlementAdded.name())
                || Util.nullSafeEq(getEventType(), HistoricalEvent.EventType.EntitlementRemoved.name());
    }

    /**
     * DetectedRoleRemoved also counts as a role event, and populateDTO sends it down the capture
     * lookup path.
     */
    public boolean isRoleEvent() {
        return Util.nullSafeEq(getEventType(), HistoricalEvent.EventType.DetectedRoleAdded.name())
                || Util.nullSafeEq(getEventType(), HistoricalEvent.EventType.AssignedRoleAdded.name())
                || Util.nullSafeEq(getEventType(), HistoricalEvent.EventType.DetectedRoleRemoved.name())
                || Util.nullSafeEq(getEventType(), HistoricalEvent.EventType.AssignedRoleRemoved.name());
    }

    /**
     * Only the completed certification entity type counts as a certification event.
     */
    public boolean isCertEvent() {
        return Util.nullSafeEq(getEventType(), HistoricalEvent.EventType.IdentityCertificationEntityCompleted.name());
    }

    public boolean isPolicyViolationChange() {
        return Util.nullSafeEq(getEventType(), HistoricalEvent.EventType.IdentityPolicyViolationChange.name());
    }

    public boolean isPolicyViolationMitigation() {
        return Util.nullSafeEq(getEventType(), HistoricalEvent.EventType.IdentityPolicyViolationMitigation.name());
    }

    /**
     * Matches the event type that triggers the per-item search in populateDTO.
     */
    public boolean isIdentityRequest() {
        return Util.nullSafeEq(getEventType(), HistoricalEvent.EventType.IdentityRequestCompleted.name());
    }

    public HistoricalPolicyViolationRemediationDTO getPolicyViolationRemediationDTO() {
        return policyViolationRemediationDTO;
    }

    public void setPolicyViolationRemediationDTO(HistoricalPolicyViolationRemediationDTO policyViolationRemediationDTO) {
        this.policyViolationRemediationDTO = policyViolationRemediationDTO;
    }
}
