/*
 * Replaces an identity id with a list of built objects, one per IdentityEntitlement whose
 * identity.id equals the id's string form, with no filter on type. Construction reads four
 * arguments from the map and rejects any that is missing. Each transformProperty call searches the
 * context and builds every match into an ImageValueObject of type objectName. It then passes each
 * object to ConversionUtils with keyFields, saveAs and separator to add a key.
 */
package branobex.dataextract.conversion;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.dataextract.model.ImageValueList;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.builders.ImageValueObjectBuilder;
import branobex.object.Filter;
import branobex.object.IdentityEntitlement;
import branobex.object.QueryOptions;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Retrieve the entitlements for the given identity id property.
 */
public class IdentityIdEntitlements implements ExtractedPropertyTransformer {

    //---------------------------------------------------------------------------------- Static Fields
    public static final String ARG_OBJECT_NAME = "objectName";
    /**
     * These are the argument map keys; all four are required and checked in the constructor.
     */
    public static final String ARG_KEY_FIELDS = "keyFields";
    public static final String ARG_SAVE_AS = "saveAs";
    public static final String ARG_SEPARATOR = "separator";

    //---------------------------------------------------------------------------------- Instance Fields
    String objectName;
    List<String> keyFields;
    String saveAsKey;
    String separator;

    /**
     * Constructor
     */
    public IdentityIdEntitlements(Map<String, Object> argMap) throws GeneralException {
        objectName = (String)argMap.get(ARG_OBJECT_NAME);
        if(Util.isNullOrEmpty(objectName)) {
            throw new GeneralException("Missing value for required argument: '" + ARG_OBJECT_NAME + "'");
        }

        // This generic cast is unchecked, so element types are not verified, and emptiness is
        // checked only after saveAs and separator.
        keyFields = (List<String>)argMap.get(ARG_KEY_FIELDS);

        saveAsKey = (String)argMap.get(ARG_SAVE_AS);
        separator = (String)argMap.get(ARG_SEPARATOR);
        // separator is read before this check, but a missing saveAs is still reported first.
        if(Util.isNullOrEmpty(saveAsKey)) {
            throw new GeneralException("Missing value for required argument: '" + ARG_SAVE_AS + "'");
        }
        if(Util.isNullOrEmpty(separator)) {
            throw new GeneralException("Missing value for required argument: '" + ARG_SEPARATOR + "'");
        }
        if (Util.isEmpty(keyFields)) {
            throw new GeneralException("Missing value for required argument: '" + ARG_KEY_FIELDS + "'");
        }
        
    }

    /**
     * Transform the given Identity Id into an entitlements object
     */
    @Override
    public Object transformProperty(TransformationContext transformationContext, Object property) throws GeneralException {

        List entitlements = new ArrayList();

        QueryOptions ops = new QueryOptions();
        // property must be non-null, since toString() is called on it.
        ops.add(Filter.eq("identity.id", property.toString()));
        Iterator iter = transformationContext.getContext().search(IdentityEntitlement.class, ops);

        // A null iterator or an empty one leaves the list empty.
        if(iter != null && iter.hasNext()) {
            while(iter.hasNext()) {
                IdentityEntitlement ie = (IdentityEntitlement)iter.next();
                ImageValueObjectBuilder imageValueObjectBuilder = new ImageValueObjectBuilder();
                imageValueObjectBuilder.setTransformationConfig(transformationContext.getTransformationConfig());
                imageValueObjectBuilder.setObjectType(objectName);
                imageValueObjectBuilder.setObject(ie);
                // Building uses the context held by transformationContext, and a new builder is
                // made for each entitlement.
                ImageValueObject valueObject = imageValueObjectBuilder.build(transformationContext.getContext());

                //need to add a key field to the object
                ConversionUtils.getInstance().addKeyToImageValueObject(valueObject, keyFields, saveAsKey, separator);

                entitlements.add(valueObject);
            }
        }
        // The result is an ImageValueList even when nothing matched, never null.
        return new ImageValueList(entitlements);
    }


}
