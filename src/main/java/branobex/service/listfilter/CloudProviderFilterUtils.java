package branobex.service.listfilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import branobex.object.CloudAccess3Way;
import branobex.object.Filter;
import branobex.tools.Message;
import branobex.tools.Util;
import branobex.web.system.CAMConfigBean;

//@formatter:off
/**
 * Helper class to assist with filtering using a Cloud Provider searcher.  The Cloud Provider filter is special in the
 * sense that its filtering must span across multiple objects of the list.  In short, the Cloud Provider searcher will
 * search AccessModelMirror:Type against CloudAccess3Way:Value where the CloudAccess3Way is also joined against
 * Identity(Bundle) or AccountGroup(Entitlement).
 * 
 * When this filter is allowed, its value will be a single string representing the cloud mapping type and the
 * expected behavior is that is will allow for the return of all of those objects which have <b>any</b> cloud access
 * matching the expected value.
 */
//@formatter:on
public class CloudProviderFilterUtils
{
	/**
	 * @param locale
	 * @return the ListFilterDTO for selecting the cloud app type
	 */
	public static ListFilterDTO createListFilterDTO(Locale locale)
	{
	    ListFilterDTO dto = new ListFilterDTO("filter.cloud.provider", "ui_filter_cloud_label", false, ListFilterDTO.DataTypes.String, locale);
	    dto.setAllowedValues(getFilterableCloudTypes(locale));
	    
	    return dto;
	}
	
	/**
	 * Builds one select item per supported app type. Each entry's "label" is treated as a message
	 * key and localized for display, while "cloudType" is the value submitted as the filter.
	 */
	public static List<ListFilterDTO.SelectItem> getFilterableCloudTypes(Locale locale)
	{
	    // The map keys are not used; only the inner maps supply label and cloud type.
	    Map<String, Map<String, String>> appTypes = CAMConfigBean.getSupportedAppTypes();

	    //@formatter:off
	    return appTypes
    	    .values()
    	    .stream()
    	    .map(valueMap ->
    	    {
    	        return new ListFilterDTO.SelectItem(new Message(valueMap.get("label")).getLocalizedMessage(locale, null),
    	                                            valueMap.get("cloudType"));
    	    })
    	    .collect(Collectors.toList());
	    //@formatter:on
	}
	
	/**
	 * Build and return a filter matching objects where <b>any</b> of their roles or entitlements have been mapped
	 * by type to the given cloud mapping type.
	 * 
	 * @param joinField The name of the join field shared between the joined CloudAccess3Way objects and the primary
	 * object being searched.
	 * @param cloudType The cloud mapping type to compare against
	 * @return A special Filter to be included in the appropriate Searcher
	 */
	public static Filter buildFilter(String joinField, String cloudType)
	{
	    //@formatter:off
	    return Filter.or(
                Filter.subquery(joinField,
                                CloudAccess3Way.class,
                                "cloudAccessGroup.name",
                                Filter.eq("cloudAccessRole.cloudType", cloudType)),
                Filter.subquery(joinField,
                                CloudAccess3Way.class,
                                "cloudAccessGroup.name",
                                Filter.eq("cloudAccessGroup.cloudType", cloudType)));
        //@formatter:on
	}
	
	/**
	 * Build and return a filter to be used in the "in" list portion of the search.  The desired functionality
	 * of such filters is to allow for the return of all objects where <b>any</b> of their roles or entitlements
	 * have been mapped by type to any of the given cloud mapping types.
	 * 
	 * @param joinField The name of the join field shared between the joined CloudAccess3Way objects and the primary
	 * object being searched.
	 * @param cloudTypes The list of cloud mapping types to compare against
	 * @return A special Filter to be included in the "in" list of the appropriate Searcher
	 */
	public static Filter buildFilter(String joinField, List<String> cloudTypes)
	{
	    //@formatter:off
	    return Filter.or(
                Filter.subquery(joinField,
                                CloudAccess3Way.class,
                                "cloudAccessGroup.name",
                                Filter.in("cloudAccessRole.cloudType", cloudTypes)),
                Filter.subquery(joinField,
                                CloudAccess3Way.class,
                                "cloudAccessGroup.name",
                                Filter.in("cloudAccessGroup.cloudType", cloudTypes)));
        //@formatter:on
	}
	
