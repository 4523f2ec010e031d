/*
 * Base class for plugin REST resources. It skips endpoint authorization entirely when the
 * logged-in user has the "SystemAdministrator" capability, and it hands database connections and
 * statement preparation to PluginBaseHelper. Subclasses must supply the plugin name.
 */
package branobex.rest.plugin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import branobex.authorization.Authorizer;
import branobex.plugin.PluginBaseHelper;
import branobex.plugin.PluginContext;
import branobex.rest.BaseListResource;
import branobex.rest.BaseResource;
import branobex.tools.GeneralException;

public abstract class BasePluginResource extends BaseListResource implements PluginContext {

    public BasePluginResource() {
    }

    protected BasePluginResource(BaseResource parent) {
        super(parent);
    }

    /**
     * Checks for permission to hit REST endpoints. System admins should bypass endpoint authorization.
     */
    @Override
    protected void authorize(Authorizer... authorizers) throws GeneralException {
        if (!isSystemAdmin()) {
            super.authorize(authorizers);
        }
    }

    /**
     * Left abstract, so every concrete plugin resource must report its own name.
     */
    @Override
    public abstract String getPluginName();

    @Override
    public Connection getConnection() throws GeneralException {
        return PluginBaseHelper.getConnection();
    }

    /**
     * Prepares a statement on the given connection with the parameters bound.
     */
    protected PreparedStatement prepareStatement(Connection connection, String sql, Object... params) throws SQLException {
        return PluginBaseHelper.prepareStatement(connection, sql, params);
    }

    /**
     * Capability check on the logged-in user. A GeneralException from the user lookup propagates,
     * so authorize fails rather than bypassing.
     */
    private boolean isSystemAdmin() throws GeneralException {
        return getLoggedInUser().getCapabilityManager().hasCapability("SystemAdministrator");
    }

}
