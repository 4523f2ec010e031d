package branobex.dataextract.conversion;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.ObjectUtil;
import branobex.dataextract.model.ImageRef;
import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueBoolean;
import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.ImageValueNumber;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.ImageValueReference;
import branobex.dataextract.model.ImageValueString;
import branobex.dataextract.model.NonHashableImageValue;
import branobex.dataextract.model.NonParsableImageValue;
import branobex.dataextract.model.configuration.ImageConfig;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.XmlUtil;
import branobex.tools.xml.AbstractXmlObject;

/**
 * Utility class to help convert object to ImageValue format
 */
public class ConversionUtils {
    /** Singleton instance of the ConversionUtils */
    private static ConversionUtils instance = null;
    /** log */
    private static Log log = null;

    /**
     * Creates the singleton instance and the logger.
     */
    static {
        // The singleton is created before log is assigned. This is harmless only while the
        // constructor does not log.
        instance = new ConversionUtils();
        //CHECKSTYLE:OFF
        log = LogFactory.getLog(ConversionUtils.class);
        //CHECKSTYLE:ON
    }
    
    /**
     * Default constructor.
     */
    public ConversionUtils() {
    }

    /**
     * Getter for the singleton instance of the ConversionUtils
     * @return the instance of the ConversionUtils
     */
    public static ConversionUtils getInstance() {
        // The constructor is public, so other instances can exist; all of them share the static
        // logger.
        return instance;
    }

    /**
     * Return an ImageValue of the string format of the source object.
     * @param sourceValue the source object to convert
     * @return the ImageValueString
     */
    public ImageValueString getStringValue(Object sourceValue) {
        ImageValueString imageValue = null;
        if (sourceValue instanceof String) {
            imageValue = new ImageValueString((String)sourceValue);
        } else {
            if  (sourceValue != null) {
                imageValue = new ImageValueString(sourceValue.toString());
            }
        }
        return imageValue;
    }

    /**
     * Return an ImageValue of the number format of the source object.
     * @param sourceValue the source object to convert
     * @return the ImageValueNumber
     */
    public ImageValueNumber getNumberValue(Object sourceValue) {
        ImageValueNumber imageValue = null;
        if  (sourceValue == null) {
            imageValue = null;
        } else {
            // Non-Number input throws ClassCastException; only null maps to null.
            imageValue = new ImageValueNumber((Number)sourceValue);
        }
        return imageValue;
    }

    /**
     * Return an ImageValue of the boolean format of the source object.
     * @param transformationConfig The config defining any transformations that should be applied.
     * @param sourceValue the source object to convert
     * @return the ImageValueBoolean
     */
    public ImageValueBoolean getBooleanValue(TransformationConfig transformationConfig, Object sourceValue) {
        ImageValueBoolean imageValue = null;
        if  (sourceValue == null) {
            imageValue = null;
        } else {
            if (sourceValue instanceof String) {
                // String input is parsed with Util.atob; any other non-null input must be a
                // Boolean or the cast throws.
                imageValue = new ImageValueBoolean(Util.atob((String)sourceValue));
            } else {
                imageValue = new ImageValueBoolean((Boolean)sourceValue);
            }

            //May need to return null to indicate we should exclude the boolean value
            if (transformationConfig.isExcludeBooleanFalse() && !imageValue.getValue()) {
                imageValue=null;
            }
        }

        return imageValue;
    }

    /**
     * Return an ImageValueObject that represents a Map with each entry's value converted to an ImageValue.
     * @param transformationConfig The config defining any transformations that should be applied.
     * @param sourceValue the source object to convert
     * @return the ImageValueObject
     */
    public ImageValueObject getObjectValue(TransformationConfig transformationConfig, Object sourceValue) throws GeneralException {
        // Only null input returns null. Input that is not a Map returns an empty object after the
        // warning, not null.
        ImageValueObject imageValue = new ImageValueObject();
        if (sourceValue == null) {
            imageValue = null;
        } else {
            if (sourceValue instanceof Map) {
                Map<String, Object> values = (Map<String,Object>)sourceValue;
                Set<String> names = values.keySet();
                for (String name : names) {
                    Object value = values.get(name);
                    // Each value is converted recursively with the same config. A null value or an
                    // excluded false boolean is stored as null under its name.
                    imageValue.put(name, getValue(transformationConfig, value));
                }
            } else {
                log.warn("sourceValue was not a map");
            }
        }

        return imageValue;
    }

