/*
 * Seeds the WebResource configuration with one debug resource, then feeds an import of the shipped
 * upgrade.xml followed by quit to a BranoBexConsole. It checks both the rewritten rights and that
 * the console output names AIAccessModelingUpgrader.
 */
package branobex.server.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Configuration;
import branobex.object.WebResource;
import branobex.server.BranoBexConsole;
import branobex.server.Starter;

/**
 * The console's import of the shipped upgrade file runs its upgraders.
 */
class UpgradeImportTest {

    @BeforeAll
    static void start() {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    void importingTheUpgradeFileRunsTheUpgraders() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Configuration conf = ctx.getObjectByName(Configuration.class, "WebResource");
            // The configuration is created only when absent. Either way its webResources list is
            // replaced by the single debug entry, so the first element checked below is that
            // entry.
            if (conf == null) {
                conf = new Configuration();
                conf.setName("WebResource");
            }
            WebResource debug = new WebResource();
            debug.setUrl("debug/connections.*");
            debug.setRights("FullAccessDebugPage");
            conf.put("webResources", new ArrayList<>(Arrays.asList(debug)));
            ctx.saveObject(conf);
            ctx.commitTransaction();

            // The classpath resource is turned into a file path because the console's import
            // command is given a path.
            String file = Paths.get(getClass().getResource("/init/upgrade.xml").toURI()).toString();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The console reads both commands from memory and writes its output to the byte
            // stream. quit lets run return once the import is done.
            new BranoBexConsole(new ByteArrayInputStream(("import \"" + file + "\"\nquit\n").getBytes(StandardCharsets.UTF_8)), bytes).run();
            String out = bytes.toString(StandardCharsets.UTF_8);

            // decache makes the next read see what the console's import committed, not the
            // configuration cached in this context.
            ctx.decache();
            List<WebResource> after = (List<WebResource>) ctx.getObjectByName(Configuration.class, "WebResource").get("webResources");
            // The expected rights put ViewAccessConnectionsPage before the existing
            // FullAccessDebugPage, and the console output serves as the failure message.
            assertEquals("ViewAccessConnectionsPage,FullAccessDebugPage", after.get(0).getRights(), out);
            assertTrue(out.contains("AIAccessModelingUpgrader"), out);
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
