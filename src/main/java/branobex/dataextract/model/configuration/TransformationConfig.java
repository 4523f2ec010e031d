/*
 * Validates a named set of image configurations keyed by object type. The map and the flag for
 * excluding boolean false values are plain bean properties with no checks on set. checkValid walks
 * every config and throws a GeneralException when two configs name the same object class with the
 * same subtype.
 */
package branobex.dataextract.model.configuration;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Transformation configuration holding an ImageConfig per object type.
 */
public class TransformationConfig {
    
    private String transformationConfigName;
    private Map<String, ImageConfig> imageConfigs; // ImageConfig per object type
    private boolean excludeBooleanFalse;


    public TransformationConfig() {
        this.excludeBooleanFalse = false;
    }

    public Map<String, ImageConfig> getImageConfigs() {
        return imageConfigs;
    }
    
    public void setImageConfigs(Map<String, ImageConfig> imageConfigs) {
        this.imageConfigs = imageConfigs;
    }

	public boolean isExcludeBooleanFalse() {
		return excludeBooleanFalse;
	}

	public void setExcludeBooleanFalse(boolean excludeBooleanFalse) {
		this.excludeBooleanFalse = excludeBooleanFalse;
	}
    

	public String getTransformationConfigName() {
		return transformationConfigName;
	}

	public void setTransformationConfigName(String transformationConfigName) {
		this.transformationConfigName = transformationConfigName;
	}

	/**
	 * Checks that each class name is used at most once per subtype.
	 *
	 * @throws GeneralException if a class name appears more than once with the same subtype
	 */
	public void checkValid() throws GeneralException {
		// classNames records each class already seen, and classSubTypes records the subtypes
		// claimed for it; both live for one call only.
		Set<String> classNames = new HashSet<String>();
		Map<String,Set<String>> classSubTypes = new HashMap<String,Set<String>>();
		
		Set<String> imageConfigNames;
		// A null map is treated as holding no configs, so checkValid then passes without throwing.
		if (imageConfigs != null) {
			imageConfigNames = imageConfigs.keySet();
		} else {
			imageConfigNames = new HashSet<String>();
		}
		
		for(String key : imageConfigNames) {
		   ImageConfig imageConfig = imageConfigs.get(key);
		   String className = imageConfig.getObjectClassName();
		   String subClassName =  imageConfig.getObjectClassSubType();
		   // Configs whose class name is null or empty are skipped and never conflict.
		   if (Util.isNotNullOrEmpty(className)) {
			   if (classNames.contains(className)) {
				   if (classSubTypes.containsKey(className)) {
					   Set<String> subTypes = classSubTypes.get(className);
					   // HashSet equality decides this, so a null subtype matches a null subtype:
					   // two configs for class X with no subtype throw, while X with subtypes a
					   // and b both pass.
					   if (subTypes.contains(subClassName)) {
						   StringBuilder msgBuilder = new StringBuilder();
						   msgBuilder.append("Class names may only appear once in a transformation configuration per subtype. ");
						   msgBuilder.append("The classname '");
						   msgBuilder.append(className);
						   msgBuilder.append("' was found more than once with the subtype ");
						   msgBuilder.append(subClassName);
						   throw new GeneralException(msgBuilder.toString());
					   } else {
						   //we have a subtype that isn't in the list of subtypes for this class
						   subTypes.add(subClassName);
					   }
				   } else {
					   throw new GeneralException("found 2nd use of a class without a subtype set");
				   }
			   } else {
				   // The first sight of a class stores its subtype, null included, so a later
				   // repeat of that class is compared against it.
				   classNames.add(className);
				   if (!classSubTypes.containsKey(className)) {
					   classSubTypes.put(className, new HashSet<String>());
				   }
				   Set<String> s = classSubTypes.get(className);
				   s.add(subClassName);
			   }   
		   }
		}
	}
}
