/*
 * Queues a named workflow to run later, as a request of the Workflow Request definition carrying
 * the caller's arguments plus the workflow's name. The workflow and the request definition are
 * both checked before anything is queued, so a bad name fails at once instead of in the request
 * processor.
 */
package branobex.api;

import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.object.Attributes;
import branobex.object.Request;
import branobex.object.RequestDefinition;
import branobex.object.Workflow;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Launches RapidSetup workflows in the background: the workflow is queued as a
 * {@value #WORKFLOW_REQUEST} request, named by the task name, whose attributes
 * are the workflow's launch variables and, under {@value #ATT_WORKFLOW}, the
 * workflow's name. The request processor runs it once the queueing transaction
 * is committed.
 */
public class AsynchronousRapidSetupWorkflowLauncher {

    private static final Log log = LogFactory.getLog(AsynchronousRapidSetupWorkflowLauncher.class);

    /** The request definition that runs queued workflows. */
    public static final String WORKFLOW_REQUEST = "Workflow Request";

    /** Request attribute naming the workflow to run. */
    public static final String ATT_WORKFLOW = "workflow";

    public AsynchronousRapidSetupWorkflowLauncher() {
    }

    /**
     * Queue the workflow with its launch variables and commit.
     *
     * @param taskName the name the launch is known by
     * @param args the workflow's launch variables; may be null
     * @throws GeneralException when the workflow or the request definition does not exist
     */
    public void launchWorkflow(BranoBexContext context, String workflowName, String taskName, Map<String, Object> args)
            throws GeneralException {
        // The checks run in order and each throws, so nothing is queued when any of them fails.
        if (Util.isNullOrEmpty(workflowName))
            throw new GeneralException("No workflow to launch");
        if (context.getObjectByName(Workflow.class, workflowName) == null)
            throw new GeneralException("Could not find Workflow: " + workflowName);
        RequestDefinition def = context.getObjectByName(RequestDefinition.class, WORKFLOW_REQUEST);
        if (def == null)
            throw new GeneralException("Could not find RequestDefinition: " + WORKFLOW_REQUEST);

        Request request = new Request(def);
        // With no task name the request is named after the workflow.
        request.setName(Util.isNotNullOrEmpty(taskName) ? taskName : workflowName);
        Attributes<String, Object> atts = new Attributes<String, Object>();
        if (args != null)
            atts.putAll(args);
        // Put after the caller's arguments, so an argument under the same key is replaced by the
        // workflow's name.
        atts.put(ATT_WORKFLOW, workflowName);
        request.setAttributes(atts);
        RequestManager.addRequest(context, request);
        if (log.isDebugEnabled())
            log.debug("Queued workflow " + workflowName + " as " + request.getName());
    }
}
