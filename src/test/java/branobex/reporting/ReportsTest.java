/*
 * Checks report executors and their data sources against objects committed once for the whole
 * class. start saves two applications, two groups on the first application where admins inherits
 * from base, and identities bob and alice, with alice forwarding to bob; both get memberOf
 * entitlements on admins, and alice gets one more on the second application. The helpers save
 * through the shared context; rows drains a data source into pipe-joined strings by field name,
 * and inputs builds task arguments from key and value pairs. One test runs a report task end to
 * end to an exported file, and the rest call data sources directly with filter arguments.
 */
package branobex.reporting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.TaskManager;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.Bundle;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.ManagedAttribute;
import branobex.object.Profile;
import branobex.object.TaskDefinition;
import branobex.object.TaskResult;
import branobex.reporting.datasource.RoleEntitlementsDataSource;
import branobex.server.Starter;
import branobex.tools.GeneralException;

/**
 * The report tasks and their data sources over objects saved in the database.
 */
class ReportsTest {

    /**
     * Unique prefix, so a filter such as name RUN matches only the objects of this run.
     */
    static final String RUN = "rpt" + Long.toString(System.nanoTime(), 36) + "_";

    /**
     * One context for every test and helper, released in stop; helpers save through it and the
     * callers commit.
     */
    static BranoBexContext ctx;
    static Application app;
    static Identity alice;
    static Identity bob;
    /**
     * admins inherits from base, and base has no entitlements of its own, so base is reached only
     * through inheritance.
     */
    static ManagedAttribute admins;
    static ManagedAttribute base;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createContext();
        app = new Application();
        app.setName(RUN + "AD");
        ctx.saveObject(app);
        Application other = new Application();
        other.setName(RUN + "LDAP");
        ctx.saveObject(other);

        base = group(app, "cn=" + RUN + "base");
        admins = group(app, "cn=" + RUN + "admins");
        // group has already saved admins before the inheritance is set, so it is saved a second
        // time here.
        admins.setInheritance(new ArrayList<ManagedAttribute>(Collections.singletonList(base)));
        ctx.saveObject(admins);

