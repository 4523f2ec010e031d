package branobex.task;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.api.TaskManager;
import branobex.api.Workflower;
import branobex.object.AuditEvent;
import branobex.object.EmailTemplate;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.QueryOptions;
import branobex.object.Request;
import branobex.object.TaskResult;
import branobex.object.WorkItem;
import branobex.object.Workflow;
import branobex.object.WorkflowCase;
import branobex.server.RequestProcessor;
import branobex.server.Starter;

/**
 * The "Work Item Maintenance" task as the program runs it: a work item past its reminder date
 * mails its owner, one past its expiry escalates to the owner's manager, and one whose owner is
 * inactive is forwarded to that owner's manager; the forwards are audited.
 */
class WorkItemMaintenanceTest {

    /**
     * The base-36 nanoTime prefix keeps every stored name unique for this run and gives tearDown a
     * pattern to remove by.
     */
    static final String RUN = "wim" + Long.toString(System.nanoTime(), 36);
    static final String TASK = "Work Item Maintenance";
    static GreenMail mail;
    /**
     * The template's earlier session properties, put back in tearDown so the shared template does
     * not keep pointing at the test mail server.
     */
    static Map<String, String> savedProps;

    @BeforeAll
    static void setUp() throws Exception {
        Starter.start();
        mail = new GreenMail(new ServerSetup(9550, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
        mail.start();
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            // earlier runs' requests hold on to the result that the run replaces
            ctx.removeObjects(Request.class, new QueryOptions(Filter.like("name", TASK)));
            // Managers are created first, so each one exists before the identity that refers to
            // it.
            Identity chief = identity(ctx, "chief", null, false);
            Identity boss = identity(ctx, "boss", chief, false);
            identity(ctx, "gone", boss, true);
            Workflow wf = new Workflow();
            wf.setName(RUN + "wf");
            Workflow.Step step = new Workflow.Step();
            step.setName("approve");
            Workflow.Approval approval = new Workflow.Approval();
            // "ref:owner" sends the approval to the owner variable that item passes at launch.
            approval.setOwner("ref:owner");
            approval.setExpirationMinutes(60);
            approval.setReminderMinutes(10);
            approval.setMaxReminders(1);
            // With one reminder and one escalation allowed, the test expects exactly one reminder
            // and a single step up the chain, from boss to chief.
            approval.setMaxEscalations(1);
            step.setApproval(approval);
            wf.setSteps(java.util.Collections.singletonList(step));
            ctx.saveObject(wf);
            EmailTemplate reminder = ctx.getObjectByName(EmailTemplate.class, Workflower.TEMPLATE_REMINDER);
            savedProps = reminder.getSessionProperties();
            Map<String, String> props = new HashMap<String, String>();
            props.put("mail.smtp.host", "127.0.0.1");
            props.put(EmailTemplate.PORT_PROPERTY, "9550");
            // Only the reminder template's session is changed, to the GreenMail host and port.
            reminder.setSessionProperties(props);
            ctx.saveObject(reminder);
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }

    static Identity identity(BranoBexContext ctx, String name, Identity manager, boolean inactive) throws Exception {
        Identity id = new Identity();
        id.setName(RUN + name);
        id.setManager(manager);
        id.setInactive(inactive);
        // Addresses are derived from the name, so boss's address can be found among the
        // recipients.
        id.setAttribute("email", RUN + name + "@example.test");
        ctx.saveObject(id);
        return id;
    }

    @AfterAll
    static void tearDown() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            EmailTemplate reminder = ctx.getObjectByName(EmailTemplate.class, Workflower.TEMPLATE_REMINDER);
            reminder.setSessionProperties(savedProps);
            ctx.saveObject(reminder);
            ctx.removeObjects(Request.class, new QueryOptions(Filter.like("name", TASK)));
            ctx.removeObjects(TaskResult.class, new QueryOptions(Filter.like("name", TASK)));
            // Work items and workflow cases are matched by the run prefix, requests and results by
            // the task name.
            ctx.removeObjects(WorkItem.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObjects(WorkflowCase.class, new QueryOptions(Filter.like("name", RUN)));
            ctx.removeObject(ctx.getObjectByName(Workflow.class, RUN + "wf"));
            // Each identity is removed before its manager.
            for (String name : new String[] { "gone", "boss", "chief" })
                ctx.removeObject(ctx.getObjectByName(Identity.class, RUN + name));
            ctx.commitTransaction();
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
        mail.stop();
        Starter.stop();
    }

    /** A work item of the test workflow for the owner, with its dates moved to the past as asked. */
    static String item(BranoBexContext ctx, String name, String owner, boolean expired) throws Exception {
        // The owner variable holds the full prefixed identity name that the approval resolves.
        Map<String, Object> vars = new HashMap<String, Object>();
        vars.put("owner", RUN + owner);
        WorkItem item = new Workflower(ctx).launch(RUN + "wf", RUN + name, vars).getWorkItem();
        // One minute in the past: the wake-up date is already due, and for the expired item so is
        // the expiration.
        Date past = new Date(System.currentTimeMillis() - 60000);
        item.setWakeUpDate(past);
        if (expired)
            item.setExpiration(past);
        ctx.saveObject(item);
        // Each item is committed on its own before the task run.
        ctx.commitTransaction();
        return item.getId();
    }

    @Test
    void maintenanceRemindsEscalatesAndForwards() throws Exception {
        BranoBexContext ctx = BranoBexFactory.createPrivateContext();
        try {
            String remind = item(ctx, "remind", "boss", false);
            String escalate = item(ctx, "escalate", "boss", true);
            String forward = item(ctx, "forward", "gone", false);
            // The task is started with no arguments; its requests are then processed by the loop
            // below.
            new TaskManager(ctx).run(TASK, null);
            // Up to 60 rounds of 500 ms, about 30 seconds, while any request named like the task
            // has no completion date; each round processes the pending requests on this context.
            for (int i = 0; i < 60 && ctx.countObjects(Request.class, new QueryOptions(
                     Filter.and(Filter.like("name", TASK), Filter.isnull("completed")))) > 0; i++) {
                new RequestProcessor().processRequests(ctx);
                Thread.sleep(500);
            }
            // decache makes the reads below fetch the stored state instead of the objects cached
            // while creating the items.
            ctx.decache();
            assertEquals(1, ctx.getObjectById(WorkItem.class, remind).getReminders());
            // The expired item moves from boss to boss's manager chief.
            assertEquals(RUN + "chief", ctx.getObjectById(WorkItem.class, escalate).getOwner().getName());
            // The item of inactive gone is forwarded to gone's manager boss.
            assertEquals(RUN + "boss", ctx.getObjectById(WorkItem.class, forward).getOwner().getName());
            // Both owner changes are audited, one event for each changed item.
            assertEquals(2, ctx.countObjects(AuditEvent.class, new QueryOptions(Filter.in("target",
                java.util.Arrays.asList(escalate, forward)))));
            // Waits up to 10 seconds for at least one message.
            assertTrue(mail.waitForIncomingEmail(10000, 1));
            // the mails of one run arrive in any order: the owner's reminder is among them
            java.util.List<String> recipients = new java.util.ArrayList<String>();
            for (javax.mail.internet.MimeMessage m : mail.getReceivedMessages())
                recipients.add(m.getAllRecipients()[0].toString());
            assertTrue(recipients.contains(RUN + "boss@example.test"), recipients.toString());
        } finally {
            BranoBexFactory.releasePrivateContext(ctx);
        }
    }
}
