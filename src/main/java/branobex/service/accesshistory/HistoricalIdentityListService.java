package branobex.service.accesshistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.ColumnConfig;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.service.BaseListService;
import branobex.service.BaseListServiceContext;
import branobex.service.ListServiceColumnSelector;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Lists the historical identities matching the given query string.
 */
public class HistoricalIdentityListService extends BaseListService<BaseListServiceContext>
{

    /**
     * Historical identity name attribute name.
     */
    private static final String IDENTITY_NAME = "identityName";

    /**
     * Historical identity display name attribute name.
     */
    private static final String DISPLAY_NAME = "displayName";

    /**
     * Historical identity first name attribute name.
     */
    private static final String FIRSTNAME = "firstname";

    /**
     * Historical identity last name attribute name.
     */
    private static final String LASTNAME = "lastname";

    /**
     * Historical identity email attribute name.
     */
    private static final String EMAIL = "email";

    /**
    * Historical identityId attribute name.
    */
    private static final String IDENTITY_ID = "identityId";


    /**
     * Standard constructor.
     *
     * @param context The BranoBexContext.
     * @param listServiceContext The list service context.
     * @param columnSelector The column definitions
     */
    public HistoricalIdentityListService(BranoBexContext context, BaseListServiceContext listServiceContext,
                                         ListServiceColumnSelector columnSelector) {
        super(context, listServiceContext, withoutCaptureId(columnSelector));
    }

    /**
     * The selector's columns without the capture's own id, which would make
     * each capture of an identity a row of its own in the distinct results
     * (the identity's id is HistoricalIdentity.id).
     */
    private static ListServiceColumnSelector withoutCaptureId(ListServiceColumnSelector selector) {
        return new ListServiceColumnSelector() {
            @Override
            public List<String> getProjectionColumns() throws GeneralException {
                List<String> columns = new ArrayList<>(selector.getProjectionColumns());
                columns.remove("id");
                return columns;
            }

            @Override
            public List<ColumnConfig> getColumns() throws GeneralException {
                return selector.getColumns();
            }

            @Override
            public String getColumnsKey() {
                return selector.getColumnsKey();
            }
        };
    }

