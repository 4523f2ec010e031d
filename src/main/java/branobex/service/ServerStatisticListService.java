/*
 * Lists server statistics for a query by counting the matching rows, fetching them as property
 * maps, wrapping each map in a DTO built with the caller's user context, and returning the DTOs
 * with the count in one ListResult.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.QueryOptions;
import branobex.object.ServerStatistic;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.web.UserContext;

public class ServerStatisticListService extends BaseListService<BaseListServiceContext> {

    public ServerStatisticListService(BranoBexContext context, BaseListServiceContext listServiceContext, ListServiceColumnSelector columnSelector) {
        super(context, listServiceContext, columnSelector);
    }

    public ListResult getServerStatistics(final QueryOptions qo, UserContext userContext) throws GeneralException {
        // The total comes from its own query with the same options, not from the size of
        // queryResults.
        int totalCount = countResults(ServerStatistic.class, qo);
        List<Map<String, Object>> queryResults = getResults(ServerStatistic.class, qo);
        List<ServerStatisticDTO> serverStatistics = new ArrayList<>();

        // Each row becomes one DTO, kept in the order the rows were returned.
        for (Map<String, Object> serverStatisticProps : Util.safeIterable(queryResults)) {
            ServerStatisticDTO details = new ServerStatisticDTO(serverStatisticProps, userContext);
            serverStatistics.add(details);
        }
        return new ListResult(serverStatistics, totalCount);
    }
}