    /**
     * Return an ImageValue of the ImageValueList format of the source object that contains
     * a collection of Objects that have been converted to ImageValues.
     * @param transformationConfig The config defining any transformations that should be applied.
     * @param sourceValue the source object to convert
     * @return the ImageValueList
     */
    public ImageValueList getListValue(TransformationConfig transformationConfig, Object sourceValue) throws GeneralException {
        ImageValueList imageValue = null;
        List<ImageValue> elements = new ArrayList<>();
        if (sourceValue == null) {
            imageValue = null;
        } else {
            if (sourceValue instanceof Collection) {
                Collection<Object> values = (Collection<Object>)sourceValue;
                for (Object value : values) {
                    // Elements keep their order, and null results are kept as null entries. Input
                    // that is not a Collection returns null.
                    elements.add(getValue(transformationConfig, value));
                }
                imageValue = new ImageValueList(elements);
            } else {
                log.warn("sourceValue was not a list");
            }
        }
        
        return imageValue;
    }

    /**
     * Return an ImageValue of the ImageValueList format of the source object that contains
     * an array of Objects that have been converted to ImageValues.
     * @param transformationConfig The config defining any transformations that should be applied.
     * @param sourceValue the source object to convert
     * @return the ImageValueList
     */
    public ImageValueList getArrayValue(TransformationConfig transformationConfig, Object sourceValue) throws GeneralException {
        ImageValueList imageValue = null;
        List<ImageValue> elements = new ArrayList<>();
        if (sourceValue == null) {
            imageValue = null;
        } else {
            if (sourceValue instanceof Object[]) {
                Object[] values = (Object[])sourceValue;
                for (Object value : values) {
                    // Same rules as getListValue, applied to Object arrays only. Primitive arrays
                    // fail the instanceof check and return null.
                    elements.add(getValue(transformationConfig, value));
                }
                imageValue = new ImageValueList(elements);
            } else {
                log.warn("sourceValue was not an array.");
            }
        }
        
        return imageValue;
    }

    public ImageValueReference getRefValue(Object sourceValue, String imageRefType) {
        ImageValueReference imageValue = null;
        if (sourceValue == null) {
            imageValue = null;
        } else {
            // An empty or null type uses the single-argument reference constructor. Any non-null
            // input must be a BranoBexObject or the cast throws.
            if  (Util.isNullOrEmpty(imageRefType)) {
                imageValue = new ImageValueReference((BranoBexObject)sourceValue);
            } else {
                imageValue = new ImageValueReference((BranoBexObject)sourceValue, imageRefType);
            }
        }

        return imageValue;
    }

    /**
     * Return an ImageValue of the NumberValue in UNIX time of the source object (a date).
     * @param sourceValue the source object, a Date to convert
     * @return the ImageNumberString that contains the UNIX time value of the date.
     */
    public ImageValueNumber getUnixtimeValue(Object sourceValue) {
        ImageValueNumber imageValue = null;
        if (sourceValue == null) {
            imageValue = null;
        } else {
            Date date = (Date)sourceValue;

            imageValue = new ImageValueNumber(date.getTime());
        }
        return imageValue;
    }

    /**
     * Return an ImageValue of the date format of the source object.
     * @param sourceValue the source object
     * @param timeZoneString The timezone id (e.g. 'Europe/Dublin')
     * @param dateFormatString Date format string
     * @return the ImageValueString
     */
    public ImageValueString getDateValue(Object sourceValue, String timeZoneString, String dateFormatString){
        ImageValueString imageValue = null;
        // There is no null handling: a null sourceValue reaches df.format and fails. Input that is
        // not a Date throws on the cast.
        Date date = (Date)sourceValue;
        // TimeZone.getTimeZone falls back to GMT for an unknown id rather than failing.
        TimeZone tz = TimeZone.getTimeZone(timeZoneString);
        // A new formatter is built per call because SimpleDateFormat keeps mutable state and is
        // not thread-safe.
        DateFormat df = new SimpleDateFormat(dateFormatString);
        df.setTimeZone(tz);
        imageValue = new ImageValueString(df.format(date));
        return imageValue;
    }

    /**
     * Return an ImageValue of the XML format of the source object (as a string)
     * @param sourceValue the source object to convert
     * @return the Image Value
     */
    public ImageValue getXmlStringValue(Object sourceValue) throws GeneralException {
        ImageValue value = null;
        // Collections are converted element by element, recursively, and null results are dropped.
        // An empty collection, or one whose elements all convert to null, yields null rather than
        // an empty list.
        if (sourceValue instanceof Collection) {
            List<ImageValue> values = new ArrayList<>();
            Collection<Object> objects = (Collection<Object>)sourceValue;
            if (!objects.isEmpty()) {
                for (Object object : objects) {
                    Object objValue = getXmlStringValue(object);
                    if (objValue != null) {
                        values.add((ImageValue)objValue);
                    }
                }
                if (!values.isEmpty()) {
                    value = new ImageValueList(values);
                }
            }
        } else if (sourceValue instanceof AbstractXmlObject) {
            String xml = ((AbstractXmlObject)sourceValue).toXml(false);
            value = new ImageValueString(xml);
        }
        else if (sourceValue != null) {
            // Unsupported non-null values become a message string in the output instead of an
            // error. Null input returns null.
            log.warn("Property value of type " + sourceValue.getClass().getName() + " cannot be converted to XML");
            value = new ImageValueString("Property value of type " + sourceValue.getClass().getName() + " cannot be converted to XML");
        }

        return value;
    }