    /**
     * Return list of identity information for matching historical identities.
     *
     * @return List of identity info.
     * @throws GeneralException on database errors.
     */
    public ListResult getHistoricalIdentities() throws GeneralException {
        QueryOptions qo = super.createQueryOptions();

        // List historical identities matching the query string on
        // any of these fields: display name, name, first name, last name or email
        String queryStr = this.listServiceContext.getQuery();
        if (!Util.isNothing(queryStr)) {
            List<Filter> filters = new ArrayList<>();
            // Each field is matched case-insensitively by prefix, so "jo" matches "John" in any of
            // the five fields.
            filters.add(Filter.ignoreCase(Filter.like(DISPLAY_NAME, queryStr, Filter.MatchMode.START)));
            filters.add(Filter.ignoreCase(Filter.like(IDENTITY_NAME, queryStr, Filter.MatchMode.START)));
            filters.add(Filter.ignoreCase(Filter.like(FIRSTNAME, queryStr, Filter.MatchMode.START)));
            filters.add(Filter.ignoreCase(Filter.like(LASTNAME, queryStr, Filter.MatchMode.START)));
            filters.add(Filter.ignoreCase(Filter.like(EMAIL, queryStr, Filter.MatchMode.START)));
            qo.add(Filter.or(filters));
        }

        qo.setDistinct(true);
        // The count comes from the countResults override below, so it counts distinct identityId
        // values rather than capture rows, and paging is sized in identities.
        int count = this.countResults(HistoricalIdentityCapture.class, qo); // Get only unique identities

        List<HistoricalIdentityDTO> objs = new ArrayList<>();
        // A zero count skips every later query and returns an empty list.
        if (count > 0) {
            // Only the fixed displayName, identityId ordering is accepted. The page of ids chosen
            // below and the final results query must both be sorted the same way, or a page could
            // show different identities than it selected.
            if (!Util.isEmpty(qo.getOrderings())) {
                throw new GeneralException("Custom sorting is not supported.");
            }
            qo.addOrdering(DISPLAY_NAME, true, true);
            qo.addOrdering(IDENTITY_ID, true, true);

            // Query the latest info for each identity found earlier
            QueryOptions qoResults = new QueryOptions(qo);
            // Add filter for join with the subquery below
            qoResults.getFilters().add(0, Filter.join(IDENTITY_ID, "HistoricalIdentity.identityId"));

            // Query identityId for unique identities
            Iterator<Object[]> uniqueIds = this.getContext().search(HistoricalIdentityCapture.class, qo, "identityId, displayName");
            // Each distinct identityId and displayName pair from the paged search becomes one AND
            // filter. The OR of these filters limits the results query to just the identities on
            // this page.
            List<Filter> identityFilters = new ArrayList<>();
            while(uniqueIds.hasNext()) {
                Object[] setObjs = uniqueIds.next();
                Filter f = Filter.and(Filter.eq(IDENTITY_ID, setObjs[0]), Filter.eq(DISPLAY_NAME, setObjs[1]));
                identityFilters.add(f);
            }
            // Add a filter for the attributes search below so that it returns only the identities in identityFilters
            qoResults.add(Filter.or(identityFilters));
            // Reset the first row because it is not needed for the final results query
            qoResults.setFirstRow(0);
            // The identity filters already limit the rows to one page. With firstRow 50, keeping
            // that offset would skip 50 rows of an already short set and return almost nothing.
            List<Map<String, Object>> historicalIdentityObjs = this.getResults(HistoricalIdentityCapture.class, qoResults);
            List<HistoricalIdentityDTO> dtos = this.convertToDTOs(historicalIdentityObjs);
            objs.addAll(dtos);
            this.addEmails(objs);
        }

        return new ListResult(objs, count);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int countResults(Class<? extends BranoBexObject> scope, QueryOptions qo) throws GeneralException {
        // Only this scope requires custom select distinct logic
        if (!scope.equals(HistoricalIdentityCapture.class)) {
            return super.countResults(scope, qo);
        }

        // Assemble a custom count query to get distinct unique identity count
        int count = 0;

        // The count uses a copy so the caller's orderings and paging stay in place. The count
        // clears paging so it covers every match, not just one page. It also drops orderings,
        // which do not matter to an aggregate.
        QueryOptions qoCount = new QueryOptions(qo);
        qoCount.setOrderings(Collections.emptyList());
        qoCount.setDistinct(true);
        qoCount.setFirstRow(0);
        qoCount.setResultLimit(0);

        String selectList = "count(distinct identityId)";

        Iterator<Object[]> result = this.getContext().search(HistoricalIdentityCapture.class, qoCount, selectList);
        if (result.hasNext()) {
            // The aggregate comes back as a Long and is narrowed to int. With no result row, the
            // count stays 0.
            count = ((Long)result.next()[0]).intValue();
        }

        return count;
    }

    /**
     * Convert data from HistoricalIdentityCapture objects to HistoricalIdentityDTOs
     *
     * @param historicalIdentityObjs A List of Maps of data read from HistoricalIdentityCapture objects
     * @return A List of HistoricalIdentityDTO objects
     * @throws GeneralException on database errors
     */
    private List<HistoricalIdentityDTO> convertToDTOs(List<Map<String, Object>> historicalIdentityObjs)
            throws GeneralException {
        List<HistoricalIdentityDTO> dtos = new ArrayList<>();

        for (Map<String, Object> identity : historicalIdentityObjs) {
            dtos.add(new HistoricalIdentityDTO(identity, this.columnSelector.getColumns(), this.columnSelector.getProjectionColumns()));
        }
        return dtos ;
    }

    /**
     * Get the email for the input DTOs from their respective HistoricalIdentityCapture objects and set in the DTO
     *
     * @param dtos The List of DTOs to which to set the email
     * @throws GeneralException on database errors
     */
    private void addEmails(List<HistoricalIdentityDTO> dtos) throws GeneralException {
        // An empty list skips the query, so Filter.in never receives an empty id list.
        if (!Util.isEmpty(dtos)) {
            List<String> identityIds = dtos.stream().map(dto -> dto.getIdentityId()).collect(Collectors.toList());

            // Query for the email address for the historical identities
            QueryOptions qo = new QueryOptions();

            List<String> propertiesToGet = new ArrayList<>(Arrays.asList(
                    IDENTITY_ID,
                    EMAIL));

            qo.add(Filter.in(IDENTITY_ID, identityIds));
            Iterator<Object[]> result = this.getContext().search(HistoricalIdentityCapture.class, qo, propertiesToGet);

            // Read the search results with a Map in order to match identities correctly
            Map<String, String> idsToEmails = new HashMap<>();
            while (result.hasNext()) {
                Object[] row = result.next();
                // An identity can have several capture rows, and no ordering is set. When that
                // happens, the last row read decides the email kept for that identity.
                idsToEmails.put((String)row[0], (String)row[1]);
            }

            for (HistoricalIdentityDTO dto : dtos) {
                // Set the found emails for the identities
                dto.setEmail(idsToEmails.get(dto.getIdentityId()));
            }
        }
    }
}
