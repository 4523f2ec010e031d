/*
 * Checks the identity role dialog resource. setUp saves an application, a held role whose profile
 * carries one permission, another role, and a user who holds only the held role. The user also
 * carries a role detection whose target is an account on that application. The test reads the held
 * role as the user and expects its permissions and target account, then asks for the other role
 * and expects 401. tearDown removes the user before the roles and the application.
 */
package branobex.rest.ui.identities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.object.Bundle;
import branobex.object.Identity;
import branobex.object.Permission;
import branobex.object.Profile;
import branobex.object.RoleDetection;
import branobex.object.RoleTarget;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;

/**
 * The role dialog of an identity shows a role it holds, with the permissions of the role's
 * profile and the account the detection targets; a role it does not hold is refused.
 */
class IdentityRoleResourceTest {

    /**
     * Used as the application name and the user name, and as the prefix of both role names.
     */
    static final String RUN = "ir" + Long.toString(System.nanoTime(), 36);
    /**
     * Ids of the two roles, kept for the test's paths and for tearDown.
     */
    static String heldId, otherId;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Application app = new Application();
            app.setName(RUN);
            ctx.saveObject(app);
            Bundle held = new Bundle();
            held.setName(RUN + "held");
            // The profile is linked both ways, by setBundle and by the role's profile list, and
            // carries the payroll permission with rights read,write.
            Profile profile = new Profile();
            profile.setApplication(app);
            Permission perm = new Permission();
            perm.setTarget("payroll");
            perm.setRights("read,write");
            profile.addPermission(perm);
            profile.setBundle(held);
            held.setProfiles(List.of(profile));
            Bundle other = new Bundle();
            other.setName(RUN + "other");
            // The held role is saved before the role detection reads its id below.
            ctx.saveObject(held);
            ctx.saveObject(other);
            Identity user = new Identity();
            user.setName(RUN);
            user.setAttribute(InternalContext.ATT_PASSWORD, "ir-pw1");
            // The user holds only held; other is saved but given to no one.
            user.setBundles(List.of(held));
            // The detection names held by id and name and targets the account "cn=" + RUN on the
            // RUN application; this is what targetAccounts reports.
            RoleDetection rd = new RoleDetection();
            rd.setRoleId(held.getId());
            rd.setRoleName(held.getName());
            RoleTarget target = new RoleTarget();
            target.setApplicationName(RUN);
            target.setNativeIdentity("cn=" + RUN);
            rd.setTargets(List.of(target));
            user.setRoleDetections(List.of(rd));
            ctx.saveObject(user);
            ctx.commitTransaction();
            heldId = held.getId();
            otherId = other.getId();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // The identity that holds the role is removed first, then the roles and last the
            // application.
            ctx.removeObject(ctx.getObjectByName(Identity.class, RUN));
            ctx.removeObject(ctx.getObjectById(Bundle.class, heldId));
            ctx.removeObject(ctx.getObjectById(Bundle.class, otherId));
            ctx.removeObject(ctx.getObjectByName(Application.class, RUN));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    @Test
    void aHeldRoleIsShownAndAnotherIsRefused() throws Exception {
        InMemoryRest rest = new InMemoryRest(new BranoBexRestApplication());
        InMemoryRest.Result r = rest.call("GET", "identities/" + RUN + "/roles/" + heldId, null, null,
                                          InMemoryRest.basic(RUN, "ir-pw1"));
        assertEquals(200, r.status, r.body);
        JsonNode role = r.json();
        assertEquals(RUN + "held", role.get("name").asText());
        assertEquals("read,write", role.get("permissions").get(0).get("rights").asText());
        assertEquals("cn=" + RUN, role.get("targetAccounts").get(0).get("nativeIdentity").asText());
        // other exists but the user does not hold it, so the request is refused with 401.
        assertEquals(401, rest.call("GET", "identities/" + RUN + "/roles/" + otherId, null, null,
                                    InMemoryRest.basic(RUN, "ir-pw1")).status);
    }
}
