/*
 * Answers suggestion requests over historical managed attribute captures. It returns either the
 * distinct attribute names of one application or the distinct values of one attribute, paged by
 * the start and limit in the suggest context and narrowed by the context's query text. Both public
 * methods feed getSuggestResults, which builds distinct, filtered, ordered QueryOptions, counts
 * distinct values of the chosen column for the total, then runs a paged projection search and
 * turns each row into a map. Whether attributeName is null or empty picks the query column, the
 * projection columns and the row builder, so those three choices stay in step. Every method
 * reports entry, exit and thrown errors to one static TracingAspect set up in the static
 * initializer.
 */
package branobex.service.accesshistory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.integration.ListResult;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalManagedAttributeCapture;
import branobex.service.suggest.SuggestServiceContext;
import branobex.tools.GeneralException;
import branobex.tools.TracingAspect;
import branobex.tools.Util;

public class HistoricalIdentityListSuggestService {
    /**
     * Property names used in filters, orderings and projections, and also as the keys of each
     * suggestion map handed back to callers.
     */
    static final String APPLICATION_NAME = "applicationName";
    static final String ATTRIBUTE_NAME = "attributeName";
    static final String ATTRIBUTE_VALUE = "attributeValue";
    static final String TYPE = "type";
    static final String DISPLAY_VALUE = "displayValue";
    static final String DISPLAY_NAME = "displayName";
    static final String ID = "id";
    /**
     * Capture type values that getEntitlementQueryOptions filters out, and that
     * createNameSuggestItem checks to set the permission flag.
     */
    static final String PERMISSION_TYPE = "Permission";
    static final String TARGET_PERMISSION_TYPE = "TargetPermission";
    static final String IS_PERMISSION = "isPermission";
    /**
     * Projection lists whose order fixes the row layout: row[0] is the suggested name or value,
     * and row[1] is the type for name rows or the display name for value rows.
     */
    static final List<String> NAME_SEARCH_COLUMNS = Arrays.asList(new String[]{ATTRIBUTE_NAME, TYPE});
    static final List<String> VALUE_SEARCH_COLUMNS = Arrays.asList(new String[]{ATTRIBUTE_VALUE, DISPLAY_NAME});
    private SuggestServiceContext suggestServiceContext;
    /**
     * Context fetched once in the constructor; every count and search in this class runs against
     * it.
     */
    private BranoBexContext accessHistoryContext;
    /**
     * Shared by every instance; assigned in the static block only after preClinit has built the
     * static parts it logs with.
     */
    private static transient TracingAspect tracingAspectInstance;
    /**
     * One static join point part per traced member, built by preClinit; makeJP combines a part
     * with this and the call's arguments for each call.
     */
    private static JoinPoint.StaticPart staticPart_ctor_0;
    private static JoinPoint.StaticPart staticPart_method_1;
    private static JoinPoint.StaticPart initPart;
    private static JoinPoint.StaticPart staticPart_method_2;
    private static JoinPoint.StaticPart staticPart_method_3;
    private static JoinPoint.StaticPart staticPart_method_4;
    private static JoinPoint.StaticPart staticPart_method_5;
    private static JoinPoint.StaticPart staticPart_method_6;
    private static JoinPoint.StaticPart staticPart_method_7;
    private static JoinPoint.StaticPart staticPart_method_8;
    private static JoinPoint.StaticPart staticPart_method_9;

