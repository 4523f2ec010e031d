package branobex.dataextract.conversion;

import java.util.Iterator;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.Filter;
import branobex.object.IdentityEntitlement;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Simple value transform implementation
 * Converts role names from IdentityEntitlements to role ids.
 */
public class RoleIdFromName implements ExtractedPropertyTransformer {
  /**
   * Public constructor.
   *
   */
  public RoleIdFromName() {
  }

  //////////////////////////////////////////////////////////////////////
  //
  // ExtractedPropertyTransformer methods
  //
  //////////////////////////////////////////////////////////////////////
  /**
   * Converts simple Strings from roles.  Assumes the passed in string is the name, and the
   * context is from IdentityEntitlements, and returns the id of the associated object.
   *
   * @param transformationContext  The transformation context for this transformation.
   * @param property  The property to transform.
   * @return the transformed property.
   * @throws GeneralException
   */
  @Override
  public Object transformProperty(TransformationContext transformationContext, Object property)
      throws GeneralException {
    // Starting from null means unmatched or unsupported input returns null, not the original
    // value.
    Object propertyOut = null;
    BranoBexContext ctx = transformationContext.getContext();
    if (property instanceof String) {
      QueryOptions qo = new QueryOptions();
      if (transformationContext.originalImageObject instanceof IdentityEntitlement) {
        IdentityEntitlement identityEntitlement = (IdentityEntitlement)transformationContext.originalImageObject;
        // Only entitlements named detectedRoles or assignedRoles are looked up. Every other
        // entitlement yields null.
        if ("detectedRoles".equals(identityEntitlement.getName()) || "assignedRoles".equals(identityEntitlement.getName())) {
          qo.addFilter(Filter.eq("name", property));
          // The single projected column puts the id at index 0.
          Iterator objArrIter = ctx.search(Bundle.class, qo, "id");
          if (objArrIter != null) {
            // Only the first role matching the name is used.
            if (objArrIter.hasNext()) {
              Object[] objArr = (Object[]) objArrIter.next();
              propertyOut = objArr[0];
            }
          }
        }
      }
    }

    return propertyOut;
  }
}
