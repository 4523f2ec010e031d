package branobex.accesshistory.event.identity;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.object.accesshistory.HistoricalIdentityRequestItemCapture;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * Attempts to find a HistoricalIdentityRequestItemCapture for a HistoricalEvent.
 * Simple events like role assignment could simply use access request interview information to determine
 * if an available capture represented the event.
 * However, role detects could determine the source request for additions explicitly.
 * Account addition may have indirect ties to an access request.
 *
 */
public class HistoricalEventRequestExplainer
{
    /**
     * Capture property used both as the upper date bound and as the sort key when choosing a
     * capture.
     */
    public static final String EFFECTIVE_DATE = "effectiveDate";

    public HistoricalEventRequestExplainer() {}

    /**
     * Attempt to explain the request capture for an identity event.
     * 
     * @param ahContext BranoBexContext Access history database context.
     * @param event HistoricalIdentityEvent Historical identity event
     * @return HistoricalIdentityRequestItemCapture matching HistoricalIdentityEvent or null if could not be determined.
     * @throws GeneralException
     */
    public static HistoricalIdentityRequestItemCapture getEventRequestItemCapture(BranoBexContext ahContext, HistoricalIdentityEvent event)
        throws GeneralException {
        HistoricalIdentityRequestItemCapture requestItemCapture = null;

        // A null event yields null without any query.
        if (event != null) {
            HistoricalEvent.EventType historicalEventType = event.getEventType();

            // Only these two properties are read from the event detail JSON; a property that is
            // not returned reads as null below.
            Map<String, String> jsonPropertyKeys = Map.of("assignmentId", "assignmentId",
                    "assignmentEntitlementId", "assignmentEntitlementId");
            Map<String, String> jsonProperties =
                    JsonHelper.findJsonProperties(event.getEventDetailJson(), jsonPropertyKeys);

            String assignmentId = jsonProperties.get("assignmentId");
            String assignmentEntitlementId = jsonProperties.get("assignmentEntitlementId");
            // Only an assignmentId with no assignmentEntitlementId is treated as a role assignment
            // change; when both are present the event goes to the entitlement lookup below
            // instead.
            if (requestItemCapture == null && assignmentId != null && assignmentEntitlementId == null) {
                // role change - historical user request enrichment
                requestItemCapture =
                        HistoricalEventRequestExplainer.findByAssignmentId(ahContext, event, assignmentId, event.getEventDate());
            }
            // Checks run in a fixed order and the first match wins: assignment id, then pending
            // request item id, then request item id, then entitlement id, then account info.
            if (requestItemCapture == null && event.getPendingRequestItemId() != null) {
                // pending request item id match
                requestItemCapture =
                        HistoricalEventRequestExplainer.findByRequestItemId(ahContext, event.getEventType(), event.getPendingRequestItemId(), event.getEventDate());
            }
            if (requestItemCapture == null && event.getRequestItemId() != null) {
                // non pending request item id match
                requestItemCapture =
                        HistoricalEventRequestExplainer.findByRequestItemId(ahContext, event.getEventType(), event.getRequestItemId(), event.getEventDate());
            }
            // Reached only when no request item based lookup matched.
            if (requestItemCapture == null) {
                /* role or entitlement removal by entitlement id could be attributed to a 
                 * provisioning request. if not then assume detection.
                 * In some cases the affected entitlement id is not the same as the identity entitlement id
                 * a role assignment may change the entitlement. 
                 * At the very least, the role id is consistent when managing role assignment.
                 */
                if (assignmentEntitlementId != null) {
                    HistoricalEvent.EventType useHistoricalEventType = event.getEventType();
                    // Detected role events are searched as their assigned counterparts so that
                    // findByEntitlementId adds an Add or Remove operation filter; a detected type
                    // would add no operation filter and match any operation.
                    if (event.getEventType() == HistoricalEvent.EventType.DetectedRoleRemoved) {
                        /* instruct get request item capture to look for entitlements associated with an assigned role removal */
                        useHistoricalEventType = HistoricalEvent.EventType.AssignedRoleRemoved;
                    } else if (event.getEventType() == HistoricalEvent.EventType.DetectedRoleAdded) {
                        /* instruct get request item capture to look for entitlements assoicated with an assigned role addition */
                        useHistoricalEventType = HistoricalEvent.EventType.AssignedRoleAdded;
                    }
                    requestItemCapture = HistoricalEventRequestExplainer.findByEntitlementId(ahContext, useHistoricalEventType, assignmentEntitlementId, event.getEventDate());
                } else if (event.getIdentityEntitlementId() != null) {
                    /* check for provisioning request explaining the action */
                    requestItemCapture = HistoricalEventRequestExplainer.findByEntitlementId(ahContext, historicalEventType, event.getIdentityEntitlementId(), event.getEventDate());
                }
            }
            // Account events are tried last, and only when every earlier lookup returned null.
            if (requestItemCapture == null) {
                /* check for account provisioning events */
                if ((historicalEventType == HistoricalEvent.EventType.AccountAdded) ||
                    (historicalEventType == HistoricalEvent.EventType.AccountRemoved)) {
                    requestItemCapture = HistoricalEventRequestExplainer.findByAccountInfo(ahContext, event);
                }
            }
        }

        return requestItemCapture;
    }

