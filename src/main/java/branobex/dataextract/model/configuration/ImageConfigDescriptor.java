/*
 * Turns JSON-bound settings for one image into runtime objects. buildImagePropertyConfigs walks
 * the property descriptors and, for each one, chooses a source kind and name, picks the output
 * name and builds an ordered list of transformers. That list holds an optional decryption step,
 * then the plugin transformers, then the Beanshell scripts, then a final type-driven transformer;
 * it is wrapped in an ImagePropertyConfig. buildExportObjectTransformers separately resolves the
 * object-level transformers through the ConfigurationUtil singleton. The string fields carry
 * defaults that Jackson keeps when the JSON omits them.
 */
package branobex.dataextract.model.configuration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.dataextract.conversion.BeanshellTransformer;
import branobex.dataextract.conversion.DecryptionTransformer;
import branobex.dataextract.conversion.ExtractedPropertyTransformer;
import branobex.dataextract.conversion.ExtractedValueObjectTransformer;
import branobex.dataextract.conversion.ImagePropertyTransformer;
import branobex.dataextract.conversion.ImageValueObjectTransformer;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Descriptor from the JSON configuration that
 * describes how to transform a domain object into its object image.
 */
@JsonInclude(JsonInclude.Include.NON_DEFAULT)

//note: this is package-private
class ImageConfigDescriptor {

    /**
     * Each element describes a property that will be placed into
     * the resulting image.
     */
    @JsonProperty
    private List<ImagePropertyConfigDescriptor> imagePropertyConfigDescriptors;

    /**
     * Used by the decryption check in buildImagePropertyConfig, where objectClassSubType takes
     * precedence over objectClassName.
     */
    @JsonProperty
    private String objectClassName;
    @JsonProperty
    private String objectClassSubType;

    /**
     * Primitive boolean, so it is false when the JSON does not set it.
     */
    @JsonProperty
    private boolean includeHash;

    /**
     * Field initializers such as "sha1" run in the no-arg constructor and survive unless Jackson
     * or a setter replaces them.
     */
    @JsonProperty
    private String hashProperty = "sha1";

    @JsonProperty
    private String attributesProperty = "attributes";

    @JsonProperty
    private String attributesContainer = "attributes";

    @JsonProperty
    private String extendedAttributesContainer = "extendedAttributes";

    @JsonProperty
    private String extendedIdentityAttributesContainer = "extendedIdentityAttributes";

    /**
     * Package-private and not initialized, so it stays null until Jackson sets it, unlike
     * imagePropertyConfigDescriptors.
     */
    @JsonProperty
    List<ObjectTransformerConfigDescriptor> objectTransformerConfigDescriptors;

    @JsonProperty
    private String attributesColumnSource = "attributes";

    /**
     * Starting with an empty list means buildImagePropertyConfigs yields an empty result when the
     * JSON has no imagePropertyConfigDescriptors field.
     */
    public ImageConfigDescriptor() {
        imagePropertyConfigDescriptors = new ArrayList<ImagePropertyConfigDescriptor>();
    }

    public List<ImagePropertyConfigDescriptor> getImagePropertyConfigDescriptors() {
        return imagePropertyConfigDescriptors;
    }

    public String getObjectClassName() {
        return objectClassName;
    }

    public void setObjectClassName(String objectClassName) {
        this.objectClassName = objectClassName;
    }

    public String getObjectClassSubType() {
        return objectClassSubType;
    }

    public void setObjectClassSubType(String objectClassSubType) {
        this.objectClassSubType = objectClassSubType;
    }

    public boolean isIncludeHash() {
        return includeHash;
    }

    public void setIncludeHash(boolean includeHash) {
        this.includeHash = includeHash;
    }

    public String getHashProperty() {
        return hashProperty;
    }

    public void setHashProperty(String hashProperty) {
        this.hashProperty = hashProperty;
    }

    public String getAttributesProperty() {
        return attributesProperty;
    }

    public void setAttributesProperty(String attributesProperty) {
        this.attributesProperty = attributesProperty;
    }

    public String getAttributesContainer() {
        return attributesContainer;
    }

    public String getAttributesColumnSource() {
        return attributesColumnSource;
    }

