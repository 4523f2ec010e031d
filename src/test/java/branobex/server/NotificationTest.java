/*
 * Starts a GreenMail SMTP server and a small HTTP server that stands in for the chat bot, starts
 * the program, and turns chat notifications on in the system Configuration and in the AuditConfig.
 * The test stores an application holding the bot settings, a user whose chat conversation is keyed
 * by that application's tenant id, and an e-mail request, then waits for the request service to
 * leave an AuditEvent. Finally it checks the mail, the body posted to the bot and the audited
 * action. stop undoes the settings and shuts everything down in reverse order.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.sun.net.httpserver.HttpServer;

import branobex.api.Notifier;
import branobex.api.RequestManager;
import branobex.object.Application;
import branobex.object.Attributes;
import branobex.object.AuditConfig;
import branobex.object.AuditEvent;
import branobex.object.Configuration;
import branobex.object.EmailTemplate;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.request.EmailRequestExecutor;
import branobex.tools.Util;

/**
 * An e-mail request run by the request service mails its template and sends it as a Teams
 * chat message to the bot (a local HTTP server); with its action enabled in the stored
 * AuditConfig, the chat message leaves an AuditEvent.
 */
class NotificationTest {

    /**
     * Per-run suffix used for names, for the tenant id and for the chat user id, so repeated runs
     * do not see each other's objects.
     */
    static final String RUN = "nt" + Long.toString(System.nanoTime(), 36);

    static GreenMail mail;
    static HttpServer bot;
    /**
     * Holds the bodies posted to the bot. It is synchronized because the HTTP server's handler
     * adds to it on a server thread while the test thread reads it.
     */
    static final List<String> posted = Collections.synchronizedList(new ArrayList<String>());

    @BeforeAll
    static void start() throws Exception {
        // Fixed ports: the test's e-mail session properties use 9326 and its bot URL uses 9302
        // literally, so these must change together.
        mail = new GreenMail(new ServerSetup(9326, "127.0.0.1", "smtp"));
        mail.start();
        bot = HttpServer.create(new InetSocketAddress("127.0.0.1", 9302), 0);
        bot.createContext("/notify", ex -> {
            try (InputStream in = ex.getRequestBody()) {
                posted.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // Every post is answered with status 200 and a small JSON body carrying response_code
            // 200, whatever the request held.
            byte[] out = "{\"response_code\":\"200\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        // Both servers are running before the program starts and are stopped only after it stops,
        // so the request service never posts to a closed port.
        bot.start();
        Starter.start();
        setTeams(true);
    }

    @AfterAll
    static void stop() throws Exception {
        setTeams(false);
        Starter.stop();
        bot.stop(0);
        mail.stop();
    }

    static void setTeams(boolean on) throws Exception {
        ConsoleTest.inContext(ctx -> {
            Configuration sys = ctx.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
            // Switches chat notifications system-wide; the application below enables them for
            // itself as well.
            sys.put(Notifier.ENABLE_TEAMS_NOTIFICATIONS, on);
            ctx.saveObject(sys);
            if (on) {
                AuditConfig audit = ctx.getObjectByName(AuditConfig.class, AuditConfig.OBJ_NAME);
                // A missing AuditConfig is created under its standard name.
                if (audit == null) {
                    audit = new AuditConfig();
                    audit.setName(AuditConfig.OBJ_NAME);
                }
                AuditConfig.AuditAction action = new AuditConfig.AuditAction();
                action.setName("ChatNotificationSuccess");
                action.setEnabled(true);
                // Replaces every stored audit action with the single enabled
                // ChatNotificationSuccess action, which the test later expects on the AuditEvent;
                // turning notifications off leaves the actions as they are.
                audit.setActions(new ArrayList<AuditConfig.AuditAction>(Arrays.asList(action)));
                ctx.saveObject(audit);
            }
            ctx.commitTransaction();
            return null;
        });
    }

    @Test
    void emailRequestIsSentAsTeamsMessageAndAudited() throws Exception {
        ConsoleTest.inContext(ctx -> {
            Application app = new Application();
            app.setName(RUN + "AD");
            // The application holds the chat settings: its tenant id is RUN, which keys the user's
            // conversation below, and its bot URL points at the local HTTP server.
            app.setType(Notifier.APP_AZURE_AD);
            Attributes<String, Object> atts = new Attributes<String, Object>();
            atts.put(Notifier.ENABLE_TEAMS_NOTIFICATIONS, Boolean.TRUE);
            atts.put(Notifier.TENANT_ID, RUN);
            atts.put("subscribedSkus", Arrays.asList(Collections.singletonMap("objectId", RUN + "-sku")));
            atts.put(Notifier.TEAMS_BOT_URL, "http://127.0.0.1:9302/notify");
            atts.put(Notifier.TEAMS_BOT_SECRET, "a-bot-secret-of-thirty-two-bytes");
            app.setAttributes(atts);
            ctx.saveObject(app);
            Identity user = new Identity();
            user.setName(RUN + "user");
            user.setAttribute(Identity.ATT_EMAIL, RUN + "@example.com");
            // The conversation map goes from tenant id to a map holding the chat user id; that id
            // is what the body posted to the bot must contain.
            user.setAttribute(Notifier.TEAMS_CONVERSATIONS,
                Collections.singletonMap(RUN, Collections.singletonMap(Notifier.TEAMS_USER_ID, "29:" + RUN)));
            ctx.saveObject(user);

            EmailTemplate t = new EmailTemplate();
            t.setName(RUN);
            t.setFrom("security@example.com");
            t.setTo(RUN + "@example.com");
            t.setSubject("Access granted " + RUN);
            t.setBody("Your access was granted.");
            Map<String, String> session = new HashMap<String, String>();
            // Session properties send the mail to the local GreenMail server on port 9326.
            session.put(EmailTemplate.HOST_PROPERTY, "127.0.0.1");
            session.put(EmailTemplate.PORT_PROPERTY, "9326");
            t.setSessionProperties(session);
            Request req = new Request(ctx.getObjectByName(RequestDefinition.class, "Email Request"));
            req.setName(RUN);
            req.setAttribute(EmailRequestExecutor.TEMPLATE, t);
            // The request is only queued here; the request service runs it in the background,
            // hence the polling below.
            RequestManager.addRequest(ctx, req);
            return null;
        });

        // The AuditEvent is found by its string1 field, which the test expects to hold the mail
        // subject.
        QueryOptions audited = new QueryOptions(Filter.eq("string1", "Access granted " + RUN));
        // Waits for the event for up to 40 rounds of half a second each, about 20 seconds in all.
        for (int i = 0; i < 40 && ConsoleTest.inContext(ctx -> ctx.countObjects(AuditEvent.class, audited)) == 0; i++)
            Util.sleep(500);

        // By the time the event exists the mail is expected to have arrived already, so a
        // one-second wait for one message is enough.
        assertTrue(mail.waitForIncomingEmail(1000, 1));
        assertTrue(posted.toString().contains("29:" + RUN), posted.toString());
        AuditEvent event = ConsoleTest.inContext(ctx -> ctx.getObjects(AuditEvent.class, audited).get(0));
        assertEquals("ChatNotificationSuccess", event.getAction());
    }
}
