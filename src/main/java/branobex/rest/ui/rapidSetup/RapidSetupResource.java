package branobex.rest.ui.rapidSetup;

import java.util.HashMap;
import java.util.Map;

import javax.ws.rs.POST;
import javax.ws.rs.Path;

import branobex.api.RapidSetupTriggerHandler;
import branobex.authorization.RapidSetupEnabledAuthorizer;
import branobex.authorization.RightAuthorizer;
import branobex.object.Identity;
import branobex.object.RapidSetupConfigUtils;
import branobex.rest.BaseResource;
import branobex.tools.GeneralException;
import branobex.tools.InvalidParameterException;
import branobex.tools.ObjectNotFoundException;
import branobex.tools.Util;

/**
 * Rapid setup operations asked for by hand: POST an IdentityOperationDTO to
 * {@value #PATH_OPERATION} to run the workflow of the business process named by its operation
 * (joiner, mover, leaver, as the "RapidSetup" configuration sets them up under
 * {@value #CONFIG_PROCESSES}) for each named identity. Each identity's workflow is queued as
 * its trigger queues it (api/RapidSetupTriggerHandler: a "Workflow Request" with identityName,
 * {@value #ARG_PROCESS} and, for a leaver, the leaver plan), with {@value #ARG_REASON} and the
 * {@value #ARG_LAUNCHER} added; the request processor runs it. Only a holder of
 * {@value #RIGHT_RAPID_SETUP} (or a system administrator) may post one.
 */
@Path("rapidSetup")
public class RapidSetupResource extends BaseResource {

    public static final String PATH_OPERATION = "identityOperation";

    public static final String RIGHT_RAPID_SETUP = "FullAccessRapidSetup";

    public static final String CONFIG_PROCESSES = "businessProcesses";
    public static final String CONFIG_WORKFLOW = "workflow";

    public static final String ARG_PROCESS = "process";
    public static final String ARG_REASON = "reason";
    public static final String ARG_LAUNCHER = "launcher";

    @POST
    @Path(PATH_OPERATION)
    public Map<String, Object> launchOperation(IdentityOperationDTO operation) throws GeneralException {
        authorize(new RapidSetupEnabledAuthorizer(), new RightAuthorizer(RIGHT_RAPID_SETUP));
        if (operation == null || Util.isNullOrEmpty(operation.getOperation()))
            throw new InvalidParameterException("operation");
        if (Util.isEmpty(operation.getIdentityNames()))
            throw new InvalidParameterException("identityNames");
        String workflow = RapidSetupConfigUtils.getString(CONFIG_PROCESSES + "," + operation.getOperation() + "," + CONFIG_WORKFLOW);
        if (Util.isNullOrEmpty(workflow))
            throw new InvalidParameterException("No rapid setup workflow for the operation " + operation.getOperation());
        for (String name : operation.getIdentityNames()) {
            if (getContext().getObjectByName(Identity.class, name) == null)
                throw new ObjectNotFoundException(Identity.class, name);
        }

        Map<String, Object> args = new HashMap<String, Object>();
        args.put(ARG_REASON, operation.getReason());
        args.put(ARG_LAUNCHER, getLoggedInUserName());
        for (String name : operation.getIdentityNames())
            RapidSetupTriggerHandler.launch(getContext(), operation.getOperation(), getContext().getObjectByName(Identity.class, name), args);

        Map<String, Object> result = new HashMap<String, Object>();
        result.put("workflow", workflow);
        result.put("identityNames", operation.getIdentityNames());
        return result;
    }
}
