/*
 * Checks the UI REST application run in-process through InMemoryRest. setUp saves a user with an
 * encoded password and turns on two authentication questions in the system Configuration, keeping
 * the old values; tearDown removes the user and puts those values back. Before each test, login()
 * drops the session and makes one Basic-authenticated request. Later calls carry no credentials
 * and use the session kept in rest.session. The tests cover session storage, redirects, electronic
 * signature, security questions, export status and refusal without login.
 */
package branobex.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.fasterxml.jackson.databind.JsonNode;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.EncodingUtil;
import branobex.object.Configuration;
import branobex.object.Identity;
import branobex.server.InternalContext;
import branobex.server.Starter;
import branobex.task.ReportExportMonitor;

/**
 * The UI REST application, run in-process, for a user who logs in with HTTP
 * Basic against their identity's password.
 */
class BranoBexRestApplicationTest {

    /**
     * The nanoTime suffix makes the user name unique per run, so it cannot match an existing
     * identity.
     */
    static final String USER = "rest" + Long.toString(System.nanoTime(), 36);
    static final String PASSWORD = "s3cret!";
    static final List<String> QUESTIONS = Arrays.asList("First pet?", "Home town?");

    /**
     * The previous values are kept so tearDown can write them back, even when they were null.
     */
    static Object savedQuestionsEnabled;
    static Object savedQuestions;
    static InMemoryRest rest;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createContext();
        try {
            Identity user = new Identity();
            user.setName(USER);
            // The password is stored encoded, and the Basic login and the signature check compare
            // against it.
            user.setAttribute(InternalContext.ATT_PASSWORD, EncodingUtil.encode(PASSWORD));
            ctx.saveObject(user);
            Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            savedQuestionsEnabled = sys.get("authQuestionsEnabled");
            savedQuestions = sys.get("authQuestions");
            sys.put("authQuestionsEnabled", true);
            sys.put("authQuestions", QUESTIONS);
            ctx.saveObject(sys);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
        // Created only after the server is up and the user and configuration are committed.
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext();
        try {
            Identity user = ctx.getObjectByName(Identity.class, USER);
            // The null check lets cleanup go on to restore the configuration even when the user is
            // already gone.
            if (user != null)
                ctx.removeObject(user);
            Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            sys.put("authQuestionsEnabled", savedQuestionsEnabled);
            sys.put("authQuestions", savedQuestions);
            ctx.saveObject(sys);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
        Starter.stop();
    }

    /** Each test logs in anew with Basic, which puts the user in a fresh session. */
    @BeforeEach
    void login() throws Exception {
        // Without a session, the call must authenticate with the Basic header, and the successful
        // login puts the user into a new session.
        rest.session = null;
        // A sessionStorage read of an absent key serves only as the login request; the check is
        // that the principal was stored in the session.
        InMemoryRest.Result r = rest.call("GET", "sessionStorage?key=none", null, null, InMemoryRest.basic(USER, PASSWORD));
        assertEquals(200, r.status, r.body);
        assertEquals(USER, rest.session.get(BaseResource.ATT_PRINCIPAL));
    }

    /**
     * Sends no credentials, so it relies on the session set up by login().
     */
    static InMemoryRest.Result post(String path, String body) throws Exception {
        return rest.call("POST", path, "application/json", body, null);
    }

    @Test
    void sessionStorageSetThenGet() throws Exception {
        // The stored object is returned under "object", and the response's status is "success".
        assertEquals(200, post("sessionStorage", "{\"gridState\":{\"page\":3}}").status);
        InMemoryRest.Result r = rest.call("GET", "sessionStorage?key=gridState", null, null, null);
        assertEquals(200, r.status, r.body);
        assertEquals(3, r.json().path("object").path("page").asInt());
        assertEquals("success", r.json().path("status").asText());
    }

    @Test
    void sessionStorageCannotReplaceTheLoggedInUser() throws Exception {
        // Posting a "principal" key through session storage must leave the session's principal as
        // the logged-in user.
        assertEquals(200, post("sessionStorage", "{\"principal\":\"spadmin\"}").status);
        assertEquals(USER, rest.session.get(BaseResource.ATT_PRINCIPAL));
    }

    @Test
    void redirectGoesToThePageWithItsHash() throws Exception {
        // Trace: rp1 gives the page, rp2 becomes the fragment after "#", and the leftover
        // parameter x=1 becomes the page's query string. The fragment is also kept in the session
        // as "redirect.hash".
        InMemoryRest.Result r = rest.call("GET", "redirect?rp1=/identities/list.jsf&rp2=/detail?name=Ann%20Smith&x=1",
            null, null, null);
        assertEquals(307, r.status);
        assertEquals("http://localhost:8080/branobex/identities/list.jsf?x=1#/detail?name=Ann%20Smith",
            r.headers.get("Location").toString());
        assertEquals("/detail?name=Ann%20Smith", rest.session.get("redirect.hash"));
    }

    @Test
    void redirectRefusesAnOutsideTarget() throws Exception {
        // A target that starts with "//" is not followed, and the redirect falls back to home.jsf.
        InMemoryRest.Result r = rest.call("GET", "redirect?rp1=//evil.example.com/x", null, null, null);
        assertEquals(307, r.status);
        assertEquals("http://localhost:8080/branobex/home.jsf", r.headers.get("Location").toString());
    }

    @Test
    void redirectHashIsRemembered() throws Exception {
        InMemoryRest.Result r = post("redirect/hash", "{\"hash\":\"/certifications\"}");
        assertEquals(200, r.status, r.body);
        assertEquals("/certifications", rest.session.get("redirect.hash"));
    }

    @Test
    void electronicSignatureChecksTheUsersOwnPassword() throws Exception {
        // The JSON is built by concatenation, which works only because USER and PASSWORD contain
        // no quotes or backslashes.
        InMemoryRest.Result ok = post("electronicSignature/check",
            "{\"accountId\":\"" + USER + "\",\"password\":\"" + PASSWORD + "\"}");
        assertEquals(200, ok.status, ok.body);
        assertTrue(ok.json().path("success").asBoolean(), ok.body);

        InMemoryRest.Result wrong = post("electronicSignature/check",
            "{\"accountId\":\"" + USER + "\",\"password\":\"wrong\"}");
        // A wrong password still answers 200; the failure shows only in success being false.
        assertEquals(200, wrong.status, wrong.body);
        assertTrue(!wrong.json().path("success").asBoolean(), wrong.body);
    }

    /** A SAML name id signs nothing for a user whom a password logged in. */
    @Test
    void electronicSignatureByNameIdNeedsASamlLogin() throws Exception {
        InMemoryRest.Result r = post("electronicSignature/check",
            "{\"accountId\":\"" + USER + "\",\"samlNameId\":\"" + USER + "\"}");
        assertEquals(200, r.status, r.body);
        assertTrue(!r.json().path("success").asBoolean(), r.body);
    }

    @Test
    void securityQuestionsAreListedAndAnswered() throws Exception {
        // The questions come back in the order they were set in the configuration.
        InMemoryRest.Result questions = rest.call("GET", "securityQuestions/questions", null, null, null);
        assertEquals(200, questions.status, questions.body);
        assertEquals(QUESTIONS.get(0), questions.json().get(0).path("question").asText());

        // Only one of the two questions is answered.
        InMemoryRest.Result saved = post("securityQuestions/answers",
            "[{\"questionId\":\"Home town?\",\"answer\":\"Brno\"}]");
        assertEquals(200, saved.status, saved.body);

        InMemoryRest.Result answers = rest.call("GET", "securityQuestions/answers", null, null, null);
        assertEquals(200, answers.status, answers.body);
        assertEquals("Home town?", answers.json().get(0).path("questionId").asText());
        assertTrue(answers.json().get(0).path("answered").asBoolean());
        // The answered flag is set, but the answer text itself is null in the response.
        assertTrue(answers.json().get(0).path("answer").isNull(), "the answer is never sent back");
    }

    @Test
    void securityAnswersToUnknownOrRepeatedQuestionsAreRefused() throws Exception {
        // Three answers: "First pet?" twice and one question that is not configured. The test
        // expects a 400 whose body is an array of two entries.
        InMemoryRest.Result r = post("securityQuestions/answers",
            "[{\"questionId\":\"First pet?\",\"answer\":\"Rex\"},{\"questionId\":\"First pet?\",\"answer\":\"Rex\"},"
            + "{\"questionId\":\"Mother's maiden name?\",\"answer\":\"X\"}]");
        assertEquals(400, r.status, r.body);
        assertEquals(2, r.json().size());
    }

    @Test
    void exportStatusFollowsTheSessionsMonitor() throws Exception {
        ReportExportMonitor monitor = new ReportExportMonitor();
        // The progress text and the 40 percent are expected back as status and percentComplete
        // while the export is not done.
        monitor.updateProgress("Writing rows", 40, false);
        rest.session.put("exportMonitor", monitor);
        JsonNode running = rest.call("GET", "export/status", null, null, null).json();
        assertEquals("Writing rows", running.path("status").asText());
        assertEquals(40, running.path("percentComplete").asInt());

        // Once the monitor is completed, status reads "done", and the request also removes the
        // monitor from the session.
        monitor.completed();
        assertEquals("done", rest.call("GET", "export/status", null, null, null).json().path("status").asText());
        assertNull(rest.session.get("exportMonitor"));
    }

    @Test
    void requestWithoutLoginIsRefused() throws Exception {
        // With no session and no credentials, the answer is 401 with a Basic challenge. A wrong
        // password also gets 401, and the thread is left with no current context.
        rest.session = null;
        InMemoryRest.Result r = rest.call("GET", "export/status", null, null, null);
        assertEquals(401, r.status);
        assertTrue(r.headers.get("WWW-Authenticate").toString().startsWith("Basic"));

        InMemoryRest.Result wrong = rest.call("GET", "export/status", null, null, InMemoryRest.basic(USER, "nope"));
        assertEquals(401, wrong.status);
        assertNull(BranoBexFactory.peekCurrentContext(), "the request's context is released");
    }
}