    /**
     * Return an ImageValue of the source object.
     * @param transformationConfig The config defining any transformations that should be applied.
     * @param sourceValue the source object to convert
     * @return the ImageValueString
     */
    public ImageValue getValue(TransformationConfig transformationConfig, Object sourceValue) throws GeneralException {
        // Branch order matters. String is handled before the generic cases, and an existing
        // ImageValue is passed through unchanged before the Collection, array and Map checks.
        // Unsupported types become NonParsableImageValue instead of throwing, so the caller
        // decides how to report them.
        ImageValue imageValue = null;
        if (sourceValue == null) {
            imageValue = null;
        } else {
            if (sourceValue instanceof String) {
                imageValue = getStringValue(sourceValue);
            } else {
                if (sourceValue instanceof Enum) {
                    imageValue = getStringValue(sourceValue.toString());
                } else {
                    if (sourceValue instanceof ImageValue) {
                        imageValue = (ImageValue)sourceValue;
                    } else {
                        if (sourceValue instanceof Number) {
                            imageValue = getNumberValue(sourceValue);
                        } else {
                            if (sourceValue instanceof Date) {
                                // Dates are stored as epoch milliseconds from Date.getTime(), e.g.
                                // one second after 1970-01-01T00:00:00Z gives 1000.
                                imageValue = getUnixtimeValue(sourceValue);
                            } else {
                                if (sourceValue instanceof Boolean) {
                                    imageValue = getBooleanValue(transformationConfig, sourceValue);
                                } else {
                                    if (sourceValue instanceof Collection) {
                                        imageValue = getListValue(transformationConfig, sourceValue);
                                    } else {
                                        if (sourceValue instanceof Object[]) {
                                            imageValue = getArrayValue(transformationConfig, sourceValue);
                                        } else {
                                            if (sourceValue instanceof Map) {
                                                imageValue = getObjectValue(transformationConfig, sourceValue);
                                            } else {
                                                if (sourceValue instanceof ImageRef) {
                                                    // ImageRef and BranoBexObject both become
                                                    // references. The reference type is the configured
                                                    // object type for the runtime class, or the class
                                                    // name itself when no config matches.
                                                    imageValue = getRefValue(sourceValue, getObjectType(transformationConfig, sourceValue));
                                                } else {
                                                    if (sourceValue instanceof BranoBexObject) {
                                                        imageValue = getRefValue(sourceValue, getObjectType(transformationConfig, sourceValue));
                                                    } else {
                                                        if (sourceValue instanceof AbstractXmlObject) {
                                                            try {
                                                                // Unlike getXmlStringValue, this path unescapes
                                                                // attribute entities. It turns any failure into a
                                                                // NonParsableImageValue rather than propagating it.
                                                                imageValue = new ImageValueString(XmlUtil.unescapeAttribute(((AbstractXmlObject)sourceValue).toXml(false)));
                                                            } catch (Exception exception) {
                                                                imageValue = new NonParsableImageValue("Cannot convert " + sourceValue.getClass().getName() + " to an ImageValue because of error " + exception.getMessage());
                                                            }
                                                        } else {
                                                            //Return as non parsed image value so that error handling is done later
                                                            imageValue = new NonParsableImageValue("Cannot convert " + sourceValue.getClass().getName() + " to an ImageValue.");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return imageValue;
    }

    public String getObjectType(TransformationConfig transformationConfig, Object object) throws GeneralException {
        String objectType = null;
        if (object == null) {
            objectType = null;
        } else {
            // When no class is resolved, or the class has no canonical name (anonymous or local
            // classes), the type is null. The reference then uses the single-argument constructor.
            Class mocked = ObjectUtil.getTheRealClass(object);
            String className = mocked == null ? null : mocked.getCanonicalName();
            objectType = getObjectTypeFromClassName(transformationConfig, className);
        }

        return objectType;
    }

    public String getObjectTypeFromClassName(TransformationConfig transformationConfig, String className) throws GeneralException {
        String objectType = null;
        // The config is validated before the null check, so an invalid config throws even for an
        // empty class name.
        transformationConfig.checkValid();
        if (Util.isNullOrEmpty(className)) {
            objectType = null;
        } else {
            objectType = className;
            Map<String, ImageConfig> imageConfigs = transformationConfig.getImageConfigs();
            if (imageConfigs != null) {
                // The first ImageConfig whose class name matches wins, following the map's
                // iteration order. Without a match, the class name itself is the type.
                for (String key : Util.safeIterable(imageConfigs.keySet())) {
                    ImageConfig imageConfig = imageConfigs.get(key);
                    if (className.equals(imageConfig.getObjectClassName())) {
                        objectType=imageConfig.getObjectType();
                        break;
                    }
                }
            }
        }
        return objectType;
    }

    /**
     * Add a key field to an object. This method uses the keyFields to derive the key field
     * value then the generated field name we will save it as is set.
     * @param valueObject the ImageValueObject to save the field on
     * @param keyFields  the list of field names to combine together to create our key
     * @param saveAsKey the field name to add to the valueObject for our key field
     * @param separator the separator string to use when merging multiple values together to create our key
     */
    public void addKeyToImageValueObject(ImageValueObject valueObject, List<String> keyFields, String saveAsKey, String separator) {
        StringBuilder keyBuilder = new StringBuilder();
        boolean firstIteration = true;
        // Each entry of keyFields yields at most one part of the key, and the parts are joined
        // with separator in list order. Entries that give no value add neither text nor separator.
        // Example: keyFields ["name", "first||last"] with name "x", first empty, last "y" and
        // separator "-" gives "x-y".
        for (String keyField : keyFields) {
            String keyValue = null;
            // StringTokenizer treats each '|' character as a delimiter, not the two-character
            // string. So "a||b" and "a|b" both yield a then b, and empty tokens are never
            // produced.
            StringTokenizer strTkn = new StringTokenizer(keyField, "||");
            List<String> keyNames = new ArrayList<String>();
            while (strTkn.hasMoreTokens()) {
                keyNames.add(strTkn.nextToken());
            }

            // Loop through list of key field names (should only be 1, but handle as a list just in case)
            for (String keyName : keyNames) {
                String value = getFieldValue(valueObject, keyName);
                // If we found a value, we are done
                if (Util.isNotNullOrEmpty(value)) {
                    keyValue = value;
                    break;
                }
            }

            //Once we have the key value - we are ready to create it.
            if (keyValue != null) {
                if (!firstIteration) {
                    //If we are not on the first iteration need to append the separator string
                    keyBuilder.append(separator);
                }
                keyBuilder.append(keyValue);

                firstIteration = false;
            }
        }

        // The key may be an empty string when no entry produced a value. It is still stored, and
        // it overwrites any existing saveAsKey entry.
        ImageValue keyValue = new ImageValueString(keyBuilder.toString());
        // The key is wrapped as non-hashable; getFieldValue unwraps this wrapper, so a generated
        // key can feed another key.
        NonHashableImageValue nonHashableImageValue = new NonHashableImageValue(keyValue);

        //Add our key field to the image value object
        valueObject.put(saveAsKey, nonHashableImageValue);
    }

    /**
     * Get the field value from the ImageValueObject
     * @param imageValueObject the ImageValueObject to search through
     * @param name the name of the field to get
     * @return the String value of field name
     */
    private String getFieldValue(ImageValueObject imageValueObject, String name) {
        String fieldValue;
        Map<String, ImageValue> valueMap;
        ImageValue value;
        valueMap= imageValueObject.getValueMap();
        if (valueMap != null) {
            value = valueMap.get(name);
            // A missing field yields "" rather than null, so callers can test with
            // isNotNullOrEmpty alone.
            fieldValue = getFieldValue(value);
        } else {
            fieldValue = "";
        }

        return fieldValue;
    }


    /**
     * Helper method, gets String value of the ImageValue
     * @param imageValue the ImageValue to convert into a String
     * @return the String representation of the ImageValue
     */
    private String getFieldValue(ImageValue imageValue) {
        String fieldValue;
        //Convert our ImageValue values to string format to use the value to create our key
        if (imageValue != null) {
            if (imageValue instanceof ImageValueString) {
                ImageValueString imageValueString = (ImageValueString)imageValue;
                fieldValue = imageValueString.getValue();
            } else {
                if (imageValue instanceof NonHashableImageValue) {
                    NonHashableImageValue nonHashableImageValue = (NonHashableImageValue) imageValue;
                    ImageValue nonHashableValue = nonHashableImageValue.getNonHashableValue();
                    fieldValue = getFieldValue(nonHashableValue);
                } else {
                    // Any other ImageValue type contributes its toString() form to the key.
                    fieldValue = imageValue.toString();
                }
            }
        } else {
            fieldValue = "";
        }

        return fieldValue;
    }

}
