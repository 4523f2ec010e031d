/*
 * Lists the items of one batch request as a sub-resource that the parent creates with the
 * request's id. It loads the batch, lets its owner through or else requires the full-access right,
 * counts the items, and then reads one sorted page of them. Each item becomes a row of five
 * fields.
 */
package branobex.rest.ui.batchrequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;

import branobex.authorization.AllowAllAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.integration.ListResult;
import branobex.object.BatchRequest;
import branobex.object.BatchRequestItem;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.BaseListServiceContext;
import branobex.tools.GeneralException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * The items of one batch request, a page at a time, for the user who
 * submitted it or a holder of {@value #RIGHT_FULL_ACCESS_BATCH_REQUEST}.
 * The list is sorted by one of {@link #SORT_COLUMNS} (oldest first when
 * none is given).
 */
public class BatchRequestItemsListResource extends BaseListResource implements BaseListServiceContext {

    /** The right to see every batch request. */
    public static final String RIGHT_FULL_ACCESS_BATCH_REQUEST = "FullAccessBatchRequest";

    /** The columns the list can be sorted by. */
    public static final List<String> SORT_COLUMNS = Arrays.asList("created", "requestData", "status", "result");

    /**
     * The id of the batch request whose items are listed, as given by the parent resource.
     */
    private String batchRequestId;

    /**
     * The parent supplies the request context and the query parameters this resource reads.
     */
    public BatchRequestItemsListResource(String batchRequestId, BaseResource parent) {
        super(parent);
        this.batchRequestId = batchRequestId;
    }

    /**
     * The batch request's items: each with its id, request data, status,
     * result and creation date; the count is of all its items.
     */
    @GET
    public ListResult getBatchRequestItems() throws GeneralException {
        // The lookup comes before the access check, so a missing batch is reported as not found
        // whatever the caller's rights are.
        BatchRequest batch = getContext().getObjectById(BatchRequest.class, batchRequestId);
        if (batch == null)
            throw new ObjectNotFoundException(BatchRequest.class, batchRequestId);
        Identity owner = batch.getOwner();
        Identity me = getLoggedInUser();
        // Ownership is matched on identity ids; with no owner or no logged-in user, the caller
        // needs the full-access right instead.
        if (owner != null && me != null && Util.nullSafeEq(owner.getId(), me.getId()))
            authorize(new AllowAllAuthorizer());
        else
            authorize(new RightAuthorizer(RIGHT_FULL_ACCESS_BATCH_REQUEST));

        // The count is taken before the ordering and paging are added, so it covers every item of
        // the batch.
        QueryOptions qo = new QueryOptions(Filter.eq("batchRequest.id", batchRequestId));
        int count = getContext().countObjects(BatchRequestItem.class, qo);

        // A sort column outside SORT_COLUMNS falls back to created; for example, sort=name with
        // dir=DESC gives created, newest first, and a missing dir gives ascending.
        String sort = SORT_COLUMNS.contains(getSortBy()) ? getSortBy() : "created";
        qo.addOrdering(sort, !"DESC".equalsIgnoreCase(getSortDirection()));
        // Id breaks ties between equal sort values, so pages stay consistent when many items
        // share, say, a creation time.
        qo.addOrdering("id", true);
        qo.setFirstRow(getStart());
        // A limit of zero or less sets no result limit, so every item from the start row onward is
        // returned.
        if (getLimit() > 0)
            qo.setResultLimit(getLimit());

        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (BatchRequestItem item : getContext().getObjects(BatchRequestItem.class, qo)) {
            Map<String, Object> row = new HashMap<String, Object>();
            row.put("id", item.getId());
            row.put("requestData", item.getRequestData());
            row.put("status", item.getStatus());
            row.put("result", item.getResult());
            row.put("created", item.getCreated());
            rows.add(row);
        }
        return new ListResult(rows, count);
    }
}
