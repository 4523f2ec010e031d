/*
 * Serves lists and counts of BundleProfileRelation rows for attribute and value pickers.
 * getRequestableQueryOptions and getValueQueryOptions build paged, distinct query options on top
 * of getSuggestQueryOptions. getResults then optionally applies LCM authority filters and rewrites
 * "application" filter properties to "sourceApplication" through the nested visitor. It fetches
 * rows through the base class and copies columns onto the keys callers read. countResults picks a
 * counting query by the column selector's key, and the filter rewrite changes the caller's
 * QueryOptions in place.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.BundleProfileRelation;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * List service bound to a ManagedAttributeServiceContext, which supplies the logged-in user and
 * requestee that the LCM filters and owner scope use.
 */
public class BundleProfileRelationAttributeService extends BaseListService<ManagedAttributeServiceContext> {
    private static Log log = LogFactory.getLog(BundleProfileRelationAttributeService.class);

    public BundleProfileRelationAttributeService(BranoBexContext context, ManagedAttributeServiceContext listServiceContext, ListServiceColumnSelector columnSelector){
        super(context, listServiceContext, columnSelector);
    }

    /**
     *
     * @param qo
     * @param isLCM
     * @return
     *
     * @throws GeneralException
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ListResult getResults(QueryOptions qo, boolean isLCM) throws GeneralException {
        List resultList = new ArrayList();
        boolean returnNothing = false;

        LCMConfigService configService = new LCMConfigService(getContext());
        
        if(isLCM) {
            // apply the LCM application authority filters instead of scoping
            qo.setScopeResults(false);
            // A true return means the authority filters leave nothing requestable, so the method
            // returns an empty list with count 0 and runs no query at all.
            returnNothing = configService.addLCMApplicationAuthorityFilters(qo, this.getListServiceContext().getLoggedInUser(), this.getListServiceContext().getRequesteeId(), false);
        }
        
        if (returnNothing){
            return new ListResult(new ArrayList(), 0);
        }

        // Runs before both the fetch and the count so that both queries see the rewritten
        // "sourceApplication" properties; the caller's qo keeps the rewrite afterwards.
        convertQueryOptions(qo);
        resultList = super.getResults(BundleProfileRelation.class, qo);

        // Uses the same options as the fetch, including its paging; the counting branches that
        // copy the options reset first row and limit to 0 so the total is not cut to one page.
        int count = countResults(BundleProfileRelation.class, qo);

        // Rows are changed in place, and the cast assumes the base service returns each row as a
        // map keyed by column name.
        for(Map<String, Object> row : (List<Map<String, Object>>) resultList) {
            // copy the relation columns onto the keys the callers expect
            if (row.keySet().contains("attribute")){
                row.put("sourceAttributes", row.get("attribute"));
            }

            if (row.keySet().contains("sourceApplication-name")){
                row.put("application-name", row.get("sourceApplication-name"));
                row.put("application-id", row.get("sourceApplication-id"));
            }

            if (row.keySet().contains("displayValue")){
                row.put("displayName", row.get("displayValue"));
                // For a value row such as displayValue "Admins" and value "cn=admins", this yields
                // displayName "Admins" and id "cn=admins"; displayValue is then removed so only
                // displayName carries the label.
                row.put("id", row.get("value"));
                row.remove("displayValue");
            }
        }

        return new ListResult(resultList, count);
    }

    @Override
    public int countResults(Class<? extends BranoBexObject> scope, QueryOptions qo) throws GeneralException {
        int count = 0;
        // "bundleProfileRelationAttributeTypeWithApp" counts attribute and application pairs, and
        // "bundleProfileRelationValue" counts distinct display values. Any other key counts
        // distinct attribute names when qo is distinct, or falls back to the base count.
        if (columnSelector.getColumnsKey().equals("bundleProfileRelationAttributeTypeWithApp")){
            count = countApplicationAttributesResults(BundleProfileRelation.class, qo);
        } else if (columnSelector.getColumnsKey().equals("bundleProfileRelationValue")){
            count = countValueResults(BundleProfileRelation.class, qo);
        } else {
            if(qo.isDistinct()) {
                // count on a copy so the caller's options are left unchanged
                QueryOptions countOptions = new QueryOptions(qo);

                countOptions.setResultLimit(0);
                countOptions.setFirstRow(0);

                // Only the attribute name is counted, so the same name under two applications
                // counts once here.
                count = ObjectUtil.countDistinctAttributeValues(getContext(), BundleProfileRelation.class, countOptions, "attribute");
            } else {
                count = super.countResults(scope, qo);
            }
        }

        return count;
    }

    /**
     * Groups by attribute and application, so each group's distinct-attribute count is 1 for a
     * non-null name, and the sum is the number of pairs. Example: "groups" on apps A and B plus
     * "roles" on A gives three groups and a count of 3.
     */
    private int countApplicationAttributesResults(Class<? extends BranoBexObject> scope, QueryOptions qo) throws GeneralException {
        // count on a copy so the caller's options are left unchanged
        QueryOptions countOptions = new QueryOptions(qo);
        countOptions.setResultLimit(0);
        countOptions.setFirstRow(0);
        int count = 0;
        
        // back up the settings changed below so they can be restored afterwards
        List orderBys = countOptions.getOrderings();
        List groupBys = countOptions.getGroupBys();
        boolean distinct = countOptions.isDistinct();
        
        try {
            // Orderings are dropped so the grouped count query carries no sort clause.
            countOptions.setOrderings(new ArrayList());
            // count per attribute and application and sum the groups
            countOptions.setDistinct(false);
            countOptions.addGroupBy("attribute");
            countOptions.addGroupBy("sourceApplication");
            
            String prop = "count(distinct attribute)";
            
            // The search yields one Object[] per group, with the requested count expression in the
            // first position.
            Iterator results = getContext().search(BundleProfileRelation.class, countOptions, prop);
            while(results.hasNext()) {
                Object[] row = (Object[]) results.next();
                Long count1 = (Long)row[0];
                count += count1.intValue();
                
            }
        } finally {
            countOptions.setOrderings(orderBys);
            countOptions.setDistinct(distinct);
            countOptions.setGroupBys(groupBys);
    	}
        
        return count;
    }

