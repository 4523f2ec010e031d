/*
 * Serves two list queries over role relation attributes through
 * BundleProfileRelationAttributeService: one for attribute names and one for their values. Both
 * build QueryOptions from the search and paging parameters. Both hand the resource itself to the
 * service as the ManagedAttributeServiceContext, which supplies the requestee id. Both pick a
 * column key, which RelationColumnSelector turns into the projection. The lcm flag is passed along
 * unchanged to getResults.
 */
package branobex.rest.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.QueryParam;

import branobex.authorization.AllowAllAuthorizer;
import branobex.integration.ListResult;
import branobex.object.ColumnConfig;
import branobex.object.QueryOptions;
import branobex.rest.BaseListResource;
import branobex.service.BaseListResourceColumnSelector;
import branobex.service.BundleProfileRelationAttributeService;
import branobex.service.ManagedAttributeServiceContext;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The entitlement attributes and values that role relations hold, for the role search of
 * access requests: the attributes (of the applications given by id), and the values of chosen
 * attributes. With lcm set, only the applications the user may request on for the requestee.
 * The columns come from the UI configuration under {@value #COLUMNS_ATTRIBUTES},
 * {@value #COLUMNS_ATTRIBUTES_WITH_APP} and {@value #COLUMNS_VALUES}.
 */
@Path("bundleProfileRelationAttributes")
public class BundleProfileRelationAttributeListResource extends BaseListResource implements ManagedAttributeServiceContext {

    public static final String COLUMNS_ATTRIBUTES = "bundleProfileRelationAttributeType";
    public static final String COLUMNS_ATTRIBUTES_WITH_APP = "bundleProfileRelationAttributeTypeWithApp";
    public static final String COLUMNS_VALUES = "bundleProfileRelationValue";

    /**
     * Query parameters are injected into these fields for every request; getRequesteeId hands
     * requesteeId to the service. A missing lcm leaves it false.
     */
    @QueryParam("requesteeId")
    String requesteeId;

    @QueryParam("lcm")
    boolean lcm;

    @Override
    public String getRequesteeId() {
        return requesteeId;
    }

    /**
     * The attributes, each once, ordered by name (by application first when applications are given).
     */
    @GET
    public ListResult getAttributes(@QueryParam(PARAM_QUERY) String query, @QueryParam(PARAM_START) int start,
                                    @QueryParam(PARAM_LIMIT) int limit, @QueryParam("application") List<String> applications)
        throws Exception {
        // AllowAllAuthorizer requires no particular right; narrowing by application for lcm
        // happens inside getResults.
        authorize(new AllowAllAuthorizer());
        // An empty or absent application list selects the columns without the application; e.g.
        // ?application=a1 selects COLUMNS_ATTRIBUTES_WITH_APP instead.
        String key = Util.isEmpty(applications) ? COLUMNS_ATTRIBUTES : COLUMNS_ATTRIBUTES_WITH_APP;
        BundleProfileRelationAttributeService service =
            new BundleProfileRelationAttributeService(getContext(), this, new RelationColumnSelector(key));
        QueryOptions qo = service.getRequestableQueryOptions(query, start, limit, applications);
        return service.getResults(qo, lcm);
    }

    /**
     * The values of the attributes given as attribute and application id pairs
     * ("attribute" and "applicationId" repeated in the same order), and of the applications given.
     */
    @GET
    @Path("values")
    public ListResult getValues(@QueryParam(PARAM_QUERY) String query, @QueryParam(PARAM_START) int start,
                                @QueryParam(PARAM_LIMIT) int limit, @QueryParam("application") List<String> applications,
                                @QueryParam("attribute") List<String> attributes,
                                @QueryParam("applicationId") List<String> attributeApplications) throws Exception {
        authorize(new AllowAllAuthorizer());
        List<Map<String, String>> atts = new ArrayList<>();
        // Pairs are matched by position: attribute=[dept, loc] with applicationId=[app1] gives
        // dept with app1 and loc with null. Application ids beyond the number of attributes are
        // ignored.
        for (int i = 0; i < Util.size(attributes); i++) {
            Map<String, String> att = new HashMap<>();
            att.put("attribute", attributes.get(i));
            att.put("sourceApplication-id", i < Util.size(attributeApplications) ? attributeApplications.get(i) : null);
            atts.add(att);
        }
        BundleProfileRelationAttributeService service =
            new BundleProfileRelationAttributeService(getContext(), this, new RelationColumnSelector(COLUMNS_VALUES));
        // The service always gets a fresh ArrayList: empty when no application was given, and
        // otherwise a copy of the injected list.
        QueryOptions qo = service.getValueQueryOptions(query, start, limit, (applications != null) ? new ArrayList<>(applications) : new ArrayList<>(), atts);
        return service.getResults(qo, lcm);
    }

    /**
     * The configured columns without the id the base selector puts first: the rows are distinct
     * attributes or values of many relations, so no single relation id belongs to one.
     */
    static class RelationColumnSelector extends BaseListResourceColumnSelector {

        RelationColumnSelector(String columnsKey) {
            super(columnsKey);
        }

        @Override
        public List<String> getProjectionColumns() throws GeneralException {
            // Each column adds its property, or its dataIndex when the property is empty; e.g. a
            // column with dataIndex 'value' and no property adds 'value'. A column with neither
            // adds nothing.
            List<String> projection = new ArrayList<>();
            for (ColumnConfig column : getColumns()) {
                String property = Util.isNotNullOrEmpty(column.getProperty()) ? column.getProperty() : column.getDataIndex();
                if (Util.isNotNullOrEmpty(property))
                    addColumnToProjectionList(property, projection);
            }
            return projection;
        }
    }
}
