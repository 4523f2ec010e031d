/*
 * Imports a ring of three applications once for the class, then checks two things: that
 * ApplicationObjectBean.save refuses a member of the ring with the cycle message, and that
 * DependencyValidator.checkCycles finds nothing in a diamond of shared dependencies. Objects are
 * created by Importer XML. Each application is first declared bare and then declared again with
 * its Dependencies, so every Reference names an application that already exists within the same
 * import.
 */
package branobex.web.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Application;
import branobex.server.Importer;
import branobex.server.Starter;
import branobex.tools.Message;
import branobex.web.messages.MessageKeys;

/**
 * The application editor refuses to save an application whose dependencies lead back to it
 * (DependencyValidator).
 */
class ApplicationDependencyCycleTest {

    /**
     * The unique prefix keeps these application names apart from other runs against the same
     * database.
     */
    static final String RUN = "adc" + Long.toString(System.nanoTime(), 36);

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
        // The import runs in a private context that the finally block always releases.
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // a depends on b, b on c, c on a
            new Importer(ctx).importXml("<branobex>"
                + "<Application name='" + RUN + "a'/><Application name='" + RUN + "b'/><Application name='" + RUN + "c'/>"
                + dependsOn("a", "b") + dependsOn("b", "c") + dependsOn("c", "a") + "</branobex>");
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    /**
     * Builds one Application element with a single dependency Reference. For example,
     * dependsOn("a", "b") makes RUN+"a" depend on RUN+"b".
     */
    static String dependsOn(String app, String dependency) {
        return "<Application name='" + RUN + app + "'><Dependencies><Reference class='branobex.object.Application' name='"
            + RUN + dependency + "'/></Dependencies></Application>";
    }

    @AfterAll
    static void stop() throws Exception {
        // The editor bean leaves a context bound to the thread, and it is released here if one is
        // still there.
        BranoBexContext ctx = BranoBexFactory.peekCurrentContext();
        if (ctx != null)
            BranoBexFactory.releaseContext(ctx);
        Starter.stop();
    }

    /** The job: saving an application in a dependency cycle is refused with the cycle's message. */
    @Test
    void saveIsRefusedForADependencyCycle() throws Exception {
        ApplicationObjectBean editor = new ApplicationObjectBean();
        Application app = editor.getContext().getObjectByName(Application.class, RUN + "a");
        // This confirms that the import linked a to b before save is tried.
        assertEquals(RUN + "b", app.getDependencies().get(0).getName());
        // The application goes into session scope under the bean class name plus ".object", which
        // is where the editor takes its edited object from.
        editor.getSessionScope().put(ApplicationObjectBean.class.getName() + ".object", app);

        // A null outcome means save did not go ahead.
        assertNull(editor.save());
        Message message = editor.getMessages().get(0);
        assertEquals(MessageKeys.APP_ERR_DEPENDENCIES_CYCLE_DETECTED, message.getKey());
        // Following a to b, b to c and c back to a, the application that closes the ring is c, so
        // c is the message parameter.
        assertEquals(RUN + "c", message.getParameters().get(0));
    }

    /** An application whose two dependencies depend on one shared application is no cycle. */
    @Test
    void aSharedDependencyIsNoCycle() throws Exception {
        // A separate private context builds the diamond, leaving the ring from the BeforeAll hook
        // in place.
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // s depends on t and u, both of which depend on v
            new Importer(ctx).importXml("<branobex>"
                + "<Application name='" + RUN + "s'/><Application name='" + RUN + "t'/><Application name='" + RUN + "u'/>"
                + "<Application name='" + RUN + "v'/>" + dependsOn("t", "v") + dependsOn("u", "v")
                + "<Application name='" + RUN + "s'><Dependencies>"
                + "<Reference class='branobex.object.Application' name='" + RUN + "t'/>"
                + "<Reference class='branobex.object.Application' name='" + RUN + "u'/></Dependencies></Application>"
                + "</branobex>");
            Application app = ctx.getObjectByName(Application.class, RUN + "s");
            assertEquals(2, app.getDependencies().size());
            // v is reached twice, once through t and once through u, but neither path leads back
            // to s, so the list of cycles is empty.
            assertTrue(new DependencyValidator().checkCycles(app).isEmpty());
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
