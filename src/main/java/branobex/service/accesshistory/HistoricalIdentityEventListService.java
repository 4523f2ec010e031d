/*
 * Pages through the history events of one identity, limited to events on or before a capture's
 * effective date when a capture id is given. getEventListResult builds a single QueryOptions in
 * this order: the identity filter, the optional date cut-off, the event type filters derived from
 * the list service context, and a stable ordering. It counts the matches before setting the page
 * window, then searches using the column selector's projection columns and turns each row into a
 * HistoricalEventDTO. The capture's metadata travels on the returned ListResult.
 */
package branobex.service.accesshistory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Builds a list of IdentityEvents given the HistoricalIdentityEventListServiceContext.
 */
public class HistoricalIdentityEventListService extends BaseAccessHistoryCaptureListService<HistoricalIdentityEventListServiceContext> {

    private static final String ENTITY_ID = "entityId";
    private static final String EVENT_TYPE = "eventType";
    private static final String PROPERTY_NAME = "propertyName";
    /**
     * This is the propertyName value that splits IdentityChanged events into a status group and an
     * attribute group.
     */
    private static final String INACTIVE = "inactive";

    public HistoricalIdentityEventListService(BranoBexContext ahContext, HistoricalIdentityEventListServiceContext listServiceContext, ListServiceColumnSelector columnSelector) {
        super(ahContext, listServiceContext, columnSelector);
    }

    public ListResult getEventListResult(String captureId, String identityId) throws Exception {
        // This stays null when there is no capture id, so the result then carries null metadata.
        Map captureMetadata = null;
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq(ENTITY_ID, identityId));
        if (Util.isNotNullOrEmpty(captureId)) {
            HistoricalIdentityCapture capture = context.getObjectById(HistoricalIdentityCapture.class, captureId);
            captureMetadata = getIdentityCaptureMetadata(capture);
            Date date = capture.getEffectiveDate();
            // le keeps events dated exactly at the capture's effective date, so the list shows
            // history up to and including that capture.
            qo.add(Filter.le("eventDate", date));
        }

        handleEventTypeFilters(qo);

        // events with the same timestamp are further ordered by type and id so the order stays consistent
        qo.addOrdering("eventDate", false);
        qo.addOrdering(EVENT_TYPE, true);
        qo.addOrdering("id", true);

        // The count runs before the first row and limit are set, so it is the total number of
        // matches, not the page size. For example, 250 matches with a limit of 25 give a count of
        // 250 and 25 DTOs.
        int count = context.countObjects(HistoricalIdentityEvent.class, qo);

        qo.setFirstRow(getListServiceContext().getStart());
        qo.setResultLimit(getListServiceContext().getLimit());

        // The projection columns are passed as CSV, and each returned Object[] holds its values in
        // that same column order.
        Iterator<Object[]> events = context.search(HistoricalIdentityEvent.class, qo, Util.listToCsv(columnSelector.getProjectionColumns()));

        ListResult eventListResult = new ListResult(convertToDTOs(events), count);
        eventListResult.setMetaData(captureMetadata);
        return eventListResult;
    }

    /**
     * Pairs each row array with the projection column names by index, so event[i] must match
     * column i. A null iterator yields an empty list.
     */
    private List<HistoricalEventDTO> convertToDTOs(Iterator<Object[]> eventIterator) throws GeneralException {
        List<HistoricalEventDTO> events = new ArrayList<>();
        while (eventIterator != null && eventIterator.hasNext()) {
            Object[] event = eventIterator.next();
            Map eventObject = new HashMap<>();
            for (int i = 0; i < columnSelector.getProjectionColumns().size(); i++) {
                eventObject.put(columnSelector.getProjectionColumns().get(i), event[i]);
            }
            HistoricalEventDTO dto = new HistoricalEventDTO(eventObject, getListServiceContext(), columnSelector.getColumns(), getContext());
            events.add(dto);
        }
        return events;
    }

    /**
     * Turns the context flags into one OR of event type filters. The adds and removes flags only
     * take effect inside the roles, accounts and entitlements groups.
     */
    private void handleEventTypeFilters(QueryOptions qo) {

        List<Filter> filters = new ArrayList<>();
        // The roles group covers both detected and assigned role events.
        if(listServiceContext.hasAccessItemRoles()) {
            if (listServiceContext.hasAccessItemAdds()) {
                filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.DetectedRoleAdded));
                filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.AssignedRoleAdded));
            }
            if (listServiceContext.hasAccessItemRemoves()) {
                filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.DetectedRoleRemoved));
                filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.AssignedRoleRemoved));
            }
        }

        if (listServiceContext.hasAccessItemAccounts()) {
            if (listServiceContext.hasAccessItemAdds()) {
                filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.AccountAdded));
            }
            if (listServiceContext.hasAccessItemRemoves()) {
                filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.AccountRemoved));
            }
        }

        if (listServiceContext.hasAccessItemEntitlements()) {
            if (listServiceContext.hasAccessItemAdds()) {
                filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.EntitlementAdded));
            }
            if (listServiceContext.hasAccessItemRemoves()) {
                filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.EntitlementRemoved));
            }
        }

        if (listServiceContext.hasGovernanceAccessRequests()) {
            filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.IdentityRequestCompleted));
        }

        if (listServiceContext.hasGovernanceCertifications()) {
            filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.IdentityCertificationEntityCompleted));
        }

        if (listServiceContext.hasGovernancePolicyViolations()) {
            filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.IdentityPolicyViolationChange));
            filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.IdentityPolicyViolationMitigation));
        }

        // IdentityChanged is split by propertyName: attributes exclude inactive, and status keeps
        // only inactive. Choosing both gives two disjuncts that together cover every
        // IdentityChanged event.
        if (listServiceContext.hasOtherIdentityAttributes()) {
            filters.add(Filter.and(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.IdentityChanged), Filter.ne(PROPERTY_NAME, INACTIVE)));
        }

        if (listServiceContext.hasOtherIdentityStatus()) {
            filters.add(Filter.and(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.IdentityChanged), Filter.eq(PROPERTY_NAME, INACTIVE)));
        }

        if (listServiceContext.hasOtherAccountAttributes()) {
            filters.add(Filter.eq(EVENT_TYPE, HistoricalEvent.EventType.AccountChanged));
        }

        // When no flag adds a filter, every event type is listed except three policy violation
        // types. Selecting only adds, with no item group chosen, also lands here.
        if (Util.isEmpty(filters)) {
            List<HistoricalEvent.EventType> unInterestingEventTypes = new ArrayList<>();
            unInterestingEventTypes.add(HistoricalEvent.EventType.IdentityPolicyViolationDiscovered);
            unInterestingEventTypes.add(HistoricalEvent.EventType.IdentityPolicyViolationDeleted);
            unInterestingEventTypes.add(HistoricalEvent.EventType.IdentityPolicyViolationMinorChange);
            qo.addFilter(Filter.not(Filter.in(EVENT_TYPE, unInterestingEventTypes)));
        } else {
            // An event matches if it satisfies any one of the collected filters.
            qo.addFilter(Filter.or(filters));
        }

    }

    /**
     * Column selector for HistoricalEvents
     */
    public static class HistoricalEventListColumnSelector extends BaseListResourceColumnSelector {
        /**
         * Passes the columns key straight to the base selector and adds no behaviour of its own.
         */
        public HistoricalEventListColumnSelector(String columnsKey) {
            super(columnsKey);
        }
    }
}
