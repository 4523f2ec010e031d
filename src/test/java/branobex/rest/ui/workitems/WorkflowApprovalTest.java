/*
 * Creates a worker whose manager is a boss with a password, and queues the "Quick Link Approval"
 * workflow for the worker through the asynchronous rapid setup launcher. It runs requests until
 * the resulting work item appears, then, as the boss, lists it and approves or rejects it under
 * workItems. Each test launches under its own run-prefixed name, which keeps the two work items,
 * cases and requests apart. tearDown removes everything matching the run tag, then both
 * identities.
 */
package branobex.rest.ui.workitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import branobex.api.AsynchronousRapidSetupWorkflowLauncher;
import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.WorkItem;
import branobex.object.WorkflowCase;
import branobex.rest.BranoBexRestApplication;
import branobex.rest.InMemoryRest;
import branobex.server.InternalContext;
import branobex.server.RequestProcessor;
import branobex.server.Starter;

/**
 * A workflow with an approval, queued as a "Workflow Request" the way rapid setup queues it:
 * its work item waits on the identity's manager, shows under workItems/{id}/approvalItems,
 * and approving or rejecting it there ends the workflow so.
 */
class WorkflowApprovalTest {

    static final String RUN = "wfa" + Long.toString(System.nanoTime(), 36);
    static final String BOSS = RUN + "boss";
    /**
     * Has no password; only the boss logs in, and only the boss's work items are decided.
     */
    static final String WORKER = RUN + "worker";

    static InMemoryRest rest;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Identity boss = new Identity();
            boss.setName(BOSS);
            boss.setAttribute(InternalContext.ATT_PASSWORD, "bosspw");
            ctx.saveObject(boss);
            Identity worker = new Identity();
            worker.setName(WORKER);
            // The manager link is what makes BOSS the owner of the work item, as
            // approvingTheWorkItemFinishesTheWorkflow asserts.
            worker.setManager(boss);
            ctx.saveObject(worker);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        rest = new InMemoryRest(new BranoBexRestApplication());
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            ctx.removeObjects(WorkItem.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObjects(WorkflowCase.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObjects(Request.class, new QueryOptions(Filter.like("name", RUN)));
            for (String name : new String[] { WORKER, BOSS })
                ctx.removeObject(ctx.getObjectByName(Identity.class, name));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        Starter.stop();
    }

    /** Queue the workflow and run the request; the work item it waits on. */
    static WorkItem launch(String name) throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            Map<String, Object> args = new HashMap<String, Object>();
            args.put("identityName", WORKER);
            // The name passed here is the one the loop below looks for among work item names.
            new AsynchronousRapidSetupWorkflowLauncher().launchWorkflow(ctx, "Quick Link Approval", name, args);
            // At most 60 rounds of processing requests, with a 500 ms pause between them; returns
            // null if no work item with that name shows up, which the approving test asserts
            // against.
            for (int i = 0; i < 60; i++) {
                new RequestProcessor().processRequests(ctx);
                List<WorkItem> items = ctx.getObjects(WorkItem.class, new QueryOptions(Filter.eq("name", name)));
                if (!items.isEmpty())
                    return items.get(0);
                Thread.sleep(500);
            }
            return null;
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    /**
     * Lists the item's approval items as the boss and expects exactly one. It then posts the
     * decision with a comment to approval item 1 and returns the workflow status from the
     * response.
     */
    static String decide(WorkItem item, String decision) throws Exception {
        String base = "workItems/" + item.getId() + "/approvalItems";
        assertEquals(1, rest.call("GET", base, null, null, InMemoryRest.basic(BOSS, "bosspw")).json().get("count").asInt());
        InMemoryRest.Result r = rest.call("POST", base + "/1/" + decision, "application/json", "{\"comment\":\"by test\"}",
                                          InMemoryRest.basic(BOSS, "bosspw"));
        assertEquals(200, r.status, r.body);
        return r.json().get("workflowStatus").asText();
    }

    @Test
    void approvingTheWorkItemFinishesTheWorkflow() throws Exception {
        WorkItem item = launch(RUN + "ok");
        assertNotNull(item);
        // The owner is the worker's manager.
        assertEquals(BOSS, item.getOwner().getName());
        assertEquals("Approved", decide(item, "approve"));
    }

    @Test
    void rejectingTheWorkItemEndsTheWorkflowRejected() throws Exception {
        WorkItem item = launch(RUN + "no");
        assertEquals("Rejected", decide(item, "reject"));
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // Read again in a new context so the assertions see the stored state rather than the
            // response.
            WorkItem done = ctx.getObjectById(WorkItem.class, item.getId());
            assertEquals(WorkItem.State.Rejected, done.getState());
            assertEquals(WorkflowCase.Status.Rejected, done.getWorkflowCase().getStatus());
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
