/*
 * Builds an application with two groups and a container (a Target) whose access mapping grants a
 * right to the first group only. Three identities hold entitlements: two to that group and one to
 * the other. The tests list a group's identities through the PAM root of the REST application.
 * Every saved object is recorded so tearDown can remove them newest first, and the PAM flag in the
 * system configuration is switched on for the run and restored afterwards.
 */
package branobex.rest.ui.pam;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.Version;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.AccessMapping;
import branobex.object.Application;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.ManagedAttribute;
import branobex.object.Target;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;
import branobex.tools.GeneralException;

/**
 * The identities of a PAM container's group, listed through the PAM root of
 * the REST application.
 */
class ContainerGroupIdentityListResourceTest {

    static final String RUN = "pgi" + Long.toString(System.nanoTime(), 36);
    static final String PASSWORD = "s3cret!";
    /**
     * save() inserts at the front, so iterating gives the newest object first, and entitlements
     * and the container are removed before the identities, groups and application they point to.
     */
    static final List<BranoBexObject> saved = new ArrayList<>();
    static InMemoryRest rest;
    /**
     * The PAM flag as it was before the run, possibly null; tearDown writes it back.
     */
    static Object savedEnabled;
    static String containerId;
    static String groupId;
    static String otherGroupId;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity admin = new Identity();
            admin.setName(RUN + "admin");
            admin.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(PASSWORD));
            save(ctx, admin);
            Application app = new Application();
            app.setName(RUN + "vault");
            save(ctx, app);
            ManagedAttribute group = group(ctx, app, "safeUsers");
            ManagedAttribute other = group(ctx, app, "others");

            AccessMapping mapping = new AccessMapping();
            // The mapping lists the group's value, the same value the entitlements carry, and
            // grants the right "UseAccounts" to holders of that value.
            mapping.setNativeIds(new ArrayList<>(Arrays.asList(group.getValue())));
            mapping.setRightsList(new ArrayList<>(Arrays.asList("UseAccounts")));
            Target container = new Target();
            container.setName(RUN + "safe");
            container.setApplication(app);
            container.setGroupAccess(new ArrayList<>(Arrays.asList(mapping)));
            save(ctx, container);

            // amy and bob hold the container's group, carl only another one
            for (String who : new String[] {"amy", "bob", "carl"}) {
                Identity member = new Identity();
                member.setName(RUN + who);
                save(ctx, member);
                IdentityEntitlement ie = new IdentityEntitlement();
                ie.setName("groups");
                // carl gets the other group's value, so he holds an entitlement on the same
                // application but not one the container maps.
                ie.setValue("carl".equals(who) ? other.getValue() : group.getValue());
                ie.setApplication(app);
                ie.setIdentity(member);
                ie.setNativeIdentity(who);
                save(ctx, ie);
            }
            Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            // Keeps the earlier value before overwriting it, so tearDown can put it back.
            savedEnabled = sys.get(Version.ATT_PAM_ENABLED);
            sys.put(Version.ATT_PAM_ENABLED, true);
            ctx.saveObject(sys);
            ctx.commitTransaction();
            // Ids are read after the commit and used to build the request paths.
            containerId = container.getId();
            groupId = group.getId();
            otherGroupId = other.getId();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // the system configuration is cached for a few seconds
        for (int i = 0; i < 30 && !Version.isPAMEnabled(); i++)
            Thread.sleep(500);
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    /**
     * Creates a group on the application's "groups" attribute, with a run-prefixed value, and
     * records it for removal.
     */
    static ManagedAttribute group(BranoBexContext ctx, Application app, String value) throws GeneralException {
        ManagedAttribute ma = new ManagedAttribute();
        ma.setApplication(app);
        ma.setAttribute("groups");
        ma.setType("group");
        ma.setValue(RUN + value);
        save(ctx, ma);
        return ma;
    }

    static void save(BranoBexContext ctx, BranoBexObject o) throws GeneralException {
        ctx.saveObject(o);
        saved.add(0, o);
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            for (BranoBexObject o : saved) {
                // Each recorded object is looked up again by class and id in this new context and
                // skipped if it is already gone.
                BranoBexObject current = ctx.getObjectById(o.getClass(), o.getId());
                if (current != null)
                    ctx.removeObject(current);
            }
            Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            // Restores the flag captured in setUp, including a null.
            sys.put(Version.ATT_PAM_ENABLED, savedEnabled);
            ctx.saveObject(sys);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    /**
     * The job: the members of a container's group, through the PAM root of
     * the REST application.
     */
    @Test
    void listsTheMembersOfTheContainersGroup() throws Exception {
        // The container id and the group id both appear in the path, so the resource checks that
        // the group belongs to the container.
        InMemoryRest.Result r = call("pam/containers/" + containerId + "/groups/" + groupId + "/identities");
        assertEquals(200, r.status, r.body);
        TreeSet<String> names = new TreeSet<>();
        for (JsonNode row : r.json().path("objects"))
            names.add(row.path("name").asText());
        // Both the reported count and the returned names are checked, so a third member such as
        // carl would fail either assertion.
        assertEquals(2, r.json().path("count").asInt(), r.body);
        assertEquals(new TreeSet<>(Arrays.asList(RUN + "amy", RUN + "bob")), names);
    }

    /**
     * A group that gives no access to the container is not found.
     */
    @Test
    void refusesAGroupWithoutAccessToTheContainer() throws Exception {
        // A group the container doesn't map is answered with 404, not with an empty list.
        assertEquals(404, call("pam/containers/" + containerId + "/groups/" + otherGroupId + "/identities").status);
    }

    static InMemoryRest.Result call(String path) throws Exception {
        // Cleared so each request logs in with the admin's Basic credentials again.
        rest.session = null;
        return rest.call("GET", path, null, null, InMemoryRest.basic(RUN + "admin", PASSWORD));
    }
}
