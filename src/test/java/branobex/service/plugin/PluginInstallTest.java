/*
 * Builds a plugin at run time and drives it end to end. build writes two Java sources and compiles
 * them with the system compiler against the test classpath. It zips the classes, a services file
 * naming the resource class under BasePluginResource, and a manifest declaring the plugin and a
 * service definition. The test installs the archive through the console, reloads the servicer,
 * waits for the service to run and calls the resource over the in-memory plugin REST application.
 * It then uninstalls the plugin and checks that the plugin, its service definition and its cache
 * entry are gone. start saves the user whose basic credentials the resource call uses.
 */
package branobex.service.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.Identity;
import branobex.object.Plugin;
import branobex.object.ServiceDefinition;
import branobex.rest.InMemoryRest;
import branobex.rest.plugin.BasePluginResource;
import branobex.rest.plugin.PluginRestApplication;
import branobex.server.BranoBexConsole;
import branobex.server.Environment;
import branobex.server.InternalContext;
import branobex.server.Service;
import branobex.server.Starter;

/**
 * A small plugin, compiled here, installed and uninstalled with the console:
 * its classes load through spplugin URLs, its service runs and its REST
 * resource is served behind the plugin endpoint authorization.
 */
class PluginInstallTest {

    /**
     * The base-36 nanoTime gives a lowercase letters-and-digits name, so "p" + RUN is a valid,
     * per-run-unique package name.
     */
    static final String RUN = "pi" + Long.toString(System.nanoTime(), 36);

    /**
     * The service names RUN as its plugin, matching the manifest. Its execute runs "select 1" on
     * its connection, closes the connection through try-with-resources and wraps SQLException in
     * GeneralException.
     */
    static final String SERVICE = "package p" + RUN + ";\n"
        + "public class Svc extends branobex.server.BasePluginService {\n"
        + "  public String getPluginName() { return \"" + RUN + "\"; }\n"
        + "  public void execute(branobex.api.BranoBexContext c) throws branobex.tools.GeneralException {\n"
        + "    try (java.sql.Connection con = getConnection()) { prepareStatement(con, \"select 1\").execute(); }\n"
        + "    catch (java.sql.SQLException e) { throw new branobex.tools.GeneralException(e); } } }\n";

    /**
     * The resource is served at path RUN; its PermitAll GET returns the logged-in user's name,
     * which the test compares with the credentials it sent.
     */
    static final String RESOURCE = "package p" + RUN + ";\n"
        + "@javax.ws.rs.Path(\"" + RUN + "\") public class Res extends branobex.rest.plugin.BasePluginResource {\n"
        + "  public String getPluginName() { return \"" + RUN + "\"; }\n"
        + "  @javax.ws.rs.GET @javax.annotation.security.PermitAll\n"
        + "  public java.util.Map<String, Object> hello() throws Exception {\n"
        + "    return java.util.Collections.singletonMap(\"user\", getLoggedInUser().getName()); } }\n";

    /**
     * The service definition's executor is the compiled Svc class, with hosts global and interval
     * 1; its pluginName attribute ties it to the plugin of the same RUN name.
     */
    static final String MANIFEST = "<branobex><Plugin name=\"" + RUN + "\"/>"
        + "<ServiceDefinition name=\"" + RUN + "svc\" executor=\"p" + RUN + ".Svc\" hosts=\"global\" interval=\"1\">"
        + "<Attributes><Attributes><Map><entry key=\"pluginName\" value=\"" + RUN + "\"/></Map></Attributes></Attributes>"
        + "</ServiceDefinition></branobex>";

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = new Identity();
            user.setName(RUN + "user");
            // The password is stored encoded, while the REST call sends the plain "pw".
            user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode("pw"));
            ctx.saveObject(user);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    /**
     * The line is followed by quit, so run returns after the one command; the output is read back
     * as UTF-8.
     */
    static String console(String line) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new BranoBexConsole(new ByteArrayInputStream((line + "\nquit\n").getBytes(StandardCharsets.UTF_8)), out).run();
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The plugin's archive: its compiled classes, the services file of its resource and the manifest. */
    static Path build(Path dir) throws Exception {
        Path src = Files.createDirectories(dir.resolve("src/p" + RUN));
        Files.writeString(src.resolve("Svc.java"), SERVICE);
        Files.writeString(src.resolve("Res.java"), RESOURCE);
        Path classes = Files.createDirectories(dir.resolve("classes"));
        // JavaCompiler.run returns 0 on success, and its null streams mean the standard ones; the
        // test classpath lets the sources resolve the program's classes.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", classes.toString(),
            "-cp", System.getProperty("java.class.path"), src.resolve("Svc.java").toString(), src.resolve("Res.java").toString()));
        Path zip = dir.resolve("plugin.zip");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
            for (String name : new String[] { "Svc.class", "Res.class" }) {
                // Entries keep the package directory, so each class sits at the path its name
                // implies.
                out.putNextEntry(new ZipEntry("p" + RUN + "/" + name));
                out.write(Files.readAllBytes(classes.resolve("p" + RUN).resolve(name)));
            }
            // The services file is named after BasePluginResource's class name and lists the
            // resource class.
            out.putNextEntry(new ZipEntry("META-INF/services/" + BasePluginResource.class.getName()));
            out.write(("p" + RUN + ".Res").getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry(PluginsService.MANIFEST));
            out.write(MANIFEST.getBytes(StandardCharsets.UTF_8));
        }
        return zip;
    }

    @Test
    void installedPluginServesRunsAndUninstalls(@TempDir Path dir) throws Exception {
        // The archive path is quoted so the console reads it as one argument.
        String out = console("plugin install \"" + build(dir) + "\"");
        assertTrue(out.contains("Installed plugin " + RUN), out);

        // The servicer is reloaded after install and before the new service is looked up by name.
        Environment.getEnvironment().getServicer().reload();
        Service service = Environment.getEnvironment().getService(RUN + "svc");
        // The code source location shows the service's class was loaded from the plugin's spplugin
        // URL, not from the test classpath.
        assertEquals("spplugin://" + RUN + "/",
                     service.getClass().getProtectionDomain().getCodeSource().getLocation().toString());
        // Polls up to 50 times at 100 ms, about 5 seconds, until the service records an end.
        for (int i = 0; i < 50 && service.getLastEnd() == null; i++)
            Thread.sleep(100);
        assertTrue(service.getLastEnd() != null, "the plugin's service did not run");

        InMemoryRest.Result hello = new InMemoryRest(new PluginRestApplication())
            .call("GET", RUN, null, null, InMemoryRest.basic(RUN + "user", "pw"));
        assertEquals(RUN + "user", hello.json().path("user").asText(), hello.body);

        out = console("plugin uninstall " + RUN);
        assertTrue(out.contains("Uninstalled plugin " + RUN), out);
        // After uninstall the plugin must no longer be in the plugins cache.
        assertFalse(Environment.getEnvironment().getPluginsCache().isCached(RUN));
        // A fresh private context is used for the checks that the plugin and its service
        // definition are gone.
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            assertNull(ctx.getObjectByName(Plugin.class, RUN));
            assertNull(ctx.getObjectByName(ServiceDefinition.class, RUN + "svc"));
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
