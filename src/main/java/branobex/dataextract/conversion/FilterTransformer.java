/*
 * Converts a query Filter tree into an ImageValueObject tree for extraction output.
 * transformProperty handles a LeafFilter by copying each of its fields under a fixed key. It
 * handles a CompositeFilter by copying its operation and recursively converting every child into
 * an ImageValueList, so collection conditions, subquery filters and children all pass back through
 * the same method. Each field is first checked by include, which applies the excludeProperties,
 * excludeNull and excludeEmpty settings fixed at construction. Null input gives null; any other
 * unsupported type also gives null and is logged as a warning.
 */
package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueBoolean;
import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.ImageValueObject;
import branobex.object.Filter;
import branobex.object.Filter.CompositeFilter;
import branobex.object.Filter.LeafFilter;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class FilterTransformer implements ExtractedPropertyTransformer {
    

    private static final Log log = LogFactory.getLog(FilterTransformer.class);

    
    private static final String ARG_EXCLUDE_NULL = "excludeNull";
    
    private static final String ARG_EXCLUDE_EMPTY = "excludeEmpty";
    
    private static final String ARG_EXCLUDE_PROPERTIES = "excludeProperties";

    /**
     * Keys written into the result object, one per filter field; the same names are what
     * excludeProperties must list to drop a field.
     */
    private static final String OPERATION = "operation";
    private static final String MATCH_MODE = "matchMode";
    private static final String PROPERTY = "property";
    private static final String VALUE = "value";
    private static final String IGNORE_CASE = "ignoreCase";
    private static final String COLLECTION_CONDITION = "collectionCondition";
    private static final String CAST = "cast";
    private static final String SUBQUERY_FILTER = "subqueryFilter";
    private static final String SUBQUERY_PROPERTY = "subqueryPropeerty";
    private static final String SUBQUERY_CLASS = "subqueryClass";
    private static final String CHILDREN = "children";
    
    /**
     * Exclude null properties. Defaults to true;
     */
    private final boolean excludeNull;
    
    /**
     * Exclude props that are empty (Lists only).
     */
    private final boolean excludeEmpty;
    
    /**
     * Properties to be indiscriminately excluded. 
     */
    private final List<String> excludeProperties;
    
    
    /**
     * With no arguments, both null fields and empty lists are dropped and no property is excluded
     * by name.
     */
    public FilterTransformer() {
        excludeNull = true;
        excludeEmpty = true;
        excludeProperties = new ArrayList<String>();
    }
    
    /**
     * @param args
     */
    public FilterTransformer(Map<String,Object> args) {
        
        // When Util.isEmpty(args) holds, both flags end up false, and a missing or null key also
        // gives false. For example, {excludeNull=true} drops null fields but still writes an empty
        // children list.
        Boolean excludeNullProp = Util.isEmpty(args) ? Boolean.FALSE : (Boolean)args.get(ARG_EXCLUDE_NULL);
        Boolean excludeEmptyProp = Util.isEmpty(args) ? Boolean.FALSE : (Boolean)args.get(ARG_EXCLUDE_EMPTY);
        excludeNull = (excludeNullProp != null && excludeNullProp);
        excludeEmpty = (excludeEmptyProp != null && excludeEmptyProp);
        // The excludeProperties entry is cast to String and split by Util.csvToList, so a
        // non-String value fails with ClassCastException. A null list becomes an empty one so that
        // include can call contains safely.
        List<String> excluded = Util.isEmpty(args) ? null : Util.csvToList((String)args.get(ARG_EXCLUDE_PROPERTIES));
        excludeProperties = (excluded == null) ? new ArrayList<String>() : excluded;
        log.debug("\nexcludeNull: " + excludeNull + "\nexcludeEmpty: " + excludeEmpty + "\nexcludeProperties: " + excludeProperties);
    }
    

    /* (non-Javadoc)
     * @see branobex.dataextract.conversion.ExtractedPropertyTransformer#transformProperty(branobex.dataextract.conversion.ExtractedPropertyTransformer.TransformationContext, java.lang.Object)
     */
    @Override
    public Object transformProperty(TransformationContext transformationContext, Object filter)    throws GeneralException {
        
        // Stays null for null or unsupported input; recursive calls below then store that null as
        // the field's value or list element.
        ImageValue retVal = null;
        
        if (filter instanceof LeafFilter) {
            
            LeafFilter leafFilter = (LeafFilter)filter;
            
            ImageValueObject ivo = new ImageValueObject();

            if (include(OPERATION, leafFilter.getOperation())) {
                // Enum constants are stored by name(); the null guard is needed because include
                // lets a null through when excludeNull is false.
                ivo.put(OPERATION, (leafFilter.getOperation() == null) ? null : ConversionUtils.getInstance().getStringValue(leafFilter.getOperation().name()));
            }

            if (include(MATCH_MODE, leafFilter.getMatchMode())) {
                ivo.put(MATCH_MODE, (leafFilter.getMatchMode() == null) ? null : ConversionUtils.getInstance().getStringValue(leafFilter.getMatchMode().name()));
            }

            if (include(PROPERTY, leafFilter.getProperty())) {
                ivo.put(PROPERTY, ConversionUtils.getInstance().getStringValue(leafFilter.getProperty()));
            }

            if (include(VALUE, leafFilter.getValue())) {
                // The value is converted through getValue with the context's TransformationConfig,
                // not as a plain string like the other fields.
                ivo.put(VALUE, ConversionUtils.getInstance().getValue(transformationContext.getTransformationConfig(), leafFilter.getValue()));
            }
            
            if (include(IGNORE_CASE, leafFilter.isIgnoreCase())) {
                ImageValueBoolean ivb = ConversionUtils.getInstance().getBooleanValue(transformationContext.getTransformationConfig(), leafFilter.isIgnoreCase());
                // The converted ImageValueBoolean is tested against excludeNull a second time, so
                // a null conversion result is dropped even though the raw value passed include.
                if (!excludeNull || (ivb != null)) {
                    ivo.put(IGNORE_CASE, ivb);
                }
            }

            if (include(COLLECTION_CONDITION, leafFilter.getCollectionCondition())) {
                // Recursive call; the nested filter comes back as an ImageValueObject, or null if
                // it is null or unsupported.
                ivo.put(COLLECTION_CONDITION, (ImageValue)transformProperty(transformationContext, leafFilter.getCollectionCondition()));
            }

            if (include(CAST, leafFilter.getCast())) {
                ivo.put(CAST, ConversionUtils.getInstance().getStringValue(leafFilter.getCast()));
            }

            if (include(SUBQUERY_FILTER, leafFilter.getSubqueryFilter())) {
                ivo.put(SUBQUERY_FILTER, (ImageValue)transformProperty(transformationContext, leafFilter.getSubqueryFilter()));
            }
        
            if (include(SUBQUERY_PROPERTY, leafFilter.getSubqueryProperty())) {
                ivo.put(SUBQUERY_PROPERTY, ConversionUtils.getInstance().getStringValue(leafFilter.getSubqueryProperty()));
            }
            
            if (include(SUBQUERY_CLASS, leafFilter.getSubqueryClass())) {
                // The subquery class is recorded by its fully qualified name from getName().
                ivo.put(SUBQUERY_CLASS, (leafFilter.getSubqueryClass() == null) ? null : ConversionUtils.getInstance().getStringValue(leafFilter.getSubqueryClass().getName()));
            }
            
            retVal = ivo;
        }
        else if (filter instanceof CompositeFilter) {
                
                CompositeFilter compositeFilter = (CompositeFilter)filter;
                
                ImageValueObject ivo = new ImageValueObject();
                
                if (include(OPERATION, compositeFilter.getOperation())) {
                    ivo.put(OPERATION, (compositeFilter.getOperation() == null) ? null : ConversionUtils.getInstance().getStringValue(compositeFilter.getOperation().name()));
                }
                
                // A null children value is not a List, so include applies the null rule to it
                // rather than the empty rule.
                if (include(CHILDREN, compositeFilter.getChildren())) {
                    List<ImageValue> filterImageValues = new ArrayList<>();
                    for (Filter f : Util.safeIterable(compositeFilter.getChildren())) {
                        // Children are converted in order by recursive calls; an unsupported child
                        // adds a null element rather than being skipped.
                        filterImageValues.add((ImageValue)transformProperty(transformationContext, f));
                    }
                    ivo.put(CHILDREN, new ImageValueList(filterImageValues));
                }
                
                retVal = ivo;
                
        }
        else if (filter != null) {
            log.warn("Class '" + filter.getClass().getName() +"' is not supported by this transformer.");
        }
        
        return retVal;
    }
    
    private boolean include(String propName, Object propValue) {

        // A name listed in excludeProperties always loses. Otherwise a List is kept unless
        // excludeEmpty is set and it is empty, and any other value is kept unless excludeNull is
        // set and it is null. For example, with excludeEmpty=true and excludeNull=false, an empty
        // children list is dropped but a null cast is written as null.
        boolean result = !excludeProperties.contains(propName) &&
                ((propValue instanceof List< ? >) ? 
                        (!excludeEmpty || !Util.isEmpty((List< ? >)propValue)) : (!excludeNull || (propValue != null)));
        return result;
    }
}
