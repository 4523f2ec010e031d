/*
 * Reads the source value as a named property of the object and stores a transformed value in the
 * image value object under the given name.
 */
package branobex.dataextract.model.builders;

import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.object.ObjectConfig;
import branobex.tools.GeneralException;

public class PropertyValueHandler extends ValueHandler {

  public PropertyValueHandler() {

  }

  @Override
  public Object getValue(Object object, ObjectConfig objectConfig, String sourceName) throws GeneralException {
    return getPropertyValue(object, sourceName);
  }

  @Override
  public void addToImageValueObject(ImageConfig imageConfig, ImageValueObject imageValueObject, String valueName, ImageValue transformedValue) {
    // A null transformed value writes no entry for that name.
    if (transformedValue != null) {
      imageValueObject.put(valueName, transformedValue);
    }
  }
}
