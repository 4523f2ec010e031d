/*
 * Converts one extracted property into the ImageValue that its configured propertyType names. The
 * constructor reads and checks the arguments once. transformProperty sends the value through
 * toImageValue, whose switch calls either a ConversionUtils conversion or one of the helpers here.
 * It then wraps the result in NonHashableImageValue when hashExclude is set. When a value does not
 * fit its type, the helpers return a NonParsableImageValue instead of throwing.
 */
package branobex.dataextract.conversion;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import branobex.dataextract.model.ImageValue;
import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.NonHashableImageValue;
import branobex.dataextract.model.NonParsableImageValue;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The last transformer of an image property: turns the value into the ImageValue of the
 * configured type. Arguments: propertyType (a PropertyType, required), hashExclude (wraps the
 * result so it stays out of the image hash), and for date and auto, dateFormat and timeZone.
 * A value that is already an ImageValue is kept as it is; a value that cannot take the type
 * becomes a NonParsableImageValue; null stays null.
 */
public class ImagePropertyTransformer implements ExtractedPropertyTransformer {

    public static final String ARG_PROPERTY_TYPE = "propertyType";
    public static final String ARG_HASH_EXCLUDE = "hashExclude";
    public static final String ARG_DATE_FORMAT = "dateFormat";
    public static final String ARG_TIME_ZONE = "timeZone";

    /** Format of date values when the configuration names none */
    static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    /** Time zone of date values when the configuration names none */
    static final String DEFAULT_TIME_ZONE = "UTC";

    /**
     * The type a value ends as. auto picks it from the value's class (a date becomes a formatted
     * string when a dateFormat is given, else unix time).
     */
    public enum PropertyType {
        string,
        number,
        bool,
        list,
        date,
        unixtime,
        imageref,
        xmlString,
        auto
    }

    private final PropertyType propertyType;
    private final boolean hashExclude;
    private final String dateFormat;
    private final String timeZone;

    public ImagePropertyTransformer(Map<String, Object> argMap) throws GeneralException {
        Object type = argMap.get(ARG_PROPERTY_TYPE);
        // Accepts the enum itself or its exact name. valueOf is case sensitive, so "string" works
        // and "String" is rejected as unknown.
        if (type instanceof PropertyType) {
            propertyType = (PropertyType) type;
        } else if (type instanceof String && Util.isNotNullOrEmpty((String) type)) {
            try {
                propertyType = PropertyType.valueOf((String) type);
            } catch (IllegalArgumentException e) {
                throw new GeneralException("Unknown value for argument '" + ARG_PROPERTY_TYPE + "': " + type);
            }
        } else {
            throw new GeneralException("Missing value for required argument: '" + ARG_PROPERTY_TYPE + "'");
        }
        hashExclude = Util.otob(argMap.get(ARG_HASH_EXCLUDE));
        dateFormat = (String) argMap.get(ARG_DATE_FORMAT);
        timeZone = (String) argMap.get(ARG_TIME_ZONE);
    }

    @Override
    public Object transformProperty(TransformationContext transformationContext, Object property) throws GeneralException {
        ImageValue value = toImageValue(transformationContext.getTransformationConfig(), property);
        // Applied after conversion, so non-parsable results and ImageValues passed through
        // unchanged are wrapped as well; null is never wrapped.
        if (value != null && hashExclude) {
            value = new NonHashableImageValue(value);
        }
        return value;
    }

    private ImageValue toImageValue(TransformationConfig config, Object property) throws GeneralException {
        // Null and ImageValues return before the switch, so every helper below, and
        // notConvertible, only ever gets a non-null value.
        if (property == null || property instanceof ImageValue) {
            return (ImageValue) property;
        }
        ConversionUtils conversion = ConversionUtils.getInstance();
        ImageValue value;
        switch (propertyType) {
            case string:
                value = conversion.getStringValue(property);
                break;
            case number:
                value = toNumber(property);
                break;
            case bool:
                // Only Booleans and Strings go to getBooleanValue; an Integer 1, for example,
                // becomes a non-parsable value.
                if (property instanceof Boolean || property instanceof String) {
                    value = conversion.getBooleanValue(config, property);
                } else {
                    value = notConvertible(property, propertyType);
                }
                break;
            case list:
                value = toList(config, property);
                break;
            case date:
                // Uses the configured dateFormat, or the default ISO-style pattern when none is
                // given; the time zone is applied in toDate.
                value = toDate(property, (dateFormat != null) ? dateFormat : DEFAULT_DATE_FORMAT);
                break;
            case unixtime:
                // A Number is taken as already being unix time and passed on as a number.
                if (property instanceof Date) {
                    value = conversion.getUnixtimeValue(property);
                } else if (property instanceof Number) {
                    value = conversion.getNumberValue(property);
                } else {
                    value = notConvertible(property, propertyType);
                }
                break;
            case imageref:
                value = toReference(config, property);
                break;
            case xmlString:
                value = conversion.getXmlStringValue(property);
                break;
            default:
                // The auto case: a Date is formatted only when a dateFormat is given. Everything
                // else, including Dates without a format, goes to getValue.
                if (property instanceof Date && dateFormat != null) {
                    value = toDate(property, dateFormat);
                } else {
                    value = conversion.getValue(config, property);
                }
                break;
        }
        return value;
    }

