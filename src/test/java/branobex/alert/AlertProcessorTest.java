/*
 * Imports, under a unique run prefix, four objects: a workflow whose single step stores a script
 * result in the variable seen, an alert definition that matches alerts of type RUN + "breach" and
 * launches that workflow, one matching alert with an identityName attribute, and one alert of
 * another type. The test runs the Alert Processor task once. It expects exactly one completed
 * workflow case, whose seen value combines the matching alert's name and its identityName, and no
 * alert of this run left without lastProcessed. tearDown removes the cases and alerts by the name
 * prefix and the definition and workflow by name, then stops the server.
 */
package branobex.alert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.TaskManager;
import branobex.object.Alert;
import branobex.object.AlertDefinition;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.TaskResult;
import branobex.object.Workflow;
import branobex.object.WorkflowCase;
import branobex.server.Importer;
import branobex.server.Starter;

/**
 * The "Alert Processor" task: an alert matching a definition's terms runs its workflow, one
 * that does not match runs nothing; both end processed.
 */
class AlertProcessorTest {

    /**
     * The base-36 form of System.nanoTime makes the names unique per run, so the name filters
     * below pick out only this run's objects.
     */
    static final String RUN = "alp" + Long.toString(System.nanoTime(), 36);

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // The script reads alertName and identityName as workflow variables. The expected "hit
            // about ann" shows that the alert's name and its attribute arrive under those names.
            new Importer(ctx).importXml("<branobex>"
                + "<Workflow name='" + RUN + "wf'><WorkflowStep name='note' resultVariable='seen'>"
                + "<Script><Source>return alertName + \" about \" + identityName;</Source></Script></WorkflowStep></Workflow>"
                + "<AlertDefinition name='" + RUN + "def'><AlertMatchConfig><AlertMatchExpression and='true'>"
                + "<AlertMatchTerm name='type' value='" + RUN + "breach'/></AlertMatchExpression></AlertMatchConfig>"
                + "<AlertActionConfig actionType='WORKFLOW'><Attributes><Map><entry key='workflowName' value='" + RUN + "wf'/>"
                + "</Map></Attributes></AlertActionConfig></AlertDefinition>"
                + "<Alert name='" + RUN + "hit' type='" + RUN + "breach'><Attributes><Map><entry key='identityName' value='ann'/></Map></Attributes></Alert>"
                + "<Alert name='" + RUN + "miss' type='other'/>"
                + "</branobex>");
        } finally {
            // Released in finally, so the private context is given back even when the import
            // throws.
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // Cases and alerts are found through the run prefix, because the processor creates the
            // cases and their exact names are not known here.
            ctx.removeObjects(WorkflowCase.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObjects(Alert.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObject(ctx.getObjectByName(AlertDefinition.class, RUN + "def"));
            ctx.removeObject(ctx.getObjectByName(Workflow.class, RUN + "wf"));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    @Test
    void matchingAlertRunsTheDefinitionsWorkflow() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // Runs the task with no arguments; the result is only checked for being present.
            TaskResult result = new TaskManager(ctx).run("Alert Processor", null);
            assertNotNull(result);
            List<WorkflowCase> cases = ctx.getObjects(WorkflowCase.class, new QueryOptions(Filter.like("name", RUN)));
            // Exactly one case: the miss alert has type other, fails the definition's single type
            // term and launches nothing.
            assertEquals(1, cases.size());
            assertEquals(WorkflowCase.Status.Complete, cases.get(0).getStatus());
            assertEquals(RUN + "hit about ann", cases.get(0).getVariables().getString("seen"));
            // Zero alerts of this run with a null lastProcessed means both the hit and the miss
            // were marked processed.
            assertEquals(0, ctx.countObjects(Alert.class, new QueryOptions(
                Filter.and(Filter.like("name", RUN), Filter.isnull("lastProcessed")))));
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
