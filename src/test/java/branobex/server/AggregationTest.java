/*
 * Runs the server's aggregation tasks end to end through the console helper. Each test writes CSV
 * and XML files into a shared temporary directory, imports them, runs a task by name, and then
 * checks the stored objects and the counters of the TaskResult. All tests share one server, which
 * is started before the class and stopped after it, so every object name starts with RUN to keep
 * tests and repeated runs apart. System and CAM configuration are changed in short committed
 * contexts and restored in finally blocks, because later tests read the same stored configuration.
 * Two tests serve data from local HTTP services on fixed ports and stop them in finally blocks.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.fasterxml.jackson.databind.ObjectMapper;

import branobex.api.Aggregator;
import branobex.api.BranoBexContext;
import branobex.connector.ConnectorException;
import branobex.connector.ConnectorFactory;
import branobex.object.Application;
import branobex.object.CloudAccessGroup;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.ManagedAttribute;
import branobex.object.NativeIdentityChangeEvent;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.SearchInputDefinition;
import branobex.object.ServiceDefinition;
import branobex.object.Target;
import branobex.object.TaskResult;
import standin.CloudAccessStandIn;
import standin.CloudGatewayStandIn;

/**
 * The aggregation jobs from the console: account and group aggregation of a delimited file,
 * test connection, target aggregation from the Cloud Gateway stand-in, and cloud access sync of
 * an aggregated group from the Cloud Access stand-in.
 */
class AggregationTest {

