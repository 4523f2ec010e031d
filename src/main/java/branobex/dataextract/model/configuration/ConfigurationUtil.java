/*
 * Turns YAML text into data extraction and transformation configuration objects, and builds
 * starter YAML configurations from Java classes and subtype names. One static YAML ObjectMapper
 * does all parsing and writing. It is configured once in the static block to write no
 * document-start marker and to leave out null fields. On the reading side, a YAMLConfig looked up
 * by name through the context, or raw YAML text, is parsed into a TransformationConfigDescriptor
 * by processYaml. Each per-object-type ImageConfigDescriptor then becomes an ImageConfig, and the
 * result is validated as a TransformationConfig. On the generating side, bean properties and
 * ObjectConfig attributes of each class become descriptors, which are serialized into new
 * YAMLConfig objects.
 */
package branobex.dataextract.model.configuration;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.dataformat.yaml.YAMLFactory;
import com.fasterxml.jackson.dataformat.yaml.YAMLGenerator;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.dataextract.conversion.ObjectConfigUtil;
import branobex.object.BaseAttributeDefinition;
import branobex.object.ClassLists;
import branobex.object.Identity;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.YAMLConfig;
import branobex.plugin.PluginsCache;
import branobex.server.Environment;
import branobex.tools.GeneralException;
import branobex.tools.Util;
import branobex.tools.xml.XMLProperty;

public class ConfigurationUtil {
    private static final Log log = LogFactory.getLog(ConfigurationUtil.class);

    /**
     * Shared by every method without locking. A Jackson ObjectMapper can be used from many threads
     * once its configuration is finished, and all configuration here happens in the static block.
     */
    private static ObjectMapper mapper;

    /**
     * Created in the static block, so getInstance never returns null once the class is loaded. The
     * constructor is public, so other instances can still exist, and they all use the same static
     * mapper.
     */
    private static ConfigurationUtil instance;

    static {
        // Without the document-start marker, the written YAML starts directly with content. The
        // generators can then put a "#" header comment line in front of it as the first line of
        // the stored text.
        mapper = new ObjectMapper( new YAMLFactory().
        disable(YAMLGenerator.Feature.WRITE_DOC_START_MARKER));
        // NON_NULL drops null-valued fields from all written YAML. For example, the subType set to
        // null in generateExtractConfig produces no key at all.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        instance = new ConfigurationUtil();

    }
    public ConfigurationUtil() {
    }

    public static ConfigurationUtil getInstance() {
        return instance;
    }

    /**
    * This method will read the named transformation YAMLConfig and return
    * a Transformation Config object built from it.
     * @param - ctx
     * @param - transformationConfigName
     * @return - TransformationConfig object.
     * @throws GeneralException
    * */


    public TransformationConfig buildTransformationConfig(BranoBexContext ctx, String transformationConfigName) throws GeneralException {

        // readYaml throws if no YAMLConfig has this name or if its text is null or empty, so the
        // loop below only runs on a parsed descriptor.
        TransformationConfigDescriptor transformationConfigDescriptor = readYaml(ctx, transformationConfigName);
        Map<String, ImageConfig> imageConfigs = new HashMap<>();
        Map<String, ImageConfigDescriptor> imageConfigDescriptors = transformationConfigDescriptor.getImageConfigDescriptors();
        // Each key is an object type name. The same key is reused in the result map, so every
        // ImageConfig is filed under the name it was declared with.
        for (String objectType : imageConfigDescriptors.keySet()) {
            ImageConfig imageConfig = buildImageConfig(imageConfigDescriptors, objectType);
            imageConfigs.put(objectType, imageConfig);
        }
        TransformationConfig transformationConfig = new TransformationConfig();
        transformationConfig.setTransformationConfigName(transformationConfigName);
        transformationConfig.setImageConfigs(imageConfigs);
        transformationConfig.setExcludeBooleanFalse(transformationConfigDescriptor.isExcludeBooleanFalse());
        // Validation runs only after the name, the image configs and the boolean flag are all set,
        // so it checks the finished object.
        transformationConfig.checkValid();
        return transformationConfig;
    }


