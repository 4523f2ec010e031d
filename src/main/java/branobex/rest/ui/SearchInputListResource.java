/*
 * Runs a configured search over one object class. The inputs of the requested search type come
 * from one Configuration, the class is resolved from the search type's name, and every other query
 * parameter becomes a filter. Matching objects are then counted and projected into id, name and,
 * where available, display name rows.
 */
package branobex.rest.ui;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;

import branobex.integration.ListResult;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.SearchInputDefinition;
import branobex.rest.BaseListResource;
import branobex.server.BranoBexConsole;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;

/**
 * The search over the inputs of the Configuration {@value #CONFIG_NAME}:
 * {@code GET search/{searchType}?input=value[&input=value...]} lists the objects of the search
 * type's class ("Role" is Bundle) that match every input, each input's filter built by
 * SearchInputDefinition.getFilter; a page at a time (start, limit, sort, dir), each object as
 * its id, name and, where the class has one, display name. An unknown search type or input
 * name is a bad request.
 */
@Path("search")
public class SearchInputListResource extends BaseListResource {

    /**
     * The name of the Configuration object that holds the input definitions.
     */
    public static final String CONFIG_NAME = "SearchInputDefinitions";
    /**
     * The attribute of that Configuration that holds the list of SearchInputDefinition objects.
     */
    public static final String ATT_INPUT_DEFINITIONS = "inputDefinitions";

    @GET
    @Path("{searchType}")
    public ListResult search(@PathParam("searchType") String searchType) throws GeneralException {
        authorize();
        // Keyed by input name, so a later definition with the same name for the same search type
        // replaces an earlier one.
        Map<String, SearchInputDefinition> inputs = new HashMap<String, SearchInputDefinition>();
        Configuration config = getContext().getObjectByName(Configuration.class, CONFIG_NAME);
        // With no Configuration, or an attribute that is not a List, no inputs are collected and
        // the request fails as an unknown search type.
        Object defs = (config != null) ? config.get(ATT_INPUT_DEFINITIONS) : null;
        if (defs instanceof List) {
            for (Object o : (List<?>) defs) {
                SearchInputDefinition def = (SearchInputDefinition) o;
                if (searchType.equals(def.getSearchType()))
                    inputs.put(def.getName(), def);
            }
        }
        if (inputs.isEmpty())
            throw new InvalidParameterException("Unknown search type: " + searchType);
        StringWriter unknownClass = new StringWriter();
        // findClass reports its failure through the writer; the text it writes, trimmed, becomes
        // the exception message when no class is found.
        Class<?> cls = BranoBexConsole.findClass(searchType, new PrintWriter(unknownClass, true));
        if (cls == null)
            throw new GeneralException(unknownClass.toString().trim());

        QueryOptions qo = getNewestFirstQueryOptions();
        // Every query parameter that is not a paging or sorting parameter must name an input of
        // this search type; for example, an unrecognised name is a bad request even when the other
        // inputs are valid.
        for (Map.Entry<String, String> param : getOtherQueryParams().entrySet()) {
            SearchInputDefinition input = inputs.get(param.getKey());
            if (input == null)
                throw new InvalidParameterException("Unknown search input of " + searchType + ": " + param.getKey());
            // An input whose filter comes back null adds no restriction, so that parameter is
            // ignored.
            Filter filter = input.getFilter(param.getValue());
            if (filter != null)
                qo.add(filter);
        }
        // The count and the search both use these options, so the total is taken over the same
        // distinct rows as the page.
        qo.setDistinct(true);
        boolean hasDisplayName = hasDisplayName(cls);
        int count = getContext().countObjects(cls, qo);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        // The projection order fixes the row indices: id is at 0, name at 1 and, only when
        // requested, displayName at 2.
        Iterator<Object[]> it = getContext().search(cls, qo, hasDisplayName ? "id, name, displayName" : "id, name");
        while (it.hasNext()) {
            Object[] row = it.next();
            Map<String, Object> obj = new HashMap<String, Object>();
            obj.put("id", row[0]);
            obj.put("name", row[1]);
            if (hasDisplayName)
                obj.put("displayName", row[2]);
            rows.add(obj);
        }
        return new ListResult(rows, count);
    }

    /**
     * getMethod finds only public methods, inherited ones included, so a class with just a
     * non-public getDisplayName counts as having none.
     */
    private static boolean hasDisplayName(Class<?> cls) {
        try {
            cls.getMethod("getDisplayName");
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