	/**
     * Build and return a filter to be used in the "not in" list portion of the search.  The desired functionality
     * of such filters is to allow for the return of all objects where <b>any</b> of their roles or entitlements
     * have been mapped by type to any of the cloud mapping types <b>not</b> in the given list.
     * 
     * @param joinField The name of the join field shared between the joined CloudAccess3Way objects and the primary
     * object being searched.
     * @param cloudTypes The list of cloud mapping types to compare against
     * @return A special Filter to be included in the "not in" list of the appropriate Searcher
     */
    public static Filter buildNotEqualsFilter(String joinField, List<String> cloudTypes)
    {
        //@formatter:off
        return Filter.or(
                Filter.subquery(joinField,
                                CloudAccess3Way.class,
                                "cloudAccessGroup.name",
                                Filter.not(Filter.in("cloudAccessRole.cloudType", cloudTypes))),
                Filter.subquery(joinField,
                                CloudAccess3Way.class,
                                "cloudAccessGroup.name",
                                Filter.not(Filter.in("cloudAccessGroup.cloudType", cloudTypes))));
        //@formatter:on
    }

    /**
     * Return true if the given filter represents the special filter formation for a cloud filter with an implied "or".
     * @param filter the filter to inspect
     * @return true if the given filter is for a cloud "or"
     */
    public static boolean isCloudProviderOrFilter(Filter filter)
    {
        // A null or non-composite filter falls through and returns false.
        boolean result = false;
        
        if (filter != null)
        {
            if (filter instanceof Filter.CompositeFilter)
            {
                Filter.CompositeFilter compositeFilter = (Filter.CompositeFilter)filter;
                if (compositeFilter.getOperation() == Filter.BooleanOperation.OR)
                {
                    List<Filter> children = compositeFilter.getChildren();
                    if (!Util.isEmpty(children))
                    {
                        // An "or" with no children is never treated as a cloud filter. The result
                        // stays false unless the list has at least one entry.
                        result = true; // Assume true until we find one that is not a sub-query
                        for (Filter child : children)
                        {
                            // One child that is not a leaf, or is a leaf but not a cloud
                            // sub-query, makes the whole filter non-cloud. A mixed "or" is
                            // therefore left untouched by convertCloudProviderOrFilter.
                            if (!(child instanceof Filter.LeafFilter) || !isSubQuery((Filter.LeafFilter)child))
                            {
                                result = false;
                                break;
                            }
                        }
                    }
                }
            }
        }
        
        return result;
    }

    /**
     * Replace each cloud sub-query of a cloud "or" filter with a plain filter on its cloud type property.
     * Any other filter is returned unchanged.
     */
    public static Filter convertCloudProviderOrFilter(Filter filter)
    {
        // Non-cloud filters, including null, are returned as the same instance.
        Filter result = filter;
        if (isCloudProviderOrFilter(filter))
        {
            Filter.CompositeFilter compositeFilter = (Filter.CompositeFilter)filter;
            List<Filter> ors = new ArrayList<Filter>(); 
            for (Filter child : compositeFilter.getChildren())
            {
                // Every child already passed isSubQuery in isCloudProviderOrFilter, so the cast to
                // LeafFilter holds and convertSubQuery finds a matching IN or EQ form.
                ors.add(convertSubQuery((Filter.LeafFilter)child));
            }
            // The rebuilt "or" drops the sub-query join on the join field. Each child now filters
            // directly on its cloud type property, e.g. cloudAccessRole.cloudType in (a, b)
            // instead of a CloudAccess3Way sub-query.
            result = Filter.or(ors);
        }
        
        return result;
    }

    /**
     * True when the leaf is a CloudAccess3Way sub-query whose inner filter is a plain IN or EQ on
     * a cloud type property.
     */
    public static boolean isSubQuery(Filter.LeafFilter filter)
    {
        return (isSubQueryIn(filter) || isSubQueryEq(filter));
    }

