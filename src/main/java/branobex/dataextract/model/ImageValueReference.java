/*
 * ImageValueReference records a link to another BranoBexObject as its id, name and type name, each
 * exposed as a JSON property. Passing a null object yields null id and name. The first constructor
 * derives the type from the object's real class through ObjectUtil. The second stores the given
 * type even when the object is null, and the third takes all three values directly.
 */
package branobex.dataextract.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import branobex.api.ObjectUtil;
import branobex.object.BranoBexObject;

public class ImageValueReference extends ImageValue {
    private final String id;
    private final String name;
    private final String objectType;

    public ImageValueReference(BranoBexObject value) {
        if (value != null) {
            this.id = value.getId();
            this.name = value.getName();
            // The type is the canonical name of the class ObjectUtil resolves, and stays null when
            // that lookup returns null.
            Class theRealClass = ObjectUtil.getTheRealClass(value);
            this.objectType = theRealClass == null ? null : theRealClass.getCanonicalName();
        } else {
            this.id = null;
            this.name = null;
            this.objectType = null;
        }
    }

    public ImageValueReference(BranoBexObject value, String objectType) {
        if (value != null) {
            this.id = value.getId();
            this.name = value.getName();
        } else {
            this.id = null;
            this.name = null;
        }
        // Set outside the null check, so a null object still carries the caller's type.
        this.objectType = objectType;
    }

    public ImageValueReference(String id, String name, String objectType) {
        this.id = id;
        this.name = name;
        this.objectType = objectType;
    }

    @JsonProperty
    public String getId() {
        return id;
    }

    @JsonProperty
    public String getName() {
        return name;
    }

    @JsonProperty
    public String getObjectType() {
        return objectType;
    }
}