    /**
     * This method will parse the given YAML source and return
     * a Transformation Config object built from it.
     * @param - yamlSource
     * @param - transformationConfigName
     * @return - TransformationConfig object.
     * @throws GeneralException
     * */


    public TransformationConfig buildTransformationConfig(String yamlSource, String transformationConfigName) throws GeneralException {

        // Works like the context-based overload, except the YAML text is supplied directly instead
        // of being loaded by name. Null or empty text is rejected by processYaml.
        TransformationConfigDescriptor transformationConfigDescriptor = processYaml(yamlSource);
        Map<String, ImageConfig> imageConfigs = new HashMap<>();
        Map<String, ImageConfigDescriptor> imageConfigDescriptors = transformationConfigDescriptor.getImageConfigDescriptors();
        for (String objectType : imageConfigDescriptors.keySet()) {
            ImageConfig imageConfig = buildImageConfig(imageConfigDescriptors, objectType);
            imageConfigs.put(objectType, imageConfig);
        }
        TransformationConfig transformationConfig = new TransformationConfig();
        transformationConfig.setTransformationConfigName(transformationConfigName);
        transformationConfig.setImageConfigs(imageConfigs);
        transformationConfig.setExcludeBooleanFalse(transformationConfigDescriptor.isExcludeBooleanFalse());
        transformationConfig.checkValid();
        return transformationConfig;
    }


    /**
    *   This method will take a parameter of BranoBexContext and a YAMLConfig name and will
    *   return back a DataExtractConfig object.
    *
     * @param - ctx
     *        - yamlConfigName
     * @return - DataExtractConfig object.
     * @throws - GeneralException
    *
    * */
    
    public DataExtractConfig readConfiguration(BranoBexContext ctx, String yamlConfigName) throws GeneralException {
        // A missing object is an error here. In contrast, convertYamlToDataExtractConfig simply
        // returns null when it is handed a null YAMLConfig.
        YAMLConfig extractConfig = ctx.getObjectByName(YAMLConfig.class, yamlConfigName);
        if(extractConfig== null) {
            throw new GeneralException("Unable to find data extract configuration object - " + yamlConfigName);
        }
        return convertYamlToDataExtractConfig(extractConfig);
    }

    /**
     * This method will take in a YAMLConfig and convert it to a DataExtractConfig object.
     * @param - extractConfig YAMLConfig
     * @return DataExtractConfig, or null if extractConfig is null
     * @throws GeneralException
     */

    public DataExtractConfig convertYamlToDataExtractConfig(YAMLConfig extractConfig) throws GeneralException {
        if (extractConfig == null){
            return null;
        }
        String yamlSource=extractConfig.getYamlText();
        try{
            // Any parse or mapping failure raised by Jackson as an IOException is wrapped in
            // GeneralException, and the original exception is kept as the cause.
            DataExtractConfig dataExtractConfig = mapper.readValue(yamlSource, DataExtractConfig.class);
            // The subtype is assigned after parsing, so the stored YAMLConfig's subtype replaces
            // any subType value the YAML text itself contained.
            dataExtractConfig.setSubType(extractConfig.getSubtype());
            return dataExtractConfig;
        }catch (IOException ioException){
            throw new GeneralException(ioException);
        }
    }

    private TransformationConfigDescriptor readYaml(BranoBexContext ctx, String transformationConfigName) throws GeneralException {
        // The same error text is used as in readConfiguration. The name looked up here is the
        // transformation configuration's name.
        YAMLConfig yamlConfig = ctx.getObjectByName(YAMLConfig.class, transformationConfigName );
        if(yamlConfig == null) {
            throw new GeneralException("Unable to find data extract configuration object - " + transformationConfigName);
        }
        return processYaml(yamlConfig.getYamlText());
    }

