/*
 * Holds image config descriptors keyed by object type and picks the one to use for a type. Setting
 * the map copies it into a case-insensitive TreeMap, and a missing type falls back to the
 * "default" entry, then to a new empty descriptor.
 */
package branobex.dataextract.model.configuration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;
import java.util.TreeMap;

/**
 * Jackson omits properties still at their default values when serializing, so a false
 * excludeBooleanFalse is not written.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)
class TransformationConfigDescriptor {
	
	private final String DEFAULT_DESCRIPTOR = "default";
	
	@JsonProperty
	private Map<String,ImageConfigDescriptor> imageConfigDescriptors;
	private boolean excludeBooleanFalse;
	
	public TransformationConfigDescriptor() {
		this.excludeBooleanFalse = false; // default value
	}
	
	public boolean isExcludeBooleanFalse() {
		return this.excludeBooleanFalse;
	}

	public void setExcludeBooleanFalse(boolean excludeBooleanFalse) {
		this.excludeBooleanFalse = excludeBooleanFalse;
	}

	public Map<String,ImageConfigDescriptor> getImageConfigDescriptors() {
		return imageConfigDescriptors;
	}
	
	public ImageConfigDescriptor getImageConfigDescriptor(String objectType) {
		ImageConfigDescriptor imageConfigDescriptor = null;
		if (objectType != null) {
			imageConfigDescriptor = this.imageConfigDescriptors.get(objectType);
		}
		
		// Fall back to the default descriptor, then to an empty one
		if (imageConfigDescriptor == null) {
			imageConfigDescriptor = imageConfigDescriptors.get(DEFAULT_DESCRIPTOR);
			if (imageConfigDescriptor == null) {
				imageConfigDescriptor = new ImageConfigDescriptor();
			}
		}
		
		return imageConfigDescriptor;
	}
	
	public void setImageConfigDescriptors(
			Map<String, ImageConfigDescriptor> imageConfigDescriptors) {
		// Keys that differ only in case collapse into one entry, one replacing the other; for
		// example, "Identity" and "identity" in the input leave a single key.
		this.imageConfigDescriptors = new TreeMap<String,ImageConfigDescriptor>(String.CASE_INSENSITIVE_ORDER);
		this.imageConfigDescriptors.putAll(imageConfigDescriptors);
	}
	
}
