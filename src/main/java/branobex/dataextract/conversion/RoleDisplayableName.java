package branobex.dataextract.conversion;

import java.util.Iterator;

import branobex.api.BranoBexContext;
import branobex.object.Bundle;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;

/**
 * Simple value transform implementation
 * Converts role ids to the role's display name.
 */
public class RoleDisplayableName implements ExtractedPropertyTransformer {
  /**
   * Public constructor.
   *
   */
  public RoleDisplayableName() {
  }

  //////////////////////////////////////////////////////////////////////
  //
  // ExtractedPropertyTransformer methods
  //
  //////////////////////////////////////////////////////////////////////
  /**
   * Converts simple Strings from roles.  Assumes the passed in string is the ID, and
   * returns the display name of the associated object, or its name if there is no
   * display name.
   *
   * @param transformationContext  The transformation context for this transformation.
   * @param property  The property to transform.
   * @return the transformed property.
   * @throws GeneralException
   */
  @Override
  public Object transformProperty(TransformationContext transformationContext, Object property)
      throws GeneralException {
    // Non-String input, and an id with no matching role, pass through unchanged.
    Object propertyOut = property;
    BranoBexContext ctx = transformationContext.getContext();
    if (property instanceof String) {
      QueryOptions qo = new QueryOptions();
      qo.addFilter(Filter.eq("id", property));
      // The projection order fixes the row layout: index 0 is name, index 1 is displayName.
      Iterator objArrIter = ctx.search(Bundle.class, qo, "name,displayName");
      if (objArrIter != null) {
        // Only the first matching row is read.
        if (objArrIter.hasNext()) {
          Object[] objArr = (Object[]) objArrIter.next();
          String name = (String) objArr[0];
          String displayName = (String) objArr[1];
          // Display name wins whenever it is non-null, even if empty. Otherwise the name is used.
          propertyOut = (displayName!=null)?displayName : name;
        }
      }
    }

    return propertyOut;
  }
}
