package branobex.server.upgrade;

import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Capability;
import branobex.object.Configuration;
import branobex.object.Plugin;
import branobex.object.SPRight;
import branobex.plugin.PluginInstallationException;
import branobex.plugin.Setting;
import branobex.server.Environment;
import branobex.server.ImportExecutor;
import branobex.server.upgrade.framework.BaseUpgrader;
import branobex.service.plugin.PluginsService;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Upgrader that adds AI Access Modeling rights to the AI admin capability and moves settings from
 * the IdentityAIRoleMining plugin into the IdentityAI Configuration before uninstalling the
 * plugin.
 */
public class AIAccessModelingUpgrader extends BaseUpgrader {

    private BranoBexContext _context;


    private final static String _identityAIConfiguration = "IdentityAIConfiguration";
    private final static String _accessModelingPlugin = "IdentityAIRoleMining";
    private final static String _aiAdminCapability = "AIServicesAdministrator";
    private final static String _manageRolesSPRight = "ManageIAISpecializedRoleDiscovery";
    private final static String _manageCommonAccessSPRight = "ManageIAICommonAccessDiscovery";
    private final static String _viewIdentitySPRight = "ViewIdentity";

    private static Log _log = LogFactory.getLog(AIAccessModelingUpgrader.class);

    @Override
    public void performUpgrade(ImportExecutor.Context context) throws GeneralException, PluginInstallationException {

        _context = context.getContext();
        upgradeCapability();
        Plugin amPlugin = _context.getObjectByName(Plugin.class, _accessModelingPlugin);
        if (amPlugin != null) {
            migratePlugin(amPlugin);
        }
    }

    /**
     * Migrate the Access Modeling plugin to IdentityIQ
     * @param amPlugin the Plugin
     */
    private void migratePlugin(final Plugin amPlugin) throws GeneralException, PluginInstallationException {

        /* Look for the new AI Configuration and inspect the uiUrl from the
           Settings of the plugin. If no configuration was found and the plugin
           has a uiUrl setting, exit with a warning indicating the plugin did not
           uninstall. Otherwise update the configuration URL if not set and the
           roles min if less than 1. Then uninstall the plugin.
         */
        Setting uiUrl = amPlugin.getSetting("uiUrl");
        Configuration aiConfig = _context.getObjectByName(Configuration.class, _identityAIConfiguration);
        // The plugin is kept when it holds a uiUrl that has nowhere to go, so that setting is not
        // lost by the uninstall.
        if (aiConfig == null && uiUrl != null) {
            warn("The IdentityAI Configuration was not found and there is an existing plugin configuration. The " +
                    "IdentityAIRoleMining plugin will not be uninstalled. Create or import an IdentityAI Configuration " +
                    "and re-run the upgrade.");
        } else {
            if (aiConfig != null) {
                info("Updating the IdentityAI Configuration for AI Access Modeling");
                String idnNowUrlAIConfig = aiConfig.getString("identityNowURL");
                // An existing identityNowURL always wins, and the plugin value only fills an empty
                // one.
                if (uiUrl != null && Util.isNullOrEmpty(idnNowUrlAIConfig)) {
                    aiConfig.put("identityNowURL", uiUrl.getValue());
                }
                int minIdentsForRoles = aiConfig.getInt("minNumIdentitiesRole");
                // Values below 1 become 20, so 0 or -3 become 20 while 5 stays 5.
                if (minIdentsForRoles < 1) {
                    aiConfig.put("minNumIdentitiesRole", 20);
                }
                // Committed before the uninstall, so the configuration change persists even if the
                // uninstall fails.
                _context.saveObject(aiConfig);
                _context.commitTransaction();
            }
            info("Removing the {0} plugin. Functionality is now part of IdentityIQ.", _accessModelingPlugin);
            PluginsService service = new PluginsService(_context);
            try {
                // An uninstall failure is logged and reported as a warning, and the upgrade still
                // completes.
                service.uninstallPlugin(amPlugin,false, Environment.getEnvironment().getPluginsCache());
            } catch (GeneralException ge) {
                _log.error(ge.getLocalizedMessage(), ge);
                warn("The IdentityAIRoleMining plugin could not be uninstalled. " + ge.getLocalizedMessage() +
                        " - Fix the problem and re-run the upgrader or manually remove the IdentityAIRoleMining plugin.");
            }
        }
    }

    /**
     * Add the new SPrights that need to be added to the AI Admin capability
     */
    private void upgradeCapability() throws GeneralException {
        try {
            Capability capability = _context.getObjectByName(Capability.class, _aiAdminCapability);

            if (capability != null) {
                List<SPRight> allRights = capability.getAllRights();
                boolean manageRolesRightAdded = addRight(allRights, _manageRolesSPRight);
                boolean manageCommonAccessRightAdded = addRight(allRights, _manageCommonAccessSPRight);
                boolean viewIdentityRightAdded = addRight(allRights, _viewIdentitySPRight);
                // The capability is saved only when at least one right was added, so a repeat run
                // writes nothing.
                if (manageRolesRightAdded || manageCommonAccessRightAdded || viewIdentityRightAdded) {
                    capability.setRights(allRights);
                    _context.saveObject(capability);
                    _context.commitTransaction();
                    _context.decache(); // Clean up
                }
            }
        } catch (Exception e) {
            // Any failure here only warns, so the plugin migration still runs.
            warn("Exception while updating Capability " + e);
        }
    }

    /**
     * Add the specified SPRight if it is not already present in the SPRights list on the Capability.
     * @param allRights the SPRights on the Capability
     * @param rightName the right to be added.
     * @return true if the right was added.
     * @throws GeneralException on errors
     */
    private boolean addRight(List<SPRight> allRights, String rightName) throws GeneralException {
        boolean rightAdded = false;
        // Rights are matched by name so that re-running the upgrade never adds a duplicate right.
        if (allRights.stream().noneMatch(spright -> rightName.equals(spright.getName()))) {
            info("Adding the {0} SPRight to the AIServicesAdministrator capabilty", rightName);
            SPRight newSPRight = _context.getObjectByName(SPRight.class, rightName);
            if (newSPRight == null) {
                // A missing SPRight only warns, and the capability gets only the rights that were
                // found.
                warn("{0} SPRight not found", rightName);
            } else {
                allRights.add(newSPRight);
                rightAdded = true;
            }
        }
        return rightAdded;
    }
}
