/*
 * Adds one module name, chosen by a subclass, to a string list in a named Configuration during an
 * upgrade. It reads the Configuration or creates it, then copies the list. It saves and commits
 * only when the name was not already present.
 */
package branobex.tools.upgrade;

import java.util.ArrayList;
import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.Configuration;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Upgrader adding a module to the modules the health monitoring checks: the
 * list of module names under {@link #ATT_MONITORED_MODULES} in the
 * {@link #MONITORING_CONFIG} Configuration, which is created when missing.
 * A module already listed is left as it is.
 */
public abstract class MonitoringConfigUpdater extends BaseUpgrader {

    public static final String MONITORING_CONFIG = "MonitoringConfiguration";

    public static final String ATT_MONITORED_MODULES = "monitoredModules";

    protected MonitoringConfigUpdater() {
        super();
    }

    /**
     * @return The name of the module to add.
     */
    protected abstract String getModuleToAdd();

    @Override
    public void performUpgrade(ImportExecutor.Context ctx) throws GeneralException {
        String module = getModuleToAdd();
        // Warns and returns before any lookup, so a null or empty name never creates the
        // Configuration.
        if (Util.isNullOrEmpty(module)) {
            warn("No module to add to the monitoring configuration");
            return;
        }
        BranoBexContext context = ctx.getContext();
        Configuration config = context.getObjectByName(Configuration.class, MONITORING_CONFIG);
        if (config == null) {
            // Built only in memory here; it is stored by the saveObject call further down, which
            // an already-listed module never reaches.
            config = new Configuration();
            config.setName(MONITORING_CONFIG);
        }
        // A fresh copy, so the list returned by getStringList is never changed in place, and the
        // new list is what put receives.
        List<String> modules = new ArrayList<String>();
        List<String> current = config.getStringList(ATT_MONITORED_MODULES);
        if (current != null) {
            modules.addAll(current);
        }
        // The test is exact string equality, so names differing only in case are both kept.
        if (modules.contains(module)) {
            info("Module {0} is already monitored", module);
            return;
        }
        modules.add(module);
        config.put(ATT_MONITORED_MODULES, modules);
        context.saveObject(config);
        context.commitTransaction();
        info("Added module {0} to the monitoring configuration", module);
    }
}
