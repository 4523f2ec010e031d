/*
 * Decides whether a service definition may run on a given server. It checks the definition's
 * enabled attribute first, then matches its hosts list against the server name. Both methods are
 * static and only read the definition.
 */
package branobex.server;

import java.util.List;

import branobex.api.BranoBexContext;
import branobex.object.ServiceDefinition;
import branobex.tools.GeneralException;
import branobex.tools.Util;

/**
 * Rules deciding where a ServiceDefinition may run, shared by the Servicer
 * and by code that needs to know whether some host runs a service.
 */
public class ServicerUtil {

    /**
     * Definition attribute; "false" keeps the service from running on any host.
     */
    public static final String ATT_ENABLED = "enabled";

    /**
     * A hosts value meaning every host, like an empty one.
     */
    public static final String HOSTS_GLOBAL = "global";

    /**
     * Holds only static rules, so it is never instantiated.
     */
    private ServicerUtil() {
    }

    /**
     * True when the definition is enabled and its hosts list (comma-separated,
     * matched without case) names the server, or is empty or "global".
     *
     * @param context kept for callers; the rules only read the definition
     */
    public static boolean isServiceAllowedOnServer(BranoBexContext context, ServiceDefinition def,
                                                   String serverName)
        throws GeneralException {

        if (def == null)
            return false;
        if (!isEnabled(def))
            return false;

        String hosts = def.getHosts();
        // A blank hosts value or a lone "global" (surrounding spaces trimmed, any case) lets every
        // server run the service before any list parsing happens.
        if (Util.isNullOrEmpty(hosts) || HOSTS_GLOBAL.equalsIgnoreCase(hosts.trim()))
            return true;

        List<String> names = Util.csvToList(hosts);
        if (names != null && serverName != null) {
            for (String name : names) {
                // An entry of "global" anywhere in the list also allows every server. Otherwise
                // the trimmed entry must equal the server name ignoring case, so hosts "web1,
                // Web2" allows server "web2".
                if (HOSTS_GLOBAL.equalsIgnoreCase(name) || serverName.equalsIgnoreCase(name.trim()))
                    return true;
            }
        }
        // A null server name with a non-global hosts list, or no matching entry, leaves the
        // service off this server.
        return false;
    }

    /**
     * A definition is enabled unless its "enabled" attribute says false.
     */
    public static boolean isEnabled(ServiceDefinition def) {
        // A missing or empty attribute counts as enabled; any other value is decided by Util.atob.
        String enabled = def.getString(ATT_ENABLED);
        return Util.isNullOrEmpty(enabled) || Util.atob(enabled);
    }
}
