/*
 * Finds PAM applications, their containers and the owners of those containers, and reads the
 * provisioning workflow name from the system configuration. The instance methods use the context
 * given to the constructor, while getContainer and getContainerOwner are static and take a context
 * on each call. getContainerOwner builds on getContainer to find the container, then maps its
 * native owner id to an account and that account to an identity.
 */
package branobex.service.pam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import branobex.api.BranoBexContext;
import branobex.object.Application;
import branobex.object.Configuration;
import branobex.object.Filter;
import branobex.object.Identity;
import branobex.object.Link;
import branobex.object.QueryOptions;
import branobex.object.Target;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Helpers of the privileged account management (PAM) integration. A PAM
 * application is an application whose attributes set {@value #ATT_PAM_APPLICATION};
 * its containers (safes, vaults) are the targets aggregated for it, named by
 * the container name. The workflow that carries out PAM provisioning is named
 * in the system configuration under {@value #ATT_PAM_PROVISIONING_WORKFLOW}.
 */
public class PamUtil {

    /** Application attribute marking a PAM application. */
    public static final String ATT_PAM_APPLICATION = "pamApplication";

    /** System configuration attribute naming the PAM provisioning workflow. */
    public static final String ATT_PAM_PROVISIONING_WORKFLOW = "pamProvisioningWorkflow";

    private BranoBexContext context;

    public PamUtil(BranoBexContext context) {
        this.context = context;
    }

    /**
     * The PAM applications, keyed by application name.
     */
    public Map<String, Application> getPamApplicationsMap() throws GeneralException {
        Map<String, Application> apps = new HashMap<String, Application>();
        // Reads every application with empty query options and filters them in memory, so the cost
        // grows with the number of applications.
        Iterator<Application> it = context.search(Application.class, new QueryOptions());
        while (it.hasNext()) {
            Application app = it.next();
            // Only applications whose attributes set the flag to true are kept; applications
            // without attributes are skipped.
            if (app != null && app.getAttributes() != null && app.getAttributes().getBoolean(ATT_PAM_APPLICATION))
                apps.put(app.getName(), app);
        }
        return apps;
    }

    /**
     * The name of the workflow that runs PAM provisioning plans.
     *
     * @throws GeneralException when the system configuration names none
     */
    public String getPamProvisioningWorkflowName() throws GeneralException {
        Configuration config = context.getObjectByName(Configuration.class, Configuration.OBJ_NAME);
        String name = (config != null) ? config.getString(ATT_PAM_PROVISIONING_WORKFLOW) : null;
        // A missing system configuration and an empty name both raise the same error, which names
        // the attribute to set.
        if (Util.isNullOrEmpty(name))
            throw new GeneralException("No PAM provisioning workflow is configured: set "
                                       + ATT_PAM_PROVISIONING_WORKFLOW + " in the system configuration");
        return name;
    }

    /**
     * The container of the application with the given name, or null when the
     * application has none of that name.
     */
    public static Target getContainer(BranoBexContext context, Application app, String name) throws GeneralException {
        // A null application, an application without an id or an empty name returns null without a
        // query.
        if (app == null || app.getId() == null || Util.isNullOrEmpty(name))
            return null;
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.and(Filter.eq("application.id", app.getId()), Filter.eq("name", name)));
        // Limited to one result: when several targets of the application share the name, whichever
        // the query returns first is used.
        qo.setResultLimit(1);
        List<Target> found = context.getObjects(Target.class, qo);
        return Util.isEmpty(found) ? null : found.get(0);
    }

    /**
     * The name of the identity owning a container: the identity that holds the
     * account the container names as its native owner. Null when the
     * application or container is unknown, the container has no owner, or no
     * identity holds the owner's account.
     */
    public static String getContainerOwner(BranoBexContext context, String appName, String containerName)
            throws GeneralException {
        if (Util.isNullOrEmpty(appName) || Util.isNullOrEmpty(containerName))
            return null;
        Application app = context.getObjectByName(Application.class, appName);
        Target container = getContainer(context, app, containerName);
        // getContainer returns null for an unknown application, so app is not null past this
        // check.
        if (container == null || Util.isNullOrEmpty(container.getNativeOwnerId()))
            return null;
        QueryOptions qo = new QueryOptions();
        qo.add(Filter.and(Filter.eq("application.id", app.getId()),
                          Filter.eq("nativeIdentity", container.getNativeOwnerId())));
        // Several accounts may carry the owner's native id; the first one with an identity
        // decides, and accounts without an identity are passed over.
        for (Link link : Util.safeIterable(context.getObjects(Link.class, qo))) {
            Identity owner = link.getIdentity();
            if (owner != null)
                return owner.getName();
        }
        return null;
    }
}
