/*
 * Serves a plugin's resource through PluginRestApplication via InMemoryRest and checks its access
 * rules end to end. setUp saves a Plugin and two users, then writes a META-INF/services file
 * naming DemoResource into a temporary directory. Through reflection it puts a URLClassLoader over
 * that directory into the PluginsCache's private classLoaders map, keyed by the plugin name. Only
 * then is the application built, so it can find the resource through that loader. The test calls
 * GET demo as administrator, as plain user and anonymously, clearing rest.session before each call
 * so every call authenticates only by its own header.
 */
package branobex.rest.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;

import javax.annotation.security.RolesAllowed;
import javax.ws.rs.GET;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.object.Plugin;
import branobex.rest.InMemoryRest;
import branobex.server.Environment;
import branobex.server.Starter;

/**
 * The REST resource of an installed plugin, served by the plugin REST
 * application behind the endpoint authorization.
 */
class PluginRestApplicationTest {

    static final String RUN = "pra" + Long.toString(System.nanoTime(), 36);
    /**
     * One fixed password shared by both saved users.
     */
    static final String PASSWORD = "s3cret!";

    /** The plugin's resource, named in its META-INF/services file. */
    @javax.ws.rs.Path("demo")
    public static class DemoResource extends BasePluginResource {
        /**
         * Returns the run-unique name, the same one the saved Plugin and the class loader entry
         * use.
         */
        @Override
        public String getPluginName() {
            return RUN;
        }

        @GET
        @RolesAllowed("ViewDemoPlugin")
        public Map<String, Object> hello() throws Exception {
            // Answers with the name of the logged-in identity, which the test compares with the
            // caller it logged in as.
            return Collections.singletonMap("user", getLoggedInUser().getName());
        }
    }

    @TempDir
    static Path pluginFiles;

    static InMemoryRest rest;

    @BeforeAll
    @SuppressWarnings("unchecked")
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Plugin plugin = new Plugin();
            plugin.setName(RUN);
            ctx.saveObject(plugin);
            ctx.saveObject(InMemoryRest.user(RUN + "plain", PASSWORD, null));
            ctx.saveObject(InMemoryRest.user(RUN + "admin", PASSWORD,
                ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR)));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // the plugin's files, and its class loader in the cache as an installation leaves it
        Path services = pluginFiles.resolve("META-INF/services/" + BasePluginResource.class.getName());
        Files.createDirectories(services.getParent());
        // The services file holds the resource's class name as its only line.
        Files.write(services, DemoResource.class.getName().getBytes(StandardCharsets.UTF_8));
        Field loaders = branobex.plugin.PluginsCache.class.getDeclaredField("classLoaders");
        loaders.setAccessible(true);
        ((Map<String, ClassLoader>) loaders.get(Environment.getEnvironment().getPluginsCache())).put(RUN,
            new URLClassLoader(new URL[] { pluginFiles.toUri().toURL() }, PluginRestApplicationTest.class.getClassLoader()));

        // Built only after the loader is in the cache.
        rest = new InMemoryRest(new PluginRestApplication());
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            ctx.removeObject(ctx.getObjectByName(Plugin.class, RUN));
            ctx.removeObject(ctx.getObjectByName(Identity.class, RUN + "plain"));
            ctx.removeObject(ctx.getObjectByName(Identity.class, RUN + "admin"));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    /**
     * The job: a system administrator calls the plugin's endpoint; a user
     * without its right is forbidden, and a caller without login refused.
     */
    @Test
    void pluginResourceIsServedBehindItsRights() throws Exception {
        // Cleared so no session from an earlier call carries a login over; the next call logs in
        // by its header alone.
        rest.session = null;
        InMemoryRest.Result admin = rest.call("GET", "demo", null, null, InMemoryRest.basic(RUN + "admin", PASSWORD));
        assertEquals(200, admin.status, admin.body);
        assertEquals(RUN + "admin", admin.json().path("user").asText(), admin.body);

        rest.session = null;
        // The plain user lacks the ViewDemoPlugin right and gets 403, while the admin passed above
        // without holding that right.
        assertEquals(403, rest.call("GET", "demo", null, null, InMemoryRest.basic(RUN + "plain", PASSWORD)).status);
        rest.session = null;
        assertEquals(401, rest.call("GET", "demo", null, null, null).status);
    }
}
