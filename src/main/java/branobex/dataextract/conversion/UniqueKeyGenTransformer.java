/*
 * Adds a generated key to each transformed object. The constructor reads and checks the field
 * list, target key name and separator from an argument map. transformObject then passes them to
 * ConversionUtils with the ImageValueObject and returns that same object.
 */
package branobex.dataextract.conversion;

import java.util.List;
import java.util.Map;

import branobex.dataextract.model.ImageValueObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

public class UniqueKeyGenTransformer
    implements ExtractedValueObjectTransformer
{

    /**
     * Checks run in the order saveAs, separator, fields, so the exception names only the first
     * missing argument. A value of the wrong type fails its cast with ClassCastException.
     */
    public UniqueKeyGenTransformer(Map<String, Object> argMap)
        throws GeneralException
    {
        fields = (List<String>)argMap.get("fields");
        saveAsKey = (String)argMap.get("saveAs");
        separator = (String)argMap.get("separator");
        if(Util.isNullOrEmpty(saveAsKey))
            throw new GeneralException((new StringBuilder()).append("Missing value for required argument: '")
							   .append("saveAs")
							   .append("'")
				 .toString());
        if(Util.isNullOrEmpty(separator))
            throw new GeneralException((new StringBuilder()).append("Missing value for required argument: '")
							   .append("separator")
							   .append("'")
				 .toString());
        if(Util.isEmpty(fields))
            throw new GeneralException((new StringBuilder()).append("Missing value for required argument: '").append("fields")
				 .append("'")
				 .toString());
        else
            return;
    }

    @Override
    public ImageValueObject transformObject(ExtractedValueObjectTransformer.TransformationContext transformationContext, Object originalObject, ImageValueObject transformedObject)
    {
        // originalObject is not used; the key settings are applied to transformedObject, and that
        // same instance is returned.
        ConversionUtils.getInstance().addKeyToImageValueObject(transformedObject, fields, saveAsKey, separator);
        return transformedObject;
    }

    public static final String ARG_FIELDS = "fields";
    public static final String ARG_SAVE_AS = "saveAs";
    public static final String ARG_SEPARATOR = "separator";
    /**
     * These three are set only in the constructor and stay unchanged for all later calls.
     */
    List<String> fields;
    String saveAsKey;
    String separator;
}
