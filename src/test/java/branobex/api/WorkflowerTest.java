/*
 * Imports two workflows named with the RUN prefix: one whose only step is a script that throws,
 * and one whose only step is an approval owned by the branding service's admin user. Both tests
 * launch them through Workflower on one shared private context. tearDown removes work items, then
 * cases, then the workflows by a RUN name filter. It commits before releasing the context and
 * stopping the server.
 */
package branobex.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.object.ApprovalItem;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.WorkItem;
import branobex.object.Workflow;
import branobex.object.WorkflowCase;
import branobex.server.Importer;
import branobex.server.Starter;
import branobex.tools.BrandingServiceFactory;
import branobex.tools.GeneralException;

/**
 * Rules of the workflow engine: a failing step ends the case as failed, and a work item
 * cannot be decided twice.
 */
class WorkflowerTest {

    /**
     * A per-run prefix with no separator; the workflows are RUN + "broken" and RUN + "approve".
     */
    static final String RUN = "wft" + Long.toString(System.nanoTime(), 36);
    static BranoBexContext ctx;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        ctx = BranoBexFactory.createPrivateContext();
        // Both workflows come in one XML document through the Importer, using single-quoted
        // attributes inside the Java string.
        new Importer(ctx).importXml("<branobex>"
            + "<Workflow name='" + RUN + "broken'><WorkflowStep name='boom'><Script><Source>throw new Exception(\"boom\");</Source></Script></WorkflowStep></Workflow>"
            + "<Workflow name='" + RUN + "approve'><WorkflowStep name='ask'><WorkflowApproval owner='"
            + BrandingServiceFactory.getService().getAdminUserName() + "'/></WorkflowStep></Workflow>"
            + "</branobex>");
    }

    @AfterAll
    static void tearDown() throws Exception {
        // Work items and cases go first and the workflows last, each selected by a like filter on
        // RUN.
        ctx.removeObjects(WorkItem.class, new QueryOptions(Filter.like("name", RUN)));
        ctx.removeObjects(WorkflowCase.class, new QueryOptions(Filter.like("name", RUN)));
        ctx.removeObjects(Workflow.class, new QueryOptions(Filter.like("name", RUN)));
        ctx.commitTransaction();
        BranoBexFactory.releasePrivateContext(ctx);
        Starter.stop();
    }

    @Test
    void failingStepEndsTheCaseFailed() throws Exception {
        Map<String, Object> vars = new HashMap<String, Object>();
        WorkflowSession session = new Workflower(ctx).launch(RUN + "broken", null, vars);
        assertEquals(WorkflowCase.Status.Failed, session.getStatus());
        // Exactly one message, the one raised by the throwing script.
        assertEquals(1, session.getMessages().size());
    }

    @Test
    void decidedWorkItemCannotBeDecidedAgain() throws Exception {
        Workflower wf = new Workflower(ctx);
        // The launch stops at the approval step, and the session hands back the pending work item.
        WorkItem item = wf.launch(RUN + "approve", null, null).getWorkItem();
        assertEquals(WorkflowCase.Status.Approved,
                     wf.decide(item, "1", ApprovalItem.State.Approved, null, null).getStatus());
        // The item has already been decided, so a second decision, even a different one, throws.
        assertThrows(GeneralException.class, () -> wf.decide(item, "1", ApprovalItem.State.Rejected, null, null));
    }
}
