/*
 * Checks the access history REST through the in-process application. setUp saves an administrator
 * and a login with no rights, records the current access history flag and switches it on. It then
 * stores one historical identity in the separate access history database, along with a newer and
 * an older identity capture, one account capture and one identity event. Because the flag is read
 * through a cache, setUp polls until it takes effect before building the shared REST client. The
 * tests cover the identity list, its captures and events, account captures, the zip export, the
 * role filter, a round trip of the settings, and a refusal. tearDown removes the logins and puts
 * the flag back as it was.
 */
package branobex.rest.ui.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.Version;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.DatabaseInstance;
import branobex.api.EncodingUtil;
import branobex.object.BranoBexObject;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.object.accesshistory.HistoricalAccountCapture;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentity;
import branobex.object.accesshistory.HistoricalIdentityCapture;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.Starter;
import branobex.tools.JsonHelper;

/**
 * The access history UI REST, run in-process through the program's REST
 * application: the identity list, one identity's captures and events over
 * history saved here, the access history configuration, and a user without
 * the rights being refused.
 */
class AccessHistoryResourceTest {

    static final String RUN = "ahr" + Long.toString(System.nanoTime(), 36);
    static final String ADMIN = RUN + "admin";
    static final String NOBODY = RUN + "nobody";
    static final String PASSWORD = "s3cret!";
    static final String IDENTITY_ID = RUN + "id";
    static final String ROLE_ID = RUN + "role";
    static final String ACCOUNT_ID = RUN + "acct";

