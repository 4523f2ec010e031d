package branobex.scim.mapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.BranoBexObject;
import branobex.scim.common.ComplexValue;
import branobex.scim.common.ErrorResponse;
import branobex.scim.common.Metadata;
import branobex.scim.common.MultiValue;
import branobex.scim.common.Resource;
import branobex.scim.common.ResourceType;
import branobex.scim.common.SCIMContext;
import branobex.scim.common.SCIMException;
import branobex.scim.common.SCIMTypeConverter;
import branobex.scim.common.SCIMValue;
import branobex.scim.common.Schema;
import branobex.scim.common.SchemaAttribute;
import branobex.scim.common.SimpleValue;
import branobex.tools.Util;

/**
 * Provides functionality to apply updates to BranoBex objects based on SCIM updates,
 * as well as function to return SCIM resources based on the mappings between BranoBex objects
 * and SCIM resources.
 */
public class Mapper {

    protected SCIMContext scimContext;
    protected MappingConfiguration mappingConfig;
    protected ReflectionGetter reflectionGetter;
    protected ClassInstantiator instantiator;

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Constructors
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Class constructor.
     * 
     * @param scimContext the SCIM context
     * @param mappingConfig the mapping configuration
     */
    public Mapper(SCIMContext scimContext, MappingConfiguration mappingConfig) {
        // No instantiator is set, so setter and getter classes can only be found by Class.forName.
        this(scimContext, mappingConfig, new DefaultReflectionGetter());
    }

    /**
     * Class constructor.
     * 
     * @param scimContext the SCIM context
     * @param mappingConfig the mapping configuration
     * @param refGetter a reflection getter for the attributes
     */
    public Mapper(SCIMContext scimContext, MappingConfiguration mappingConfig, ReflectionGetter refGetter) {
        // A null instantiator means a class missing from Class.forName fails the mapping.
        this(scimContext, mappingConfig, refGetter, null);
    }

    /**
     * Class constructor.
     * 
     * @param scimContext the SCIM context
     * @param mappingConfig the mapping configuration
     * @param refGetter a reflection getter for the attributes
     * @param instantiator a ClassInstantiator for custom classes
     */
    public Mapper(SCIMContext scimContext, MappingConfiguration mappingConfig, ReflectionGetter refGetter,
                  ClassInstantiator instantiator) {
        this.scimContext = scimContext;
        this.mappingConfig = mappingConfig;
        this.reflectionGetter = refGetter;
        this.instantiator = instantiator;
    }


    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Public methods
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Applies updates on the SCIM resource to the BranoBex object.
     * 
     * @param resourceType the resource type that is being modified
     * @param resource the SCIM resource object
     * @param object the BranoBex object being updated
     * @throws SCIMException
     */
    public void apply(String resourceType, Resource resource, Object object) throws SCIMException {
        // An unknown resource type makes apply a no-op.
        ResourceType resType = this.scimContext.getResourceType(resourceType);
        if (resType != null) {
            //core schema
            String schemaId = resType.getSchema();
            if (log.isDebugEnabled())
                log.debug("applying core scim schema " + schemaId + " to object");
            this.applySchema(object, schemaId, resource.get(schemaId));

            //process each extension schema in resource type
            List<ResourceType.SchemaExtension> schemaExtns = resType.getSchemaExtensions();
            for (ResourceType.SchemaExtension schemaExtn : Util.safeIterable(schemaExtns)) {
                schemaId = schemaExtn.getSchema();
                this.applySchema(object, schemaId, resource.get(schemaId));
            }
        }
    }

    /**
     * Builds the SCIM resource based on the BranoBex object.
     * 
     * @param object the BranoBex object to be used as a source
     * @param resourceType the resource type of the object
     * @return a SCIM resource based on the object
     * @throws SCIMException
     */
    public Resource build(BranoBexObject object, String resourceType)
                    throws SCIMException {
        // The casts choose the String overload, since a bare null would match both the String and
        // List forms.
        return build(object, resourceType, (String) null, (String) null);
    }

