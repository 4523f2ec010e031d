/*
 * Static helpers for plugin code that reach the process-wide Environment: one tells whether a
 * plugin can be loaded, and the others open a connection and bind a statement on it. The caller
 * owns the connections and statements handed out here and must close them.
 */
package branobex.plugin;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.sql.DataSource;

import branobex.server.Environment;
import branobex.tools.GeneralException;

/**
 * What plugin code shares: the plugin cache and the database connection.
 */
public class PluginBaseHelper {

    private PluginBaseHelper() {
    }

    /**
     * Whether the named plugin is installed and cached.
     */
    public static boolean isCached(String pluginName) {
        PluginsCache cache = Environment.getEnvironment().getPluginsCache();
        // With no cache yet, every plugin counts as not cached; the cache's own isCached may read
        // the plugin from the database.
        return cache != null && cache.isCached(pluginName);
    }

    /**
     * A new connection from the program's data source. The caller closes it.
     */
    public static Connection getConnection() throws GeneralException {
        DataSource ds = Environment.getEnvironment().getSpringDataSource();
        if (ds == null) {
            throw new GeneralException("No data source is configured");
        }
        try {
            return ds.getConnection();
        } catch (SQLException e) {
            throw new GeneralException("Unable to get a database connection", e);
        }
    }

    /**
     * Prepares the statement and binds the parameters in order.
     */
    public static PreparedStatement prepareStatement(Connection connection, String sql, Object... params)
        throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql);
        try {
            if (params != null) {
                for (int i = 0; i < params.length; i++) {
                    // JDBC parameters count from 1, so params[0] binds to the first placeholder.
                    statement.setObject(i + 1, params[i]);
                }
            }
        } catch (SQLException e) {
            // The statement is closed before rethrowing, because the caller never receives it and
            // so cannot close it.
            statement.close();
            throw e;
        }
        return statement;
    }
}