    private TransformationConfigDescriptor processYaml(String yamlSource) throws GeneralException{
        // Null or empty text is rejected before Jackson sees it, so callers always get either a
        // descriptor or a GeneralException.
        if(Util.isNotNullOrEmpty(yamlSource)) {
            TransformationConfigDescriptor transformationConfigDescriptor;
            try{
                transformationConfigDescriptor = mapper.readValue(yamlSource, TransformationConfigDescriptor.class);
            }catch(IOException ex){
                throw new GeneralException(ex);
            }
            return transformationConfigDescriptor;

        } else {
            throw new GeneralException("YAML source is null.");
        }

    }

    /**
    *
    * Method to build the ImageConfig for an object type from its ImageConfigDescriptor,
    * including its ImagePropertyConfigs and export object transformers.
    *
     * @param - Map<String, ImageConfigDescriptor>
     * @param - objectType
     * @return - ImageConfig
     * @throws - GeneralException
    *
    * */
    


    private ImageConfig buildImageConfig (Map<String, ImageConfigDescriptor> imageConfigDescriptors, String objectType) throws GeneralException{
        // The key comes from the caller's keySet, so the lookup finds the entry being built. The
        // descriptor's fields are copied one to one onto the new ImageConfig.
        ImageConfigDescriptor imageConfigDescriptor = imageConfigDescriptors.get(objectType);
        ImageConfig imageConfig = new ImageConfig();
        imageConfig.setObjectType(objectType);
        imageConfig.setIncludeHash(imageConfigDescriptor.isIncludeHash());
        imageConfig.setHashProperty(imageConfigDescriptor.getHashProperty());
        imageConfig.setAttributesProperty(imageConfigDescriptor.getAttributesProperty());
        imageConfig.setAttributesContainer(imageConfigDescriptor.getAttributesContainer());
        imageConfig.setAttributesColumnSource(imageConfigDescriptor.getAttributesColumnSource());
        imageConfig.setExtendedAttributesContainer(imageConfigDescriptor.getExtendedAttributesContainer());
        imageConfig.setExtendedIdentityAttributesContainer(imageConfigDescriptor.getExtendedIdentityAttributesContainer());
        imageConfig.setObjectClassName(imageConfigDescriptor.getObjectClassName());
        imageConfig.setObjectClassSubType((imageConfigDescriptor.getObjectClassSubType()));
        // Property configs and export transformers are built by the descriptor's own build
        // methods. This is where a GeneralException from transformer construction can come up to
        // the caller.
        imageConfig.setImagePropertyConfigs(imageConfigDescriptor.buildImagePropertyConfigs());
        imageConfig.setExportObjectTransformers(imageConfigDescriptor.buildExportObjectTransformers());
        return imageConfig;
    }

    /**
    * The method will resolve the class used to create new instance using the optional plugin and type.
    * 
    * If the pluginName does not have data in it, then the getClass.getClassLoader will be used. Otherwise the 
    * plugin's class loader will be used to resolve the class. 
    * 
    * The type is the class name.
    * 
    * Once the class is resolved a new instance of the class will be created, with argMap as the
    * constructor parameter if it is not null.
    * 
    * This new instance will be returned.
     * @param - pluginName
     * @param - type
     * @param - argMap
     * @return - Object
     * @throws - GeneralException
    * 
    * */ 
    

    <T> T getTransformer(String pluginName, String type, Map argMap) throws GeneralException {

        ClassLoader classLoader;

        // A null or empty plugin name means the transformer class must be visible to the loader of
        // this class. Otherwise the class is resolved through the plugin's loader, taken from the
        // environment's plugin cache.
        if (Util.isNullOrEmpty(pluginName))
            classLoader = this.getClass().getClassLoader();
        else {
            PluginsCache pluginsCache = Environment.getEnvironment().getPluginsCache();
            classLoader = pluginsCache.getClassLoader(pluginName);
        }

        return getTransformer(classLoader, type, argMap);
    }

