/*
 * Checks how images are built from a YAML transform. extract() parses the YAML into a
 * TransformationConfig, runs ExtractedObjectBuilder for object type "Identity" with a fresh
 * context that is released afterwards, and parses the serialized result back as JSON. The server
 * is started once for the class, because building reads the system configuration. The tests cover
 * configured fields, renaming, unixtime conversion and a SHA-1 hash that ignores hashExclude
 * fields. They also cover building from a class name alone and the errors for a descriptor with no
 * source or a type with no image config.
 */
package branobex.dataextract.model.builders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.dataextract.model.Image;
import branobex.dataextract.model.ImageValueString;
import branobex.dataextract.model.configuration.ConfigurationUtil;
import branobex.dataextract.model.configuration.TransformationConfig;
import branobex.object.Identity;
import branobex.server.Starter;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;

/**
 * An Identity through a transform YAML and ExtractedObjectBuilder into the JSON a data extract
 * sends (the system configuration is read from the database of .ci/run).
 */
class ImageValueObjectBuilderTest {

    /**
     * The descriptor key "Identity" must match the object type given to the builder. includeHash
     * adds a sha1 field. "created" is converted to unixtime, and the "department" attribute is
     * emitted as "dept". "description" is imaged but left out of the hash.
     */
    static final String TRANSFORM =
        "imageConfigDescriptors:\n" +
        "  Identity:\n" +
        "    objectClassName: branobex.object.Identity\n" +
        "    includeHash: true\n" +
        "    imagePropertyConfigDescriptors:\n" +
        "      - property: name\n" +
        "      - property: created\n" +
        "        type: unixtime\n" +
        "      - attribute: department\n" +
        "        newName: dept\n" +
        "      - property: description\n" +
        "        hashExclude: true\n";

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    /**
     * The name given here comes back as transformationConfigName in the event. The context is
     * released in the finally, even when building throws, which the error tests rely on.
     */
    static JsonNode extract(String yaml, Identity identity) throws Exception {
        TransformationConfig config = ConfigurationUtil.getInstance().buildTransformationConfig(yaml, "test transform");
        BranoBexContext ctx = BranoBexFactory.createContext();
        try {
            ExtractedObjectBuilder builder = new ExtractedObjectBuilder()
                .setObjectType("Identity")
                .setTransformationConfig(config);
            builder.setObject(identity);
            return JsonHelper.getJsonNode(JsonHelper.toJsonNoEscapes(builder.build(ctx)));
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    /**
     * Every identity gets the same created date and department, so in the hash tests only the name
     * or the description differ.
     */
    static Identity identity(String name, String description) {
        Identity identity = new Identity();
        identity.setName(name);
        identity.setDescription(description);
        // The test below expects the unixtime field to hold 1000, the same number as this Date's
        // millisecond value.
        identity.setCreated(new Date(1000L));
        identity.setAttribute("department", "Sales");
        return identity;
    }

    @Test
    void imageHoldsConfiguredFieldsAndHashSkipsExcludedOnes() throws Exception {
        JsonNode event = extract(TRANSFORM, identity("alice", "first"));
        // The builder wraps the image in an event: the fields sit under eventImage/imageFields,
        // and the config name sits at the top level.
        JsonNode fields = event.at("/eventImage/imageFields");

        assertEquals("test transform", event.get("transformationConfigName").asText());
        assertEquals("Identity", event.at("/eventImage/imageType").asText());
        assertEquals("alice", fields.get("name").asText());
        assertEquals(1000L, fields.get("created").asLong());
        // The renamed attribute appears under attributes as "dept", not "department".
        assertEquals("Sales", fields.at("/attributes/dept").asText(), fields.toString());
        assertEquals("first", fields.get("description").asText());

        String sha1 = fields.get("sha1").asText();
        // A SHA-1 digest is 20 bytes, which is 40 hex characters.
        assertTrue(sha1.matches("[0-9a-fA-F]{40}"), sha1);
        // Changing only the hash-excluded description leaves the hash the same. Changing the name,
        // which is hashed, changes it.
        assertEquals(sha1, extract(TRANSFORM, identity("alice", "second")).at("/eventImage/imageFields/sha1").asText());
        assertNotEquals(sha1, extract(TRANSFORM, identity("bob", "first")).at("/eventImage/imageFields/sha1").asText());
    }

    @Test
    void classNameWithoutObjectTypeBuildsTheImageOfThatClass() throws Exception {
        // No object type is set here. The builder has to find the descriptor through the class
        // name, which matches the descriptor's objectClassName in the YAML. The image type still
        // comes out as the descriptor key, "Identity".
        TransformationConfig config = ConfigurationUtil.getInstance().buildTransformationConfig(TRANSFORM, "test transform");
        ImageBuilder builder = new ImageBuilder().setObject(identity("alice", null)).setTransformationConfig(config);
        builder.setObjectClassName(Identity.class.getName());
        BranoBexContext ctx = BranoBexFactory.createContext();
        try {
            Image image = builder.build(ctx);
            assertEquals("Identity", image.getImageType());
            assertEquals("alice", ((ImageValueString) image.getImageFields().getValueMap().get("name")).getValue());
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }

    @Test
    void propertyWithoutSourceOrTypeWithoutImageConfigIsRefused() {
        // The descriptor gives only newName, with neither property nor attribute, so there is
        // nothing to read it from and building fails.
        GeneralException noSource = assertThrows(GeneralException.class, () -> extract(
            "imageConfigDescriptors:\n  Identity:\n    imagePropertyConfigDescriptors:\n      - newName: x\n",
            identity("alice", null)));
        assertTrue(noSource.getMessage().contains("Could not determine transformation source"), noSource.getMessage());

        // The only descriptor is for Link, so an Identity has no image config, and the error
        // message has to name Identity.
        GeneralException noConfig = assertThrows(GeneralException.class, () -> extract(
            "imageConfigDescriptors:\n  Link:\n    objectClassName: branobex.object.Link\n",
            identity("alice", null)));
        assertTrue(noConfig.getMessage().contains("Identity"), noConfig.getMessage());
    }
}
