/*
 * Checks extract transformers that look up data in the database. start() saves one application and
 * one identity under a per-run name prefix. The tests add links, managed attributes and an
 * ObjectConfig tied to them, and stop() removes the links and managed attributes of that
 * application and then the identity and application before stopping the server. Each transformer
 * gets a TransformationContext from context(), which carries the shared context and the object
 * being imaged. Two tests save nothing and only check the shape of the image that a transformer or
 * the ImageFactory returns.
 */
package branobex.dataextract.conversion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.model.ImageValueObject;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.IdentityRequestItem;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.ObjectAttribute;
import branobex.object.ObjectConfig;
import branobex.object.Schema;
import branobex.server.Starter;

/**
 * Extract transformers that read the database: the account name of an
 * entitlement, the value of a request item, and the account attributes
 * defined by the application schema and the ObjectConfig.
 */
class TransformersThroughDatabaseTest {

    /**
     * The nanoTime in base 36 gives each run its own prefix, so names saved here don't clash with
     * objects left by another run on the same database.
     */
    static final String RUN = "aarn" + Long.toString(System.nanoTime(), 36) + "_";

    /**
     * Set once in start() and shared by every test; stop() uses the same context for cleanup and
     * then releases it.
     */
    static BranoBexContext ctx;
    static Application app;
    static Identity identity;

    @BeforeAll
    static void start() throws Exception {
        // The server has to be started before BranoBexFactory can hand out a context.
        Starter.start();
        ctx = BranoBexFactory.createContext();
        app = new Application();
        app.setName(RUN + "app");
        ctx.saveObject(app);
        identity = new Identity();
        identity.setName(RUN + "alice");
        ctx.saveObject(identity);
        // Committed so that later lookups in the tests, and the filters in stop(), find the
        // application and identity.
        ctx.commitTransaction();
    }

    @AfterAll
    static void stop() throws Exception {
        // The finally stops the server even when a removal or the commit throws.
        try {
            // The links and managed attributes saved by the tests are found through their
            // application.id, so they are removed without each test tracking them; this happens
            // before the identity and application are removed.
            for (Class<? extends branobex.object.BranoBexObject> cls : Arrays.asList(Link.class, ManagedAttribute.class))
                for (Object o : ctx.getObjects(cls, new branobex.object.QueryOptions(
                        branobex.object.Filter.eq("application.id", app.getId()))))
                    ctx.removeObject((branobex.object.BranoBexObject) o);
            // Each object is fetched again by id, and the copy this context returns is the one
            // removed.
            ctx.removeObject(ctx.getObjectById(Identity.class, identity.getId()));
            ctx.removeObject(ctx.getObjectById(Application.class, app.getId()));
            ctx.commitTransaction();
            BranoBexFactory.releaseContext(ctx);
        } finally {
            Starter.stop();
        }
    }

    /**
     * Builds the context every transformer call here needs: the shared database context plus the
     * object the property is read from. The TransformationConfig is left unset unless a test sets
     * it.
     */
    static ExtractedPropertyTransformer.TransformationContext context(Object original) {
        ExtractedPropertyTransformer.TransformationContext tc = new ExtractedPropertyTransformer.TransformationContext();
        tc.setContext(ctx);
        tc.setOriginalImageObject(original);
        return tc;
    }

    @Test
    void filterTransformerWithoutExcludedPropertiesKeepsTheFilter() throws Exception {
        // With excludeNull on and an empty TransformationConfig, no property is excluded, so the
        // filter still has to appear under the "property" key.
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("excludeNull", Boolean.TRUE);

        // A filter transform needs no original object, so null is passed.
        ExtractedPropertyTransformer.TransformationContext tc = context(null);
        tc.setTransformationConfig(new TransformationConfig());
        ImageValueObject image = (ImageValueObject) new FilterTransformer(args)
                .transformProperty(tc, branobex.object.Filter.notnull("department"));
        assertTrue(image.getValueMap().containsKey("property"));
    }

    @Test
    void imageFactoryImageCarriesTheFieldsAndAttributes() throws Exception {
        Identity carol = new Identity();
        carol.setName("carol");
        carol.setAttribute("department", "Sales");

        // The image is serialized and parsed back so the assertions can use JSON pointers. Fields
        // sit under imageFields, and custom attributes sit one level deeper, under
        // imageFields/attributes.
        com.fasterxml.jackson.databind.JsonNode image = branobex.tools.JsonHelper.getJsonNode(
                branobex.tools.JsonHelper.toJsonNoEscapes(ImageFactory.instance().transform(carol)));
        assertEquals("identity", image.get("imageType").asText());
        assertEquals("carol", image.at("/imageFields/name").asText(), image.toString());
        assertEquals("Sales", image.at("/imageFields/attributes/department").asText(), image.toString());
    }

