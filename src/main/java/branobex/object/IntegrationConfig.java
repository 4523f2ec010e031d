/*
 * Holds one integration's configuration as a serializable object: the executor class name, a
 * settings map passed to that executor, and the applications routed to it, which are written by
 * reference. The only logic is managesApplication, a linear name lookup over that list. Every
 * other member reads or replaces a field directly, so the setters keep whatever list or map they
 * are handed.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The configuration of an integration with an outside system. The executor is the name of
 * the class that IntegrationManager loads to carry out the integration's requests; the
 * attributes are the settings handed to it (a remote integration's url, username and
 * password); the applications are those whose account requests go to this integration.
 */
@XMLClass
public class IntegrationConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private String _executor;

    private Attributes<String, Object> _attributes;

    private List<Application> _applications;

    public IntegrationConfig() {
    }

    /**
     * Fully qualified name of the executor class; null when none is set.
     */
    @XMLProperty
    public String getExecutor() {
        return _executor;
    }

    public void setExecutor(String executor) {
        _executor = executor;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> atts) {
        _attributes = atts;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "ManagedApplications")
    public List<Application> getApplications() {
        return _applications;
    }

    public void setApplications(List<Application> apps) {
        _applications = apps;
    }

    /**
     * True when the named application is among those this integration manages.
     */
    public boolean managesApplication(String appName) {
        // A null name or an unset list gives false instead of failing. Matching is exact and
        // case-sensitive on Application.getName, and null entries in the list are skipped. For
        // example, with applications named "LDAP" and "HR", "ldap" returns false.
        if (appName != null && _applications != null) {
            for (Application app : _applications) {
                if (app != null && appName.equals(app.getName()))
                    return true;
            }
        }
        return false;
    }
}
