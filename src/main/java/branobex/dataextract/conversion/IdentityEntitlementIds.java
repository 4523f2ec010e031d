package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.ImageValueString;
import branobex.object.Filter;
import branobex.object.IdentityEntitlement;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Retrieve the IdentityEntitlementIds for the given property.
 *
 */
public class IdentityEntitlementIds implements ExtractedPropertyTransformer {

    /**
     * Constructor
     */
    public IdentityEntitlementIds() throws GeneralException {
    }

    /**
     * Constructor taking an argument map; the arguments are not used.
     */
    public IdentityEntitlementIds(Map<String, Object> argMap) throws GeneralException {
    }

    /**
     * Transform the given property, or rather, replace it with something else.
     * This transformer will get the identityentitlementids for the given property.
     */
    @Override
    public Object transformProperty(TransformationContext transformationContext, Object property) throws GeneralException {

        List identityEntitlementIds = new ArrayList();

        //Only entitlements with a type are returned; only the id column is projected

        QueryOptions ops = new QueryOptions();
        // A null property fails here with a NullPointerException. The id is matched in its string
        // form.
        ops.add(Filter.eq("identity.id", property.toString()));
        ops.add(Filter.notnull("type"));

        // With only "id" projected, each row is an Object[] whose element 0 is the entitlement id.
        Iterator objArrIter = transformationContext.getContext()
                .search(IdentityEntitlement.class, ops, "id");

        if (objArrIter != null) {
            while (objArrIter.hasNext()) {
                Object[] objArr = (Object[])objArrIter.next();
                // Null rows are skipped, not added as empty values.
                if (objArr!=null) {
                    String id = (String)objArr[0];
                    identityEntitlementIds.add(new ImageValueString(id));
                }
            }
        }

        // If nothing matches or the iterator is null, this is an empty list, never null.
        return new ImageValueList(identityEntitlementIds);

    }

}
