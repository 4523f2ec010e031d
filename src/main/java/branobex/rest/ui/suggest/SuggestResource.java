/*
 * Answers picker suggestion requests in two forms: objects of a class whose name starts with the
 * query, or the distinct values of one column that start with it. Each request first authorizes
 * the class, and the column when one is asked for, through the authorizer context. It then
 * resolves the simple class name by trying the object package and then the access history package,
 * and picks the database context from the package of the resolved class. Object suggestions are
 * paged by the query after a separate count. Column values are read in full and paged while
 * iterating, so the total covers every matching distinct value.
 */
package branobex.rest.ui.suggest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.integration.ListResult;
import branobex.object.BranoBexObject;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.service.suggest.SuggestAuthorizer;
import branobex.service.suggest.SuggestAuthorizerContext;
import branobex.service.suggest.SuggestDTO;
import branobex.service.suggest.SuggestServiceContext;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.Util;

/**
 * Suggestions for the UI's pickers, for the classes and columns the
 * authorizer context allows: the objects of a class whose name starts with
 * the query, or the distinct values of a column that start with it, a page
 * at a time. Classes are named simply; those of the access history live in
 * its own database and are read there.
 */
public class SuggestResource extends BaseListResource implements SuggestServiceContext {

    /**
     * Tried in this order by findClass, so a simple name present in both packages resolves to the
     * object package.
     */
    private static final String OBJECT_PACKAGE = "branobex.object.";
    /**
     * Also marks the classes that getSuggestContext reads from the access history database.
     */
    private static final String ACCESS_HISTORY_PACKAGE = "branobex.object.accesshistory.";

    /** Key of a column suggestion's value. */
    public static final String COLUMN_VALUE = "value";

    /**
     * Decides which classes and columns may be suggested; every SuggestAuthorizer is built from
     * it.
     */
    protected SuggestAuthorizerContext authorizerContext;

    public SuggestResource(BaseResource parent, SuggestAuthorizerContext authorizerContext) {
        super(parent);
        this.authorizerContext = authorizerContext;
    }

    @GET
    @Path("object/{class}")
    public ListResult getObjects(@PathParam("class") String className) throws GeneralException {
        // Authorization sees the raw class name from the path, before findClass resolves or
        // rejects it.
        authorize(new SuggestAuthorizer(authorizerContext, className));
        Class<? extends BranoBexObject> cls = findClass(className);
        BranoBexContext context = getSuggestContext(cls);
        QueryOptions qo = new QueryOptions();
        // The match is a case-insensitive prefix, so query "jo" matches names starting with "Jo"
        // or "JO"; with no query every object of the class is counted and listed.
        if (Util.isNotNullOrEmpty(getQuery()))
            qo.add(Filter.ignoreCase(Filter.like("name", getQuery(), Filter.MatchMode.START)));
        // Counted before ordering and paging are added, so the total covers all matches and not
        // just the page.
        int count = context.countObjects(cls, qo);
        qo.addOrdering("name", true);
        qo.setFirstRow(getStart());
        // A limit of zero or less leaves the page unbounded; start always applies.
        if (getLimit() > 0)
            qo.setResultLimit(getLimit());
        List<SuggestDTO> dtos = new ArrayList<SuggestDTO>();
        // Searched in the class's own database context, which may be the access history one.
        Iterator<? extends BranoBexObject> it = context.search(cls, qo);
        while (it.hasNext()) {
            dtos.add(new SuggestDTO(it.next()));
        }
        return new ListResult(dtos, count);
    }

    /**
     * The distinct values of a column, in order, each as a map holding the
     * value under {@value #COLUMN_VALUE}.
     */
    @GET
    @Path("column/{class}/{column}")
    public ListResult getColumnValues(@PathParam("class") String className, @PathParam("column") String column)
        throws GeneralException {
        authorize(new SuggestAuthorizer(authorizerContext, className, column));
        Class<? extends BranoBexObject> cls = findClass(className);
        BranoBexContext context = getSuggestContext(cls);
        QueryOptions qo = new QueryOptions();
        // Nulls are excluded, so no suggestion carries a null value.
        qo.add(Filter.notnull(column));
        if (Util.isNotNullOrEmpty(getQuery()))
            qo.add(Filter.ignoreCase(Filter.like(column, getQuery(), Filter.MatchMode.START)));
        qo.setDistinct(true);
        qo.addOrdering(column, true);
        List<Map<String, Object>> values = new ArrayList<Map<String, Object>>();
        int count = 0;
        // Projects the single column, so row[0] is its value.
        Iterator<Object[]> it = context.search(cls, qo, column);
        while (it.hasNext()) {
            Object[] row = it.next();
            // Paging happens here instead of in the query: with start 10 and limit 5 the 11th to
            // 15th values are kept, and count still reaches the number of all distinct values.
            if (count >= getStart() && (getLimit() <= 0 || values.size() < getLimit())) {
                Map<String, Object> value = new HashMap<String, Object>();
                value.put(COLUMN_VALUE, row[0]);
                values.add(value);
            }
            count++;
        }
        // count holds every row seen, not just the page returned.
        return new ListResult(values, count);
    }

    /**
     * The context of the database holding the class.
     */
    protected BranoBexContext getSuggestContext(Class<?> cls) throws GeneralException {
        // Chosen by package prefix of the class name; any other class uses the request's context.
        if (cls.getName().startsWith(ACCESS_HISTORY_PACKAGE))
            return BranoBexFactory.getCurrentContext(DatabaseInstance.ACCESS_HISTORY);
        return getContext();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends BranoBexObject> findClass(String className) throws GeneralException {
        // Only a simple name is tried; an empty name or one containing a dot is rejected without a
        // lookup.
        if (Util.isNotNullOrEmpty(className) && className.indexOf('.') < 0) {
            for (String pkg : new String[] { OBJECT_PACKAGE, ACCESS_HISTORY_PACKAGE }) {
                try {
                    Class<?> cls = Class.forName(pkg + className);
                    // A class that exists but is not a BranoBexObject is passed over, and the next
                    // package is tried.
                    if (BranoBexObject.class.isAssignableFrom(cls))
                        return (Class<? extends BranoBexObject>) cls;
                } catch (ClassNotFoundException e) {
                    // try the next package
                }
            }
        }
        // Unknown, qualified and non-object names all end here as one invalid class parameter.
        throw new InvalidParameterException("class");
    }
}