    /**
     * Counts distinct display values across all matching rows in one aggregate row. Two rows
     * sharing the display value "Admins" count once, and a search with no row leaves the count at
     * 0.
     */
    private int countValueResults(Class<? extends BranoBexObject> clazz, QueryOptions qo) throws GeneralException {
        // count on a copy so the caller's options are left unchanged
        QueryOptions countOptions = new QueryOptions(qo);
        countOptions.setResultLimit(0);
        countOptions.setFirstRow(0);
        int count = 0;

        String prop = "count(distinct displayValue)";

        // Orderings are cleared here as well, while the distinct flag and other filters are kept
        // unchanged.
        countOptions.setOrderings(new ArrayList());

        Iterator results = getContext().search(BundleProfileRelation.class, countOptions, prop);
        if(results.hasNext()) {
            Object[] row = (Object[]) results.next();
            Long count1 = (Long)row[0];
            count = count1.intValue();
        }

        return count;
    }

    /**
     * Base method for getting the query options for the suggest list
     *
     * @param query
     * @return
     * @throws GeneralException
     */
    public QueryOptions getSuggestQueryOptions(String query) throws GeneralException {
        // Fresh options for each call. A null or empty query adds no name filter; otherwise the
        // match is case-insensitive on the start of displayableName, so "ad" matches "Admin".
        QueryOptions ops = new QueryOptions();
        
        if (!Util.isNullOrEmpty(query)) {
            ops.add(Filter.ignoreCase(Filter.like("displayableName", query, Filter.MatchMode.START)));
        }
        ops.setScopeResults(true);
        
        Identity identity = this.getListServiceContext().getLoggedInUser();
        if(identity != null) {
        	// Owner scope is added only when a logged-in user is present; without one, only the
        	// scoping flag applies.
        	ops.addOwnerScope(identity);
        }
        
        return ops;
    }

    /**
     * Converts query options on certain fields
     *
     * @param ops
     * @throws GeneralException
     */
    private void convertQueryOptions(QueryOptions ops) throws GeneralException {
        // A new visitor per call; only the top-level filters are visited here, and composite
        // filters recurse into their own children.
        BundleProfileRelationFilterVisitor filterVisitor = new BundleProfileRelationFilterVisitor();
        for (Filter filter : ops.getFilters()) {
            filter.accept(filterVisitor);
        }
    }

    /**
     * Gets the requestable query options needed to build the requestbale attributes lists
     *
     * @param query the query
     * @param start Start of paging results
     * @param limit Limit of paging results
     * @param applications List of application IDs
     * @return
     * @throws GeneralException
     */
    public QueryOptions getRequestableQueryOptions(String query, int start, int limit, List<String> applications) throws GeneralException {
        // Passing null skips the displayableName filter but keeps the result scoping and owner
        // scope.
        QueryOptions qo = getSuggestQueryOptions(null);

        qo.setDistinct(true);

        // A limit or start of 0 or less leaves the default; for example, start 0 and limit 25 sets
        // only the result limit.
        if(limit > 0) {
            qo.setResultLimit(limit);
        }

        if(start > 0) {
            qo.setFirstRow(start);
        }

        if(!Util.isNullOrEmpty(query)) {
            qo.add(Filter.ignoreCase(Filter.like("attribute", query,Filter.MatchMode.START)));
        }

        if (!Util.isEmpty(applications)){
            qo.addFilter(Filter.in("sourceApplication.id", applications));
            // The application-name ordering is added before the attribute ordering, and only when
            // applications are given.
            qo.addOrdering("sourceApplication.name",true);
        }

        qo.addOrdering("attribute", true);
        return qo;
    }