    /**
     * For a transformer type and class loader, create the instance of the transformer and return it. If argMap is not null, the
     * constructor that takes a Map is used; otherwise the no-argument constructor is used.
     *
     * @param loader The classloader to use
     * @param type The type for the transformer
     * @param argMap A map of arguments or null if none
     * @param <T> The type of the resulting transformer
     *
     * @return an instance of the transformer
     *
     * @throws GeneralException If any errors occur
     */
    private <T> T getTransformer(ClassLoader loader, String type, Map argMap) throws GeneralException {
        try {
            // The type must be a binary class name that the given loader can find. An unknown name
            // throws ClassNotFoundException, which the catch below wraps.
            Class transformerClass = loader.loadClass(type);
            Object instance;
            // The presence of argMap chooses the constructor. A null map needs a declared
            // no-argument constructor, and any non-null map, even an empty one, needs a
            // constructor whose only parameter is a Map.
            if (argMap == null) {
                Constructor constructor = transformerClass.getDeclaredConstructor();
                instance = constructor.newInstance();
            } else {
                Constructor constructor = transformerClass.getDeclaredConstructor(Map.class);
                instance = constructor.newInstance(argMap);
            }
            // The cast is unchecked because T is erased. A class that does not match what the
            // caller expects fails with ClassCastException at the caller's assignment, not inside
            // this catch.
            return (T)instance;
        } catch(Exception e){
            throw new GeneralException(e);
        }
    }

    /**
     * This function will return a Transform Config based on the classes and subtypes you provide.
     * @param classes classes to describe; forbidden extractable classes are skipped
     * @param subTypes subtype names; unknown subtypes are skipped
     * @return YAMLConfig of type Transform
     */
    public YAMLConfig generateTransformConfig(List<Class> classes, List<String> subTypes) throws GeneralException {
        try {
            TransformationConfigDescriptor tcd = new TransformationConfigDescriptor();
            Map<String, ImageConfigDescriptor> imageConfigDescriptors = new HashMap<>();
            for (Class cls : Util.safeIterable(classes)) {
                // Classes on the forbidden list get no entry. Entries are keyed by simple name, so
                // two classes with the same simple name leave only the one that came later in the
                // list.
                if (!Arrays.asList(ClassLists.ForbiddenExtractableClasses).contains(cls)) {
                    imageConfigDescriptors.put(cls.getSimpleName(), buildImageConfigDescriptor(cls, null));
                }
            }
            for (String subtype : Util.safeIterable(subTypes)) {
                // The subtype is matched in lowercase, but the entry is keyed by the spelling
                // given. Subtypes that don't map to a class are skipped. A subtype spelled like a
                // class's simple name replaces that class's entry, because this loop runs second.
                if (ObjectConfigUtil.getSubTypeToClassMap().get(subtype.toLowerCase()) != null) {
                    imageConfigDescriptors.put(subtype, buildImageConfigDescriptor(ObjectConfigUtil.getSubTypeToClassMap().get(subtype.toLowerCase()), subtype));
                }
            }
            tcd.setImageConfigDescriptors(imageConfigDescriptors);
            String yamlString = mapper.writeValueAsString(tcd);
            YAMLConfig yamlConfig = new YAMLConfig();
            // Only the type and text are set. Unlike generateExtractConfig, this method gives the
            // returned YAMLConfig no name.
            yamlConfig.setType(YAMLConfig.Type.Transform);
            // The header line is valid YAML because the mapper writes no document-start marker
            // ahead of the content.
            yamlConfig.setYamlText("# Transformation Configuration\n" + yamlString);
            return yamlConfig;
        } catch (JsonProcessingException ex) {
            throw new GeneralException("Unable to create configuration object", ex);
        }
    }