    public void setAttributesContainer(String attributesContainer) {
        this.attributesContainer = attributesContainer;
    }

    public String getExtendedAttributesContainer() {
        return extendedAttributesContainer;
    }

    public void setExtendedAttributesContainer(String extendedAttributesContainer) {
        this.extendedAttributesContainer = extendedAttributesContainer;
    }

    public void setAttributesColumnSource(String attributesColumnSource) {
        this.attributesColumnSource = attributesColumnSource;
    }

    public String getExtendedIdentityAttributesContainer() {
        return extendedIdentityAttributesContainer;
    }

    public void setExtendedIdentityAttributesContainer(String extendedIdentityAttributesContainer) {
        this.extendedIdentityAttributesContainer = extendedIdentityAttributesContainer;
    }

    public List<ObjectTransformerConfigDescriptor> getObjectTransformerConfigDescriptors() {
        return objectTransformerConfigDescriptors;
    }

    public void setImagePropertyConfigDescriptors(List<ImagePropertyConfigDescriptor> imagePropertyConfigDescriptors) {
        this.imagePropertyConfigDescriptors = imagePropertyConfigDescriptors;
    }

    /**
     * Creates a list of ImagePropertyConfig objects from the value in imagePropertyConfigDescriptors
     * @return returns a list of ImagePropertyConfig objects.
     * @throws GeneralException
     */
    List<ImagePropertyConfig> buildImagePropertyConfigs() throws GeneralException {
        // One config per descriptor, in descriptor order; a GeneralException from any descriptor
        // aborts the whole build.
        List<ImagePropertyConfig> imagePropertyConfigs = new ArrayList<ImagePropertyConfig>();
        List<ImagePropertyConfigDescriptor> configDescriptors = getImagePropertyConfigDescriptors();
        for (ImagePropertyConfigDescriptor imagePropertyConfigDescriptor : Util.safeIterable(configDescriptors)) {
            imagePropertyConfigs.add(buildImagePropertyConfig(imagePropertyConfigDescriptor));
        }
        return imagePropertyConfigs;
    }

