package branobex.dataextract.conversion;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import branobex.dataextract.model.Image;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.Application;
import branobex.object.Identity;
import branobex.object.BranoBexObject;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Eagerly built singleton. instance() always returns this same object.
 */
public class ImageFactory {

	private static ImageFactory INSTANCE = new ImageFactory();
	
	private ImageFactory(){
		
	}
	
	private static Map<String,Object> addToMap(Map<String,Object> map, String k, Object v){
		
		// Null values and null or empty keys are dropped. A missing field therefore means its
		// getter returned null.
		if(Util.isNotNullOrEmpty(k) && v != null){
			map.put(k, v);
		}
		return map;
	}
	
	/**
	 * Returns null for null input. The type checks are not exclusive: an Identity or Application
	 * is also a BranoBexObject and gets the common fields too.
	 */
	public Image transform(Object obj) throws GeneralException{
		Image image = null;
		
		
		if(obj != null){
			String origType = obj.getClass().getName();
			Map<String,Object> fields = new HashMap<String,Object>();
			Map<String,Object> attrs = new HashMap<String,Object>();
		                image = new Image();
			if(obj instanceof BranoBexObject){
				BranoBexObject spo = (BranoBexObject)obj;
				
				fields = addToMap(fields, "date_created", spo.getCreated());
				fields = addToMap(fields, "date_modified", spo.getModified());
				fields = addToMap(fields, "description", spo.getDescription());
				fields = addToMap(fields, "id", spo.getId());
				fields = addToMap(fields, "name", spo.getName());
			}
			if(obj instanceof Identity){
	
				Identity id = (Identity)obj;
				
				fields = addToMap(fields, "display_name", id.getDisplayName());
	            fields = addToMap(fields, "email", id.getEmail());
	            fields = addToMap(fields, "first_name", id.getFirstname());
	            fields = addToMap(fields, "last_name", id.getLastname());
	            
				if(id.getAttributes() != null){
					attrs.putAll(id.getAttributes().getMap());
				}
				image.setImageType("identity");
			}
			
			if(obj instanceof Application){
				
				Application app = (Application)obj;
				
				fields = addToMap(fields, "schema", app.getAccountSchema());
				fields = addToMap(fields, "connector", app.getConnector());
	
				
				if(app.getAttributes() != null){
					attrs.putAll(app.getAttributes().getMap());
				}
				image.setImageType("application");
			}
			
			
			// Also reached by a BranoBexObject whose common fields are all null. The uuid, name
			// and id are random, so repeated calls differ.
			if(fields.isEmpty()){
				// placeholder values for objects of unrecognized types
				
                fields = addToMap(fields, "groups", "engineering,corp");
                fields = addToMap(fields, "roles", "signer,approver,auditor");
                fields = addToMap(fields, "entitlements", "create,modify");
                fields = addToMap(fields, "uuid", UUID.randomUUID().toString());
                fields = addToMap(fields, "name", "someimage:"+UUID.randomUUID());
                fields = addToMap(fields, "id", UUID.randomUUID().toString());
			                image.setImageType("unknown");
			}
			
			// The attributes go in their own container, as in the images of an extract.
			if(!attrs.isEmpty()){
				fields = addToMap(fields, "attributes", attrs);
			}
			image.setImageFields(ConversionUtils.getInstance().getObjectValue(new TransformationConfig(), fields));
		
            image.setCreated(new Date());
		}
		return image;
	}
	
	public static ImageFactory instance(){
		return INSTANCE;
	}
}