    private ImageConfigDescriptor buildImageConfigDescriptor(Class cls, String subType) throws GeneralException {
        ImageConfigDescriptor imageConfigDescriptor = new ImageConfigDescriptor();
        // BeanUtils introspection returns every readable or writable bean property of the class,
        // including ones inherited from superclasses.
        PropertyDescriptor[] propertyDescriptors = PropertyUtils.getPropertyDescriptors(cls);
        List<ImagePropertyConfigDescriptor> imagePropertyConfigDescriptors = new ArrayList<>();
        if ( propertyDescriptors != null && propertyDescriptors.length > 0) {

            for (PropertyDescriptor propertyDescriptor : propertyDescriptors) {
                // Extended attributes are expanded into one descriptor per extended or named column attribute.
                if ("extendedAttributes".equals(propertyDescriptor.getName())) {
                    List<ImagePropertyConfigDescriptor> attributeDescriptors = getConfigDescriptors_attribute(cls,true);
                    imagePropertyConfigDescriptors.addAll(attributeDescriptors);

                // Skip fields that the encrypted object configuration marks as not extractable.
                } else if (isClassFieldBlockedByConfiguration(cls, subType, propertyDescriptor) ) {
                    log.debug(propertyDescriptor.getName() + " excluded from ImageDescriptor as it is configured to be blocked from extraction");

                } else if ("attributes".equals(propertyDescriptor.getName())) {
                    List<ImagePropertyConfigDescriptor> attributeDescriptors = getConfigDescriptors_attribute(cls,false);
                    imagePropertyConfigDescriptors.addAll(attributeDescriptors);

                } else if (Arrays.asList(ClassLists.ForbiddenExtractableClasses).contains(propertyDescriptor.getPropertyType())) {
                    log.debug(propertyDescriptor.getName() + " excluded from ImageDescriptor as it is blocked from extraction");

                } else {
                    // Include the property only if its getter or setter carries the XMLProperty annotation.
                    boolean xmlPropertyAnnotationFound = false;
                    Method readMethod  = propertyDescriptor.getReadMethod();
                    Method writeMethod = propertyDescriptor.getWriteMethod();

                    // An annotated getter is enough on its own. An annotated setter counts only if
                    // the property can actually be read on a fresh instance.
                    if (readMethod != null && readMethod.getAnnotation(XMLProperty.class) != null) {
                        xmlPropertyAnnotationFound = true;
                    } else if (writeMethod != null && writeMethod.getAnnotation(XMLProperty.class) != null) {
                        try {
                            // This builds a new instance with the class's no-argument constructor
                            // and reads the property from it. If instantiation or reading fails,
                            // the property is logged at info level and left out of the descriptor.
                            PropertyUtils.getProperty(cls.newInstance(), propertyDescriptor.getName());
                            xmlPropertyAnnotationFound = true;
                        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                            StringBuilder msgBuilder = new StringBuilder("Unable to find property '");
                            msgBuilder.append(propertyDescriptor.getName()).append("' in class '").append(cls.getCanonicalName()).append("'");
                            log.info( msgBuilder.toString() );
                        }
                    }


                    if (xmlPropertyAnnotationFound) {
                        // Ordinary properties are emitted with type auto and the bean property
                        // name, with nothing else set.
                        ImagePropertyConfigDescriptor imagePropertyConfigDescriptor = getConfigDescriptor_property(propertyDescriptor);
                        imagePropertyConfigDescriptors.add(imagePropertyConfigDescriptor);
                    }
                }

            }
        }

        // Plain classes are passed a null subType, so only entries created from the subtype list
        // carry an objectClassSubType.
        if (Util.isNotNullOrEmpty(subType)) {
            imageConfigDescriptor.setObjectClassSubType(subType);
        }
        imageConfigDescriptor.setImagePropertyConfigDescriptors(imagePropertyConfigDescriptors);
        // The canonical class name is always recorded. For subtype entries, this is the class
        // found in the subtype map, not the subtype name.
        imageConfigDescriptor.setObjectClassName(cls.getCanonicalName());
        return imageConfigDescriptor;
    }

