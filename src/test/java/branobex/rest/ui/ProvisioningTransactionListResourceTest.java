/*
 * Checks that the REST application lists provisioning transactions and server statistics from the
 * stored objects. Before any request it makes sure the stored UIConfig holds the server statistic
 * columns, re-importing it when they are absent. It then saves a system administrator login, one
 * transaction, and a server with one statistic on it, all in one commit. Only after that commit is
 * the shared in-process REST client built. The test reads the newest row of each list as that
 * login and compares it with what was saved.
 */
package branobex.rest.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.Capability;
import branobex.object.Identity;
import branobex.object.ProvisioningTransaction;
import branobex.object.Server;
import branobex.object.ServerStatistic;
import branobex.object.UIConfig;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.Importer;
import branobex.server.InternalContext;
import branobex.server.Starter;

/**
 * The provisioning transaction and server statistic lists, served by the REST application
 * from the stored objects with the columns of the shipped UI configuration.
 */
class ProvisioningTransactionListResourceTest {

    /**
     * The nanosecond clock in base 36 makes every name unique to this run, so rows left in the
     * database by earlier runs never match the values asserted below.
     */
    static final String RUN = "ptl" + Long.toString(System.nanoTime(), 36);
    static final String PASSWORD = "Pw-" + RUN;

    static InMemoryRest rest;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            UIConfig config = ctx.getObjectByName(UIConfig.class, UIConfig.OBJ_NAME);
            // A null config and a config lacking the COLUMNS_KEY entry are treated alike: drop
            // whatever is stored and import the shipped one.
            if (config == null || config.getObject(ServerStatisticListResource.COLUMNS_KEY) == null) {
                // a database made before these columns shipped: bring in the shipped UIConfig
                if (config != null)
                    ctx.removeObject(config);
                // Commits the removal by itself, before the import, so that it is not mixed into
                // the transaction that saves the test objects further down.
                ctx.commitTransaction();
                Importer.importIfMissing(ctx, UIConfig.class, UIConfig.OBJ_NAME, Importer.ACCESS_HISTORY_RESOURCE);
            }
            Identity user = new Identity();
            user.setName(RUN + "user");
            user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(PASSWORD));
            // The login needs the SYSTEM_ADMINISTRATOR capability for the list requests to answer
            // 200; the capability list is wrapped in an ArrayList so it is a growable list.
            user.setCapabilities(new ArrayList<>(Arrays.asList(ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR))));
            ctx.saveObject(user);
            ProvisioningTransaction pt = new ProvisioningTransaction();
            pt.setName(RUN + "pt");
            pt.setIdentityName(RUN + "alice");
            pt.setApplicationName(RUN + "app");
            pt.setOperation("Create");
            pt.setStatus("Success");
            ctx.saveObject(pt);
            Server host = new Server();
            host.setName(RUN + "host");
            ctx.saveObject(host);
            ServerStatistic stat = new ServerStatistic();
            stat.setName(RUN + "cpu");
            // The statistic points at the saved Server object, and the test expects the list to
            // show that link as the host's name.
            stat.setHost(host);
            stat.setValue("42");
            stat.setValueType("int");
            ctx.saveObject(stat);
            // One commit covers the user, transaction, server and statistic, so all of them are
            // stored before the REST client below is created and queried.
            ctx.commitTransaction();
        } finally {
            // Released in finally, so the context is given back even when the import or a save
            // throws.
            BranoBexFactory.releasePrivateContext(ctx);
        }
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    @AfterAll
    static void tearDown() {
        // Only stops the server; the rows saved here stay, and RUN keeps them apart from other
        // runs.
        Starter.stop();
    }

    static JsonNode first(String path) throws Exception {
        // Sorting by created, descending, with limit 1 returns just the newest row, which is the
        // one saved in setUp provided nothing newer was stored since.
        InMemoryRest.Result r = rest.call("GET", path + "?sort=created&dir=DESC&limit=1", null, null, InMemoryRest.basic(RUN + "user", PASSWORD));
        assertEquals(200, r.status, r.body);
        return r.json().get("objects").get(0);
    }

    /** The job: the newest transaction and statistic, as stored, with the statistic's host name. */
    @Test
    void listsServeTheStoredObjects() throws Exception {
        JsonNode pt = first("provisioningTransactions");
        assertEquals(RUN + "pt", pt.get("name").asText(), pt.toString());
        assertEquals(RUN + "alice", pt.get("identityName").asText());
        assertEquals("Success", pt.get("status").asText());
        JsonNode stat = first("serverStatistics");
        assertEquals(RUN + "cpu", stat.get("name").asText(), stat.toString());
        // The statistic's host comes back as the plain name text, not as a nested object.
        assertEquals(RUN + "host", stat.get("host").asText());
        assertEquals("42", stat.get("value").asText());
    }
}
