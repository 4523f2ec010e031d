package branobex.plugin;

import java.sql.Connection;

import branobex.tools.GeneralException;

/**
 * What plugin code (services, policy executors, REST resources) offers: the
 * name of its plugin and a database connection.
 */
public interface PluginContext {

    /**
     * The name of the plugin this code belongs to.
     */
    String getPluginName();

    /**
     * A new database connection; the caller closes it.
     */
    Connection getConnection() throws GeneralException;
}