    private static boolean isSubQueryIn(Filter.LeafFilter lf)
    {
        boolean result = false;

        // The class check is by identity, so only sub-queries against exactly CloudAccess3Way
        // qualify.
        if (lf != null && lf.getSubqueryClass() == CloudAccess3Way.class)
        {
            Filter subQueryFilter = lf.getSubqueryFilter();

            if (subQueryFilter instanceof Filter.LeafFilter)
            {
                Filter.LeafFilter subQueryLeafFilter = (Filter.LeafFilter) subQueryFilter;
                // Both the role and the group cloud type properties are accepted, matching the two
                // sub-queries that buildFilter produces. getProperty() is called without a null
                // check, so a null property here would throw.
                if (subQueryLeafFilter.getOperation() == Filter.LogicalOperation.IN &&
                    (subQueryLeafFilter.getProperty().equals("cloudAccessRole.cloudType") || subQueryLeafFilter.getProperty().equals("cloudAccessGroup.cloudType")))
                {
                    result = true;
                }
            }
        }

        return result;
    }

    private static boolean isSubQueryEq(Filter.LeafFilter lf)
    {
        boolean result = false;

        if (lf != null && lf.getSubqueryClass() == CloudAccess3Way.class)
        {
            Filter subQueryFilter = lf.getSubqueryFilter();

            if (subQueryFilter instanceof Filter.LeafFilter)
            {
                Filter.LeafFilter subQueryLeafFilter = (Filter.LeafFilter) subQueryFilter;
                if (subQueryLeafFilter.getOperation() == Filter.LogicalOperation.EQ &&
                    (subQueryLeafFilter.getProperty().equals("cloudAccessRole.cloudType") || subQueryLeafFilter.getProperty().equals("cloudAccessGroup.cloudType")))
                {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Unwraps a cloud sub-query into a plain leaf on the same property and value. Returns null for
     * anything that is not such a sub-query.
     */
    public static Filter.LeafFilter convertSubQuery(Filter.LeafFilter subQuery)
    {
        Filter.LeafFilter result = null;
        // IN and EQ are mutually exclusive by operation, so the order of these checks does not
        // change the outcome. A filter matching neither gives null.
        if (isSubQueryIn(subQuery))
        {
            result = convertSubQueryIn(subQuery);
        }
        else if (isSubQueryEq(subQuery))
        {
            result = convertSubQueryEq(subQuery);
        }

        return result;
    }

    private static Filter.LeafFilter convertSubQueryIn(Filter.LeafFilter subQuery)
    {
        Filter.LeafFilter result = null;

        Filter subQueryFilter = subQuery.getSubqueryFilter();
        if (subQueryFilter != null && subQueryFilter instanceof Filter.LeafFilter)
        {
            Filter.LeafFilter subQueryLeafFilter = (Filter.LeafFilter) subQueryFilter;
            if (subQueryLeafFilter.getOperation() == Filter.LogicalOperation.IN)
            {
                String property = subQueryLeafFilter.getProperty();
                Object value = subQueryLeafFilter.getValue();
                // Only a Collection value is converted. Any other value leaves the result null.
                if (value instanceof Collection)
                {
                    result = (Filter.LeafFilter) Filter.in(property, (Collection)value);
                }
            }
        }

        return result;
    }

    private static Filter.LeafFilter convertSubQueryEq(Filter.LeafFilter subQuery)
    {
        Filter.LeafFilter result = null;

        Filter subQueryFilter = subQuery.getSubqueryFilter();
        if (subQueryFilter != null && subQueryFilter instanceof Filter.LeafFilter)
        {
            Filter.LeafFilter subQueryLeafFilter = (Filter.LeafFilter) subQueryFilter;
            if (subQueryLeafFilter.getOperation() == Filter.LogicalOperation.EQ)
            {
                String property = subQueryLeafFilter.getProperty();
                Object value = subQueryLeafFilter.getValue();
                // The EQ value is carried over as is, with no type check.
                result = (Filter.LeafFilter) Filter.eq(property, value);
            }
        }

        return result;
    }

}
