/*
 * Turns a map-valued extracted property into an ImageValueObject that holds only the entries named
 * by the key list passed to the constructor. transformProperty checks that the property is a Map
 * and walks the keys in list order. It passes each non-null value to convertToImageValue, which
 * recurses into collections and hands every other value to convertToScalarImageValue. Values that
 * convert to null are left out, and the whole result is null when nothing was kept.
 */
package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueBoolean;
import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.ImageValueNumber;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.ImageValueReference;
import branobex.dataextract.model.ImageValueString;
import branobex.object.Identity;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class MapToObject implements ExtractedPropertyTransformer {


    private static final Log log = LogFactory.getLog(MapToObject.class);

    /**
     * Constructor argument under which the key list string is read; a missing entry leaves keys
     * null.
     */
    public static final String ARG_KEYS = "keys";

    private final String keys;

    ////////////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ////////////////////////////////////////////////////////////////////////////

    public MapToObject(Map<String, Object> attMap) throws GeneralException {
        keys = (String) attMap.get(ARG_KEYS);
    }

    ////////////////////////////////////////////////////////////////////////////
    //
    // ExtractedPropertyTransformer methods
    //
    ////////////////////////////////////////////////////////////////////////////

    @Override
    public Object transformProperty(ExtractedPropertyTransformer.TransformationContext transformationContext,
                                    Object property) throws GeneralException {

        Map<String, Object> objMap = null;
        ImageValueObject imageObj = null;

        // A null property skips the loop, so imageObj stays null and the method returns null.
        if (property != null) {
            if (!(property instanceof Map)) {
                log.warn("Attempt to transform property value of type "
                        + property.getClass().getName() + ", which is not a Map object");
                return null;
            }
            objMap = (Map<String, Object>)property;

            List<String> keyList;
            // The key string is parsed again on every call, and the parsed list is not cached.
            keyList = Util.csvToList(keys);
            imageObj = new ImageValueObject();
            for (String key : Util.safeIterable(keyList)) {
                Object obj = objMap.get(key);
                if (obj == null) {
                    // Keys without a value are skipped.
                    continue;
                }
                // For example, an Enum value ACTIVE is stored as the string "ACTIVE", while an
                // unsupported type such as Double converts to null and its key is omitted.
                ImageValue imageVal = convertToImageValue(obj);
                if (imageVal != null) {
                    imageObj.put(key, imageVal);
                }
            }
        }

        // An object with no entries collapses to null, so a map with none of the listed keys gives
        // the same result as a null property.
        return ((imageObj != null) && (imageObj.getValueMap() != null) && !(imageObj.getValueMap().isEmpty())) ? imageObj : null;
    }

    /**
     * Convert object to an ImageValue representation. Collections are
     * converted to lists; any other value is converted as a scalar.
     *
     * @param obj object to convert
     * @return ImageValue equivalent of obj
     */
    @SuppressWarnings("rawtypes")
    private ImageValue convertToImageValue(Object obj) {

        ImageValue imageVal = null;
        if (obj == null) {
            imageVal = null;
        }
        else if (obj instanceof Collection) {
            List<ImageValue> imageValList = new ArrayList<ImageValue>();
            ImageValue imageValChild;
            // Null elements and elements of unsupported types are dropped, so the list can be
            // shorter than the collection. An empty collection still yields an empty
            // ImageValueList, which means its key is kept.
            for (Object collObj : (Collection)obj) {
                if (collObj != null) {
                    imageValChild = convertToImageValue(collObj);
                    if (imageValChild != null) {
                        imageValList.add(imageValChild);
                    }
                }

            }
            imageVal = new ImageValueList(imageValList);
        }
        else {
            // Scalar value
            imageVal = convertToScalarImageValue(obj);
        }
        return imageVal;
    }

     /**
     * Convert a scalar value to an ImageValue representation. Converts
     * String, Boolean, Integer, Long, Date, Identity and Enum to ImageValueType
     * equivalents. Unsupported types are not added to the resulting ImageValueObject
     * and a warning is logged.
     *
     * @param obj  Scalar value to convert to ImageValue type
     * @return ImageValue representation of obj
     */
    private ImageValue convertToScalarImageValue(Object obj) {
        ImageValue imageVal = null;
        if (obj instanceof String) {
            imageVal = new ImageValueString((String) obj);
        }
        else if (obj instanceof Boolean) {
            imageVal = new ImageValueBoolean((Boolean) obj);
        }
        else if (obj instanceof Integer) {
            // Only Integer and Long are treated as numbers; other Number types such as Double or
            // BigDecimal fall through to the warning branch.
            imageVal = new ImageValueNumber((Integer) obj);
        }
        else if (obj instanceof Long) {
            imageVal = new ImageValueNumber((Long) obj);
        }
        else if (obj instanceof java.util.Date) {
            // A Date is stored as epoch milliseconds in an ImageValueNumber, so it cannot be told
            // apart from a converted Long.
            imageVal = new ImageValueNumber(((Date) obj).getTime());
        }
        else if (obj instanceof Identity) {
            imageVal = new ImageValueReference((Identity) obj);
        }
        else if (obj instanceof Enum) {
            // Generic Enum support: use the name as string value.
            imageVal = new ImageValueString(((Enum<?>)obj).name());
        }
        else {
            // The value's class is not logged, and the null result makes callers skip the key or
            // list element.
            log.warn("object type not supported conversion to ImageValue");
        }

        return imageVal;

    }

}
