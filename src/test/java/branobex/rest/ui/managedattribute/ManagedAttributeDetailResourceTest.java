/*
 * Checks the managed-attribute detail endpoints in-process. setUp uses a private context to save a
 * system administrator, an application, and a parent group and a child group that inherits from
 * it, each with one target association. It also saves two member identities with three entitlement
 * rows and two roles tied to the child group through BundleProfileRelations. save() records every
 * object so tearDown can remove them. Each test request goes through call(), which drops the
 * session and logs in again with Basic.
 */
package branobex.rest.ui.managedattribute;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;


import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.Application;
import branobex.object.BranoBexObject;
import branobex.object.Bundle;
import branobex.object.BundleProfileRelation;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.ManagedAttribute;
import branobex.object.TargetAssociation;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;
import branobex.tools.GeneralException;

/**
 * A managed attribute's details and sub-lists, run in-process through the
 * program's REST application under its managed-attributes root.
 */
class ManagedAttributeDetailResourceTest {

    /**
     * The per-run prefix goes into object names and into the group values, so nothing collides
     * with data from other runs.
     */
    static final String RUN = "mad" + Long.toString(System.nanoTime(), 36);
    static final String ADMIN = RUN + "admin";
    static final String PASSWORD = "s3cret!";

    static InMemoryRest rest;
    /**
     * The group ids are read after the commit and used to build the request paths.
     */
    static String parentId;
    static String groupId;
    /**
     * Holds the saved objects newest first, which is the order tearDown removes them in.
     */
    static final java.util.List<BranoBexObject> saved = new ArrayList<>();

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity admin = new Identity();
            admin.setName(ADMIN);
            admin.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(PASSWORD));
            // The administrator gets the system administrator capability, which must already exist
            // in the database under that name.
            admin.setCapabilities(new ArrayList<>(Arrays.asList(
                ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR))));
            save(ctx, admin);

            Application appl = new Application();
            appl.setName(RUN + "app");
            save(ctx, appl);

            // The parent's association to "/srv/admin" is what the child must show as inherited
            // access.
            ManagedAttribute parent = group(appl, "admins", RUN + " Administrators");
            parent.setAssociations(new ArrayList<>(Arrays.asList(association("/srv/admin", "Full Control"))));
            save(ctx, parent);
            ManagedAttribute group = group(appl, "staff", RUN + " Staff");
            group.setInheritance(new ArrayList<>(Arrays.asList(parent)));
            group.setDescription("All the staff");
            group.setAssociations(new ArrayList<>(Arrays.asList(association("/srv/staff", "Read"))));
            save(ctx, group);

            // two members; the first holds the group through two accounts
            for (String who : new String[] {"amy", "bob"}) {
                Identity member = new Identity();
                member.setName(RUN + who);
                save(ctx, member);
                // The first member gets two entitlement rows with native identities "amy0" and
                // "amy1", the second gets one, "bob0". That is three rows for two identities.
                int rows = "amy".equals(who) ? 2 : 1;
                for (int i = 0; i < rows; i++) {
                    IdentityEntitlement ie = new IdentityEntitlement();
                    ie.setName("memberOf");
                    ie.setValue(group.getValue());
                    ie.setApplication(appl);
                    ie.setIdentity(member);
                    ie.setNativeIdentity(who + i);
                    save(ctx, ie);
                }
            }
            // two roles granting the group directly
            for (String[] r : new String[][] {{"alpha", "A role"}, {"beta", "B role"}}) {
                Bundle role = new Bundle();
                role.setName(RUN + r[0]);
                role.setDisplayName(RUN + " " + r[0]);
                role.setDescription(r[1]);
                save(ctx, role);
                BundleProfileRelation relation = new BundleProfileRelation();
                // The role's id is read right after saveObject, before the commit, to link the
                // relation to the role.
                relation.setBundleId(role.getId());
                relation.setSourceApplication(appl);
                relation.setAttribute("memberOf");
                relation.setValue(group.getValue());
                save(ctx, relation);
            }
            // One commit covers everything saved above.
            ctx.commitTransaction();
            parentId = parent.getId();
            groupId = group.getId();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }

        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    static ManagedAttribute group(Application appl, String value, String displayName) {
        ManagedAttribute ma = new ManagedAttribute();
        ma.setApplication(appl);
        ma.setAttribute("memberOf");
        ma.setType("group");
        // The RUN prefix also makes the group value unique, and the entitlements and role
        // relations match the group by that value.
        ma.setValue(RUN + value);
        ma.setDisplayName(displayName);
        return ma;
    }

    static TargetAssociation association(String target, String rights) {
        TargetAssociation ta = new TargetAssociation();
        ta.setOwnerType(TargetAssociation.OwnerType.A.name());
        ta.setTargetName(target);
        ta.setRights(rights);
        return ta;
    }

    static void save(BranoBexContext ctx, BranoBexObject o) throws GeneralException {
        ctx.saveObject(o);
        // Inserting at index 0 reverses the save order. Relations and entitlements are then
        // removed before the roles, identities, groups and application they refer to.
        saved.add(0, o);
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            for (BranoBexObject o : saved) {
                // Each object is fetched again by its class and id, and one that is already gone
                // is skipped.
                BranoBexObject current = ctx.getObjectById(o.getClass(), o.getId());
                if (current != null)
                    ctx.removeObject(current);
            }
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    /**
     * The job: the details of the entitlement, with its application, display
     * value and the inheritance it takes part in.
     */
    @Test
    void detailsAreShown() throws Exception {
        InMemoryRest.Result r = call("GET", "managedAttributes/" + groupId);
        assertEquals(200, r.status, r.body);
        JsonNode details = r.json();
        assertEquals(RUN + "app", details.path("application").asText(), r.body);
        assertEquals(RUN + " Staff", details.path("displayValue").asText(), r.body);
        assertEquals("All the staff", details.path("description").asText(), r.body);
        assertTrue(details.path("hasInheritance").asBoolean(), r.body);
        // The default of true passed to asBoolean makes a missing hasClassifications field fail
        // the check.
        assertEquals(false, details.path("hasClassifications").asBoolean(true), r.body);
    }

    /**
     * An unknown id gets the not-found answer.
     */
    @Test
    void unknownIdIsNotFound() throws Exception {
        assertEquals(404, call("GET", "managedAttributes/" + RUN + "missing").status);
    }

    /**
     * The members are the identities holding the entitlement, each once
     * however many of its accounts hold it.
     */
    @Test
    void membersAreListedOncePerIdentity() throws Exception {
        InMemoryRest.Result r = call("GET", "managedAttributes/" + groupId + "/members");
        assertEquals(200, r.status, r.body);
        JsonNode list = r.json();
        // Three entitlement rows belong to two identities, so count and list size are both 2, and
        // the first member comes before the second.
        assertEquals(2, list.path("count").asInt(), r.body);
        assertEquals(2, list.path("objects").size(), r.body);
        assertEquals(RUN + "amy", list.path("objects").get(0).path("name").asText(), r.body);
        assertEquals(RUN + "bob", list.path("objects").get(1).path("name").asText(), r.body);
    }

    /**
     * The inheritance lists go both ways: the group's parent, and the
     * parent's child.
     */
    @Test
    void inheritanceIsListedBothWays() throws Exception {
        InMemoryRest.Result parents = call("GET", "managedAttributes/" + groupId + "/inheritance/parents");
        assertEquals(200, parents.status, parents.body);
        // The child's only parent is the parent group, so the first entry has the parent's id.
        assertEquals(parentId, parents.json().path("objects").get(0).path("id").asText(), parents.body);

        InMemoryRest.Result children = call("GET", "managedAttributes/" + parentId + "/inheritance/children");
        assertEquals(200, children.status, children.body);
        assertEquals(1, children.json().path("count").asInt(), children.body);
        assertEquals(groupId, children.json().path("objects").get(0).path("id").asText(), children.body);
    }

    /**
     * The access of the entitlement holds its own targets and, marked as
     * inherited, those of the entitlement it inherits from.
     */
    @Test
    void accessIncludesInheritedTargets() throws Exception {
        // Sorting by targetName puts "/srv/admin" before "/srv/staff". The parent's target comes
        // first and is marked inherited; the group's own "Read" target comes second and is not.
        InMemoryRest.Result r = call("GET", "managedAttributes/" + groupId + "/access?sort=targetName");
        assertEquals(200, r.status, r.body);
        JsonNode list = r.json();
        assertEquals(2, list.path("count").asInt(), r.body);
        assertEquals("/srv/admin", list.path("objects").get(0).path("targetName").asText(), r.body);
        assertTrue(list.path("objects").get(0).path("inherited").asBoolean(), r.body);
        assertEquals("Read", list.path("objects").get(1).path("rights").asText(), r.body);
        assertEquals(false, list.path("objects").get(1).path("inherited").asBoolean(true), r.body);
    }

    /**
     * The roles granting the entitlement directly, in the order asked for.
     */
    @Test
    void rolesAreListedInTheAskedOrder() throws Exception {
        // The descriptions are "A role" and "B role", so sorting them descending puts beta first.
        InMemoryRest.Result r = call("GET", "managedAttributes/" + groupId + "/roles?sort=description&dir=DESC");
        assertEquals(200, r.status, r.body);
        JsonNode list = r.json();
        assertEquals(2, list.path("count").asInt(), r.body);
        assertEquals(RUN + "beta", list.path("objects").get(0).path("name").asText(), r.body);
        assertEquals(RUN + "alpha", list.path("objects").get(1).path("name").asText(), r.body);
    }

    /**
     * A page of the roles is cut from all of them in the order asked for.
     */
    @Test
    void rolesArePagedInTheAskedOrder() throws Exception {
        // With start=0 and limit=1 only one role comes back, while count still reports both. The
        // one returned is alpha when ascending and beta when descending, so the page is cut after
        // sorting.
        for (String[] dirAndFirst : new String[][] {{"ASC", "alpha"}, {"DESC", "beta"}}) {
            InMemoryRest.Result r = call("GET", "managedAttributes/" + groupId + "/roles?sort=description&dir="
                + dirAndFirst[0] + "&start=0&limit=1");
            assertEquals(200, r.status, r.body);
            assertEquals(2, r.json().path("count").asInt(), r.body);
            assertEquals(1, r.json().path("objects").size(), r.body);
            assertEquals(RUN + dirAndFirst[1], r.json().path("objects").get(0).path("name").asText(), r.body);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // In-process requests, logging in with HTTP Basic
    //
    //////////////////////////////////////////////////////////////////////

    static InMemoryRest.Result call(String method, String path) throws Exception {
        // Dropping the session makes every request log in anew with the administrator's Basic
        // credentials.
        rest.session = null;
        return rest.call(method, path, null, null, InMemoryRest.basic(ADMIN, PASSWORD));
    }
}
