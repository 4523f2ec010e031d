/*
 * Jackson binding for one image property from the YAML, filled through @JsonProperty on private
 * fields. Four source fields say where the value is read, and newName renames it in the image. The
 * type and transformType fields choose how the value ends up and how the transformers apply.
 * objectName, dateFormat, timeZone, decrypt and hashExclude qualify the value, and two lists hold
 * the transformer descriptors and script names.
 */
package branobex.dataextract.model.configuration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Descriptor from the YAML configuration of one image property: the source it is read from (one
 * of property, attribute, extendedAttribute, extendedIdentityAttribute), its name in the image,
 * the transformers and scripts its value goes through and the type it ends as. Fields left at
 * their defaults are left out when written.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)

//note: this is package-private
class ImagePropertyConfigDescriptor {

    /**
     * The type the value ends as in the image. auto picks it from the value's own class; none
     * leaves the value as the transformers made it; object renders it with the image config
     * named by objectName.
     */
    enum ElementType {
        auto,
        string,
        number,
        bool,
        list,
        date,
        unixtime,
        imageref,
        object,
        xmlString,
        none
    }

    /**
     * Whether the transformers take the whole value or each element of a collection value.
     */
    enum TransformType {
        /**
         * The constant names are the same as those of ImagePropertyConfig.TransformType.
         */
        object,
        elements
    }

    @JsonProperty
    private String property;

    @JsonProperty
    private String attribute;

    @JsonProperty
    private String extendedAttribute;

    /**
     * This field and several below have a getter but no setter, so only Jackson fills them.
     */
    @JsonProperty
    private String extendedIdentityAttribute;

    @JsonProperty
    private String newName;

    /**
     * The field default covers an absent key, but an explicit YAML null still sets the field to
     * null, which is why the getter checks again.
     */
    @JsonProperty
    private ElementType type = ElementType.auto;

    @JsonProperty
    private TransformType transformType = TransformType.object;

    @JsonProperty
    private String objectName;

    @JsonProperty
    private String dateFormat;

    @JsonProperty
    private String timeZone;

    /**
     * Both flags are false unless the YAML sets them.
     */
    @JsonProperty
    private boolean decrypt;

    @JsonProperty
    private boolean hashExclude;

    /**
     * Null when the YAML has no such key, since no empty-list default is given; the same holds for
     * the script list.
     */
    @JsonProperty
    private List<PropertyTransformerConfigDescriptor> propertyTransformerConfigDescriptors;

    @JsonProperty
    private List<String> transformScripts;

    public ImagePropertyConfigDescriptor() {
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getExtendedAttribute() {
        return extendedAttribute;
    }

    public void setExtendedAttribute(String extendedAttribute) {
        this.extendedAttribute = extendedAttribute;
    }

    public String getExtendedIdentityAttribute() {
        return extendedIdentityAttribute;
    }

    public String getNewName() {
        return newName;
    }

    /**
     * Never null: a YAML null falls back to auto.
     */
    public ElementType getType() {
        return (type != null) ? type : ElementType.auto;
    }

    public void setType(ElementType type) {
        this.type = type;
    }

    /**
     * Never null: a YAML null falls back to object.
     */
    public TransformType getTransformType() {
        return (transformType != null) ? transformType : TransformType.object;
    }

    public String getObjectName() {
        return objectName;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public boolean isDecrypt() {
        return decrypt;
    }

    public boolean isHashExclude() {
        return hashExclude;
    }

    public List<PropertyTransformerConfigDescriptor> getPropertyTransformerConfigDescriptors() {
        return propertyTransformerConfigDescriptors;
    }

    public List<String> getTransformScripts() {
        return transformScripts;
    }
}