    /**
     * Builds one ImagePropertyConfig from four things: the source kind and name, the output name,
     * the transformer list and the transform type. It throws GeneralException when no source is
     * set or a transformer cannot be built.
     */
    private ImagePropertyConfig buildImagePropertyConfig(ImagePropertyConfigDescriptor imagePropertyConfigDescriptor)
            throws GeneralException {
        ImagePropertyConfig.SourceType sourceType;
        String sourceName;
        ImagePropertyConfig imagePropertyConfig;
        List<ExtractedPropertyTransformer> extractedPropertyTransformers
                = new ArrayList<ExtractedPropertyTransformer>();

        /* Pick out sourceType and sourceName */
        if (Util.isNotNullOrEmpty(imagePropertyConfigDescriptor.getProperty())) {
            // The sources are checked in a fixed order of precedence: property, attribute,
            // extendedAttribute, then extendedIdentityAttribute. The first value accepted by
            // Util.isNotNullOrEmpty wins. For example, a descriptor with property "name" and
            // attribute "dept" yields SourceType.property with sourceName "name".
            sourceType = ImagePropertyConfig.SourceType.property;
            sourceName = imagePropertyConfigDescriptor.getProperty();
        } else if (Util.isNotNullOrEmpty(imagePropertyConfigDescriptor.getAttribute())) {
            sourceType = ImagePropertyConfig.SourceType.attribute;
            sourceName = imagePropertyConfigDescriptor.getAttribute();
        } else if (Util.isNotNullOrEmpty(imagePropertyConfigDescriptor.getExtendedAttribute())) {
            sourceType = ImagePropertyConfig.SourceType.extendedAttribute;
            sourceName = imagePropertyConfigDescriptor.getExtendedAttribute();
        } else if (Util.isNotNullOrEmpty(imagePropertyConfigDescriptor.getExtendedIdentityAttribute())) {
            sourceType = ImagePropertyConfig.SourceType.extendedIdentityAttribute;
            sourceName = imagePropertyConfigDescriptor.getExtendedIdentityAttribute();
        } else {
            // Reached when all four source getters fail the isNotNullOrEmpty check.
            throw new GeneralException("Could not determine transformation source");
        }

        /* The name of the export property may differ from the source field;
         * it defaults to the source name when no new name is given. */
        String newName = imagePropertyConfigDescriptor.getNewName();
        // Only null falls back to sourceName; a non-null newName, even an empty one, is used as
        // given.
        if (newName == null) {
            newName = sourceName;
        }

        /* Add a transformer to decrypt the string if necessary */
        if (imagePropertyConfigDescriptor.isDecrypt()) {
            // The decryption lookup key is the subtype when set, otherwise the class name. The
            // field is the property when non-null, otherwise the attribute, so the
            // extended-attribute getters are not consulted here.
            String referenceString = (objectClassSubType != null ? objectClassSubType : objectClassName);
            String field = (imagePropertyConfigDescriptor.getProperty() != null ? 
                    imagePropertyConfigDescriptor.getProperty() : imagePropertyConfigDescriptor.getAttribute());
            // A DecryptionTransformer is added only when both the descriptor asks for decryption
            // and EncryptedObjectConfiguration reports the class and field as decryptable. It is
            // then the first entry, ahead of every other transformer.
            if (EncryptedObjectConfiguration.getDecryptableByClassAndField(referenceString, field)) {
                extractedPropertyTransformers.add(new DecryptionTransformer());
            }
        }
        
        /* Add any described transformers */
        List<PropertyTransformerConfigDescriptor> transformationConfigDescriptors
                = imagePropertyConfigDescriptor.getPropertyTransformerConfigDescriptors();
        for (PropertyTransformerConfigDescriptor propertyTransformerConfigDescriptor
                : Util.safeIterable(transformationConfigDescriptors)) {
            // Each descriptor is resolved by plugin name, type and args through
            // buildTransformerFromDescriptor, and appended in descriptor order.
            extractedPropertyTransformers.add(buildTransformerFromDescriptor(propertyTransformerConfigDescriptor));
        }

        /* Add any beanshell transformers */
        for (String scriptSource : Util.safeIterable(imagePropertyConfigDescriptor.getTransformScripts())) {
            // Each script gets its own args map holding just the "script" key, so there is one
            // BeanshellTransformer per script, appended in script order.
            Map<String, Object> args = new HashMap<String, Object>();
            args.put("script", scriptSource);
            extractedPropertyTransformers.add(new BeanshellTransformer(args));
        }

        /* Add the final transformer from the input type */
        ExtractedPropertyTransformer finalTransformer = buildFinalTransformerFromType(imagePropertyConfigDescriptor);
        // The type-driven transformer always goes last. It is null for ElementType.none, and then
        // nothing is appended.
        if (finalTransformer != null) {
            extractedPropertyTransformers.add(finalTransformer);
        }

        ImagePropertyConfig.TransformType transformType;
        // Only elements maps to TransformType.elements; every other value becomes
        // TransformType.object.
        switch (imagePropertyConfigDescriptor.getTransformType()) {
            case elements:
                transformType = ImagePropertyConfig.TransformType.elements;
                break;
            default:
                transformType = ImagePropertyConfig.TransformType.object;
                break;
        }

        // The list is copied into an array of exactly its size. Constructor argument order:
        // sourceType, output name, transformType, source name, transformers.
        imagePropertyConfig = new ImagePropertyConfig(sourceType, newName, transformType,
                sourceName, extractedPropertyTransformers.toArray(
                new ExtractedPropertyTransformer[extractedPropertyTransformers.size()]));
        return imagePropertyConfig;
    }

    private ExtractedPropertyTransformer buildTransformerFromDescriptor(PropertyTransformerConfigDescriptor
            propertyTransformerConfigDescriptor) throws GeneralException {
        ExtractedPropertyTransformer extractedPropertyTransformer;
        String type = propertyTransformerConfigDescriptor.getType();
        String pluginName = propertyTransformerConfigDescriptor.getPluginName();
        Map<String, Object> args = propertyTransformerConfigDescriptor.getArgs();

        // Lookup is delegated to the ConfigurationUtil singleton. The cast throws
        // ClassCastException if the factory returns an object that is not an
        // ExtractedPropertyTransformer.
        extractedPropertyTransformer = (ExtractedPropertyTransformer)ConfigurationUtil.getInstance()
                .getTransformer(pluginName, type, args);
        return extractedPropertyTransformer;
    }