    @Test
    void entitlementWithoutDisplayNameTakesTheAccountsName() throws Exception {
        Link link = new Link();
        link.setIdentity(identity);
        link.setApplication(app);
        link.setNativeIdentity("uid=alice");
        link.setDisplayName("Alice A.");
        ctx.saveObject(link);
        ctx.commitTransaction();

        IdentityEntitlement ie = new IdentityEntitlement();
        ie.setIdentity(identity);
        ie.setApplication(app);
        ie.setNativeIdentity("uid=alice");
        // The property value is null, because the answer is derived from the original object in
        // the context.
        assertEquals("Alice A.", new EntitlementAccountName().transformProperty(context(ie), null));
    }

    @Test
    void requestItemValuesShowTheEntitlementsDisplayName() throws Exception {
        ManagedAttribute group = new ManagedAttribute();
        group.setApplication(app);
        group.setAttribute("memberOf");
        group.setValue("cn=admins");
        group.setDisplayName("Administrators");
        ctx.saveObject(group);
        ctx.commitTransaction();

        IdentityRequestItem item = new IdentityRequestItem();
        item.setName("memberOf");
        // The request item names its application by name, not by object, so the lookup goes from
        // that name to the saved application.
        item.setApplication(app.getName());
        item.setValue(Arrays.asList("cn=admins", "cn=unknown"));
        // Trace: "cn=admins" matches the saved group and becomes "Administrators"; "cn=unknown"
        // matches nothing and is kept as is; the two are joined with ", ".
        assertEquals("Administrators, cn=unknown",
                new IdentityRequestItemDisplayableValue().transformProperty(context(item), null));
    }

    /** An account class of its own, so its ObjectConfig meets no other test's. */
    static class ExclusionTestLink extends Link {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Builds a string-typed attribute definition for the ObjectConfig below.
     */
    static ObjectAttribute attribute(String name) {
        ObjectAttribute att = new ObjectAttribute();
        att.setName(name);
        att.setType("string");
        return att;
    }

    @Test
    void accountImageHasSchemaAndConfiguredAttributesLessExcluded() throws Exception {
        // The config is named by the account class's simple name, "ExclusionTestLink", which is
        // the account class the transformer is given below.
        ObjectConfig config = new ObjectConfig();
        config.setName(ExclusionTestLink.class.getSimpleName());
        config.setObjectAttributes(new ArrayList<ObjectAttribute>(
                Arrays.asList(attribute("department"), attribute("secret"))));
        ctx.saveObject(config);
        ctx.commitTransaction();
        // The finally removes the config even when the assertion fails, so the saved ObjectConfig
        // does not outlive the test.
        try {
            // The account schema defines only "mail". The application holding it is never saved;
            // it exists only to give the link its schema.
            Schema schema = new Schema(Application.SCHEMA_ACCOUNT, "user");
            schema.addAttributeDefinition("mail", "string", null);
            Application ldap = new Application();
            ldap.setSchemas(new ArrayList<Schema>(Arrays.asList(schema)));
            ExclusionTestLink link = new ExclusionTestLink();
            link.setApplication(ldap);
            // Trace of the four attributes: "mail" comes from the schema and "department" from the
            // ObjectConfig, so both stay. "secret" is also configured but is listed in
            // ARG_EXCLUDED_KEYS, so it drops out. "other" is in neither source, so it drops out
            // too. That leaves exactly {mail, department}.
            Attributes<String, Object> atts = new Attributes<String, Object>();
            atts.put("mail", "a@example.com");
            atts.put("department", "Sales");
            atts.put("secret", "x");
            atts.put("other", "y");
            Map<String, Object> args = new HashMap<String, Object>();
            args.put(AttributesWithExclusions.ARG_EXCLUDED_KEYS, "secret");

            ImageValueObject image = (ImageValueObject)
                    new LinkApplicationAccountSchemaTransformer(args).transformProperty(context(link), atts);
            assertEquals(new HashSet<String>(Arrays.asList("mail", "department")), image.getValueMap().keySet());
        } finally {
            ctx.removeObject(ctx.getObjectById(ObjectConfig.class, config.getId()));
            ctx.commitTransaction();
        }
    }
}
