/*
 * Saves an IdentityTrigger and, when none exists yet, a RequestDefinition named "Identity Trigger
 * Request". It then passes the same change event twice to RecordingHandler. In the default mode
 * the call must reach handleEventInternal directly. After setExecuteInBackground(true) the second
 * call must not reach it; instead a Request of that name must exist whose attributes carry the
 * trigger's id and the event. At the end the test removes the objects it created, the request
 * definition only when the test itself saved it.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.IdentityChangeEvent;
import branobex.object.IdentityTrigger;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.server.Starter;

/**
 * A trigger handler acts on the event at once, or queues it as a request in background mode.
 */
class AbstractIdentityTriggerHandlerTest {

    static final String RUN = "ith" + Long.toString(System.nanoTime(), 36) + "_";

    /**
     * Keeps each event that handleEventInternal receives, so the size of the list tells inline
     * handling apart from queueing.
     */
    static class RecordingHandler extends AbstractIdentityTriggerHandler {
        final List<IdentityChangeEvent> handled = new ArrayList<>();

        @Override
        protected void handleEventInternal(IdentityChangeEvent evt, IdentityTrigger trigger) {
            handled.add(evt);
        }
    }

    @BeforeAll
    static void start() throws Exception {
        Starter.start();
    }

    @AfterAll
    static void stop() {
        Starter.stop();
    }

    @Test
    void inlineHandlesAndBackgroundQueues() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createContext();
        RequestDefinition made = null;
        try {
            IdentityTrigger trigger = new IdentityTrigger();
            trigger.setName(RUN + "trigger");
            ctx.saveObject(trigger);
            // made stays null when the definition already exists, so the cleanup removes only a
            // definition this test saved.
            if (ctx.getObjectByName(RequestDefinition.class, "Identity Trigger Request") == null) {
                made = new RequestDefinition();
                made.setName("Identity Trigger Request");
                ctx.saveObject(made);
            }
            // Committed before either handler call; trigger.getId() is used below to find this
            // test's request.
            ctx.commitTransaction();
            Identity who = new Identity();
            who.setName(RUN + "who");
            // The identity is never saved; the event is built from the object in memory.
            IdentityChangeEvent event = new IdentityChangeEvent(who);

            RecordingHandler handler = new RecordingHandler();
            handler.setContext(ctx);
            handler.handleEvent(event, trigger);
            assertEquals(1, handler.handled.size());

            handler.setExecuteInBackground(true);
            handler.handleEvent(event, trigger);
            // Still one: in background mode handleEventInternal is not called for the second
            // event.
            assertEquals(1, handler.handled.size());
            Request queued = null;
            for (Request r : ctx.getObjects(Request.class,
                    new QueryOptions(Filter.eq("name", "Identity Trigger Request")))) {
                // All queued requests share the definition's name, so the trigger id attribute
                // picks out the one made here.
                if (trigger.getId().equals(r.getAttributes().get("identityTriggerId")))
                    queued = r;
            }
            assertNotNull(queued);
            assertTrue(queued.getAttributes().get("event") instanceof IdentityChangeEvent);
            ctx.removeObject(queued);
            ctx.removeObject(trigger);
            if (made != null)
                ctx.removeObject(made);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releaseContext(ctx);
        }
    }
}
