/*
 * Seeds a Plugin holding a uiUrl setting and an IdentityAI Configuration, runs
 * AIAccessModelingUpgrader against them, and checks the stored objects again after clearing the
 * cache. Both names are removed first, so leftovers from an earlier run do not mix in.
 */
package branobex.server.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Collections;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.Plugin;
import branobex.plugin.Setting;
import branobex.server.ImportExecutor;
import branobex.server.Starter;

/**
 * The upgrade moves the role-mining plugin's URL into the IdentityAI configuration and
 * uninstalls the plugin.
 */
class AIAccessModelingUpgraderTest {

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    /**
     * Removes and commits only when the object exists, so it can run with nothing stored.
     */
    static void removeNamed(BranoBexContext ctx, Class<? extends BranoBexObject> cls, String name)
        throws Exception {
        BranoBexObject old = ctx.getObjectByName(cls, name);
        if (old != null) {
            ctx.removeObject(old);
            ctx.commitTransaction();
        }
    }

    @Test
    void pluginSettingsMoveToConfigurationAndPluginIsRemoved() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext();
        try {
            removeNamed(ctx, Plugin.class, "IdentityAIRoleMining");
            removeNamed(ctx, Configuration.class, "IdentityAIConfiguration");
            Setting url = new Setting();
            url.setName("uiUrl");
            url.setValue("https://ai.example.test/ui");
            Plugin plugin = new Plugin();
            plugin.setName("IdentityAIRoleMining");
            plugin.setSettings(Collections.singletonList(url));
            Configuration config = new Configuration();
            config.setName("IdentityAIConfiguration");
            // 0 is stored so that reading 20 afterwards shows the upgrader set that value instead
            // of keeping the stored one.
            config.put("minNumIdentitiesRole", 0);
            ctx.saveObject(plugin);
            ctx.saveObject(config);
            ctx.commitTransaction();
            // decache drops the cached objects, so the upgrader and the assertions read what was
            // committed rather than the instances built here.
            ctx.decache();

            // The upgrader is called directly, outside any import, with a context that wraps this
            // BranoBexContext.
            new AIAccessModelingUpgrader().execute(new ImportExecutor.Context(ctx, null));
            ctx.decache();

            assertNull(ctx.getObjectByName(Plugin.class, "IdentityAIRoleMining"));
            Configuration after = ctx.getObjectByName(Configuration.class, "IdentityAIConfiguration");
            assertEquals("https://ai.example.test/ui", after.getString("identityNowURL"));
            assertEquals(20, after.getInt("minNumIdentitiesRole"));
            // Only the configuration needs removing here, because the upgrade has already removed
            // the plugin.
            removeNamed(ctx, Configuration.class, "IdentityAIConfiguration");
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
