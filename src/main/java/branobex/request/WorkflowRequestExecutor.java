/*
 * Launches a named workflow for a request, once with the request's arguments or once per listed
 * identity with that identity's id and name added to the variables. execute resolves the
 * identities and calls Workflower.launch for each one, then hands every WorkflowSession to note,
 * which appends summary messages to the request. Any launch failure ends the whole request as a
 * permanent failure.
 */
package branobex.request;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.WorkflowSession;
import branobex.api.Workflower;
import branobex.object.Attributes;
import branobex.object.Identity;
import branobex.object.Request;
import branobex.tools.GeneralException;
import branobex.tools.Message;
import branobex.tools.Util;

/**
 * Runs a "Workflow Request": launches the workflow named by the request attribute
 * {@value #ARG_WORKFLOW} with the request's attributes as its variables. With
 * {@value #ARG_IDENTITY_IDS} (as quick links queue them) the workflow is launched once per
 * identity, with that identity's {@value #VAR_IDENTITY_ID} and {@value #VAR_IDENTITY_NAME}.
 * Each launch is noted on the request with how the workflow ended or the work item it waits on.
 */
public class WorkflowRequestExecutor extends AbstractRequestExecutor {

    private static final Log log = LogFactory.getLog(WorkflowRequestExecutor.class);

    public static final String ARG_WORKFLOW = "workflow";
    public static final String ARG_IDENTITY_IDS = "identityIds";
    public static final String VAR_IDENTITY_ID = "identityId";
    public static final String VAR_IDENTITY_NAME = "identityName";

    public WorkflowRequestExecutor() {
    }

    @Override
    public void execute(BranoBexContext context, Request request, Attributes<String, Object> args)
        throws RequestPermanentException {

        // Without a workflow name nothing can be launched, so the request fails permanently rather
        // than being retried.
        String workflow = args.getString(ARG_WORKFLOW);
        if (Util.isNullOrEmpty(workflow))
            throw new RequestPermanentException("Request " + request.getName() + " names no workflow");
        Workflower wf = new Workflower(context);
        try {
            List<String> ids = args.getStringList(ARG_IDENTITY_IDS);
            // No identity list means a single launch named after the request, with args passed as
            // the variables unchanged.
            if (Util.isEmpty(ids)) {
                note(request, workflow, null, wf.launch(workflow, request.getName(), args));
                return;
            }
            for (String id : ids) {
                // Each entry is tried first as an id and then as a name, so the list may mix both.
                Identity identity = context.getObjectById(Identity.class, id);
                if (identity == null)
                    identity = context.getObjectByName(Identity.class, id);
                // An unknown identity only adds an error message, and the loop goes on with the
                // rest of the list.
                if (identity == null) {
                    request.addMessage(Message.error("No identity " + id + " to run " + workflow + " for"));
                    continue;
                }
                // The variables for this launch start from the request's arguments, with the
                // identity's id and name put on top.
                Attributes<String, Object> vars = new Attributes<String, Object>(args);
                vars.put(VAR_IDENTITY_ID, identity.getId());
                vars.put(VAR_IDENTITY_NAME, identity.getName());
                note(request, workflow, identity.getName(),
                     wf.launch(workflow, request.getName() + " - " + identity.getName(), vars));
            }
        } catch (GeneralException e) {
            // A failure stops the remaining identities, and messages already noted for earlier
            // launches stay on the request.
            log.error("Workflow " + workflow + " could not be launched", e);
            throw new RequestPermanentException(e.getMessage(), e);
        }
    }

    private void note(Request request, String workflow, String identityName, WorkflowSession session) {
        // Names the launch: workflow W for identity X gives "W for X", and a launch without an
        // identity gives just "W".
        String what = workflow + ((identityName != null) ? " for " + identityName : "");
        // A session with a work item is still waiting, so the work item and its owner are reported
        // instead of a status.
        if (session.getWorkItem() != null)
            request.addMessage(new Message(Message.Type.Info, what + " waits on work item "
                                           + session.getWorkItem().getId() + " of "
                                           + session.getWorkItem().getOwner().getName()));
        else
            request.addMessage(new Message(Message.Type.Info, what + " ended: " + session.getStatus()));
        // The workflow's own messages follow the summary line.
        for (Message msg : session.getMessages())
            request.addMessage(msg);
    }
}
