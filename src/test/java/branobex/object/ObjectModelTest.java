/*
 * Builds small object graphs of identities, links, applications, roles, selectors, capabilities
 * and classifications, and checks how they behave. The checks cover XML round trips that restore
 * references and back-pointers, capability and permit flattening through inheritance, role lookups
 * on an identity, and replacing classifications by source. MapResolver answers references during
 * parsing with the very objects that were written, so assertSame can prove a reference was
 * resolved and not rebuilt.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import branobex.tools.xml.XMLReferenceResolver;

class ObjectModelTest {

    /** Resolves references to the objects it was given, by class and id or name. */
    static class MapResolver implements XMLReferenceResolver {
        /**
         * Each object is entered twice, under class:id and under class:name, so either form of
         * reference finds it.
         */
        final Map<String, BranoBexObject> objects = new HashMap<>();

        MapResolver add(BranoBexObject o) {
            objects.put(o.getClass().getName() + ":" + o.getId(), o);
            objects.put(o.getClass().getName() + ":" + o.getName(), o);
            return this;
        }

        public Object getReferencedObject(String className, String id, String name) {
            Object o = objects.get(className + ":" + id);
            // The id key is tried first and the name key is the fallback; an unknown object gives
            // null.
            return (o != null) ? o : objects.get(className + ":" + name);
        }
    }

    /**
     * Sets id and name and returns the same object with its own type, so a named object can be
     * built in one expression.
     */
    private static <T extends BranoBexObject> T named(T o, String id, String name) {
        o.setId(id);
        o.setName(name);
        return o;
    }

    /**
     * Every link gets department Finance, which the round trip later reads back from the first
     * link's attributes.
     */
    private static Link link(Application app, String nativeIdentity) {
        Link link = new Link();
        link.setApplication(app);
        link.setNativeIdentity(nativeIdentity);
        link.setAttribute("department", "Finance");
        return link;
    }

    @Test
    void identityWithLinksAndRoleRoundTripsThroughXml() throws Exception {
        Application ad = named(new Application(), "a1", "AD");
        Application ldap = named(new Application(), "a2", "LDAP");
        Bundle role = named(new Bundle(), "b1", "Accountant");

        Identity ident = named(new Identity(), "i1", "jdoe");
        ident.setAttribute(Identity.ATT_EMAIL, "jdoe@example.com");
        ident.add(link(ad, "CN=jdoe"));
        ident.add(link(ldap, "uid=jdoe"));
        ident.setAssignedRoles(new ArrayList<>(Arrays.asList(role)));
        RoleAssignment ra = new RoleAssignment();
        ra.setAssignmentId("as1");
        ra.setRoleId("b1");
        ra.setRoleName("Accountant");
        ident.setRoleAssignments(new ArrayList<>(Arrays.asList(ra)));

        String xml = ident.toXml();
        // The resolver holds the same application and role instances used above, so the parsed
        // graph can be compared by identity.
        MapResolver resolver = new MapResolver().add(ad).add(ldap).add(role).add(ident);
        Identity back = BranoBexObject.parseXml(resolver, xml);

        assertEquals("jdoe", back.getName());
        assertEquals("jdoe@example.com", back.getEmail());
        assertEquals(2, back.getLinks().size());
        Link l1 = back.getLinks().get(0);
        Link l2 = back.getLinks().get(1);
        // Link order is kept, and each link's application is the registered instance.
        assertSame(ad, l1.getApplication());
        assertSame(ldap, l2.getApplication());
        assertEquals("uid=jdoe", l2.getNativeIdentity());
        assertEquals("Finance", l1.getAttribute("department"));
        // Each parsed link points back to the parsed identity, not to ident.
        assertSame(back, l1.getIdentity());
        assertSame(back, l2.getIdentity());
        assertSame(role, back.getAssignedRoles().get(0));
        assertEquals("Accountant", back.getRoleAssignmentById("as1").getRoleName());
        // Writing the parsed identity again gives the same XML text, so nothing was lost or
        // reordered.
        assertEquals(xml, back.toXml());
    }

    @Test
    void identitySelectorWithNestedTermsRoundTripsAndIsNotEmpty() throws Exception {
        Application ad = named(new Application(), "a1", "AD");
        IdentitySelector.MatchTerm dept = new IdentitySelector.MatchTerm();
        dept.setName("department");
        dept.setValue("Finance");
        IdentitySelector.MatchTerm group = new IdentitySelector.MatchTerm();
        group.setApplication(ad);
        group.setName("memberOf");
        group.setValue("CN=Accounting");
        IdentitySelector.MatchTerm or = new IdentitySelector.MatchTerm();
        or.setContainer(true);
        // The container term holds two children: dept has no application, and group is tied to AD.
        or.setChildren(new ArrayList<>(Arrays.asList(dept, group)));
        IdentitySelector.MatchExpression exp = new IdentitySelector.MatchExpression();
        exp.setAnd(true);
        exp.setTerms(new ArrayList<>(Arrays.asList(or)));
        IdentitySelector selector = new IdentitySelector();
        // A selector with no match expression counts as empty.
        assertTrue(selector.isEmpty());
        selector.setMatchExpression(exp);

        Bundle role = named(new Bundle(), "b1", "Accountant");
        role.setSelector(selector);
        // Only AD is registered, and the application reference inside the nested term must resolve
        // through it.
        Bundle back = BranoBexObject.parseXml(new MapResolver().add(ad), role.toXml());

        IdentitySelector sel = back.getSelector();
        assertFalse(sel.isEmpty());
        IdentitySelector.MatchTerm container = sel.getMatchExpression().getTerms().get(0);
        assertTrue(container.isContainer());
        // A child term written without an application still has none after parsing.
        assertNull(container.getChildren().get(0).getApplication());
        assertSame(ad, container.getChildren().get(1).getApplication());
        assertEquals("CN=Accounting", container.getChildren().get(1).getValue());
    }

    @Test
    void capabilitiesComeFromWorkgroupsAndInheritedCapabilities() {
        SPRight view = named(new SPRight(), "r1", "ViewIdentity");
        SPRight manage = named(new SPRight(), "r2", "ManageRoles");
        Capability admin = named(new Capability(), "c1", Capability.SYSTEM_ADMINISTRATOR);
        Capability helpdesk = named(new Capability(), "c2", "HelpDesk");
        helpdesk.setRights(new ArrayList<>(Arrays.asList(view)));
        Capability roleAdmin = named(new Capability(), "c3", "RoleAdmin");
        roleAdmin.setRights(new ArrayList<>(Arrays.asList(manage)));
        // RoleAdmin inherits HelpDesk and the system administrator capability, which gives a chain
        // to flatten.
        roleAdmin.setInheritedCapabilities(new ArrayList<>(Arrays.asList(helpdesk, admin)));

        Identity wg = named(new Identity(), "w1", "Admins");
        wg.setWorkgroup(true);
        wg.setCapabilities(new ArrayList<>(Arrays.asList(roleAdmin)));
        Identity user = named(new Identity(), "i1", "jdoe");
        // The user has no capabilities of its own; all of them come through the workgroup.
        user.setWorkgroups(new ArrayList<>(Arrays.asList(wg)));

        Identity.CapabilityManager cm = user.getCapabilityManager();
        // The effective capabilities are only the workgroup's direct ones, without the inherited
        // ones.
        assertEquals(Arrays.asList(roleAdmin), cm.getEffectiveCapabilities());
        // Rights are flattened through inheritance: ManageRoles comes from RoleAdmin and
        // ViewIdentity from HelpDesk.
        assertTrue(cm.getEffectiveFlattenedRights().containsAll(Arrays.asList("ManageRoles", "ViewIdentity")));
        // hasCapability looks through inheritance, unlike the effective list.
        assertTrue(cm.hasCapability("HelpDesk"));
        // admin is reached only by inheritance, yet the check on the effective list of RoleAdmin
        // alone finds it.
        assertTrue(Capability.hasSystemAdministrator(cm.getEffectiveCapabilities()));
        assertFalse(Capability.hasSystemAdministrator(Arrays.asList(helpdesk)));
    }

    @Test
    void flattenedPermitsFollowInheritanceWithoutLooping() {
        Bundle a = named(new Bundle(), "b1", "A");
        Bundle b = named(new Bundle(), "b2", "B");
        Bundle p1 = named(new Bundle(), "b3", "P1");
        Bundle p2 = named(new Bundle(), "b4", "P2");
        a.setPermits(new ArrayList<>(Arrays.asList(p1)));
        b.setPermits(new ArrayList<>(Arrays.asList(p2)));
        a.setInheritance(new ArrayList<>(Arrays.asList(b)));
        // A and B inherit from each other, a cycle at which the flattening has to stop.
        b.setInheritance(new ArrayList<>(Arrays.asList(a)));
        // Own permits come first and inherited ones after, each only once.
        assertEquals(Arrays.asList(p1, p2), new ArrayList<>(a.getFlattenedPermits()));
    }

    @Test
    void roleLookupsOnIdentitySkipNegativeAssignmentsAndMatchAssignmentIds() {
        RoleAssignment active = new RoleAssignment();
        active.setAssignmentId("x1");
        active.setRoleName("R");
        RoleAssignment denied = new RoleAssignment();
        denied.setAssignmentId("x2");
        denied.setRoleName("R");
        // Same role name, but marked negative, so it is left out of the active assignments.
        denied.setNegative(true);
        RoleDetection rd = new RoleDetection();
        rd.setRoleId("r1");
        // The assignment ids are one comma-separated string, and the space after the comma is
        // trimmed when they are listed.
        rd.setAssignmentIds("x0, x1");
        Identity ident = new Identity();
        ident.setRoleAssignments(Arrays.asList(active, denied));
        ident.setRoleDetections(Arrays.asList(rd));

        assertEquals(Arrays.asList(active), ident.getActiveRoleAssignments("R"));
        // Found because x1 is among the detection's ids and its role id is r1; x2 is not listed,
        // so its lookup finds nothing.
        assertSame(rd, ident.getRoleDetection("x1", "r1"));
        assertNull(ident.getRoleDetection("x2", "r1"));
        assertEquals(Arrays.asList("x0", "x1"), rd.getAssignmentIdList());
    }

    @Test
    void updateClassificationsBySourceKeepsOtherSources() {
        Classification c1 = named(new Classification(), "k1", "Privileged");
        Classification c2 = named(new Classification(), "k2", "Cloud");
        Classification c3 = named(new Classification(), "k3", "Manual");
        ManagedAttribute ma = new ManagedAttribute();
        ma.addClassification(c1, "CAM", false);
        ma.addClassification(c3, "UI", false);
        // Replaces only the CAM-sourced classifications: Privileged goes, Manual from UI stays,
        // and Cloud is added after it.
        ma.updateClassificationsBySource(Arrays.asList(c2), "CAM", false);

        List<String> names = new ArrayList<>();
        for (ObjectClassification oc : ma.getClassifications())
            names.add(oc.getClassification().getName() + "/" + oc.getSource());
        assertEquals(Arrays.asList("Manual/UI", "Cloud/CAM"), names);
    }
}
