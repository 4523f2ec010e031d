/*
 * Drives identity refresh through BranoBexConsole commands and through the request that a native
 * identity change propagation creates. The first two tests import XML, run aggregation and
 * "Refresh Identity Cube Concurrent" from the console, then check bundles and entitlement rows on
 * private contexts. The third compiles a policy executor at run time and packs it with a plugin
 * manifest into a zip. It installs the zip through the console and processes the refresh request
 * with RequestProcessor. Every name carries the RUN prefix, so repeated runs on one database don't
 * collide.
 */
package branobex.api.nativeidentitychange;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityEntitlement;
import branobex.object.PolicyViolation;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.TaskResult;
import branobex.server.BranoBexConsole;
import branobex.server.RequestProcessor;
import branobex.server.Starter;
import branobex.service.plugin.PluginsService;

/**
 * An identity refresh request, as a native identity change propagation makes it,
 * checks the identity against a policy whose executor an installed plugin holds:
 * the violation it finds is stored and the one it no longer finds is made inactive.
 */
class IdentityRefreshTest {

    /**
     * Base-36 digits are lowercase letters and digits, so RUN serves as the plugin, policy and
     * application name and also, after a "p", as a valid package name.
     */
    static final String RUN = "ir" + Long.toString(System.nanoTime(), 36);

    /**
     * Java source of an executor whose evaluate returns one violation with constraint "Inactive"
     * for an inactive identity and an empty list otherwise; its plugin name is RUN.
     */
    static final String EXECUTOR = "package p" + RUN + ";\n"
        + "public class Exec extends branobex.policy.BasePluginPolicyExecutor {\n"
        + "  public String getPluginName() { return \"" + RUN + "\"; }\n"
        + "  public java.util.List<branobex.object.PolicyViolation> evaluate(branobex.api.BranoBexContext c,\n"
        + "      branobex.object.Policy p, branobex.object.Identity i) {\n"
        + "    return i.isInactive() ? java.util.Collections.singletonList(createViolation(p, i, \"Inactive\"))\n"
        + "        : java.util.Collections.emptyList(); } }\n";

