/*
 * A complex value for the meta attribute that adds a typed setter for resourceType only. A null
 * type removes the entry through setValue instead of storing a null.
 */
package branobex.scim.common;

/**
 * The "meta" complex attribute of a SCIM resource (resourceType, created,
 * lastModified, location, version).
 */
public class Metadata extends ComplexValue {

    public static final String RESOURCE_TYPE = "resourceType";

    /**
     * Sets the name of the resource type the resource belongs to.
     */
    public void setResourceType(String resourceType) {
        setValue(RESOURCE_TYPE, (resourceType == null) ? null : new SimpleValue(resourceType));
    }
}