    private ImageValue toNumber(Object property) {
        if (property instanceof Number) {
            return ConversionUtils.getInstance().getNumberValue(property);
        }
        if (property instanceof Date) {
            return ConversionUtils.getInstance().getUnixtimeValue(property);
        }
        // Strings are trimmed and parsed as BigDecimal. "42" and "1E+3" have scales 0 and -3, so
        // they become the integers 42 and 1000, while "42.50" has scale 2 and stays the decimal
        // 42.50. Text such as "abc" throws NumberFormatException and ends as non-parsable.
        if (property instanceof String) {
            try {
                BigDecimal number = new BigDecimal(((String) property).trim());
                // whole numbers stay integral in the JSON
                Number n = (number.scale() <= 0) ? (Number) number.toBigIntegerExact() : (Number) number;
                return ConversionUtils.getInstance().getNumberValue(n);
            } catch (ArithmeticException | NumberFormatException e) {
                // falls through to the non-parsable value
            }
        }
        // Reached for Booleans, other types and unparsable strings.
        return notConvertible(property, PropertyType.number);
    }

    /**
     * A collection or array becomes a list of its converted elements; a single value a list of
     * one.
     */
    private ImageValue toList(TransformationConfig config, Object property) throws GeneralException {
        ConversionUtils conversion = ConversionUtils.getInstance();
        if (property instanceof Collection) {
            return conversion.getListValue(config, property);
        }
        // Only object arrays are converted element by element. A primitive array such as an int[]
        // is not an Object[], so it becomes a list of one.
        if (property instanceof Object[]) {
            return conversion.getArrayValue(config, property);
        }
        List<ImageValue> single = new ArrayList<>();
        single.add(conversion.getValue(config, property));
        return new ImageValueList(single);
    }

    private ImageValue toDate(Object property, String format) {
        Date date = null;
        if (property instanceof Date) {
            date = (Date) property;
        } else if (property instanceof Number) {
            // A Number is taken as milliseconds since the epoch. Strings are not parsed and end as
            // non-parsable.
            date = new Date(((Number) property).longValue());
        }
        if (date == null) {
            return notConvertible(property, PropertyType.date);
        }
        try {
            // Formatted in the configured timeZone, or in UTC when none is given.
            return ConversionUtils.getInstance().getDateValue(date,
                    (timeZone != null) ? timeZone : DEFAULT_TIME_ZONE, format);
        } catch (IllegalArgumentException e) {
            // When getDateValue rejects the format or zone with IllegalArgumentException, the
            // result is a non-parsable value naming the format, and the extract does not fail.
            return new NonParsableImageValue("Cannot format date with '" + format + "': " + e.getMessage());
        }
    }

    /**
     * An object becomes a reference to it; each object of a collection a reference in a list.
     */
    private ImageValue toReference(TransformationConfig config, Object property) throws GeneralException {
        ConversionUtils conversion = ConversionUtils.getInstance();
        if (property instanceof BranoBexObject) {
            return conversion.getRefValue(property, conversion.getObjectType(config, property));
        }
        if (property instanceof Collection) {
            List<ImageValue> refs = new ArrayList<>();
            // Null elements are dropped and every other element is converted recursively. A nested
            // collection therefore becomes a nested list, and an element that is not a
            // BranoBexObject becomes a non-parsable entry inside the list.
            for (Object element : (Collection<?>) property) {
                if (element != null) {
                    refs.add(toReference(config, element));
                }
            }
            return new ImageValueList(refs);
        }
        return notConvertible(property, PropertyType.imageref);
    }

    private static ImageValue notConvertible(Object property, PropertyType type) {
        // The message names the value's class and the target type, for example "Cannot convert
        // java.lang.Integer to bool."
        return new NonParsableImageValue("Cannot convert " + property.getClass().getName() + " to " + type + ".");
    }
}