    /**
     * Keeps the suggest context, which supplies the query text, start and limit for later calls,
     * and looks up the access history context at once, so a failure in that lookup surfaces here
     * rather than on the first search.
     */
    public HistoricalIdentityListSuggestService(SuggestServiceContext suggestServiceContext) throws GeneralException {
        JoinPoint makeJP = Factory.makeJP(staticPart_ctor_0, (Object) this, (Object) this, (Object) suggestServiceContext);
        try {
            tracingAspectInstance.traceConstructorEntry(makeJP);
            this.suggestServiceContext = suggestServiceContext;
            this.accessHistoryContext = AccessHistoryUtil.getAccessHistoryContext();
            tracingAspectInstance.traceConstructorExit(makeJP);
        } catch (Throwable e) {
            // The error is traced and then rethrown unchanged, so callers still see the original
            // exception.
            tracingAspectInstance.traceConstructorThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * Passes a null attribute name, so getSuggestResults lists distinct attribute names across the
     * application instead of values.
     */
    public ListResult getEntitlementAttributeNames(String applicationName) throws GeneralException {
        JoinPoint makeJP = Factory.makeJP(staticPart_method_1, (Object) this, (Object) this, (Object) applicationName);
        try {
            tracingAspectInstance.traceMethodEntry(makeJP);
            ListResult listResult = getSuggestResults(applicationName, null, this.suggestServiceContext.getQuery());
            tracingAspectInstance.traceMethodExit(makeJP, (Object) listResult);
            return listResult;
        } catch (Throwable e) {
            tracingAspectInstance.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    /**
     * With a non-empty attribute name the suggestions are the distinct values of that attribute
     * within the application.
     */
    public ListResult getEntitlementAttributeValues(String applicationName, String attributeName) throws GeneralException {
        JoinPoint makeJP = Factory.makeJP(staticPart_method_2, (Object) this, (Object) this, (Object) applicationName, (Object) attributeName);
        try {
            tracingAspectInstance.traceMethodEntry(makeJP);
            ListResult listResult = getSuggestResults(applicationName, attributeName, this.suggestServiceContext.getQuery());
            tracingAspectInstance.traceMethodExit(makeJP, (Object) listResult);
            return listResult;
        } catch (Throwable e) {
            tracingAspectInstance.traceMethodThrow(makeJP, e);
            throw e;
        }
    }

    private ListResult getSuggestResults(String applicationName, String attributeName, String query) throws GeneralException {
        ListResult listResult;
        Object[] objArr = new Object[3];
        objArr[0] = applicationName;
        objArr[1] = attributeName;
        objArr[2] = query;
        JoinPoint makeJP = Factory.makeJP(staticPart_method_3, this, this, objArr);
        try {
            tracingAspectInstance.traceMethodEntry(makeJP);
            // A null or empty application returns an empty list with a total of 0 and runs no
            // query at all.
            if (Util.isNullOrEmpty(applicationName)) {
                listResult = new ListResult(Collections.emptyList(), 0);
            } else {
                QueryOptions entitlementQueryOptions = getEntitlementQueryOptions(applicationName, attributeName, query);
                String queryColumn = getQueryColumn(attributeName);
                List projectionColumns = getProjectionColumns(attributeName);
                // The total is counted before setFirstRow and setResultLimit are applied, so it
                // covers every match rather than one page: with 45 distinct matches, start 20 and
                // limit 10, the list holds at most 10 items while the total stays 45.
                int countDistinctAttributeValues = ObjectUtil.countDistinctAttributeValues(this.accessHistoryContext, HistoricalManagedAttributeCapture.class, entitlementQueryOptions, queryColumn);
                entitlementQueryOptions.setFirstRow(this.suggestServiceContext.getStart());
                entitlementQueryOptions.setResultLimit(this.suggestServiceContext.getLimit());
                // The search yields one Object[] per row, laid out in the order of
                // projectionColumns.
                Iterator search = this.accessHistoryContext.search(HistoricalManagedAttributeCapture.class, entitlementQueryOptions, projectionColumns);
                List arrayList = new ArrayList();
                while (search.hasNext()) {
                    Object next = search.next();
                    // Null rows and rows whose first column is null are skipped, so a page can
                    // hold fewer items than the limit.
                    if (next != null) {
                        Object[] row = (Object[]) next;
                        if (row[0] != null) {
                            // The builder is chosen from queryColumn; getProjectionColumns uses
                            // the same isNullOrEmpty test, so name rows always meet the name
                            // builder and value rows the value builder.
                            arrayList.add(ATTRIBUTE_NAME.equals(queryColumn) ? createNameSuggestItem(row) : createValueSuggestItem(row));
                        }
                    }
                }
                listResult = new ListResult(arrayList, countDistinctAttributeValues);
            }
            tracingAspectInstance.traceMethodExit(makeJP, (Object) listResult);
            return listResult;
        } catch (Throwable th) {
            tracingAspectInstance.traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    private QueryOptions getEntitlementQueryOptions(String application, String attributeName, String query) {
        Object[] objArr = new Object[3];
        objArr[0] = application;
        objArr[1] = attributeName;
        objArr[2] = query;
        JoinPoint makeJP = Factory.makeJP(staticPart_method_4, this, this, objArr);
        try {
            tracingAspectInstance.traceMethodEntry(makeJP);
            QueryOptions queryOptions2 = new QueryOptions();
            // getSuggestResults has already rejected an empty application, so this check only
            // matters for other callers.
            if (application != null) {
                queryOptions2.add(Filter.eq(APPLICATION_NAME, application));
            }
            // Only a null attribute name skips this filter; an empty string still adds an equality
            // filter on the empty name.
            if (attributeName != null) {
                queryOptions2.add(Filter.eq(ATTRIBUTE_NAME, attributeName));
            }
            // Rows must have a type, and the Permission and TargetPermission types are excluded
            // from both the count and the search.
            queryOptions2.add(Filter.notnull("type"));
            queryOptions2.add(Filter.not(Filter.in("type", Arrays.asList(new String[]{PERMISSION_TYPE, TARGET_PERMISSION_TYPE}))));
            // Distinct results let a name or value that was captured many times appear once.
            queryOptions2.setDistinct(true);
            // The ordering and text filter go on the same column that is counted and projected, so
            // the total and the page describe the same set.
            addColumnSpecifics(queryOptions2, getQueryColumn(attributeName), query);
            tracingAspectInstance.traceMethodExit(makeJP, (Object) queryOptions2);
            return queryOptions2;
        } catch (Throwable th) {
            tracingAspectInstance.traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    private void addColumnSpecifics(QueryOptions queryOptions, String column, String query) {
        Object[] objArr = new Object[3];
        objArr[0] = queryOptions;
        objArr[1] = column;
        objArr[2] = query;
        JoinPoint makeJP = Factory.makeJP(staticPart_method_5, this, this, objArr);
        try {
            tracingAspectInstance.traceMethodEntry(makeJP);
            // Ascending order on the suggested column keeps paging by first row stable from one
            // request to the next.
            queryOptions.addOrdering(column, true);
            // An empty or null query adds no like filter, so every name or value that passes the
            // other filters can be suggested.
            if (!Util.isNullOrEmpty(query)) {
                queryOptions.add(Filter.like(column, query));
            }
            tracingAspectInstance.traceMethodExit(makeJP, null);
        } catch (Throwable th) {
            tracingAspectInstance.traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    // Without an attribute name the suggestions are attribute names, otherwise attribute values.
    private String getQueryColumn(String attributeName) {
        String str;
        JoinPoint makeJP = Factory.makeJP(staticPart_method_6, this, this, (Object) attributeName);
        try {
            tracingAspectInstance.traceMethodEntry(makeJP);
            // An empty string is treated the same as null here.
            if (Util.isNullOrEmpty(attributeName)) {
                str = ATTRIBUTE_NAME;
            } else {
                str = ATTRIBUTE_VALUE;
            }
            tracingAspectInstance.traceMethodExit(makeJP, str);
            return str;
        } catch (Throwable th) {
            tracingAspectInstance.traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Returns one of the shared static lists, so a caller that changed the returned list would
     * change it for every later call.
     */
    private List<String> getProjectionColumns(String attributeName) {
        List<String> list;
        JoinPoint makeJP = Factory.makeJP(staticPart_method_7, this, this, (Object) attributeName);
        try {
            tracingAspectInstance.traceMethodEntry(makeJP);
            if (Util.isNullOrEmpty(attributeName)) {
                list = NAME_SEARCH_COLUMNS;
            } else {
                list = VALUE_SEARCH_COLUMNS;
            }
            tracingAspectInstance.traceMethodExit(makeJP, list);
            return list;
        } catch (Throwable th) {
            tracingAspectInstance.traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Builds a name suggestion from a row laid out as NAME_SEARCH_COLUMNS: the attribute name
     * serves as both attributeName and id.
     */
    private Map<String, Object> createNameSuggestItem(Object[] row) {
        JoinPoint makeJP = Factory.makeJP(staticPart_method_8, this, this, (Object) row);
        try {
            tracingAspectInstance.traceMethodEntry(makeJP);
            Map<String, Object> hashMap = new HashMap();
            hashMap.put(ATTRIBUTE_NAME, row[0]);
            hashMap.put(ID, row[0]);
            // The flag is added only for the two permission types and is left out entirely, not
            // set to false, for any other type.
            if (PERMISSION_TYPE.equals(row[1]) || TARGET_PERMISSION_TYPE.equals(row[1])) {
                hashMap.put(IS_PERMISSION, Boolean.valueOf(true));
            }
            tracingAspectInstance.traceMethodExit(makeJP, hashMap);
            return hashMap;
        } catch (Throwable th) {
            tracingAspectInstance.traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Builds a value suggestion from a row laid out as VALUE_SEARCH_COLUMNS: the value serves as
     * both attributeValue and id.
     */
    private Map<String, Object> createValueSuggestItem(Object[] row) {
        JoinPoint makeJP = Factory.makeJP(staticPart_method_9, this, this, (Object) row);
        try {
            tracingAspectInstance.traceMethodEntry(makeJP);
            Map<String, Object> hashMap = new HashMap();
            hashMap.put(ATTRIBUTE_VALUE, row[0]);
            hashMap.put(ID, row[0]);
            // The display name is used when present, otherwise the raw value; a row of "cn=admins"
            // and "" gives displayValue "cn=admins". The cast assumes the display name column
            // holds a String.
            hashMap.put(DISPLAY_VALUE, Util.isNullOrEmpty((String) row[1]) ? row[0] : row[1]);
            tracingAspectInstance.traceMethodExit(makeJP, hashMap);
            return hashMap;
        } catch (Throwable th) {
            tracingAspectInstance.traceMethodThrow(makeJP, th);
            throw th;
        }
    }

    /**
     * Hands out the single static aspect instance held by this class.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return tracingAspectInstance;
    }

    static {
        // Must run first, because the aspect's initLogger and every later makeJP call read the
        // static parts it fills in.
        preClinit();
        // The aspect instance is created for this class's fully qualified name and shared by all
        // instances.
        tracingAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.service.accesshistory.HistoricalIdentityListSuggestService");
        tracingAspectInstance.initLogger(initPart);
    }

    /**
     * Builds one static part for the constructor, the static initializer and each traced method,
     * each described by its name, declaring class, parameter types, parameter names, declared
     * exceptions and return type.
     */
    private static void preClinit() {
        // The factory is bound to this class and its source file name, and every static part below
        // is made from it.
        Factory factory = new Factory("HistoricalIdentityListSuggestService.java", HistoricalIdentityListSuggestService.class);
        staticPart_ctor_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.service.accesshistory.HistoricalIdentityListSuggestService", "branobex.service.suggest.SuggestServiceContext", "suggestServiceContext", "branobex.tools.GeneralException"), 62);
        staticPart_method_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntitlementAttributeNames", "branobex.service.accesshistory.HistoricalIdentityListSuggestService", "java.lang.String", "applicationName", "branobex.tools.GeneralException", "branobex.integration.ListResult"), 75);
        initPart = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.service.accesshistory.HistoricalIdentityListSuggestService"), 43);
        staticPart_method_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEntitlementAttributeValues", "branobex.service.accesshistory.HistoricalIdentityListSuggestService", "java.lang.String:java.lang.String", "applicationName:attributeName", "branobex.tools.GeneralException", "branobex.integration.ListResult"), 87);
        staticPart_method_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getSuggestResults", "branobex.service.accesshistory.HistoricalIdentityListSuggestService", "java.lang.String:java.lang.String:java.lang.String", "applicationName:attributeName:query", "branobex.tools.GeneralException", "branobex.integration.ListResult"), 97);
        staticPart_method_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getEntitlementQueryOptions", "branobex.service.accesshistory.HistoricalIdentityListSuggestService", "java.lang.String:java.lang.String:java.lang.String", "application:attributeName:query", "", "branobex.object.QueryOptions"), 130);
        staticPart_method_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addColumnSpecifics", "branobex.service.accesshistory.HistoricalIdentityListSuggestService", "branobex.object.QueryOptions:java.lang.String:java.lang.String", "options:column:query", "", "void"), 152);
        staticPart_method_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getQueryColumn", "branobex.service.accesshistory.HistoricalIdentityListSuggestService", "java.lang.String", "attributeName", "", "java.lang.String"), 159);
        staticPart_method_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getProjectionColumns", "branobex.service.accesshistory.HistoricalIdentityListSuggestService", "java.lang.String", "attributeName", "", "java.util.List"), 163);
        staticPart_method_8 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createNameSuggestItem", "branobex.service.accesshistory.HistoricalIdentityListSuggestService", "[Ljava.lang.Object;", "row", "", "java.util.Map"), 167);
        staticPart_method_9 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createValueSuggestItem", "branobex.service.accesshistory.HistoricalIdentityListSuggestService", "[Ljava.lang.Object;", "row", "", "java.util.Map"), 177);
    }
}