    /**
     * Builds the SCIM resource based on the BranoBex object.
     * 
     * @param object the BranoBex object to be used as a source
     * @param resourceType the resource type of the object
     * @param includes a CSV list containing attributes to include (whitelist)
     * @param excludes a CSV list containing attributes to exclude (optional)
     * @return a SCIM resource based on the object
     * @throws SCIMException
     */
    public Resource build(BranoBexObject object, String resourceType, String includes, String excludes)
                    throws SCIMException {
        // The CSV strings are split into lists so both build paths share one implementation.
        return build(object, resourceType, Util.csvToList(includes), Util.csvToList(excludes));
    }

    /**
     * Builds the SCIM resource based on the generic object.
     * 
     * @param object the object to be used as a source
     * @param resourceType the resource type of the object
     * @param includes a List containing attributes to include (optional)
     * @param excludes a List containing attributes to exclude (optional)
     * @return a SCIM resource based on the object
     * @throws SCIMException
     */
    public Resource build(Object object, String resourceType, List<String> includes, List<String> excludes)
                    throws SCIMException {
        Resource resource = new Resource();

        ComplexValue complexValue;
        ResourceType resType = this.scimContext.getResourceType(resourceType);

        // An unknown resource type yields an empty Resource with no meta.
        if (resType != null) {
            // core schema
            String schemaId = resType.getSchema();
            complexValue = this.build(object, schemaId, true, includes, excludes);
            resource.addValue(schemaId, complexValue, true);

            // process each extension schema
            List<ResourceType.SchemaExtension> schemaExtns = resType.getSchemaExtensions();
            for (ResourceType.SchemaExtension schemaExtn : Util.safeIterable(schemaExtns)) {
                schemaId = schemaExtn.getSchema();
                complexValue = this.build(object, schemaId, false, includes, excludes);
                resource.addValue(schemaId, complexValue, true);
            }
            // Runs after all schemas are built. It writes into the core schema's meta, creating it
            // if the mapping produced none, or overwriting resourceType if it did.
            setResourceType(resType, resource);
        }
        return resource;
    }

    /**
     * Builds the complex value for one schema based on the generic object.
     * 
     * @param object the object to be used as a source
     * @param schemaId the ID of the schema
     * @param isCoreSchema true if the schema is the core SCIM schema
     * @param includes a List containing attributes to include (optional)
     * @param excludes a List containing attributes to exclude (optional)
     * @return a complex value holding the schema's attributes
     * @throws SCIMException
     */
    public ComplexValue build(Object object, String schemaId, boolean isCoreSchema,
                    List<String> includes, List<String> excludes)
                    throws SCIMException {

        Schema schema = this.scimContext.getSchema(schemaId);
        ComplexValue objectValue = new ComplexValue();

        SchemaMapping schemaMapping = getSchemaMapping(schemaId, schema);
        if (schemaMapping == null) {
            if (log.isWarnEnabled()) {
                log.warn("SCIM schema property mapping is null for schemaId: " + schemaId);
            }
            // An unmapped schema still yields an empty ComplexValue, which the caller adds to the
            // resource.
            return objectValue;
        }

        for (SchemaAttribute scimAttribute : schema.getAttributes()) {
            // Filtering happens before the mapping lookup, so excluded attributes are never read
            // from the object.
            if (shouldReturnAttribute(schemaId, isCoreSchema, scimAttribute, includes, excludes)) {
                AttributeMapping attributeMapping = schemaMapping.getAttributePropertyMapping(scimAttribute.getName());

                SCIMValue scimAttributeValue = buildAttribute(schemaId, scimAttribute, object, attributeMapping);
                if (scimAttributeValue != null) {
                    objectValue.setValue(scimAttribute.getName(), scimAttributeValue);
                }
            }
        }

        // The "meta" mapping is not a schema attribute. Its children are built with no
        // SchemaAttribute, so each becomes a SimpleValue, and any constant value is coerced
        // without type information.
        AttributeMapping metaAttributeMapping = schemaMapping.getAttributePropertyMapping("meta");
        if (metaAttributeMapping != null) {
            Metadata metadataValue = new Metadata();

            for (AttributeMapping attributeMapping : metaAttributeMapping.getChildAttributeMappingList()) {
                SCIMValue scimAttributeValue = buildAttribute(schemaId, null, object, attributeMapping);
                // Stored even when the built value wraps null, because buildAttribute only returns
                // null when the object is null.
                metadataValue.setValue(attributeMapping.getName(), scimAttributeValue);
            }

            objectValue.setValue("meta", metadataValue);
        }

        return objectValue;
    }