        bob = identity("bob", null);
        // alice's forward attribute holds bob's name, not his id, and the forwarding report is
        // expected to show that name.
        alice = identity("alice", bob.getName());
        entitlement(alice, app, admins.getValue());
        entitlement(bob, app, admins.getValue());
        // This entitlement on the second application lets the application filter tests show that
        // it is left out.
        entitlement(alice, other, "cn=" + RUN + "ldapusers");
        ctx.commitTransaction();
    }

    @AfterAll
    static void stop() throws Exception {
        BranoBexFactory.releaseContext(ctx);
        Starter.stop();
    }

    /**
     * Saves a memberOf group on the given application without committing; start commits everything
     * at the end.
     */
    static ManagedAttribute group(Application a, String value) throws GeneralException {
        ManagedAttribute ma = new ManagedAttribute();
        ma.setApplication(a);
        ma.setType("group");
        ma.setAttribute("memberOf");
        ma.setValue(value);
        ctx.saveObject(ma);
        return ma;
    }

    static Identity identity(String name, String forward) throws GeneralException {
        Identity id = new Identity();
        id.setName(RUN + name);
        if (forward != null)
            id.setAttribute("forward", forward);
        ctx.saveObject(id);
        return id;
    }

    static void entitlement(Identity id, Application a, String value) throws GeneralException {
        IdentityEntitlement e = new IdentityEntitlement();
        e.setIdentity(id);
        e.setApplication(a);
        e.setName("memberOf");
        e.setValue(value);
        e.setType(ManagedAttribute.Type.Entitlement);
        ctx.saveObject(e);
    }

    /** Every row of the data source, its fields joined with "|". */
    static List<String> rows(JRDataSource ds, String... fields) throws Exception {
        // Each call to next advances one row, so this consumes the data source and it cannot be
        // read again afterwards.
        List<String> rows = new ArrayList<String>();
        while (ds.next()) {
            List<String> vals = new ArrayList<String>();
            for (String f : fields) {
                // A JRDesignField holding only a name is enough for the lookup by field name.
                JRDesignField field = new JRDesignField();
                field.setName(f);
                // String.valueOf turns a null field into the text null, which the expected direct
                // row of the effective access test relies on.
                vals.add(String.valueOf(ds.getFieldValue(field)));
            }
            rows.add(String.join("|", vals));
        }
        return rows;
    }

    static Attributes<String, Object> inputs(Object... kv) {
        Attributes<String, Object> a = new Attributes<String, Object>();
        // Keys sit at even positions and values at odd ones; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i < kv.length; i += 2)
            a.put((String) kv[i], kv[i + 1]);
        return a;
    }

    @Test
    void accountGroupReportTaskFillsAndExportsMembers() throws Exception {
        // The export file is a temporary file named after RUN and is deleted once the assertions
        // have run.
        File out = File.createTempFile(RUN, ".xml");
        TaskDefinition def = new TaskDefinition();
        def.setName(RUN + "groups");
        def.setExecutor(AccountGroupReport.class.getName());
        def.setType("Report");
        def.setArguments(inputs("application", app.getName(),
                                JasperExecutor.ARG_REPORT_DESIGN, "reporting/AccountGroupMembers.jrxml",
                                JasperExecutor.ARG_EXPORT_FILE, out.getPath()));
        ctx.saveObject(def);
        // The definition is committed before TaskManager runs it.
        ctx.commitTransaction();

        TaskResult result = new TaskManager(ctx).run(def, null);

        // The task's messages become the failure text, so a failing run shows why.
        assertTrue(!result.hasErrors(), String.valueOf(result.getMessages()));
        // Two members and one empty group are expected to fit on a single page.
        assertEquals(1, result.getAttribute(JasperExecutor.RET_PAGES));
        String xml = new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
        assertTrue(xml.contains(alice.getName()) && xml.contains(bob.getName()), xml);
        assertTrue(xml.contains("cn=" + RUN + "base"), "a group without members still has its row");
        out.delete();
    }

    @Test
    void accountGroupReportRejectsUnknownApplication() {
        AccountGroupReport report = new AccountGroupReport();
        // The unknown application is expected to fail when getDataSource is called, not when init
        // is.
        report.init(null, ctx, inputs("application", RUN + "nope"));
        assertThrows(GeneralException.class, report::getDataSource);
    }

    @Test
    void effectiveAccessListsDirectAndInheritedGroups() throws Exception {
        IdentityEffectiveAccessReport report = new IdentityEffectiveAccessReport();
        // Only bob is selected; his rows list the direct group with null inheritedFrom, then base,
        // inherited through admins.
        report.init(null, ctx, inputs("identities", Arrays.asList(bob.getId())));
        assertEquals(Arrays.asList(bob.getName() + "|" + admins.getValue() + "|direct|null",
                                   bob.getName() + "|" + base.getValue() + "|inherited|" + admins.getValue()),
                     rows(report.getDataSource(), "name", "value", "access", "inheritedFrom"));
    }

    @Test
    void identityEntitlementsReportKeepsToSelectedApplications() throws Exception {
        IdentityEntitlementsReport report = new IdentityEntitlementsReport();
        // The partial name RUN ali is expected to match alice, and the application filter keeps
        // only app, so her entitlement on the second application is left out.
        report.init(null, ctx, inputs("name", RUN + "ali", "applications", Arrays.asList(app.getId())));
        assertEquals(Collections.singletonList(alice.getName() + "|" + app.getName() + "|" + admins.getValue()),
                     rows(report.getDataSource(), "name", "application", "value"));
    }

    @Test
    void userForwardingReportListsForwardingIdentities() throws Exception {
        UserForwardingReport report = new UserForwardingReport();
        // Every identity of this run matches the name, but only alice has forward set, hence one
        // row.
        report.init(null, ctx, inputs("name", RUN));
        assertEquals(Collections.singletonList(alice.getName() + "|" + bob.getName()),
                     rows(report.getDataSource(), "name", "forwardUser"));
    }

    @Test
    void roleEntitlementsLiveReportFindsRolesByEntitlement() throws Exception {
        Bundle role = new Bundle();
        role.setName(RUN + "role");
        role.setType("it");
        Profile p = new Profile();
        p.setApplication(app);
        p.setBundle(role);
        // The profile's constraint is memberOf equal to the admins value, the same value the data
        // source is asked to look for.
        p.addConstraint(Filter.eq("memberOf", admins.getValue()));
        role.setProfiles(new ArrayList<Profile>(Collections.singletonList(p)));
        ctx.saveObject(role);
        ctx.commitTransaction();

        RoleEntitlementsDataSource ds = new RoleEntitlementsDataSource();
        Map<String, Object> args = new HashMap<String, Object>();
        args.put("applications", Arrays.asList(app.getId()));
        args.put("entitlementValue", Arrays.asList(admins.getValue()));
        // The arguments are passed as Attributes, and the remaining parameters are null.
        ds.initialize(ctx, null, new Attributes<String, Object>(args), null, null);
        // The rows are collected before the role is removed, and the removal is committed before
        // the assertion, so a failed assertion still leaves no role behind.
        List<String> rows = rows(ds, "name", "entitlementRelationships");
        // a role on an application without an account schema stops the role tasks of other tests
        ctx.removeObject(role);
        ctx.commitTransaction();
        // entitlementRelationships is expected to render as a bracketed list of application:
        // attribute = value.
        assertEquals(Collections.singletonList(role.getName() + "|["
                     + app.getName() + ": memberOf = " + admins.getValue() + "]"), rows);
    }
}
