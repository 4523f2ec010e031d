/*
 * Reads the SCIM resource types, schemas and attribute mappings out of one Configuration and turns
 * its plain maps and lists into SCIM model objects on each request. It serves as the SCIMContext
 * and as the mapping configuration's source of mappings for the Mapper it builds. It also converts
 * resources to and from SCIM JSON. The JSON conversion relies on each resource type's core schema
 * holding top-level attributes and each extension being nested under its urn. Nothing is cached,
 * so every lookup reads the configuration again.
 */
package branobex.service.scim;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.scim.common.ComplexValue;
import branobex.scim.common.MultiValue;
import branobex.scim.common.Resource;
import branobex.scim.common.ResourceType;
import branobex.scim.common.SCIMContext;
import branobex.scim.common.SCIMValue;
import branobex.scim.common.Schema;
import branobex.scim.common.SchemaAttribute;
import branobex.scim.common.SimpleValue;
import branobex.scim.mapping.AttributeMapping;
import branobex.scim.mapping.Mapper;
import branobex.scim.mapping.MappingConfiguration;
import branobex.scim.mapping.SchemaMapping;
import branobex.service.scim.mapping.ObjectUtilAdapter;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * The SCIM resource types, schemas and mappings of the configuration {@value #CONFIG_NAME}
 * (shipped in init/scim.xml), a Mapper over them, and the SCIM JSON form of resources.
 *
 * The configuration holds "resourceTypes" (name to a map of "schema" and "schemaExtensions"),
 * "schemas" (urn to a list of attribute maps: name, type, multiValued, required, mutability,
 * returned, subAttributes) and "mappings" (urn to a list of mapping maps: name, property,
 * value, getter, setter, children).
 */
public class SCIMService implements SCIMContext, MappingConfiguration.ConfigurationGrabber {

    public static final String CONFIG_NAME = "ScimConfiguration";
    public static final String SCHEMAS = "schemas";

    /**
     * The constructor fails when the configuration is missing, so config is never null in the
     * other methods.
     */
    private final Configuration config;

    public SCIMService(BranoBexContext context) throws GeneralException {
        config = context.getObjectByName(Configuration.class, CONFIG_NAME);
        if (config == null)
            throw new GeneralException("No configuration " + CONFIG_NAME);
    }

    /**
     * The mapper of this configuration, reading properties through ObjectUtil.
     */
    public Mapper getMapper() {
        // A new Mapper is built on each call. This object is both its SCIMContext and the grabber
        // the MappingConfiguration pulls the "mappings" section from.
        return new Mapper(this, new MappingConfiguration(this), new ObjectUtilAdapter());
    }

    @Override
    public ResourceType getResourceType(String name) {
        // An unknown type name, or a missing "resourceTypes" section, gives null here and so null
        // from the method.
        Map<?, ?> def = (Map<?, ?>) section("resourceTypes").get(name);
        if (def == null)
            return null;
        List<ResourceType.SchemaExtension> extensions = new ArrayList<>();
        // A missing "schemaExtensions" list is iterated as empty, giving a type with no
        // extensions.
        for (Object urn : Util.safeIterable((List<?>) def.get("schemaExtensions")))
            extensions.add(new ResourceType.SchemaExtension(urn.toString()));
        return new ResourceType(name, Util.otos(def.get("schema")), extensions);
    }

    @Override
    public Schema getSchema(String schemaId) {
        List<?> attributes = (List<?>) section(SCHEMAS).get(schemaId);
        return (attributes == null) ? null : new Schema(schemaAttributes(attributes));
    }

    @Override
    public List<SchemaMapping> grab() {
        List<SchemaMapping> mappings = new ArrayList<>();
        // Each entry of the "mappings" section becomes one SchemaMapping keyed by the entry's urn.
        // A missing section gives an empty list.
        for (Map.Entry<?, ?> e : section("mappings").entrySet())
            mappings.add(new SchemaMapping(e.getKey().toString(), attributeMappings((List<?>) e.getValue())));
        return mappings;
    }

    private Map<?, ?> section(String key) {
        Object o = config.get(key);
        // A missing or non-map section is read as an empty map, so lookups return null instead of
        // throwing.
        return (o instanceof Map) ? (Map<?, ?>) o : new LinkedHashMap<>();
    }

    private static List<SchemaAttribute> schemaAttributes(List<?> defs) {
        List<SchemaAttribute> attributes = new ArrayList<>();
        for (Object o : Util.safeIterable(defs)) {
            Map<?, ?> m = (Map<?, ?>) o;
            String type = Util.otos(m.get("type"));
            String mutability = Util.otos(m.get("mutability"));
            String returned = Util.otos(m.get("returned"));
            attributes.add(new SchemaAttribute(Util.otos(m.get("name")),
                (type == null) ? null : SchemaAttribute.Type.valueOf(type.toUpperCase()),
                Util.otob(m.get("multiValued")), Util.otob(m.get("required")),
                (mutability == null) ? null : SchemaAttribute.Mutability.valueOf(mutability),
                (returned == null) ? null : SchemaAttribute.Returned.valueOf(returned.toUpperCase()),
                schemaAttributes((List<?>) m.get("subAttributes"))));
        }
        return attributes;
    }

    private static List<AttributeMapping> attributeMappings(List<?> defs) {
        List<AttributeMapping> mappings = new ArrayList<>();
        for (Object o : Util.safeIterable(defs)) {
            Map<?, ?> m = (Map<?, ?>) o;
            mappings.add(new AttributeMapping(Util.otos(m.get("name")), Util.otos(m.get("property")),
                Util.otos(m.get("value")), Util.otos(m.get("getter")), Util.otos(m.get("setter")),
                attributeMappings((List<?>) m.get("children"))));
        }
        return mappings;
    }

    /**
     * The SCIM JSON form of a resource of the type: its schemas, the core schema's attributes at
     * the top, each extension's under its urn.
     */
    public Map<String, Object> toJson(Resource resource, ResourceType type) {
        Map<String, Object> json = new LinkedHashMap<>();
        List<String> schemas = new ArrayList<>();
        // The core schema is always listed first, then each extension urn in the type's order.
        schemas.add(type.getSchema());
        for (ResourceType.SchemaExtension ext : type.getSchemaExtensions())
            schemas.add(ext.getSchema());
        json.put(SCHEMAS, schemas);
        ComplexValue core = resource.get(type.getSchema());
        if (core != null)
            json.putAll((Map<String, Object>) plain(core));
        for (ResourceType.SchemaExtension ext : type.getSchemaExtensions()) {
            ComplexValue value = resource.get(ext.getSchema());
            if (value != null)
                json.put(ext.getSchema(), plain(value));
        }
        return json;
    }

    /**
     * The resource a SCIM JSON body of the type gives: the top-level attributes in the core
     * schema, each extension's from under its urn.
     */
    public Resource fromJson(Map<String, Object> json, ResourceType type) {
        Resource resource = new Resource();
        // The body is copied so the caller's map is not changed by the removals that follow.
        Map<String, Object> core = new LinkedHashMap<>(json);
        core.remove(SCHEMAS);
        for (ResourceType.SchemaExtension ext : type.getSchemaExtensions()) {
            // Each extension's urn is taken out of the core copy. Its nested object becomes that
            // extension's value instead of a core attribute.
            Object value = core.remove(ext.getSchema());
            if (value != null)
                resource.addValue(ext.getSchema(), scim(value), true);
        }
        // Whatever is left after removing "schemas" and the extension urns becomes the core
        // schema's value, even when it is empty.
        resource.addValue(type.getSchema(), scim(core), true);
        return resource;
    }

    private static Object plain(SCIMValue value) {
        if (value instanceof ComplexValue) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, SCIMValue> e : ((ComplexValue) value).getValue().entrySet()) {
                Object v = plain(e.getValue());
                if (v != null)
                    map.put(e.getKey(), v);
            }
            return map;
        }
        if (value instanceof MultiValue) {
            List<Object> list = new ArrayList<>();
            for (SCIMValue v : ((MultiValue) value).getValues())
                list.add(plain(v));
            return list;
        }
        Object v = (value == null) ? null : value.getValue();
        if (v instanceof Date) {
            // A new formatter is made per call because SimpleDateFormat keeps state and is not
            // safe to share between threads. A Date at epoch 0 gives "1970-01-01T00:00:00Z".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format((Date) v);
        }
        return v;
    }

    private static SCIMValue scim(Object value) {
        if (value instanceof Map) {
            ComplexValue complex = new ComplexValue();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                complex.setValue(e.getKey().toString(), scim(e.getValue()));
            return complex;
        }
        if (value instanceof List) {
            MultiValue multi = new MultiValue();
            for (Object o : (List<?>) value)
                multi.addValue(scim(o));
            return multi;
        }
        // Everything that is not a map or list, null included, is wrapped as a simple value. A
        // date string read back by fromJson therefore stays a string.
        return new SimpleValue(value);
    }
}
