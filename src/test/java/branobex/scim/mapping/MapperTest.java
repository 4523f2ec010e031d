/*
 * Checks that Mapper turns an Identity into a SCIM resource by walking SchemaMapping trees against
 * the Schema definitions a SCIMContext serves. The test builds the core User schema and the
 * enterprise extension, plus a resource type that joins them. An anonymous context answers lookups
 * from those objects, and the mappings' property paths point into Identity. Mapper.build reads the
 * identity through the mappings, and the assertions walk the resulting ComplexValue tree, one part
 * per schema id plus a meta part. The three static helpers only shorten the schema and mapping
 * trees.
 */
package branobex.scim.mapping;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import branobex.object.Identity;
import branobex.scim.common.ComplexValue;
import branobex.scim.common.MultiValue;
import branobex.scim.common.Resource;
import branobex.scim.common.ResourceType;
import branobex.scim.common.SCIMContext;
import branobex.scim.common.Schema;
import branobex.scim.common.SchemaAttribute;
import branobex.scim.common.SchemaAttribute.Mutability;
import branobex.scim.common.SchemaAttribute.Returned;
import branobex.scim.common.SchemaAttribute.Type;

class MapperTest {

    /**
     * Schema ids serve as keys in the schema map, in the ResourceType, in each SchemaMapping and
     * in Resource.get, so the same constant must appear in all four places for a part to be built.
     */
    private static final String USER = "urn:ietf:params:scim:schemas:core:2.0:User";
    private static final String ENTERPRISE = "urn:ietf:params:scim:schemas:extension:enterprise:2.0:User";

    /**
     * The child list is empty for a simple attribute. For a COMPLEX attribute it holds the
     * sub-attributes. The fourth constructor flag is always false and mutability always readWrite,
     * so only type, multi-valuedness and Returned vary between attributes.
     */
    private static SchemaAttribute attr(String name, Type type, boolean multi, Returned returned,
                                        SchemaAttribute... subs) {
        return new SchemaAttribute(name, type, multi, false, Mutability.readWrite, returned, Arrays.asList(subs));
    }

    /**
     * Each leaf here gives either a property path, read from the identity, or a constant value,
     * never both. A complex attribute gives neither and carries only children. The two arguments
     * after value are always null.
     */
    private static AttributeMapping map(String name, String property, String value, AttributeMapping... children) {
        return new AttributeMapping(name, property, value, null, null, Arrays.asList(children));
    }

    /**
     * This throws NullPointerException when the sub-attribute is absent, so an assertion that
     * expects absence must call get directly, as the password check does.
     */
    private static Object simple(ComplexValue cv, String name) {
        return cv.get(name).getValue();
    }

    /**
     * An identity becomes a User resource: plain, nested-property, complex, multi-valued
     * (with a constant coerced to its type) and extension attributes are read through the
     * mappings, a NEVER-returned attribute is left out, and meta carries the mapped
     * "created" and the resource type's name.
     */
    @Test
    void buildsResourceFromIdentityThroughMappings() throws Exception {
        Map<String, Schema> schemas = new HashMap<String, Schema>();
        schemas.put(USER, new Schema(Arrays.asList(
                attr("userName", Type.STRING, false, Returned.ALWAYS),
                attr("name", Type.COMPLEX, false, Returned.DEFAULT,
                        attr("givenName", Type.STRING, false, null),
                        attr("familyName", Type.STRING, false, null)),
                attr("emails", Type.COMPLEX, true, Returned.DEFAULT,
                        attr("value", Type.STRING, false, null),
                        attr("primary", Type.BOOLEAN, false, null)),
                attr("password", Type.STRING, false, Returned.NEVER))));
        schemas.put(ENTERPRISE, new Schema(Collections.singletonList(
                attr("manager", Type.COMPLEX, false, Returned.DEFAULT,
                        attr("displayName", Type.STRING, false, null)))));
        // Because ENTERPRISE is listed as an extension of the User type, the built resource has an
        // ENTERPRISE part that resource.get can return.
        final ResourceType userType = new ResourceType("User", USER,
                Collections.singletonList(new ResourceType.SchemaExtension(ENTERPRISE)));
        // Only the name "User" resolves, and every other name gives null, which the final "Group"
        // assertion depends on.
        SCIMContext context = new SCIMContext() {
            public ResourceType getResourceType(String name) {
                return "User".equals(name) ? userType : null;
            }
            public Schema getSchema(String schemaId) {
                return schemas.get(schemaId);
            }
        };
        // userName and password both read the identity's name property, so a missing password
        // shows the NEVER filter at work rather than missing data. primary has only the constant
        // "true", and because its schema type is BOOLEAN it must come back as Boolean.TRUE. meta
        // is not in the schema but still maps created.
        final List<SchemaMapping> mappings = Arrays.asList(
                new SchemaMapping(USER, Arrays.asList(
                        map("userName", "name", null),
                        map("name", null, null, map("givenName", "firstname", null),
                                map("familyName", "lastname", null)),
                        map("emails", null, null, map("value", "email", null), map("primary", null, "true")),
                        map("password", "name", null),
                        map("meta", null, null, map("created", "created", null)))),
                new SchemaMapping(ENTERPRISE, Collections.singletonList(
                        map("manager", null, null, map("displayName", "manager.displayName", null)))));
        // MappingConfiguration receives a supplier, so the mappings list is read through the
        // lambda rather than passed in directly.
        Mapper mapper = new Mapper(context, new MappingConfiguration(() -> mappings));

        String name = "scim-" + System.nanoTime();
        Date created = new Date();
        Identity boss = new Identity();
        boss.setDisplayName("The Boss");
        Identity identity = new Identity();
        identity.setName(name);
        identity.setCreated(created);
        identity.setAttribute(Identity.ATT_FIRSTNAME, "Ada");
        identity.setAttribute(Identity.ATT_LASTNAME, "Lovelace");
        identity.setAttribute(Identity.ATT_EMAIL, "ada@example.com");
        // The extension's "manager.displayName" path goes through this object, so the manager part
        // must hold the display name "The Boss".
        identity.setManager(boss);

        Resource resource = mapper.build(identity, "User");

        ComplexValue user = resource.get(USER);
        assertEquals(name, simple(user, "userName"));
        assertEquals("Lovelace", simple((ComplexValue) user.get("name"), "familyName"));
        // The identity has one email, but emails is multi-valued, so it arrives as a MultiValue
        // holding exactly one ComplexValue.
        List<?> emails = ((MultiValue) user.get("emails")).getValues();
        assertEquals(1, emails.size());
        assertEquals("ada@example.com", simple((ComplexValue) emails.get(0), "value"));
        assertEquals(Boolean.TRUE, simple((ComplexValue) emails.get(0), "primary"));
        assertNull(user.get("password"));
        // Meta is kept per schema id. The created date comes from the meta mapping, and
        // resourceType comes from the ResourceType's name.
        assertEquals(created, simple(resource.getMeta(USER), "created"));
        assertEquals("User", simple(resource.getMeta(USER), "resourceType"));
        ComplexValue manager = (ComplexValue) resource.get(ENTERPRISE).get("manager");
        assertEquals("The Boss", simple(manager, "displayName"));
        assertTrue(mapper.build(identity, "Group").get(USER) == null);
    }
}
