/*
 * Checks that classifications read back after a PUT carry the stored classification's display name
 * and type. The single test does its own setup and cleanup. It starts the server, saves an
 * administrator, an application, a memberOf managed attribute and a new classification with a
 * display name and type, and commits. Then it PUTs that classification's id and GETs the list.
 */
package branobex.rest.ui.classification;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.Application;
import branobex.object.Capability;
import branobex.object.Classification;
import branobex.object.Identity;
import branobex.object.ManagedAttribute;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;

/**
 * An entitlement's classifications read back after a PUT carry the stored classification's
 * display name and type, not only its name.
 */
class ClassificationReadBackTest {

    @Test
    void getAnswersDisplayNameAndType() throws Exception {
        // Names are local to the run because this class keeps no shared fields.
        String run = "crb" + Long.toString(System.nanoTime(), 36);
        String password = "Pw-" + run;
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = new Identity();
            user.setName(run + "user");
            user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(password));
            user.setCapabilities(new ArrayList<>(Arrays.asList(ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR))));
            ctx.saveObject(user);
            Application app = new Application();
            app.setName(run + "app");
            ctx.saveObject(app);
            ManagedAttribute group = new ManagedAttribute();
            group.setApplication(app);
            group.setAttribute("memberOf");
            group.setValue(run + "admins");
            ctx.saveObject(group);
            Classification pci = new Classification();
            pci.setName(run + "pci");
            pci.setDisplayName("V5 PCI");
            pci.setType("compliance");
            ctx.saveObject(pci);
            // Commits before any request so the REST calls see the saved objects.
            ctx.commitTransaction();

            InMemoryRest rest = new InMemoryRest(new BranoBexRestApplication());
            String path = "managedAttributes/" + group.getId() + "/classifications";
            InMemoryRest.Result r = rest.call("PUT", path, "application/json", "[\"" + pci.getId() + "\"]",
                                              InMemoryRest.basic(run + "user", password));
            assertEquals(200, r.status, r.body);
            r = rest.call("GET", path, null, null, InMemoryRest.basic(run + "user", password));
            JsonNode row = r.json().get("objects").get(0);
            // The row's displayableName comes from the classification's display name, and its type
            // from its type.
            assertEquals("V5 PCI", row.get("displayableName").asText(), r.body);
            assertEquals("compliance", row.get("type").asText(), r.body);
        } finally {
            // There is no AfterAll here, so the finally releases the context and stops the server
            // even when an assertion fails.
            BranoBexFactory.releasePrivateContext(ctx);
            Starter.stop();
        }
    }
}