    /**
     * Return the most recent access explanation matching an identity request id.
     * The returned access explanation will have an effectiveDate prior to or equal to the event date.
     * 
     * @param ahContext
     * @param eventType HistoricalEvent.EventType type of the event being explained.
     * @param requestItemId String AccessRequestItem id to which this explanation corresponds.
     * @param eventDate Date Return the explanation with the effectiveDate closest to it.
     * @return HistoricalIdentityRequestItemCapture that represents an access explanation keyed by an accessRequestItem id.
     *         may return null.
     * @throws GeneralException
     */
    public static HistoricalIdentityRequestItemCapture findByRequestItemId(BranoBexContext ahContext, HistoricalEvent.EventType eventType, String requestItemId, Date eventDate)
        throws GeneralException {

        // The eventType argument is not used in this query; only the request item id and the date
        // bound select the capture.
        QueryOptions queryOptions = QueryOptions.getInstance().add(
                Filter.eq("identityRequestItemId", requestItemId));

        return fetchLatest(ahContext, eventDate, queryOptions);
    }

    /**
     * Return the most recent access explanation matching an assignment id and added role entitlement.
     * The returned access explanation will have an effectiveDate prior to or equal to the event date.
     * 
     * @param ahContext
     * @param event Historical identity event
     * @param assignmentId Role assignment unique id
     * @param eventDate Date Return the explanation with the effectiveDate closest to it.
     * @return HistoricalIdentityRequestItemCapture that represents an access explanation keyed by a cross-reference of assignment id and added role entitlement.
     *         may return null.
     * @throws GeneralException
     */
    public static HistoricalIdentityRequestItemCapture findByAssignmentId(BranoBexContext ahContext, HistoricalIdentityEvent event, String assignmentId, Date eventDate)
        throws GeneralException {

        HistoricalIdentityRequestItemCapture requestItemCapture = null;

        // Only AssignedRoleAdded events are looked up by assignment; every other event type
        // returns null here, so the caller falls through to the request item id checks.
        if (event.getEventType() == HistoricalEvent.EventType.AssignedRoleAdded) {
            QueryOptions queryOptions = QueryOptions.getInstance().add(
                    Filter.eq("identityId", event.getEntityId()));
            queryOptions.add(Filter.eq("assignmentId", assignmentId));

            requestItemCapture = fetchLatest(ahContext, eventDate, queryOptions);}

        return requestItemCapture;
    }

    /**
     * Return the most recent access explanation matching an entitlement.
     * The returned access explanation will have an effectiveDate prior to or equal to the event date.
     * 
     * @param ahContext
     * @param eventType HistoricalEvent.EventType selecting the provisioning operation to match.
     * @param entitlementId Constant, does not change once provisioned (only removed during reconciliation).
     * @param eventDate Date Return the explanation with the effectiveDate closest to it.
     * @return HistoricalIdentityRequestItemCapture that represents an access explanation keyed by am entitlement id and associated access history event.
     *         may return null.
     * @throws GeneralException
     */
    private static HistoricalIdentityRequestItemCapture findByEntitlementId(BranoBexContext ahContext, HistoricalEvent.EventType eventType,
                                                                           String entitlementId, Date eventDate)
        throws GeneralException {
        HistoricalIdentityRequestItemCapture requestItemCapture = null;

        QueryOptions queryOptions = QueryOptions.getInstance().add(
                Filter.eq("identityEntitlementId", entitlementId));
        // A removal is matched by either a Remove capture or an Add capture whose provisioning
        // failed.
        if (eventType == HistoricalEvent.EventType.EntitlementRemoved) {
            Filter successfulRemovedFilter = Filter.eq("operation", "Remove");
            Filter failedAddFilter = Filter.and(Filter.eq("provisioningState", "Failed"), Filter.eq("operation", "Add"));

            queryOptions.add(Filter.or(successfulRemovedFilter, failedAddFilter));
        } else if (eventType == HistoricalEvent.EventType.EntitlementAdded){
            queryOptions.add(Filter.eq("operation", "Add"));
        } else if (eventType == HistoricalEvent.EventType.AssignedRoleRemoved) {
            /* assigned role removal */
            queryOptions.add(Filter.eq("operation", "Remove"));
        } else if (eventType == HistoricalEvent.EventType.AssignedRoleAdded) {
            /* assigned role addition */
            queryOptions.add(Filter.eq("operation", "Add"));
        }

        requestItemCapture = fetchLatest(ahContext, eventDate, queryOptions);

        return requestItemCapture;
    }

