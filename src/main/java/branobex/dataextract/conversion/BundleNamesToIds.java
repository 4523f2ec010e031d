/*
 * Turns a comma-separated string of bundle names into a comma-separated string of bundle ids. Each
 * name is looked up through ObjectUtil.getId in the extract's context, and names without an id are
 * left out.
 */
package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.List;

import branobex.api.ObjectUtil;
import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Converts a CSV of bundle names into a CSV of the matching bundle ids.
 * Names that do not resolve to a bundle are dropped.
 */
public class BundleNamesToIds implements ExtractedPropertyTransformer{

    @Override
    public Object transformProperty(
            ExtractedPropertyTransformer.TransformationContext transformationContext,
            Object property) throws GeneralException {
      
        // Non-string input, null included, gives null rather than an error.
        if ( !( property instanceof String ) ) return null;
        
        String roles = (String) property;
        
        if ( Util.isNotNullOrEmpty(roles) ) {
            
            BranoBexContext context = transformationContext.getContext();
            List<String> newRoles = new ArrayList<String>();
            
            // For example, "A,B,C" where B has no bundle gives "idA,idC", and the id order follows
            // the name order.
            for ( String roleName : Util.csvToList(roles) ) {
                
                String roleId = ObjectUtil.getId(context, Bundle.class, roleName);
                
                // A name that does not resolve is skipped, so the id list can end up shorter than
                // the name list, or empty.
                if ( Util.isNotNullOrEmpty(roleId) ) {
                    newRoles.add(roleId);
                }
            
            }
            
            return Util.listToCsv(newRoles);
            
        } else {
            return null;
        }
        
    }

}