    /**
     * The prefix is unique per JVM run: System.nanoTime in base 36 followed by "_". Names such as
     * RUN + "hr" therefore never meet objects that earlier runs left behind.
     */
    static final String RUN = "agg" + Long.toString(System.nanoTime(), 36) + "_";

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    /**
     * Joins the lines with "\n" and adds no trailing newline. The text is written as UTF-8 and
     * replaces any existing file of that name. The path is returned so callers can put it into
     * console import commands or connector attributes.
     */
    static Path write(String name, String... lines) throws Exception {
        return Files.write(dir.resolve(name), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
    }

    /** A delimited-file application over the account file, with a group file and a cloud access group schema. */
    static Path application(String app, Path accounts, Path groups) throws Exception {
        // The alice and bob Identity elements exist before any aggregation, so those two accounts
        // correlate to them and only the other three accounts need new identities. The account
        // schema's groups attribute names the group schema, so its values are stored as group
        // ManagedAttributes. The group schema's cloudAccessType is what the CAM sync test depends
        // on.
        return write(app + ".xml",
            "<branobex>",
            "  <Identity name='" + app + "alice'/>",
            "  <Identity name='" + app + "bob'/>",
            "  <Application name='" + app + "' type='DelimitedFile' connector='branobex.connector.DelimitedFileConnector'>",
            "    <Attributes><Map>",
            "      <entry key='file' value='" + accounts + "'/>",
            "      <entry key='group.file' value='" + groups + "'/>",
            "    </Map></Attributes>",
            "    <Schemas>",
            "      <Schema objectType='account' identityAttribute='login' displayAttribute='login'><Attributes>",
            "        <AttributeDefinition name='login'/><AttributeDefinition name='uuid'/>",
            "        <AttributeDefinition name='groups' multi='true' schemaObjectType='group'/>",
            "      </Attributes></Schema>",
            "      <Schema objectType='group' identityAttribute='name' displayAttribute='description' cloudAccessType='group'><Attributes>",
            "        <AttributeDefinition name='name'/><AttributeDefinition name='description'/>",
            "      </Attributes></Schema>",
            "    </Schemas>",
            "  </Application>",
            "</branobex>");
    }

    /** Five accounts of the application, the first one's login given, in its groups. */
    static Path accounts(String app, String name, String firstLogin) throws Exception {
        String p = app;
        // Writes a header and five rows. Only the first row uses firstLogin, and it belongs to
        // both admins and staff, with "|" separating the values. Across all rows only two group
        // values appear, which gives two groups. With firstLogin = app + "alice", the alice and
        // bob logins match the pre-declared identities.
        return write(name, "login,uuid,groups",
            firstLogin + ",u1," + p + "admins|" + p + "staff", p + "bob,u2," + p + "staff", p + "carol,u3," + p + "staff",
            p + "dave,u4," + p + "admins", p + "erin,u5," + p + "staff");
    }

    static Path groups(String app) throws Exception {
        // Both rows match the group values of the account file exactly, and their names carry the
        // app prefix so each application gets groups of its own.
        return write(app + "groups.csv", "name,description", app + "admins,Administrators", app + "staff,All staff");
    }

    /**
     * Runs the query inside a context supplied by ConsoleTest.inContext. The raw Class cast and
     * the unchecked result cast let one generic helper serve every object type.
     */
    static <T> List<T> objects(Class<T> cls, Filter f) throws Exception {
        return ConsoleTest.inContext(ctx -> {
            @SuppressWarnings({ "unchecked", "rawtypes" })
            List<T> list = (List<T>) ctx.getObjects((Class) cls, new QueryOptions(f));
            return list;
        });
    }

    /**
     * Loads the system Configuration by its fixed name and sets or replaces one key; a null value
     * is used to clear a key again. The change is saved and committed so the tasks that run
     * afterwards see it.
     */
    static void setSystemConfig(String name, Object value) throws Exception {
        ConsoleTest.inContext(ctx -> {
            Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            sys.put(name, value);
            ctx.saveObject(sys);
            ctx.commitTransaction();
            return null;
        });
    }

    @Test
    void aggregationStoresLinksGroupsAndNativeIdentityChanges() throws Exception {
        String app = RUN + "hr";
        // Native identity changes are reported only for the applications named in this list, and
        // enabling propagation lets the second aggregation raise a Request for the change.
        setSystemConfig("nativeIdentityChangeApplicationNames", Arrays.asList(app));
        setSystemConfig(Aggregator.CONFIG_ENABLE_PROPAGATION, true);
        // The time the configuration was saved is kept so the test can later wait until the
        // configuration cache has expired.
        long configSaved = System.currentTimeMillis();
        try {
            Path accounts = accounts(app, "accounts.csv", app + "alice");
            String out = ConsoleTest.console("import \"" + application(app, accounts, groups(app)) + "\"",
                                             "run 'Account Aggregation' 'applications=" + app + "'");
            assertTrue(out.contains("Task Account Aggregation ended: Success"), out);
            Application stored = ConsoleTest.find(Application.class, app);
            List<Link> links = objects(Link.class, Filter.eq("application", stored));
            // One link per row of the five-row file.
            assertEquals(5, links.size());
            Link alice = objects(Link.class, Filter.and(Filter.eq("application", stored), Filter.eq("nativeIdentity", app + "alice"))).get(0);
            // Reads the identity through a fresh context, because the Link from the query helper
            // was loaded in a context that has already closed.
            assertEquals(app + "alice", ConsoleTest.inContext(ctx -> ctx.getObjectById(Link.class, alice.getId()).getIdentity().getName()));
            // carol has no pre-declared identity, so finding one proves that aggregation created
            // it.
            assertNotNull(ConsoleTest.find(Identity.class, app + "carol"));
            List<ManagedAttribute> groups = objects(ManagedAttribute.class, Filter.eq("application", stored));
            // Two groups, admins and staff; their attribute is "groups" because that is the
            // account attribute that named the group schema.
            assertEquals(2, groups.size());
            assertEquals("groups", groups.get(0).getAttribute());
            TaskResult result = ConsoleTest.find(TaskResult.class, "Account Aggregation");
            assertEquals(5, result.getInt(Aggregator.RET_CREATED));
            // Five links are created, but alice and bob already had identities, so only carol,
            // dave and erin count: 5 − 2 = 3.
            assertEquals(3, result.getInt(Aggregator.RET_IDENTITIES_CREATED));
            assertEquals(2, result.getInt(Aggregator.RET_GROUPS_CREATED));

            // the system configuration is read through a cache of ten seconds
            Thread.sleep(Math.max(0, configSaved + 10500 - System.currentTimeMillis()));
            Files.delete(accounts);
            // Only the first row changes, to login app + "alice.a". Every other column, including
            // uuid u1 and the groups, stays as before, and the test expects this to be reported as
            // a native identity change of alice's existing link.
            accounts(app, "accounts.csv", app + "alice.a");
            out = ConsoleTest.console("run 'Account Aggregation' 'applications=" + app + "'");
            assertTrue(out.contains("ended: Success"), out);
            List<NativeIdentityChangeEvent> events = objects(NativeIdentityChangeEvent.class, Filter.eq("applicationId", stored.getId()));
            assertEquals(1, events.size());
            assertEquals(app + "alice", events.get(0).getOldNativeIdentity());
            assertEquals(app + "alice.a", events.get(0).getNewNativeIdentity());
            // The event refers to alice's original link id, which shows that the link was renamed
            // rather than replaced.
            assertEquals(alice.getId(), events.get(0).getLinkId());
            result = ConsoleTest.find(TaskResult.class, "Account Aggregation");
            // All five existing links count as updated, and none as created, on the second run.
            assertEquals(5, result.getInt(Aggregator.RET_UPDATED));
            assertEquals(1, result.getInt(Aggregator.RET_ACCOUNT_NATIVE_IDENTITY_CHANGES));
            List<Request> requests = objects(Request.class, Filter.eq("launcher", result.getLauncher()));
            // At least one Request started by the same launcher must carry the event ids, with
            // this event's id as the first entry.
            assertTrue(requests.stream().anyMatch(r -> r.getAttributes().get("NativeIdentityChangeEventIdList") != null
                && events.get(0).getId().equals(((List<?>) r.getAttributes().get("NativeIdentityChangeEventIdList")).get(0))),
                requests.toString());
        } finally {
            // Runs even when an assertion fails, so the change-event setting and propagation do
            // not leak into later tests that use the same system configuration.
            setSystemConfig("nativeIdentityChangeApplicationNames", null);
            setSystemConfig(Aggregator.CONFIG_ENABLE_PROPAGATION, false);
        }
    }

    @Test
    void testConnectionPassesOrGivesTheConnectorsError() throws Exception {
        String good = RUN + "good", bad = RUN + "bad";
        // The bad application's file has no login column, and login is the identity attribute of
        // its account schema.
        ConsoleTest.console("import \"" + application(good, accounts(good, "good.csv", good + "alice"), groups(good)) + "\"",
                            "import \"" + application(bad, write("bad.csv", "uuid,groups", "u1,x"), groups(bad)) + "\"");
        // All three commands run in one console session, so every message appears in the same
        // output.
        String out = ConsoleTest.console("run 'Test Connection' 'application=" + good + "'",
                                         "run 'Test Connection' 'application=" + bad + "'",
                                         "run 'Account Aggregation' 'applications=" + bad + "'");
        assertTrue(out.contains("Connection to application " + good + " succeeded"), out);
        assertTrue(out.contains("Connection to application " + bad + " failed: Column login (the identity attribute of account) is missing"), out);
        // Aggregation of the bad application reports the same missing-column error as its
        // connection test.
        assertTrue(out.contains("Aggregation of application " + bad + " failed: Column login"), out);
    }

    @Test
    void connectorFactoryRefusesWhatIsNoConnector() {
        Application app = new Application();
        app.setName(RUN + "none");
        // The application has no connector class set, so the factory must refuse it.
        assertThrows(ConnectorException.class, () -> ConnectorFactory.getConnector(app, null));
        // java.lang.String is a class that exists but is not a connector, which yields the "is not
        // a connector" message.
        app.setConnector("java.lang.String");
        ConnectorException e = assertThrows(ConnectorException.class, () -> ConnectorFactory.getConnector(app, null));
        assertTrue(e.getMessage().contains("is not a connector"), e.getMessage());
    }

    @Test
    void targetAggregationStoresTheGatewaysTargets() throws Exception {
        // Two targets: t1 has a host and account access for alice, and t2 has only group access
        // for staff.
        List<?> targets = new ObjectMapper().readValue(
            "[{\"targetId\":\"t1\",\"name\":\"fin\",\"targetHost\":\"fs1\","
            + "\"AccountAccess\":[{\"nativeIds\":[\"alice\"],\"rights\":[\"Read\"]}]},"
            + "{\"targetId\":\"t2\",\"name\":\"hr\",\"GroupAccess\":[{\"nativeIds\":[\"staff\"],\"rights\":[\"Write\"]}]}]", List.class);
        // Serves these targets on port 9881 and accepts the credentials gw and pw, which are the
        // same ones the gateway application in the XML below uses.
        CloudGatewayStandIn gateway = new CloudGatewayStandIn(9881, "gw", "pw", targets);
        gateway.start();
        try {
            String app = RUN + "shares";
            // The XML defines three objects. The gateway application holds the host, port and
            // credentials. The TargetSource uses the CIBCollector. The target application refers
            // to both of them by name.
            Path xml = write("shares.xml", "<branobex>",
                "<Application name='" + RUN + "gw'><Attributes><Map><entry key='host' value='127.0.0.1'/>"
                + "<entry key='port' value='9881'/><entry key='useHttp' value='true'/><entry key='userID' value='gw'/>"
                + "<entry key='password' value='pw'/></Map></Attributes></Application>",
                "<TargetSource name='" + RUN + "src' collector='branobex.unstructured.cib.CIBCollector'/>",
                "<Application name='" + app + "'><ProxyApplication><Reference class='branobex.object.Application' name='" + RUN + "gw'/></ProxyApplication>"
                + "<TargetSources><Reference class='branobex.object.TargetSource' name='" + RUN + "src'/></TargetSources></Application>",
                "</branobex>");
            String out = ConsoleTest.console("import \"" + xml + "\"",
                                             "run 'Target Aggregation' 'application=" + app + "' 'targetSource=" + RUN + "src'");
            assertTrue(out.contains("Task Target Aggregation ended: Success"), out);
            List<Target> stored = objects(Target.class, Filter.eq("application", ConsoleTest.find(Application.class, app)));
            // Both targets are stored under the target application, not under the gateway
            // application.
            assertEquals(2, stored.size());
            // The native object id is the gateway's targetId.
            Target fin = stored.stream().filter(t -> "t1".equals(t.getNativeObjectId())).findFirst().get();
            assertEquals("fin", fin.getName());
            assertEquals(Arrays.asList("alice"), fin.getAccountAccess().get(0).getNativeIds());
        } finally {
            gateway.stop();
        }
    }

    @Test
    void webServicesConnectorReadsTheObjectsAtItsRootPath() throws Exception {
        // One object whose fields the response mapping below renames.
        List<?> targets = new ObjectMapper().readValue("[{\"targetId\":\"w1\",\"targetName\":\"One\"}]", List.class);
        CloudGatewayStandIn service = new CloudGatewayStandIn(9883, "ws", "pw", targets);
        service.start();
        try {
            Application app = new Application();
            app.setName(RUN + "ws");
            app.setConnector("branobex.connector.WebServicesConnector");
            app.setAttribute("genericWebServiceBaseUrl", "http://127.0.0.1:9883/CloudGateway/rest/TargetCollector/x");
            app.setAttribute("username", "ws");
            app.setAttribute("password", "pw");
            // Each entry configures one operation type. Test Connection calls Ping. Account
            // Aggregation calls aggregateTargets, takes the objects at the JSON path $.data, and
            // maps id from targetId and name from targetName. Because the schema's identity and
            // display attributes are id and name, the object {"targetId":"w1","targetName":"One"}
            // is read with identity w1 and display name One.
            app.setAttribute("connectionParameters", Arrays.asList(
                Map.of("operationType", "Test Connection", "contextUrl", "Ping"),
                Map.of("operationType", "Account Aggregation", "contextUrl", "aggregateTargets", "rootPath", "$.data",
                       "resMappingObj", Map.of("id", "targetId", "name", "targetName"))));
            branobex.object.Schema schema = new branobex.object.Schema("account", "user");
            schema.setIdentityAttribute("id");
            schema.setDisplayAttribute("name");
            app.setSchemas(Arrays.asList(schema));
            List<branobex.object.ResourceObject> read = ConsoleTest.inContext(ctx -> {
                // The try/finally hands the context returned by pushContext back to popContext
                // even when the connector throws.
                BranoBexContext previous = branobex.api.BranoBexFactory.pushContext();
                try {
                    branobex.connector.Connector connector = ConnectorFactory.getConnector(app, null);
                    connector.testConfiguration();
                    List<branobex.object.ResourceObject> list = new java.util.ArrayList<>();
                    // Null filter arguments read every account object the service returns.
                    connector.iterateObjects("account", null, null).forEachRemaining(list::add);
                    return list;
                } finally {
                    branobex.api.BranoBexFactory.popContext(previous);
                }
            });
            assertEquals(1, read.size());
            assertEquals("w1", read.get(0).getIdentity());
            assertEquals("One", read.get(0).getDisplayName());
            // Changes only the password on the same in-memory application, so the next connection
            // test must fail with ConnectionFailedException.
            app.setAttribute("password", "wrong");
            assertThrows(branobex.connector.ConnectionFailedException.class, () -> ConsoleTest.inContext(ctx -> {
                BranoBexContext previous = branobex.api.BranoBexFactory.pushContext();
                try {
                    ConnectorFactory.testConnection(app, null);
                    return null;
                } finally {
                    branobex.api.BranoBexFactory.popContext(previous);
                }
            }));
        } finally {
            service.stop();
        }
    }

    @Test
    void camSyncStoresTheCloudAccessGroupOfAnAggregatedGroup() throws Exception {
        String app = RUN + "cloud";
        String out = ConsoleTest.console("import \"" + application(app, accounts(app, "cloud.csv", app + "alice"), groups(app)) + "\"",
                                         "run 'Account Aggregation' 'applications=" + app + "'");
        assertTrue(out.contains("ended: Success"), out);
        // The payload names the aggregated admins group by native_id, with AWS as the cloud type
        // and "arn:" + RUN as the URI; the search checks below query for the same two values.
        String payload = "{\"resource_type\":0,\"id\":{\"native_id\":\"" + app + "admins\",\"csp_type\":\"AWS\",\"uri\":\"arn:" + RUN + "\"}}";
        // Serves a single GROUP_CREATE message from port 9882.
        CloudAccessStandIn cam = new CloudAccessStandIn(9882, new ObjectMapper().readTree(
            "[{\"messageId\":\"m1\",\"type\":\"GROUP_CREATE\",\"timestamp\":\"2026-01-01T00:00:00Z\",\"payload\":" + payload + "}]"));
        cam.start();
        CAMSynchronizer sync = null;
        try {
            ConsoleTest.inContext(ctx -> {
                Configuration config = ctx.getObjectByName(Configuration.class, Configuration.CAM_CONFIG);
                // Points every CAM endpoint at the local service. The eventGroupId is RUN, so each
                // run uses its own group.
                for (String[] kv : new String[][] { { "hostname", "http://127.0.0.1:9882" },
                        { "oauthHostname", "http://127.0.0.1:9882/oauth/token" }, { "eventGroupId", RUN },
                        { "subscriptionsEndpoint", "subscriptions" }, { "messagesEndpoint", "messages" },
                        { "eventAcknowledgeEndpoint", "acknowledge" } })
                    config.put(kv[0], kv[1]);
                ctx.saveObject(config);
                ctx.commitTransaction();
                return null;
            });
            CAMSyncService service = new CAMSyncService();
            ServiceDefinition def = new ServiceDefinition();
            // A one-second cycle lets the synchronizer poll for messages every second.
            def.getAttributes().put("cycleSeconds", 1);
            service.setDefinition(def);
            // The private context is used only while the synchronizer is being built and is
            // released right afterwards; startProcessing runs after it is gone.
            BranoBexContext ctx = branobex.api.BranoBexFactory.createPrivateContext();
            try {
                sync = new CAMSynchronizer(ctx, service);
            } finally {
                branobex.api.BranoBexFactory.releasePrivateContext(ctx);
            }
            sync.startProcessing(CAMSyncService.NAME);
            CloudAccessGroup group = null;
            // Polls once a second, for up to 30 attempts, until the group appears.
            for (int i = 0; i < 30 && group == null; i++) {
                Thread.sleep(1000);
                group = ConsoleTest.find(CloudAccessGroup.class, app + "admins");
            }
            assertNotNull(group, "no cloud access group stored");
            assertEquals(ConsoleTest.find(Application.class, app).getId(), group.getApplicationId());
            assertEquals("AWS", group.getCloudType());
            // An empty pending list means the synchronizer acknowledged the message.
            assertTrue(cam.getPendingMessageIds().isEmpty());

            // the entitlement searches of the shipped search configuration find the group by its cloud access
            Configuration searches = ConsoleTest.find(Configuration.class, "SearchInputDefinitions");
            // Only the cloudProvider and cloudAccessUri inputs are checked. Each input's filter,
            // combined with the application filter, must match exactly the admins group.
            for (Object o : (List<?>) searches.get("inputDefinitions")) {
                SearchInputDefinition input = (SearchInputDefinition) o;
                String value = "cloudProvider".equals(input.getName()) ? "AWS"
                    : "cloudAccessUri".equals(input.getName()) ? "arn:" + RUN : null;
                if (value == null)
                    continue;
                List<ManagedAttribute> found = objects(ManagedAttribute.class, Filter.and(input.getFilter(value),
                    Filter.eq("application", ConsoleTest.find(Application.class, app))));
                assertEquals(1, found.size(), input.getName());
                assertEquals(app + "admins", found.get(0).getValue());
            }
        } finally {
            // sync stays null when an exception occurs before construction, so only a synchronizer
            // that was actually built is terminated.
            if (sync != null)
                sync.terminateProcessing(null, CAMSyncService.NAME);
            cam.stop();
            ConsoleTest.inContext(ctx -> {
                Configuration config = ctx.getObjectByName(Configuration.class, Configuration.CAM_CONFIG);
                // Clearing the attributes removes every CAM setting, so later runs do not point at
                // the stopped service.
                config.setAttributes(null);
                ctx.saveObject(config);
                ctx.commitTransaction();
                return null;
            });
        }
    }

    @Test
    void unmatchedAccountsAreIgnoredWhenTheApplicationCorrelatesOnly() throws Exception {
        String app = RUN + "only";
        // alice matches a pre-declared identity, but zed has none. Both rows leave the groups
        // column empty.
        Path xml = application(app, write("only.csv", "login,uuid,groups", app + "alice,u1,", app + "zed,u9,"), groups(app));
        // Adds the correlateOnly entry by editing the written text, placing it just before the
        // file entry, so the shared application template stays unchanged.
        String text = new String(Files.readAllBytes(xml), StandardCharsets.UTF_8)
            .replace("<entry key='file'", "<entry key='correlateOnly' value='true'/><entry key='file'");
        Files.write(xml, text.getBytes(StandardCharsets.UTF_8));
        String out = ConsoleTest.console("import \"" + xml + "\"", "run 'Account Aggregation' 'applications=" + app + "'");
        assertTrue(out.contains("ended: Success"), out);
        TaskResult result = ConsoleTest.find(TaskResult.class, "Account Aggregation");
        // alice's link is created, zed's account is ignored, and no identity is made for zed.
        assertEquals(1, result.getInt(Aggregator.RET_CREATED));
        assertEquals(1, result.getInt(Aggregator.RET_IGNORED));
        assertNull(ConsoleTest.find(Identity.class, app + "zed"));
    }
}
