/*
 * Saves one identity with a first name and the system administrator capability. The tests read and
 * replace it as a SCIM user at scim/v2/Users/{id}, logging in as that same identity. stored()
 * reads the identity in a separate context to check what a replacement committed. All tests share
 * the one identity, and tearDown only stops the server.
 */
package branobex.scim;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;

/**
 * An identity read as a SCIM user and replaced by one, through the REST application and the
 * shipped SCIM configuration.
 */
class UserResourceTest {

    static final String RUN = "scim" + Long.toString(System.nanoTime(), 36);
    /**
     * The password includes the run tag; it is stored encoded and sent as is in each Basic login.
     */
    static final String PASSWORD = "Pw-" + RUN;

    static InMemoryRest rest;
    static String id;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = new Identity();
            user.setName(RUN + "user");
            user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(PASSWORD));
            user.setAttribute(Identity.ATT_FIRSTNAME, "Ann");
            // The SCIM calls log in as this identity, which is given the system administrator
            // capability.
            user.setCapabilities(new ArrayList<>(Arrays.asList(ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR))));
            ctx.saveObject(user);
            ctx.commitTransaction();
            // The id is read after the commit; call puts it in every request path.
            id = user.getId();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    @AfterAll
    static void tearDown() {
        Starter.stop();
    }

    static Identity stored() throws Exception {
        // A new context for each read, so the result reflects what was committed rather than a
        // cached copy.
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            return ctx.getObjectByName(Identity.class, RUN + "user");
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    static InMemoryRest.Result call(String method, String body) throws Exception {
        // The SCIM JSON content type is sent only with a body.
        return rest.call(method, "scim/v2/Users/" + id, body == null ? null : "application/scim+json", body,
            InMemoryRest.basic(RUN + "user", PASSWORD));
    }

    /** The job: read the user, replace its names, and find the change stored. */
    @Test
    void readAndReplaceUser() throws Exception {
        InMemoryRest.Result r = call("GET", null);
        assertEquals(200, r.status, r.body);
        JsonNode user = r.json();
        assertEquals(RUN + "user", user.get("userName").asText(), r.body);
        assertEquals("Ann", user.get("name").get("givenName").asText());
        assertEquals("User", user.get("meta").get("resourceType").asText());

        // The replacement keeps the userName and changes displayName, givenName and familyName.
        // The response should show "Anna", and the stored identity "Ann Lee" and "Lee".
        r = call("PUT", "{\"schemas\":[\"urn:ietf:params:scim:schemas:core:2.0:User\"],\"userName\":\"" + RUN
            + "user\",\"displayName\":\"Ann Lee\",\"name\":{\"givenName\":\"Anna\",\"familyName\":\"Lee\"}}");
        assertEquals(200, r.status, r.body);
        assertEquals("Anna", r.json().get("name").get("givenName").asText(), r.body);
        Identity stored = stored();
        assertEquals("Ann Lee", stored.getDisplayName());
        assertEquals("Lee", stored.getLastname());
    }

    /** userName is immutable: a replacement that changes it is refused and nothing is stored. */
    @Test
    void changingTheUserNameIsRefused() throws Exception {
        // The userName differs from the stored name, so the replacement is refused with scimType
        // "mutability", and the stored name stays as it was.
        InMemoryRest.Result r = call("PUT", "{\"userName\":\"" + RUN + "other\",\"displayName\":\"X\"}");
        assertEquals(400, r.status, r.body);
        assertEquals("mutability", r.json().get("scimType").asText());
        assertEquals(RUN + "user", stored().getName());
    }

    /** A replacement without the required userName is refused as an invalid value. */
    @Test
    void aMissingUserNameIsAnInvalidValue() throws Exception {
        // The body has no userName at all, which is refused with scimType "invalidValue".
        InMemoryRest.Result r = call("PUT", "{\"displayName\":\"X\"}");
        assertEquals(400, r.status, r.body);
        assertEquals("invalidValue", r.json().get("scimType").asText());
    }
}