    /**
     * The manifest declares plugin RUN and a Policy named RUN run by p<RUN>.Exec; the pluginName
     * attribute ties the policy to that plugin.
     */
    static final String MANIFEST = "<branobex><Plugin name=\"" + RUN + "\"/>"
        + "<Policy name=\"" + RUN + "\" executor=\"p" + RUN + ".Exec\">"
        + "<Attributes><Attributes><Map><entry key=\"pluginName\" value=\"" + RUN + "\"/></Map></Attributes></Attributes>"
        + "</Policy></branobex>";

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    static Path plugin(Path dir) throws Exception {
        Path src = Files.createDirectories(dir.resolve("src"));
        Files.writeString(src.resolve("Exec.java"), EXECUTOR);
        // Compiles with the JDK's system compiler against the test classpath, so the base executor
        // class resolves; -d places the class at dir/p<RUN>/Exec.class, and exit code 0 means
        // success.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.toString(),
            "-cp", System.getProperty("java.class.path"), src.resolve("Exec.java").toString()));
        Path zip = dir.resolve("plugin.zip");
        // The class entry's path mirrors its package, and the manifest goes in under
        // PluginsService.MANIFEST; closing the stream finishes the zip before it is returned.
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("p" + RUN + "/Exec.class"));
            out.write(Files.readAllBytes(dir.resolve("p" + RUN).resolve("Exec.class")));
            out.putNextEntry(new ZipEntry(PluginsService.MANIFEST));
            out.write(MANIFEST.getBytes(StandardCharsets.UTF_8));
        }
        return zip;
    }

    static String console(String line) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The trailing "quit" ends the console's run, and its output comes back as UTF-8 text for
        // the tests to search, for example for "ended: Success".
        new BranoBexConsole(new ByteArrayInputStream((line + "\nquit\n").getBytes(StandardCharsets.UTF_8)), out).run();
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Gives an identity RUN + login with one link on application RUN: groups is a one-element list
     * and one permission on "share" carries the given rights. For example link("b", "admins",
     * "read") yields native identity "b" in admins with read only.
     */
    static String link(String login, String groups, String rights) {
        return "<Identity name='" + RUN + login + "'><Links><Link nativeIdentity='" + login + "'>"
            + "<ApplicationRef><Reference class='branobex.object.Application' name='" + RUN + "'/></ApplicationRef>"
            + "<Attributes><Map><entry key='groups'><value><List><String>" + groups + "</String></List></value></entry>"
            + "<entry key='directPermissions'><value><List><Permission target='share' rights='" + rights + "'/></List></value></entry>"
            + "</Map></Attributes></Link></Links></Identity>";
    }

    @Test
    void refreshTaskDetectsTheRolesWhoseProfilesTheAccountsMatch(@TempDir Path dir) throws Exception {
        // The role's profile requires groups equal to admins and the share permission with
        // read,write.
        Path xml = Files.writeString(dir.resolve("roles.xml"), "<branobex>"
            + "<Application name='" + RUN + "'><Schemas><Schema objectType='account'><Attributes>"
            + "<AttributeDefinition name='groups' multi='true'/></Attributes></Schema></Schemas></Application>"
            + "<Bundle name='" + RUN + "' type='it'><Profiles><Profile>"
            + "<ApplicationRef><Reference class='branobex.object.Application' name='" + RUN + "'/></ApplicationRef>"
            + "<Constraints><Filter operation='EQ' property='groups'><Value><String>admins</String></Value></Filter></Constraints>"
            + "<Permissions><Permission target='share' rights='read,write'/></Permissions></Profile></Profiles></Bundle>"
            + link("a", "admins", "read,write,delete") + link("b", "admins", "read") + link("c", "staff", "read,write")
            + "</branobex>");
        console("import \"" + xml + "\"");
        // correlateEntitlements=true makes the refresh match accounts against role profiles.
        String out = console("run \"Refresh Identity Cube Concurrent\" identities=" + RUN + "a," + RUN + "b," + RUN + "c correlateEntitlements=true");
        assertTrue(out.contains("ended: Success"), out);
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            for (String login : new String[] { "a", "b", "c" })
                assertEquals("a".equals(login) ? 1 : 0,
                    ctx.getObjectByName(Identity.class, RUN + login).getBundles().size(), login);
            // the console's requests of other tests carry their own arguments
            ctx.removeObjects(Request.class, new QueryOptions(Filter.like("taskResult.name", "Refresh Identity Cube Concurrent")));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @Test
    void refreshKeepsTheEntitlementRowsOfTheAccounts(@TempDir Path dir) throws Exception {
        // Every name in this test builds on RUN + "ent", so it stays apart from the first test's
        // objects.
        String app = RUN + "ent";
        Path csv = Files.writeString(dir.resolve("accounts.csv"), "login,groups\n" + app + "x," + app + "admins|" + app + "staff");
        // The identity already holds role assignment a1 for the role, whose profile matches the
        // admins group read from the delimited file.
        Path xml = Files.writeString(dir.resolve("app.xml"), "<branobex><Identity name='" + app + "x'><RoleAssignments>"
            + "<RoleAssignment assignmentId='a1' roleName='" + app + "'/></RoleAssignments></Identity>"
            + "<Application name='" + app + "' type='DelimitedFile' connector='branobex.connector.DelimitedFileConnector'>"
            + "<Attributes><Map><entry key='file' value='" + csv + "'/></Map></Attributes>"
            + "<Schemas><Schema objectType='account' identityAttribute='login' displayAttribute='login'><Attributes>"
            + "<AttributeDefinition name='login'/><AttributeDefinition name='groups' multi='true' managed='true'/>"
            + "</Attributes></Schema></Schemas></Application>"
            + "<Bundle name='" + app + "' type='it'><Profiles><Profile>"
            + "<ApplicationRef><Reference class='branobex.object.Application' name='" + app + "'/></ApplicationRef>"
            + "<Constraints><Filter operation='EQ' property='groups'><Value><String>" + app + "admins</String></Value></Filter>"
            + "</Constraints></Profile></Profiles></Bundle></branobex>");
        console("import \"" + xml + "\"");
        // Two rounds, first in admins and staff, then in admins only, to see that the entitlement
        // rows follow the account.
        for (String groups : new String[] { "admins|staff", "admins" }) {
            // Prefixes each group with the application name: "admins|staff" becomes app +
            // "admins|" + app + "staff".
            Files.writeString(csv, "login,groups\n" + app + "x," + app + groups.replace("|", "|" + app));
            assertTrue(console("run 'Account Aggregation' 'applications=" + app + "'").contains("ended: Success"));
            String out = console("run \"Refresh Identity Cube Concurrent\" identities=" + app + "x correlateEntitlements=true");
            assertTrue(out.contains("ended: Success"), out);
            BranoBexContext ctx = BranoBexFactory.createPrivateContext();
            try {
                QueryOptions qo = new QueryOptions(Filter.eq("identity.name", app + "x"));
                // Ordering by value makes the joined string predictable, with admins before staff.
                qo.setOrderBy("value");
                StringBuilder rows = new StringBuilder();
                for (IdentityEntitlement e : ctx.getObjects(IdentityEntitlement.class, qo))
                    rows.append(e.getAppName()).append(':').append(e.getNativeIdentity()).append(':')
                        .append(e.getName()).append('=').append(e.getValue()).append('@').append(e.getAssignmentId()).append(';');
                // "A" in the template stands for the application name; the admins row carries
                // assignment a1 from the role, and the staff row, present only in the first round,
                // has none.
                assertEquals(("A:Ax:groups=Aadmins@a1;" + (groups.contains("staff") ? "A:Ax:groups=Astaff@null;" : ""))
                    .replace("A", app), rows.toString());
                ctx.removeObjects(Request.class, new QueryOptions(Filter.like("taskResult.name", "Refresh Identity Cube Concurrent")));
                ctx.commitTransaction();
            } finally {
                BranoBexFactory.releasePrivateContext(ctx);
            }
        }
    }

    @Test
    void refreshStoresThePluginPolicysViolation(@TempDir Path dir) throws Exception {
        String out = console("plugin install \"" + plugin(dir) + "\"");
        assertTrue(out.contains("Installed plugin " + RUN), out);

        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity identity = new Identity();
            identity.setName(RUN);
            // Inactive, so the plugin's executor reports a violation for this identity.
            identity.setInactive(true);
            ctx.saveObject(identity);
            // A stored violation of the same policy that the executor will not produce again, so
            // the refresh should deactivate it.
            PolicyViolation old = new PolicyViolation();
            old.setIdentity(identity);
            old.setPolicyName(RUN);
            old.setConstraintName("Old rule");
            ctx.saveObject(old);
            ctx.commitTransaction();

            // Creates a refresh request for this one identity under the task name RUN + " parent",
            // checking only policy RUN.
            AbstractNativeIdentityChangePropagator.createIdentityRefreshRequest(ctx,
                Collections.singletonList(identity.getId()), RUN + " parent", Collections.singletonList(RUN));
            ctx.commitTransaction();
            Request request = ctx.getObjects(Request.class,
                new QueryOptions(Filter.like("taskResult.name", RUN + " parent"))).get(0);
            // processRequest returns true when the request ran through.
            assertTrue(new RequestProcessor().processRequest(ctx, request));
            ctx.decache();

            List<PolicyViolation> found = ctx.getObjects(PolicyViolation.class,
                new QueryOptions(Filter.eq("identity.id", identity.getId())));
            // Two rows: the old one is kept but inactive, and the new "Inactive" one is active.
            assertEquals(2, found.size());
            for (PolicyViolation v : found)
                assertEquals(!"Old rule".equals(v.getConstraintName()), v.isActive(), v.getConstraintName());
            TaskResult result = ctx.getObjectById(Request.class, request.getId()).getTaskResult();
            assertTrue(result.isComplete());
            // The request's partition result counts violations as the string "1".
            assertEquals("1", result.getPartitionResult(request.getName()).getAttribute("policyViolations"));
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