    /**
     * Updates the metadata data in the resource with the core schema's resourceType
     * @param resType used to set the resource type
     * @param resource must contain the core schema, otherwise the resourceType will not be set in the return response
     */
    public void setResourceType(ResourceType resType, Resource resource) {
        // Does nothing when either argument is null. The resource must hold the core schema's
        // value for the meta to be attached.
        if (resType != null && resource != null) {
            String coreSchemaId = resType.getSchema();
            // create the meta value if necessary
            if (resource.getMeta(coreSchemaId) == null) {
                resource.setMeta(coreSchemaId, new Metadata());
            }
            Metadata meta = resource.getMeta(coreSchemaId);
            meta.setResourceType(resType.getName());
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Private methods
    //
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Applies updates on the complex value to the BranoBex object.
     * 
     * @param object the object to be updated
     * @param schemaId the ID of the schema
     * @param schemaExt a complex getter value based on the schema
     * @throws SCIMException
     */
    protected void applySchema(Object object, String schemaId, ComplexValue schemaExt) throws SCIMException {
        // Schemas the resource does not carry are skipped, so the object keeps its current values
        // for them.
        if (schemaExt == null) {
            if (log.isDebugEnabled()) {
                log.debug("no extension exists in object for schemaId: "+schemaId);
            }
            return;
        }

        Schema schema = scimContext.getSchema(schemaId);
        if (schema == null) {
            if (log.isWarnEnabled()) {
                log.warn("no schema exists for schemaId: " + schemaId);
            }
            return;
        }

        SchemaMapping schemaMapping = getSchemaMapping(schemaId, schema);
        if (schemaMapping == null) {
            if (log.isWarnEnabled()) {
                log.warn("no schema mapping exists for schemaId: " + schemaId);
            }
            return;
        }

        for (SchemaAttribute scimAttribute : Util.safeIterable(schema.getAttributes())) {
            AttributeMapping attributeMapping = schemaMapping.getAttributePropertyMapping(scimAttribute.getName());

            String attrName = scimAttribute.getName();
            SCIMValue attrValue = schemaExt.get(attrName);

            // Check that if the attribute is required then we have a non-empty value...
            validateRequiredAttribute(scimAttribute, attrValue);

            if (isWritableAttribute(scimAttribute)) {
                // Every attribute in the schema is applied, not only those present in the request.
                // An absent writable attribute reaches the setter with a null raw value.
                applyAttribute(schemaId, scimAttribute, object, attributeMapping, attrValue);

            } else if (isImmutableAttribute(scimAttribute)) {
                // Immutable attributes without a mapping are skipped, not rejected.
                if (attributeMapping == null) {
                    if (log.isDebugEnabled()) {
                        log.debug("attribute property mapping is null for attribute " + attrName + ", skipping applying schema attribute");
                    }
                    continue;
                }
                // With no setter configured, an immutable attribute is silently ignored.
                String setterClassName = attributeMapping.getSetter();

                if (Util.isNotNullOrEmpty(setterClassName)) {
                    Object setterObject;
                    try {
                        setterObject = instantiateClass(setterClassName);
                    }
                    catch (Exception ex) {
                        log.error("Unable to load property setter class:" + setterClassName, ex);
                        throw new SCIMException("Unable to load property setter class setter class:"+setterClassName, HTTP_SERVER_ERROR);
                    }

                    // getCurrentValue is needed to compare against the existing value, which a
                    // plain AttributePropertySetter does not offer.
                    if (!(setterObject instanceof ImmutableAttributePropertySetter)) {
                        throw new SCIMException("Setter for immutable attribute:" + scimAttribute.getName()
                                + " must implement ImmutableAttributePropertySetter.");
                    }
                    ImmutableAttributePropertySetter propertySetter = (ImmutableAttributePropertySetter) setterObject;

                    Object currentValue = propertySetter.getCurrentValue(object, attributeMapping, scimContext);
                    Object rawValue = getRawValue(attrValue);
                    // An immutable attribute may only be filled in once. If the object has no
                    // current value and the request has one, it is written. If the object already
                    // has a value, any different incoming value is rejected with a mutability
                    // error. If both are empty, or the values match under isSame, nothing happens.
                    if (isEmptyOrNull(currentValue) && !isEmptyOrNull(rawValue)) {
                        propertySetter.setPropertyValue(object, attributeMapping, scimContext, rawValue);
                    }
                    else if (!isEmptyOrNull(currentValue) && !isSame(currentValue, rawValue)) {
                        throw new SCIMException("Immutable Attribute:" + scimAttribute.getName() + " can't be changed.",
                                HTTP_BAD_REQUEST, ErrorResponse.ScimType.MUTABILITY);
                    }
                }
            }
        }
    }

    /**
     * Instantiate a class and return it
     * @param className the fully qualified name of the class to create
     * @return an instance of the class identified by className
     */
    @SuppressWarnings("unchecked")
    protected <T> T instantiateClass(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Object obj = null;
        try {
            // Lookup by name comes first. The instantiator is used only when that lookup throws
            // ClassNotFoundException. Any other failure propagates to the caller.
            Class<?> clazz = Class.forName(className);
            obj = clazz.newInstance();
        } catch (ClassNotFoundException e) {
            //if the instantiator isn't null and the class was not found then try the instantiator
            if (null != instantiator) {
                obj = instantiator.instantiateClass(className);
            } else {
                throw e;
            }
        }
        // Unchecked cast. A class of the wrong type surfaces as a ClassCastException at the
        // caller's assignment.
        return (T) obj;
    }

    /**
     * Validate the attribute if required
     * @param scimAttribute
     * @param attrValue
     * @throws SCIMException if required and the attribute value is null or empty
     */
    protected void validateRequiredAttribute(SchemaAttribute scimAttribute, SCIMValue attrValue) throws SCIMException {
        // Runs for every schema attribute regardless of mutability. A required attribute that is
        // absent or empty fails the whole apply with 400.
        if (scimAttribute.isRequired() && (attrValue == null || attrValue.isEmpty())) {
            throw new SCIMException("Attribute '" + scimAttribute.getName() + "' is required", HTTP_BAD_REQUEST, ErrorResponse.ScimType.INVALID_VALUE);
        }
    }

    /**
     * Returns true if the attribute can be written (created and updated).
     * @param scimAttribute the attribute being checked
     * @return true if the attribute is writable
     */
    protected boolean isWritableAttribute(SchemaAttribute scimAttribute) {
        // Only readWrite and writeOnly attributes go through applyAttribute. readOnly attributes
        // are never written.
        boolean isWritable = (SchemaAttribute.Mutability.readWrite.equals(scimAttribute.getMutability()) ||
                SchemaAttribute.Mutability.writeOnly.equals(scimAttribute.getMutability()));
        return isWritable;
    }

    protected boolean isImmutableAttribute(SchemaAttribute scimAttribute) {
        return SchemaAttribute.Mutability.immutable.equals(scimAttribute.getMutability());
    }

    /**
     * Returns the schema mapping corresponding to the schema.
     * 
     * @param schemaId the schema ID.
     * @param schema the schema that will be mapped.
     */
    protected SchemaMapping getSchemaMapping(String schemaId, Schema schema) {
        // The schema argument is not used here. The lookup is by ID only.
        return mappingConfig.getSchemaPropertyMapping(schemaId);
    }

    /**
     * Applies the attribute value to the BranoBex object.
     * 
     * @param schemaId the ID of the schema
     * @param scimAttribute the SCIM schema attribute definition
     * @param object the object to be updated
     * @param attributeMapping the attribute's mapping information
     * @param attrValue the data value of the attribute
     * @throws SCIMException
     */
    protected void applyAttribute(String schemaId, SchemaAttribute scimAttribute, Object object, AttributeMapping attributeMapping, SCIMValue attrValue) throws SCIMException {
        // Unmapped attributes, and calls without a schema attribute, are not applied.
        if (attributeMapping == null || scimAttribute == null) {
            return;
        }

        String setterClassName = attributeMapping.getSetter();

        if (Util.isNotNullOrEmpty(setterClassName)) {
            AttributePropertySetter propertySetter;
            try {
                // The cast sits inside the try, so a setter class of the wrong type is reported as
                // a server error like a load failure.
                propertySetter = (AttributePropertySetter) instantiateClass(setterClassName);

            } catch (Exception ex) {
                log.error("Unable to set property value using setter class:" + setterClassName, ex);
                throw new SCIMException("Unable to set property value using setter class:"
                                + setterClassName, HTTP_SERVER_ERROR);
            }

            Object rawValue = getRawValue(attrValue);
            propertySetter.setPropertyValue(object, attributeMapping, scimContext, rawValue);

        } else {
            if (log.isDebugEnabled()) {
                log.debug("Setter class is empty for SCIM attribute: " + scimAttribute.getName());
            }
        }

        // Sub-attributes are handled after the parent's own setter has run, so child setters see
        // the parent's update.
        if (!Util.isEmpty(scimAttribute.getSubAttributes())) {
            if (scimAttribute.isMultiValued()) {
                // A missing multi-valued value is pushed to every mapped child as null, so each
                // child setter is invoked to clear its property.
                if (attrValue == null || attrValue.getValue() == null) {
                    for (SchemaAttribute childScimAttribute : Util.safeIterable(scimAttribute.getSubAttributes())) {
                        AttributeMapping childAttributeMapping = attributeMapping.getChildAttributeMapping(childScimAttribute.getName());
                        if (childAttributeMapping != null) {
                            applyAttribute(schemaId, scimAttribute, object, childAttributeMapping, null);
                        }
                    }

                } else if (attrValue instanceof MultiValue) {
                    List<SCIMValue> childObjectList = ((MultiValue) attrValue).getValues();

                    // Each mapped child setter runs once per element, in list order. Elements that
                    // are not ComplexValue are skipped.
                    for (SCIMValue childObject : Util.safeIterable(childObjectList)) {
                        for (SchemaAttribute childScimAttribute : Util.safeIterable(scimAttribute.getSubAttributes())) {
                            AttributeMapping childAttributeMapping = attributeMapping.getChildAttributeMapping(childScimAttribute.getName());

                            if ((childAttributeMapping != null) && childObject instanceof ComplexValue) {
                                SCIMValue childAttrValue = ((ComplexValue) childObject).get(childScimAttribute.getName());
                                applyAttribute(schemaId, scimAttribute, object, childAttributeMapping, childAttrValue);
                            }
                        }
                    }
                }

            } else if (SchemaAttribute.Type.COMPLEX.equals(scimAttribute.getType())) {
                for (SchemaAttribute childScimAttribute: Util.safeIterable(scimAttribute.getSubAttributes())) {
                    AttributeMapping childAttributeMapping = attributeMapping.getChildAttributeMapping(childScimAttribute.getName());

                    if (childAttributeMapping != null) {
                        // A null complex value is passed down as null to each child. A non-null
                        // value of any other type than ComplexValue applies nothing.
                        if (attrValue == null) {
                            applyAttribute(schemaId, scimAttribute, object, childAttributeMapping, null);
                        } else if (attrValue instanceof ComplexValue) {
                            SCIMValue childAttrValue = ((ComplexValue) attrValue).get(childScimAttribute.getName());
                            applyAttribute(schemaId, scimAttribute, object, childAttributeMapping, childAttrValue);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a SCIM attribute based on input parameters.
     * In order to return a SCIM attribute, you either need to supply the scimAttribute parameter (SchemaAttribute)
     * or an attributeMapping parameter (AttributeMapping) that has a 'getter' property defined.
     * 
     * @param schemaId the ID of the schema
     * @param scimAttribute the SCIM schema attribute definition.  Optional.
     * @param object the object that is the source for the attribute value data
     * @param attributeMapping the attribute's mapping information
     * @return a SCIM attribute value created from the data in the object
     * @throws SCIMException
     */
    protected SCIMValue buildAttribute(String schemaId, SchemaAttribute scimAttribute, Object object, AttributeMapping attributeMapping) throws SCIMException {
        SCIMValue scimAttributeValue = null;

        if (object == null) {
            return null;
        }

        String getter = (attributeMapping == null) ? null : attributeMapping.getGetter();
        String value = (attributeMapping == null) ? null : attributeMapping.getValue();
        String propertyName = (attributeMapping == null) ? null : attributeMapping.getProperty();

        Object propertyValue = null;

        // Source precedence is a getter class, then a constant value coerced to the attribute's
        // type, then a reflective property read. With none configured, propertyValue stays null.
        if (Util.isNullOrEmpty(getter)) {
            if (value != null) {
                propertyValue = SCIMTypeConverter.coerceValue(value, scimAttribute);
            }
            else if (Util.isNotNullOrEmpty(propertyName)) {
                propertyValue = this.reflectionGetter.objectToPropertyValue(object, propertyName);
            }
        } else {
            try {
                AttributePropertyGetter propertyGetter = instantiateClass(getter);
                propertyValue = propertyGetter.getAttributeValue(object, attributeMapping, scimContext);

            } catch (Exception ex) {
                log.error("Unable to get property value from getter class:" + getter, ex);
                throw new SCIMException("Unable to get property value using getter class:"
                                + getter, HTTP_SERVER_ERROR);
            }
        }

        if (scimAttribute != null && (scimAttribute.isMultiValued() || SchemaAttribute.Type.COMPLEX.equals(scimAttribute.getType()))) {
            if (Util.isEmpty(scimAttribute.getSubAttributes())) {
                // This SimpleValue is kept only for single-valued complex attributes without
                // sub-attributes. The multi-valued case replaces it below.
                scimAttributeValue = new SimpleValue(propertyValue);

                // If a collection of simple types was returned, turn it into a MultiValue
                if (scimAttribute.isMultiValued()) {
                    MultiValue tempAttrValue = new MultiValue();

                    // Null elements are dropped and the rest are stringified. For example, [1,
                    // null, "a"] becomes the values "1" and "a".
                    for (Object simpleValue : Util.safeIterable(Util.asList(propertyValue))) {
                        if (simpleValue != null) {
                            tempAttrValue.addValue(new SimpleValue(simpleValue.toString()));
                        }
                    }
                    scimAttributeValue = tempAttrValue;
                }

            } else {
                // For complex properties, the propertyValue is expected to be the object (or collection of objects)
                // with the attributes that are used to drive the creation of attribute values.
                if ((propertyValue == null) && (Util.isNullOrEmpty(propertyName)) && Util.isNullOrEmpty(getter)) {
                    propertyValue = object;
                }

                if (scimAttribute.isMultiValued()) {
                    // A single non-list value is wrapped so one object still yields a one-element
                    // MultiValue.
                    if (!(propertyValue instanceof List)) {
                        propertyValue = Util.asList(propertyValue);
                    }

                    scimAttributeValue = new MultiValue();
                    List childObjectList = (List) propertyValue;

                    for (Object childObject : Util.safeIterable(childObjectList)) {
                        SCIMValue childAttrValue = buildChildAttribute(schemaId, scimAttribute, childObject, attributeMapping);
                        ((MultiValue) scimAttributeValue).addValue(childAttrValue);
                    }

                } else {
                    scimAttributeValue = buildChildAttribute(schemaId, scimAttribute, propertyValue, attributeMapping);
                }
            }

        } else {
            // Simple attributes are always wrapped, even when the value is null. So the null check
            // in build() only drops complex values that buildChildAttribute returned as null.
            scimAttributeValue = new SimpleValue(propertyValue);
        }

        return scimAttributeValue;
    }

    /**
     * Builds a SCIM attribute based on input parameters.
     * This is similar to buildAttribute(), but is only used for child attributes of a complex object.
     * 
     * @param schemaId the ID of the schema
     * @param attrDef the SCIM schema attribute definition
     * @param childObject the object that is the source for the child attribute value data
     * @param mapping the attribute's mapping information
     * @return a SCIM attribute value created from the data in the object
     * @throws SCIMException
     */
    protected SCIMValue buildChildAttribute(String schemaId, SchemaAttribute attrDef, Object childObject, AttributeMapping mapping) throws SCIMException {
        // An unmapped attribute produces no complex value. For a single-valued attribute the
        // caller then leaves it out of the result.
        if (mapping == null) {
            return null;
        }

        ComplexValue complexValue = new ComplexValue();

        for (SchemaAttribute childAttribute : attrDef.getSubAttributes()) {
            AttributeMapping childMapping = mapping.getChildAttributeMapping(childAttribute.getName());
            if (childMapping != null) {
                SCIMValue childValue = buildAttribute(schemaId, childAttribute, childObject, childMapping);
                if (childValue != null) {
                    complexValue.setValue(childAttribute.getName(), childValue);
                }
            }
        }
        return complexValue;
    }

    /**
     * Precedence is: NEVER hides the attribute, ALWAYS shows it, REQUEST shows it only when the
     * whitelist names it, then a non-empty whitelist decides alone, then the blacklist, else
     * shown. The blacklist is consulted only when the whitelist is empty.
     */
    protected boolean shouldReturnAttribute(String schemaId, boolean isCoreSchema, SchemaAttribute attrDef, List<String> whitelist, List<String> blacklist) {
        //Attributes that have annotations that forbid their returning should not be returned
        if (SchemaAttribute.Returned.NEVER.equals(attrDef.getReturned())) {
            return false;
        }

        //Return attributes that are defined as always being returned
        if (SchemaAttribute.Returned.ALWAYS.equals(attrDef.getReturned())) {
            return true;
        }

        //At this point, the returned value is Request or Default.  So start checking the white/black list parameters.
        String attrName = attrDef.getName();
        // Extension attributes only match this qualified form. For schemaId "s1" and attribute "a"
        // that is "s1:a". Core-schema attributes also match the bare name "a".
        String schemaQualifiedAttrName = schemaId+":"+attrName;

        if (SchemaAttribute.Returned.REQUEST.equals(attrDef.getReturned())) {
            //return if the whitelist contains the attribute name, or if the base schema is supplied and contains the non-qualified attribute name
            if ((!Util.isEmpty(whitelist)) && (whitelist.contains(schemaQualifiedAttrName) || (isCoreSchema && whitelist.contains(attrName)))) {
                return true;
            }
            //Not in the whitelist, don't return.
            return false;
        }

        if (!Util.isEmpty(whitelist)) {
            //return if the whitelist contains the attribute name, or if the base schema is supplied and contains the non-qualified attribute name
            if (isCoreSchema && whitelist.contains(attrName) || whitelist.contains(schemaQualifiedAttrName)) {
                return true;
            } else {
                return false;
            }
        }

        if (!Util.isEmpty(blacklist)) {
            //don't return if the blacklist contains the attribute name, or if the base schema is supplied and contains the non-qualified attribute name
            if (isCoreSchema && blacklist.contains(attrName) || blacklist.contains(schemaQualifiedAttrName)) {
                return false;
            } else {
                return true;
            }
        }

        //Must have been some uncaught option, so default to returning data
        return true;
    }

    /**
     * Converts from a SCIMValue object to the equivalent java.util.* object.
     * 
     * @param attrValue the SCIM attribute value
     * @return a java.util object that can be consumed using common, non-scim code.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static Object getRawValue(SCIMValue attrValue) {
        // Recursively converts SCIM values into plain Java collections. MultiValue becomes an
        // ArrayList and ComplexValue becomes a HashMap keyed by sub-attribute name. For example,
        // [Simple "a", Complex{value:"b"}] becomes ["a", {value="b"}].
        Object rawValue = null;

        if (attrValue == null) {
            rawValue = null;
        }
        // multi-value scim attribute
        else if (attrValue instanceof MultiValue) {
            List list = new ArrayList();
            List<SCIMValue> childAttrsList = ((MultiValue) attrValue).getValues();
            for (Object childAttrValue : Util.safeIterable(childAttrsList)) {
                if (childAttrValue instanceof SCIMValue) {
                    list.add(getRawValue((SCIMValue) childAttrValue));
                } else {
                    // List entries that are not SCIMValue are kept as they are.
                    list.add(childAttrValue);
                }
            }
            rawValue = list;
        }
        // complex value scim attribute
        else if (attrValue instanceof ComplexValue) {
            Map map = new HashMap();
            Map<String, SCIMValue> childAttrsMap = (Map<String, SCIMValue>) attrValue.getValue();
            for (String childAttrName : Util.safeIterable(childAttrsMap.keySet())) {
                SCIMValue childAttrValue = childAttrsMap.get(childAttrName);
                map.put(childAttrName, getRawValue(childAttrValue));
            }
            rawValue = map;
        }
        // simple scim attribute
        else {
            rawValue = attrValue.getValue();
        }
        return rawValue;
    }

    /**
     * Check if the raw current and new values are the same
     * @param currentValue
     * @param rawValue
     * 
     * @return true if currentValue and rawValue are the same, false if they are not the same
     */
    @SuppressWarnings("unchecked")
    private static boolean isSame(Object currentValue, Object rawValue) {
        boolean same = false;
        // Lists compare without regard to order, so ["a","b"] matches ["b","a"].
        if (currentValue instanceof List && rawValue instanceof List) {
            same = Util.orderInsensitiveEquals((List<String>) currentValue, (List<String>) rawValue);
            return same;
        }
        else if (currentValue instanceof String && rawValue instanceof Map) {
            Map<String, String> valueMap = (Map<String, String>) rawValue;
            same = Util.nullSafeEq(currentValue, valueMap.get("value"));
            return same;
        }

        same = Util.nullSafeEq(currentValue, rawValue);
        return same;
    }

    /**
     * Only null, empty strings, empty lists and empty maps count as empty. Numbers, booleans and
     * other objects never do.
     */
    private static boolean isEmptyOrNull(Object currentValue) {
        boolean isEmpty = false;
        if (currentValue == null) {
            isEmpty = true;
        }
        else if (currentValue instanceof String) {
            String value = (String) currentValue;
            isEmpty = Util.isEmpty(value);
        }
        else if (currentValue instanceof List) {
            List value = (List) currentValue;
            isEmpty = Util.isEmpty(value);
        }
        else if (currentValue instanceof Map) {
            Map value = (Map) currentValue;
            isEmpty = Util.isEmpty(value);
        }        
        return isEmpty;
    }

    private static final Log log = LogFactory.getLog(Mapper.class);
    private static final int HTTP_BAD_REQUEST = 400;
    private static final int HTTP_SERVER_ERROR = 500;
}
