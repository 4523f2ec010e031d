/*
 * Collects a source object, timestamps, an object type or class name and a transformation config
 * through setters that mostly return the builder for chaining, then turns them into an Image.
 * build first calls validate, which may fill in the object type from the class name. It then hands
 * the config, resolved type and object to an ImageValueObjectBuilder for the field values. Finally
 * it stamps the timestamps and type onto a new Image.
 */
package branobex.dataextract.model.builders;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.beanutils.PropertyUtils;

import branobex.api.BranoBexContext;
import branobex.dataextract.conversion.ConversionUtils;
import branobex.dataextract.model.Image;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.configuration.ImagePropertyConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class ImageBuilder {

  private Object object;
  private Date created;
  private Date modified;
  private String type;
  private TransformationConfig transformationConfig;
  String objectType;
  private String objectClassName;
  private List<ImagePropertyConfig> imagePropertyConfigs;

  /**
   * Both timestamps default to the moment the builder is constructed, so an image built without
   * setCreated or setModified carries that instant for both.
   */
  public ImageBuilder() {
    imagePropertyConfigs = new ArrayList<ImagePropertyConfig>();
    this.created = new Date();
    this.modified = new Date();
  }

  public ImageBuilder setObject(Object object) {
    this.object = object;
    return this;
  }

  public ImageBuilder addPropertyConfig(ImagePropertyConfig imagePropertyConfig) {
    this.imagePropertyConfigs.add(imagePropertyConfig);
    return this;
  }

  public ImageBuilder setCreated(Date created) {
    this.created = created;
    return this;
  }

  public ImageBuilder setModified(Date modified) {
    this.modified = modified;
    return this;
  }

  public ImageBuilder setType(String type) {
    this.type = type;
    return this;
  }

  public ImageBuilder setObjectType(String objectType) {
    this.objectType = objectType;
    return this;
  }

  public void setObjectClassName(String objectClassName) {
    this.objectClassName = objectClassName;
  }

  public ImageBuilder setTransformationConfig(TransformationConfig transformationConfig) {
    this.transformationConfig = transformationConfig;
    return this;
  }

  /**
   * validate must run before the nested builder is configured, because objectType may still be
   * empty until validate resolves it from the class name. Both the value object and the image type
   * then use that resolved type.
   */
  public Image build(BranoBexContext ctx) throws GeneralException {
    validate();
    ImageValueObjectBuilder imageValueObjectBuilder = new ImageValueObjectBuilder();
    imageValueObjectBuilder.setTransformationConfig(transformationConfig);
    imageValueObjectBuilder.setObjectType(objectType);
    imageValueObjectBuilder.setObject(object);
    ImageValueObject imageValueObject = imageValueObjectBuilder.build(ctx);
    Image image = new Image();
    image.setCreated(created);
    image.setModified(modified);
    image.setImageType(objectType);
    image.setImageFields(imageValueObject);
    return image;
  }

  /**
   * Reads a named bean property through PropertyUtils and wraps each of the three reflective
   * failures in GeneralException, so callers handle a single checked exception type.
   */
  private Object getValue(BranoBexObject object, String propertyName) throws GeneralException {
    try {
      return PropertyUtils.getProperty(object, propertyName);
    } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
      throw new GeneralException(e);
    }
  }

  public void validate() throws GeneralException {
    if (object == null) {
      throw new GeneralException("Builder must be supplied with an object to build from");
    }
    // At least one of the two identifiers is required, and an empty string counts the same as null
    // here.
    if (Util.isNullOrEmpty(objectType) && Util.isNullOrEmpty(objectClassName)) {
      throw new GeneralException("Builder must be supplied with an object type or object class name");
    }
    // Without an object type, the type is the key of the image config of the class name.
    if (Util.isNullOrEmpty(objectType)) {
      // The resolved type is stored back into the field. A later validate or build on the same
      // builder therefore skips this lookup, even if a different class name has been set since.
      objectType = ConversionUtils.getInstance().getObjectTypeFromClassName(transformationConfig, objectClassName);
    }
    // These checks take the resolved type, so they must come after the class-name lookup above.
    ForbiddenClassHandler.validateForbiddenClasses(transformationConfig, objectType);
    EncryptedClassHandler.validateEncryptedClasses(transformationConfig, objectType);
  }
}
