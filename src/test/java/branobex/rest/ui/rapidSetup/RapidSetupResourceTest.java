package branobex.rest.ui.rapidSetup;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.BranoBexObject;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.RapidSetupConfigUtils;
import branobex.object.Request;
import branobex.object.Workflow;
import branobex.object.WorkflowCase;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.RequestProcessor;
import branobex.server.Starter;

/**
 * A rapid setup operation posted for an identity queues the operation's workflow, which the
 * request processor runs with the identity, the operation and the reason.
 */
class RapidSetupResourceTest {

    static final String RUN = "rs" + Long.toString(System.nanoTime(), 36);
    static final String PATH = RapidSetupResource.CONFIG_PROCESSES + "," + RUN + "," + RapidSetupResource.CONFIG_WORKFLOW;
    static Object wasEnabled;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity user = new Identity();
            user.setName(RUN);
            user.setAttribute(InternalContext.ATT_PASSWORD, "rs-pw1");
            ctx.saveObject(user);
            ctx.saveObject((Workflow) BranoBexObject.parseXml(null, "<Workflow name='" + RUN + "'><WorkflowStep name='mark'>"
                + "<Script><Source>i = context.getObjectByName(branobex.object.Identity.class, identityName);"
                + " i.setAttribute(\"rsDone\", process + \":\" + reason); context.saveObject(i); context.commitTransaction();"
                + "</Source></Script></WorkflowStep></Workflow>"));
            Configuration config = ctx.getObjectByName(Configuration.class, RapidSetupConfigUtils.CONFIG_NAME);
            if (config == null) {
                config = new Configuration();
                config.setName(RapidSetupConfigUtils.CONFIG_NAME);
            }
            wasEnabled = config.get(RapidSetupConfigUtils.ENABLED);
            config.put(RapidSetupConfigUtils.ENABLED, true);
            Map<String, Object> processes = new HashMap<>();
            if (config.get(RapidSetupResource.CONFIG_PROCESSES) instanceof Map)
                processes.putAll((Map<String, Object>) config.get(RapidSetupResource.CONFIG_PROCESSES));
            processes.put(RUN, Map.of(RapidSetupResource.CONFIG_WORKFLOW, RUN));
            config.put(RapidSetupResource.CONFIG_PROCESSES, processes);
            ctx.saveObject(config);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        // the settings are cached for a few seconds
        for (int i = 0; i < 60 && !(RapidSetupConfigUtils.isEnabled() && RapidSetupConfigUtils.getString(PATH) != null); i++)
            Thread.sleep(250);
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Configuration config = ctx.getObjectByName(Configuration.class, RapidSetupConfigUtils.CONFIG_NAME);
            config.put(RapidSetupConfigUtils.ENABLED, wasEnabled);
            ((Map<?, ?>) config.get(RapidSetupResource.CONFIG_PROCESSES)).remove(RUN);
            ctx.saveObject(config);
            ctx.removeObjects(WorkflowCase.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObjects(Request.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObject(ctx.getObjectByName(Workflow.class, RUN));
            ctx.removeObject(ctx.getObjectByName(Identity.class, RUN));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    @Test
    void theOperationsWorkflowRunsForTheIdentity() throws Exception {
        InMemoryRest rest = new InMemoryRest(new BranoBexRestApplication());
        InMemoryRest.Result r = rest.call("POST", "rapidSetup/identityOperation", "application/json",
            "{\"identityNames\":[\"" + RUN + "\"],\"operation\":\"" + RUN + "\",\"reason\":\"moved out\"}",
            InMemoryRest.basic(RUN, "rs-pw1"));
        assertEquals(200, r.status, r.body);
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Object done = null;
            for (int i = 0; i < 40 && done == null; i++) {
                new RequestProcessor().processRequests(ctx);
                ctx.decache();
                done = ctx.getObjectByName(Identity.class, RUN).getAttribute("rsDone");
                if (done == null)
                    Thread.sleep(250);
            }
            assertEquals(RUN + ":moved out", done);
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