    /**
     * Builds options for the value list. When atts is non-empty, apps must be non-null and
     * modifiable, because each attribute's application id is appended to it in place.
     */
    public QueryOptions getValueQueryOptions(String query, int start, int limit, List<String> apps, List<Map<String, String>> atts) throws GeneralException {
        QueryOptions qo = getSuggestQueryOptions(null);

        qo.setDistinct(true);

        if(limit > 0) {
            qo.setResultLimit(limit);
        }

        if(start > 0) {
            qo.setFirstRow(start);
        }

        // filter on display names and values
        if(!Util.isNullOrEmpty(query)) {
            qo.add(Filter.ignoreCase(Filter.or(
                    Filter.like("displayValue", query, Filter.MatchMode.START),
                    Filter.like("value",query,Filter.MatchMode.START)
            )));
        }

        // restrict to the given attributes and add their applications to the list
        if (!Util.isEmpty(atts)){
            List<String> attrNames = new ArrayList<String>();

            for (Map<String, String> attr : Util.iterate(atts)){
                // The contains check keeps ids unique: apps [a1] with atts from a1 and a2 becomes
                // [a1, a2].
                if (!apps.contains(attr.get("sourceApplication-id"))){
                    apps.add(attr.get("sourceApplication-id"));
                }
                attrNames.add(attr.get("attribute"));
            }

            // The name and application IN filters are separate, so a listed name also matches rows
            // of that name under any other listed application.
            qo.addFilter(Filter.in("attribute", attrNames));
        }

        if (!Util.isEmpty(apps)){
            qo.addFilter(Filter.in("sourceApplication.id", apps));
        }

        qo.addOrdering("displayValue",true);

        return qo;
    }


    /**
     * Rewrites filter properties on "application" to "sourceApplication".
     */
    private static class BundleProfileRelationFilterVisitor implements Filter.FilterVisitor {
        /**
         * Matches the bare "application" or "application." followed by anything, but not names
         * such as "applicationName"; group 1 holds the dotted suffix.
         */
        private static final String PATTERN_EXPR = "^application(\\..*)?";
        private Pattern pattern = Pattern.compile(PATTERN_EXPR);

        private void visitLeafFilter(Filter.LeafFilter filter) {
            Matcher m = pattern.matcher(filter.getProperty());

            if (m.matches()) {
                // Group 1 is null for the bare "application", so that case becomes plain
                // "sourceApplication"; "application.name" becomes "sourceApplication.name".
                String suffix = m.group(1);
                filter.setProperty("sourceApplication" + (suffix != null ? suffix : ""));
            }
        }


        /**
         * Visit a composite filter by visiting each of its children.
         */
        private void visitCompositFilter(Filter.CompositeFilter filter)
                throws GeneralException {
            // Recursion lets filters nested inside and, or and not be rewritten at any depth.
            for (Filter child : filter.getChildren()) {
                child.accept(this);
            }
        }

        @Override
        public void visitAnd(Filter.CompositeFilter filter) throws GeneralException {
            visitCompositFilter(filter);
        }

        @Override
        public void visitOr(Filter.CompositeFilter filter) throws GeneralException {
            visitCompositFilter(filter);
        }

        /**
         * This method is only to visit the child filter part of
         * the NOT filter. To check the content of the NOT filter, just
         * use the Filter.accept(FilterVisitor) API.
         */
        @Override
        public void visitNot(Filter.CompositeFilter filter) throws GeneralException {
            visitCompositFilter(filter);
        }

        /**
         * Every leaf operator delegates to visitLeafFilter, so the rewrite applies whatever the
         * comparison.
         */
        @Override
        public void visitEQ(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitNE(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitLT(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitGT(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitLE(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitGE(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitIn(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitContainsAll(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitLike(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitNotNull(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitIsNull(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitIsEmpty(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitJoin(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitLeftJoin(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }

        @Override
        public void visitCollectionCondition(Filter.LeafFilter filter)
                throws GeneralException {
            visitLeafFilter(filter);
        }

        /**
         * A subquery filter gets the same rewrite of its own property only; nothing beyond
         * getProperty is inspected.
         */
        @Override
        public void visitSubquery(Filter.LeafFilter filter) throws GeneralException {
            visitLeafFilter(filter);
        }
    }
}
