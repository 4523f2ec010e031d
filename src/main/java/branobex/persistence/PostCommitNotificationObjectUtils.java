/*
 * Builds search options for post-commit notification rows that belong to one named consumer, and
 * runs them through a BranoBexContext to fetch, count or delete those rows. Every query starts
 * from getBaseQueryOptions, which requires a consumer name and adds a consumer equality filter.
 * The fetch methods then add a created ordering, a result limit, an optional className match and
 * an optional caller filter. Each context-using method first rejects a null context, and the
 * shorter overloads pass a null filter to the full ones.
 */
package branobex.persistence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.PostCommitNotificationObject;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class PostCommitNotificationObjectUtils {
    
    private static final Log log = LogFactory.getLog(PostCommitNotificationObjectUtils.class);
    
    public PostCommitNotificationObjectUtils() {
        // empty constructor
    }
    
    /**
     * Every other query is built on this, so a null or empty consumer name makes each public
     * method throw GeneralException before any search runs.
     */
    public static QueryOptions getBaseQueryOptions(String consumerName) throws GeneralException {
        
        if (Util.isNullOrEmpty(consumerName)) {
            throw new GeneralException("consumerName is a required parameter.");
        }
        
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.eq("consumer", consumerName));
        
        return qo;
    }
    
    /**
     * Builds new options on each call, so a caller can add its own limit and filters without
     * changing any other query's options.
     */
    public static QueryOptions getSortedByOldestQueryOptions(String consumerName) throws GeneralException {
        
        QueryOptions qo = getBaseQueryOptions(consumerName);
        // Orders by the created field, and a caller's result limit applies on top of this
        // ordering, so the ordering decides which rows come back.
        qo.setOrderings(Arrays.asList(new QueryOptions.Ordering("created", false)));
        
        return qo;
    }

    /**
     * Returns null rather than throwing when no row matches; the limit of one means at most one
     * object is read from the iterator.
     */
    public static PostCommitNotificationObject getOldestRowForConsumer(BranoBexContext context, String consumerName, Filter filter) throws GeneralException {
        checkContext(context);
        
        PostCommitNotificationObject object = null;
        
        QueryOptions qo = getSortedByOldestQueryOptions(consumerName);
        qo.setResultLimit(1);
        
        // A null filter adds no condition; a non-null one is added next to the consumer filter and
        // further narrows the match.
        if (filter != null) {
            qo.add(filter);
        }
        
        Iterator<PostCommitNotificationObject> result = context.search(PostCommitNotificationObject.class, qo);
        // Only the first element is taken; the iterator is not read any further.
        if (!Util.isEmpty(result)) {
            object = result.next();
        }
        
        return object;
    }
    
    public static PostCommitNotificationObject getOldestRowForConsumer(BranoBexContext context, String consumerName) throws GeneralException {
        checkContext(context);
        
        return getOldestRowForConsumer(context, consumerName, null);
    }
    
    /**
     * Gathers the results of a search limited to numRows into a new list, so a caller gets an
     * empty list rather than null when nothing matches.
     */
    public static List<PostCommitNotificationObject> getOldestRowsForConsumer(BranoBexContext context, String consumerName, int numRows, Filter filter) throws GeneralException {
        checkContext(context);
        
        List<PostCommitNotificationObject> result = new ArrayList<>();
        
        QueryOptions qo = getSortedByOldestQueryOptions(consumerName);
        qo.setResultLimit(numRows);
        
        if (filter != null) {
            qo.add(filter);
        }
        
        Iterator<PostCommitNotificationObject> results = context.search(PostCommitNotificationObject.class, qo);
        
        // Reads the iterator until Util.isEmpty reports it empty, copying each returned row into
        // the list in search order.
        while (!Util.isEmpty(results)) {
            result.add(results.next());
        }
        
        return result;
    }
    
    public static List<PostCommitNotificationObject> getOldestRowsForConsumer(BranoBexContext context, String consumerName, int numRows) throws GeneralException {
        checkContext(context);
        
        return getOldestRowsForConsumer(context, consumerName, numRows, null);
    }
    
    /**
     * Same as the single-row fetch, but it also requires the row's className to equal the given
     * class's name; it returns null when nothing matches.
     */
    public static PostCommitNotificationObject getOldestRowForConsumerByClass(BranoBexContext context, String consumerName, Class clazz, Filter filter) throws GeneralException {
        checkContext(context);
        
        PostCommitNotificationObject object = null;
        
        QueryOptions qo = getSortedByOldestQueryOptions(consumerName);
        qo.setResultLimit(1);
        // A null clazz throws NullPointerException here, after the context and consumer name have
        // passed their checks. The match uses the fully qualified name from getName, for example
        // java.lang.String rather than String.
        qo.add(Filter.eq("className", clazz.getName()));
        
        if (filter != null) {
            qo.add(filter);
        }
        
        Iterator<PostCommitNotificationObject> result = context.search(PostCommitNotificationObject.class, qo);
        if (!Util.isEmpty(result)) {
            object = result.next();
        }
        
        return object;
    }
    
    public static PostCommitNotificationObject getOldestRowForConsumerByClass(BranoBexContext context, String consumerName, Class clazz) throws GeneralException {
        checkContext(context);
        
        return getOldestRowForConsumerByClass(context, consumerName, clazz, null);
    }
    
    /**
     * Combines the class match with the numRows limit; as with the plain list fetch, no match
     * yields an empty list.
     */
    public static List<PostCommitNotificationObject> getOldestRowsForConsumerByClass(BranoBexContext context, String consumerName, Class clazz, int numRows, Filter filter) throws GeneralException {
        checkContext(context);
        
        List<PostCommitNotificationObject> result = new ArrayList<>();
        
        QueryOptions qo = getSortedByOldestQueryOptions(consumerName);
        qo.setResultLimit(numRows);
        qo.add(Filter.eq("className", clazz.getName()));
        
        if (filter != null) {
            qo.add(filter);
        }
        
        Iterator<PostCommitNotificationObject> results = context.search(PostCommitNotificationObject.class, qo);
        
        while (!Util.isEmpty(results)) {
            result.add(results.next());
        }
        
        return result;
    }
    
    public static List<PostCommitNotificationObject> getOldestRowsForConsumerByClass(BranoBexContext context, String consumerName, Class clazz, int numRows) throws GeneralException {
        checkContext(context);
        
        return getOldestRowsForConsumerByClass(context, consumerName, clazz, numRows, null);
    }
    
    /**
     * Counts with the base options only, so ordering, limits, class and extra filters play no part
     * in the total.
     */
    public static int countRowsForConsumer(BranoBexContext context, String consumerName) throws GeneralException {
        checkContext(context);
        
        QueryOptions qo = getBaseQueryOptions(consumerName);
        
        return context.countObjects(PostCommitNotificationObject.class, qo);
    }
    
    /**
     * The consumer filter stays in the query, so an id that belongs to another consumer is not
     * removed.
     */
    public static void deleteRowForConsumer(BranoBexContext context, String consumerName, String id) throws GeneralException {
        checkContext(context);
        
        QueryOptions qo = getBaseQueryOptions(consumerName);
        qo.add(Filter.eq("id", id));
        
        context.removeObjects(PostCommitNotificationObject.class, qo);
    }
    
    public static void deleteRowsForConsumer(BranoBexContext context, String consumerName, List<String> ids) throws GeneralException {
        checkContext(context);
        
        QueryOptions qo = getBaseQueryOptions(consumerName);
        // A single removeObjects call deletes every listed id that also matches the consumer,
        // rather than one call per id.
        qo.add(Filter.in("id", ids));
        
        context.removeObjects(PostCommitNotificationObject.class, qo);
    }
    
    /**
     * Called first in each public method that uses the context, so a null context fails before the
     * consumer name is checked.
     */
    private static void checkContext(BranoBexContext context) throws GeneralException {
        if (context == null) {
            throw new GeneralException("A BranoBexContext is required.");
        }
    }
}