    /**
     * Returns true when the encrypted configuration marks the field as not extractable. Entries
     * without a subtype are looked up by Class.getName, and subtyped entries by the lowercased
     * subtype name.
     */
    private static boolean isClassFieldBlockedByConfiguration(Class cls, String subType, PropertyDescriptor propertyDescriptor) throws GeneralException {
        boolean found = false;

        if(Util.isEmpty(subType)) {
            if (!EncryptedObjectConfiguration.getExtractableByClassAndField(cls.getName(), propertyDescriptor.getName())) {
                found = true;
            }
        } else {
            if (!EncryptedObjectConfiguration.getExtractableByClassAndField(subType.toLowerCase(),propertyDescriptor.getName())) {
                found = true;
            }
        }
        return found;

    }

    private ImagePropertyConfigDescriptor getConfigDescriptor_property(PropertyDescriptor propertyDescriptor) {
        ImagePropertyConfigDescriptor imagePropertyConfigDescriptor = new ImagePropertyConfigDescriptor();
        imagePropertyConfigDescriptor.setType(ImagePropertyConfigDescriptor.ElementType.auto);
        imagePropertyConfigDescriptor.setProperty(propertyDescriptor.getName());
        return imagePropertyConfigDescriptor;
    }

    /**
     * With extended true, the method keeps attributes that are extended or named-column. With
     * false, it keeps only those that are neither, so each attribute lands in exactly one of the
     * two lists. For example, an attribute that is a named column but not extended goes only into
     * the extended list, recorded through setExtendedAttribute.
     */
    private List<ImagePropertyConfigDescriptor> getConfigDescriptors_attribute(Class cls, boolean extended) {
        List<ImagePropertyConfigDescriptor> imagePropertyConfigDescriptors = new ArrayList<>();
        // A class with no ObjectConfig yields an empty list instead of failing.
        ObjectConfig objectConfig = ObjectConfig.getObjectConfig(cls);
        List<ObjectAttribute> objectAttributes = Collections.emptyList();
        if (objectConfig != null) {
            objectAttributes = objectConfig.getObjectAttributes();
        }
        for (ObjectAttribute objectAttribute : Util.safeIterable(objectAttributes)) {
            if(extended? (objectAttribute.isExtended() || objectAttribute.isNamedColumn()) : (!objectAttribute.isExtended() && !objectAttribute.isNamedColumn())) {
                ImagePropertyConfigDescriptor imagePropertyConfigDescriptor = new ImagePropertyConfigDescriptor();
                if (extended) {
                    imagePropertyConfigDescriptor.setExtendedAttribute(objectAttribute.getName());
                } else {
                    imagePropertyConfigDescriptor.setAttribute(objectAttribute.getName());
                }
                String objectAttributeType = objectAttribute.getType();
                // A missing type is treated as "string". It falls to the default branch, where the
                // identity check reads the original null type, fails the equals, and gives the
                // string element type.
                if (objectAttributeType == null) {
                    objectAttributeType = "string";
                }
                // Attribute types map to element types as follows: boolean becomes bool, int and
                // long become number, and date becomes unixtime. The identity type becomes an
                // imageref that points at the Identity image, and every other type becomes string.
                switch (objectAttributeType) {
                    case "boolean":
                        imagePropertyConfigDescriptor.setType(ImagePropertyConfigDescriptor.ElementType.bool);
                        break;
                    case "int":
                    case "long":
                        imagePropertyConfigDescriptor.setType(ImagePropertyConfigDescriptor.ElementType.number);
                        break;
                    case "date":
                        imagePropertyConfigDescriptor.setType(ImagePropertyConfigDescriptor.ElementType.unixtime);
                        break;
                    default:
                        if (BaseAttributeDefinition.TYPE_IDENTITY.equals(objectAttribute.getType())) {
                            imagePropertyConfigDescriptor.setType(ImagePropertyConfigDescriptor.ElementType.imageref);
                            imagePropertyConfigDescriptor.setObjectName(Identity.class.getSimpleName());
                        } else {
                            imagePropertyConfigDescriptor.setType(ImagePropertyConfigDescriptor.ElementType.string);
                        }
                        break;
                }
                imagePropertyConfigDescriptors.add(imagePropertyConfigDescriptor);
            }
        }
        return imagePropertyConfigDescriptors;
    }

