/*
 * Turns a string id into the type value of the Bundle with that id. It asks the context for just
 * that one property and returns the first result row's value, or null when the input is not a
 * String or no Bundle matches.
 */
package branobex.dataextract.conversion;

import java.util.Iterator;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

public class RoleType
    implements ExtractedPropertyTransformer
{
    
    public RoleType()
    {
    }

    @Override
    public Object transformProperty(ExtractedPropertyTransformer.TransformationContext transformationContext, Object property)
        throws GeneralException
    {
        Object result = null;
        BranoBexContext ctx = transformationContext.getContext();
        if(property instanceof String)
        {
            QueryOptions qo = new QueryOptions();
            qo.addFilter(Filter.eq("id", property));
            Iterator objArrIter = ctx.search(Bundle.class, qo, "type");
            if(objArrIter != null && objArrIter.hasNext())
            {
                // Rows come back as Object arrays, and only the first row is read; index 0 holds
                // the type value requested.
                Object objArr[] = (Object[])objArrIter.next();
                result = objArr[0];
            }
        }
        return result;
    }
}