    /**
     * Return an access explanation matching the account information of an event.
     * The returned access explanation will have an effectiveDate prior to or equal to the event date.
     * 
     * @param ahContext
     * @param event Account information related to an access history event.
     * @return HistoricalIdentityRequestItemCapture that represents an access explanation keyed by an account id and associated access history event.
     *         may return null.
     * @throws GeneralException
     */
    private static HistoricalIdentityRequestItemCapture findByAccountInfo(
                                    BranoBexContext ahContext, HistoricalIdentityEvent event)
        throws GeneralException {

        HistoricalIdentityRequestItemCapture requestItemCapture = null;

        Date eventDate = event.getEventDate();

        QueryOptions queryOptions = QueryOptions.getInstance().add(
                Filter.eq("identityId", event.getEntityId()));
        // Only the two account event types set an operation, and the caller only invokes this
        // method for those two types.
        String operation = null;
        if (event.getEventType() == HistoricalEvent.EventType.AccountAdded) {
            operation = "Create";
        } else if (event.getEventType() == HistoricalEvent.EventType.AccountRemoved) {
            operation = "Delete";
        }
        queryOptions.add(Filter.eq("operation", operation));
        queryOptions.add(Filter.eq("applicationName", event.getAcctAppName()));
        queryOptions.add(Filter.eq("nativeIdentity", event.getAcctNativeId()));
        queryOptions.add(Filter.le(EFFECTIVE_DATE, eventDate));
        queryOptions.addOrdering(EFFECTIVE_DATE, false);
        queryOptions.setResultLimit(1);

        // Like fetchLatest, this search is ordered by effective date descending and limited to one
        // row, so the latest capture at or before the event is returned.
        Iterator<HistoricalIdentityRequestItemCapture> captureIterator = ahContext.search(HistoricalIdentityRequestItemCapture.class, queryOptions);
        // A null iterator or an empty result both leave the result null.
        if ((captureIterator != null) && captureIterator.hasNext()) {
            requestItemCapture = captureIterator.next();
        }

        return requestItemCapture;
    }

    /**
     * Fetch the most recent explanation matching the query.
     * @param ahContext
     * @param eventDate
     * @param queryOptions
     * @return HistoricalIdentityRequestItemCapture
     * @throws GeneralException
     */
    private static HistoricalIdentityRequestItemCapture fetchLatest(
                            BranoBexContext ahContext, Date eventDate, QueryOptions queryOptions)
        throws GeneralException {

        HistoricalIdentityRequestItemCapture requestItemCapture = null;

        // This adds to the caller's QueryOptions, so the same instance should not be reused for
        // another search. Only captures effective at or before the event qualify, and the latest
        // of those wins. For example, with captures effective at 10:00 and 12:00 and an event at
        // 11:00, the 10:00 capture is returned.
        queryOptions.add(Filter.le(EFFECTIVE_DATE, eventDate));
        queryOptions.addOrdering(EFFECTIVE_DATE, false);
        // At most one row is needed, because the descending order puts the closest earlier capture
        // first.
        queryOptions.setResultLimit(1);

        Iterator<HistoricalIdentityRequestItemCapture> captureIterator = ahContext.search(HistoricalIdentityRequestItemCapture.class, queryOptions);
        if ((captureIterator != null) && captureIterator.hasNext()) {
            requestItemCapture = captureIterator.next();
        }

        return requestItemCapture;
    }
}