    /**
     * The flag as it stood before the test, which may be null; tearDown writes it back unchanged.
     */
    static Object savedEnabled;
    static InMemoryRest rest;
    /**
     * Set only after the history commit. The tests use it as the id of the newer capture.
     */
    static String captureId;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // The administrator gets SYSTEM_ADMINISTRATOR. NOBODY gets no capabilities, which is
            // what userWithoutRightIsRefused relies on.
            ctx.saveObject(user(ADMIN, ctx.getObjectByName(Capability.class, Capability.SYSTEM_ADMINISTRATOR)));
            ctx.saveObject(user(NOBODY, null));
            Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            // Reads the old value before overwriting it, so the run can be undone in tearDown.
            savedEnabled = sys.get(Version.ATT_ACCESS_HISTORY_ENABLED);
            sys.put(Version.ATT_ACCESS_HISTORY_ENABLED, true);
            ctx.saveObject(sys);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }

        // The history objects are built outside the first context because they are saved through a
        // second context on DatabaseInstance.ACCESS_HISTORY.
        HistoricalIdentity identity = new HistoricalIdentity();
        identity.setName(RUN + "zed");
        identity.setIdentityId(IDENTITY_ID);
        identity.setDisplayName(RUN + " Zed");
        HistoricalIdentityCapture capture = new HistoricalIdentityCapture();
        capture.setIdentityId(IDENTITY_ID);
        capture.setIdentityName(identity.getName());
        capture.setDisplayName(identity.getDisplayName());
        capture.setEmail("zed@example.com");
        // Times relative to now: this capture is 1 h old (3,600,000 ms), the older one 2 h, the
        // account capture 1.5 h, and the event about 66.7 min (4,000,000 ms). The account capture
        // therefore falls before this capture's date, as accountCapturesAreListed requires.
        capture.setEffectiveDate(new Date(System.currentTimeMillis() - 3600000L));
        // Only this capture is marked latest, and only it holds ROLE_ID. The role filter with
        // timespan Current is expected to find the identity through it.
        capture.setLatest(true);
        capture.setAssignedRoleIds(new ArrayList<>(Arrays.asList(ROLE_ID)));
        capture.setTransformType("full");
        capture.setJsonFormat(HistoricalCapture.JsonFormat.PRETTY);
        capture.setJson("{\"eventImage\":{\"imageType\":\"identity\",\"imageFields\":{\"id\":\"" + IDENTITY_ID + "\"}}}");
        // Links the capture to the account capture saved below, through their shared ACCOUNT_ID.
        capture.setAccountIds(new ArrayList<>(Arrays.asList(ACCOUNT_ID)));
        // an older capture of the same identity, and a capture of its account
        HistoricalIdentityCapture older = new HistoricalIdentityCapture();
        older.setIdentityId(IDENTITY_ID);
        older.setIdentityName(identity.getName());
        older.setDisplayName(identity.getDisplayName());
        older.setEffectiveDate(new Date(System.currentTimeMillis() - 7200000L));
        older.setTransformType("full");
        older.setJsonFormat(HistoricalCapture.JsonFormat.PRETTY);
        // The older capture reuses the same image JSON. It differs from the newer one only in
        // date, latest flag, email, roles and accounts.
        older.setJson(capture.getJson());
        HistoricalAccountCapture account = new HistoricalAccountCapture();
        account.setAccountId(ACCOUNT_ID);
        account.setIdentityId(IDENTITY_ID);
        account.setDisplayableName("zed.account");
        account.setApplicationName(RUN + "ldap");
        account.setEffectiveDate(new Date(System.currentTimeMillis() - 5400000L));
        account.setTransformType("full");
        account.setJsonFormat(HistoricalCapture.JsonFormat.PRETTY);
        account.setJson("{\"eventImage\":{\"imageType\":\"link\",\"imageFields\":{\"id\":\"" + ACCOUNT_ID + "\"}}}");
        HistoricalIdentityEvent event = new HistoricalIdentityEvent();
        event.setEntityId(IDENTITY_ID);
        event.setEntityName(identity.getName());
        event.setEventCategory(HistoricalEvent.EventCategory.Identity);
        event.setEventType(HistoricalEvent.EventType.IdentityChanged);
        event.setEventDate(new Date(System.currentTimeMillis() - 4000000L));
        event.setPropertyName("department");
        event.setNewValue("Finance");
        BranoBexContext ah = BranoBexFactory.createPrivateContext(DatabaseInstance.ACCESS_HISTORY);
        try {
            for (BranoBexObject o : new BranoBexObject[] { identity, older, capture, account, event })
                ah.saveObject(o);
            ah.commitTransaction();
            // The id is read after the commit and kept for the capture, account capture and export
            // paths.
            captureId = capture.getId();
        } finally {
            // Released on the same database instance it was created on.
            BranoBexFactory.releasePrivateContext(DatabaseInstance.ACCESS_HISTORY, ah);
        }

        // the system configuration is cached for a few seconds
        for (int i = 0; i < 30 && !Version.isAccessHistoryEnabled(); i++)
            Thread.sleep(500);

        BranoBexRestApplication config = new BranoBexRestApplication();
        rest = new InMemoryRest(config);
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            for (String name : new String[] { ADMIN, NOBODY }) {
                Identity user = ctx.getObjectByName(Identity.class, name);
                if (user != null)
                    ctx.removeObject(user);
            }
            Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            // Restores the recorded value, including null when the flag was unset before the run.
            sys.put(Version.ATT_ACCESS_HISTORY_ENABLED, savedEnabled);
            ctx.saveObject(sys);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    /**
     * Builds a login with the shared PASSWORD. A null capability leaves the capabilities unset.
     */
    static Identity user(String name, Capability capability) throws Exception {
        Identity user = new Identity();
        user.setName(name);
        user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(PASSWORD));
        if (capability != null)
            user.setCapabilities(new ArrayList<>(Arrays.asList(capability)));
        return user;
    }

    /**
     * The job: the identity list finds the saved identity by its name, and its
     * captures and events are listed.
     */
    @Test
    void identityHistoryIsListed() throws Exception {
        // The query is the RUN prefix. Two identity captures of this identity exist, yet the list
        // is expected to return one row for the identity.
        InMemoryRest.Result list = call(ADMIN, "GET", "accessHistory/identities?query=" + RUN, null);
        assertEquals(200, list.status, list.body);
        JsonNode identities = list.json();
        assertEquals(1, identities.path("count").asInt(), list.body);
        assertEquals(1, identities.path("objects").size(), "one row per identity, not per capture: " + list.body);
        JsonNode row = identities.path("objects").get(0);
        assertEquals(IDENTITY_ID, row.path("identityId").asText(), list.body);
        assertEquals("zed@example.com", row.path("email").asText(), list.body);

        // columns=id,identityId limits the returned fields. The first object is expected to be the
        // newer capture, whose id setUp stored.
        InMemoryRest.Result captures = call(ADMIN, "GET", "accessHistory/identities/" + IDENTITY_ID + "/captures?columns=id,identityId", null);
        assertEquals(200, captures.status, captures.body);
        assertEquals(captureId, captures.json().path("objects").get(0).path("id").asText(), captures.body);

        InMemoryRest.Result events = call(ADMIN, "GET", "accessHistory/identities/" + IDENTITY_ID + "/events", null);
        assertEquals(200, events.status, events.body);
        JsonNode event = events.json().path("objects").get(0);
        assertEquals("IdentityChanged", event.path("eventType").asText(), events.body);
        assertEquals("Finance", event.path("newValue").asText(), events.body);
    }

    /**
     * The list's role filter (with its timespan) keeps the identities whose
     * latest capture holds the role.
     */
    /**
     * The accounts of a capture are the latest captures of its accounts on
     * or before the capture's date (compared in epoch milliseconds).
     */
    @Test
    void accountCapturesAreListed() throws Exception {
        // Lists the account captures for one identity capture, addressed by identity id and then
        // capture id.
        InMemoryRest.Result r = call(ADMIN, "GET",
            "accessHistory/identities/" + IDENTITY_ID + "/captures/" + captureId + "/accountCapture", null);
        assertEquals(200, r.status, r.body);
        assertEquals(1, r.json().path("count").asInt(), r.body);
        assertEquals("zed.account", r.json().path("objects").get(0).path("displayName").asText(), r.body);
    }

    /**
     * The export of a capture holds its accounts and its events, the events
     * under headers in words rather than message keys.
     */
    @Test
    void captureIsExported() throws Exception {
        // The export answers with a zip body. The flags ask for accounts, events and the id
        // attribute in it.
        InMemoryRest.Result r = call(ADMIN, "GET", "accessHistory/export/identities/" + IDENTITY_ID
            + "/captures/" + captureId + "?accounts=true&events=true&idAttr=true", null);
        assertEquals(200, r.status, r.body);
        Map<String, String> files = new HashMap<>();
        // Reads every zip entry fully into a map keyed by entry name, so the checks below can
        // search the text of every file.
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(r.bytes))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry())
                files.put(e.getName(), new String(zip.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertTrue(files.values().stream().anyMatch(csv -> csv.contains("zed.account")), files.toString());
        // The events file must use the header "Role Name" in words; the next check makes sure no
        // raw ui_access_history_export message key leaks into any file.
        assertTrue(files.values().stream().anyMatch(csv -> csv.contains("Role Name") && csv.contains("Finance")), files.toString());
        assertTrue(files.values().stream().noneMatch(csv -> csv.contains("ui_access_history_export")), files.toString());
    }

    @Test
    void roleFilterKeepsTheRolesHolders() throws Exception {
        // The role id is appended to the end of this path. ROLE_ID is held by the latest capture,
        // so it yields 1; RUN+"other" is held by no one, so it yields 0.
        String list = "accessHistory/identities?query=" + RUN + "&roleTimespan=Current&roleIds=";
        InMemoryRest.Result holders = call(ADMIN, "GET", list + ROLE_ID, null);
        assertEquals(200, holders.status, holders.body);
        assertEquals(1, holders.json().path("count").asInt(), holders.body);
        InMemoryRest.Result others = call(ADMIN, "GET", list + RUN + "other", null);
        assertEquals(200, others.status, others.body);
        assertEquals(0, others.json().path("count").asInt(), others.body);
    }

    /**
     * The access history settings are read, changed and read back through
     * the configuration resource the application registers.
     */
    @Test
    void configurationRoundTrip() throws Exception {
        String path = BranoBexRestApplication.PATH_ACCESS_HISTORY_CONFIG;
        InMemoryRest.Result before = call(ADMIN, "GET", path, null);
        assertEquals(200, before.status, before.body);
        JsonNode old = before.json();
        assertTrue(old.path("accessHistoryEnabled").asBoolean(), before.body);
        // Adds 7 so that the value written back always differs from the current one, which makes
        // the read-back meaningful.
        int ttl = old.path("messageTimeToLiveInMinutes").asInt() + 7;
        try {
            InMemoryRest.Result put = call(ADMIN, "PUT", path, settings(old, ttl));
            assertEquals(200, put.status, put.body);
            InMemoryRest.Result after = call(ADMIN, "GET", path, null);
            assertEquals(ttl, after.json().path("messageTimeToLiveInMinutes").asInt(), after.body);
            assertEquals(old.path("destinationQueue").asText(), after.json().path("destinationQueue").asText());
        } finally {
            call(ADMIN, "PUT", path, settings(old, old.path("messageTimeToLiveInMinutes").asInt()));
        }
    }

    /**
     * A user without the access history rights gets neither the history nor
     * the settings.
     */
    @Test
    void userWithoutRightIsRefused() throws Exception {
        // A login without the rights gets 401 from both the history list and the settings path.
        assertEquals(401, call(NOBODY, "GET", "accessHistory/identities", null).status);
        assertEquals(401, call(NOBODY, "GET", BranoBexRestApplication.PATH_ACCESS_HISTORY_CONFIG, null).status);
    }

    /**
     * Builds the PUT body from the current settings, keeping both queues and replacing only the
     * time to live. It always sends accessHistoryEnabled as true.
     */
    static String settings(JsonNode config, int ttl) {
        Map<String, Object> map = new HashMap<>();
        map.put("destinationQueue", config.path("destinationQueue").asText());
        map.put("internalProcessingQueue", config.path("internalProcessingQueue").asText());
        map.put("messageTimeToLiveInMinutes", ttl);
        map.put("accessHistoryEnabled", true);
        return JsonHelper.toJson(map);
    }

    //////////////////////////////////////////////////////////////////////
    //
    // In-process requests, each logging in with HTTP Basic
    //
    //////////////////////////////////////////////////////////////////////

    static InMemoryRest.Result call(String user, String method, String path, String json) throws Exception {
        // Drops any session left by an earlier call, so each request depends only on the Basic
        // credentials of the user named here and not on another user's login.
        rest.session = null;
        // A content type is sent only when there is a JSON body.
        return rest.call(method, path, json != null ? "application/json" : null, json, InMemoryRest.basic(user, PASSWORD));
    }
}