    /**
     * Resolves each object transformer descriptor by plugin name, type and args, in descriptor
     * order, into a new list.
     */
    public List<ExtractedValueObjectTransformer> buildExportObjectTransformers() throws GeneralException {
        List<ExtractedValueObjectTransformer> extractedValueObjectTransformers
                = new ArrayList<ExtractedValueObjectTransformer>();
        for (ObjectTransformerConfigDescriptor objectTransformerConfigDescriptor
                : Util.safeIterable(objectTransformerConfigDescriptors)) {
            String pluginName = objectTransformerConfigDescriptor.getPluginName();
            String type = objectTransformerConfigDescriptor.getType();
            Map<String, Object> args = objectTransformerConfigDescriptor.getArgs();
            ExtractedValueObjectTransformer extractedValueObjectTransformer
                    = (ExtractedValueObjectTransformer) ConfigurationUtil.getInstance()
                    .getTransformer(pluginName, type, args);
            // Null lookups are skipped, so the returned list holds only resolved transformers.
            if(extractedValueObjectTransformer != null) {
                extractedValueObjectTransformers.add(extractedValueObjectTransformer);
            }
        }
        return extractedValueObjectTransformers;
    }

    /**
     * Attempt to pull a token representing the final transformer from the ImagePropertyConfigDescriptor.
     * Then return the ExtractedPropertyTransformer.
     */
    private ExtractedPropertyTransformer buildFinalTransformerFromType(ImagePropertyConfigDescriptor imagePropertyConfigDescriptor)
            throws GeneralException {
        // Maps the descriptor's ElementType to the args for an ImagePropertyTransformer. The
        // exceptions are object, which gets an ImageValueObjectTransformer, and none, which gets
        // null.
        ImagePropertyConfigDescriptor.ElementType type = imagePropertyConfigDescriptor.getType();
        Map<String, Object> args = new HashMap<String, Object>();
        // hashExclude is put into args for every type, but the object and none cases return
        // without using args.
        args.put("hashExclude", imagePropertyConfigDescriptor.isHashExclude());

        switch(type) {

            case string:
                args.put("propertyType", ImagePropertyTransformer.PropertyType.string);
                break;
            case number:
                args.put("propertyType", ImagePropertyTransformer.PropertyType.number);
                break;
            case bool:
                args.put("propertyType", ImagePropertyTransformer.PropertyType.bool);
                break;
            case list:
                args.put("propertyType", ImagePropertyTransformer.PropertyType.list);
                break;
            case date:
                // Only date, plus the default auto case, also carries dateFormat and timeZone.
                args.put("propertyType", ImagePropertyTransformer.PropertyType.date);
                args.put("dateFormat", imagePropertyConfigDescriptor.getDateFormat());
                args.put("timeZone", imagePropertyConfigDescriptor.getTimeZone());
                break;
            case unixtime:
                args.put("propertyType", ImagePropertyTransformer.PropertyType.unixtime);
                break;
            case imageref:
                args.put("propertyType", ImagePropertyTransformer.PropertyType.imageref);
                break;
            case object:
                // The object case builds its own map holding only objectName; hashExclude is not
                // passed on.
                Map<String, Object> argMap = new HashMap<String, Object>();
                argMap.put("objectName", imagePropertyConfigDescriptor.getObjectName());
                return new ImageValueObjectTransformer(argMap);
            case none:
                // The null tells buildImagePropertyConfig to append no final transformer.
                return null;
            case xmlString:
                args.put("propertyType", ImagePropertyTransformer.PropertyType.xmlString);
                break;
            default:
                // Any ElementType not listed above falls back to PropertyType.auto, along with the
                // date format and time zone.
                args.put("dateFormat", imagePropertyConfigDescriptor.getDateFormat());
                args.put("timeZone", imagePropertyConfigDescriptor.getTimeZone());
                args.put("propertyType", ImagePropertyTransformer.PropertyType.auto);
                break;
        }

        // Reached by every case that breaks out of the switch, each having set propertyType in
        // args.
        return new ImagePropertyTransformer(args);
    }

}