    /**
     * This function generates an Extract configuration YAMLConfig based on the inputs.
     * @param classList classes to extract
     * @return YAMLConfig of type Extract, or null if it could not be serialized
     */
    public YAMLConfig generateExtractConfig(String configName, String transformConfigurationName, List<Class> classList, List<String> subTypes, String messageDestination,
                                            ExtractTypeConfig.DeleteTransformFormat interceptDeletes) {
        // Serialization failures are logged at debug level only, and the method returns null, so
        // callers must check for null.
        try {
            DataExtractConfig dataExtractConfig = new DataExtractConfig();
            // Class entries are keyed by simple name and known subtypes by the spelling given.
            // Each entry gets its own ExtractTypeConfig with the same delete format.
            Map<String, ExtractTypeConfig> extractedObjects = getExtractConfigMap(classList, subTypes, interceptDeletes);
            dataExtractConfig.setExtractedObjects(extractedObjects);
            dataExtractConfig.setMessageDestination(messageDestination);
            // Setting this to null, together with the mapper's NON_NULL setting, means the
            // generated YAML contains no subType key.
            dataExtractConfig.setSubType(null);
            dataExtractConfig.setTransformConfiguration(transformConfigurationName);
            YAMLConfig yamlConfig = new YAMLConfig();
            yamlConfig.setName(configName);
            yamlConfig.setType(YAMLConfig.Type.Extract);
            yamlConfig.setYamlText("# Extract Configuration\n" + mapper.writeValueAsString(dataExtractConfig));
            return yamlConfig;
        } catch (JsonProcessingException e) {
            log.debug("Unable to parse YAML text from config ");
        }
        return null;
    }

    private static Map<String, ExtractTypeConfig> getExtractConfigMap(List<Class> classList, List<String> subTypes, ExtractTypeConfig.DeleteTransformFormat interceptDeletes) {
        Map<String, ExtractTypeConfig> extractedObjects = new HashMap<>();
        for (Class aClass : classList) {
            ExtractTypeConfig extractTypeConfig = new ExtractTypeConfig();
            extractTypeConfig.setFilterString("");
            extractTypeConfig.setDeleteTransformFormat(interceptDeletes);
            extractedObjects.put(aClass.getSimpleName(), extractTypeConfig);
        }
        if(!Util.isEmpty(subTypes)) {
            for (String subType : subTypes) {
                // Subtypes are matched in lowercase, as in generateTransformConfig, and subtypes
                // that don't map to a class get no extract entry.
                if (ObjectConfigUtil.getSubTypeToClassMap().get(subType.toLowerCase()) != null) {
                    ExtractTypeConfig extractTypeConfig = new ExtractTypeConfig();
                    extractTypeConfig.setFilterString("");
                    // A separate ExtractTypeConfig per key keeps later changes to one object
                    // type's settings from reaching the others.
                    extractTypeConfig.setDeleteTransformFormat(interceptDeletes);
                    extractedObjects.put(subType, extractTypeConfig);
                }
            }
        }
        return extractedObjects;
    }

    /**
     * Uses the same mapper settings as the generators, with no document marker and null fields
     * left out. It adds no header line, and serialization errors go to the caller instead of
     * producing null.
     */
    public String writeDataExtractToString(DataExtractConfig dataExtractConfig) throws JsonProcessingException {
        return mapper.writeValueAsString(dataExtractConfig);
    }

}
