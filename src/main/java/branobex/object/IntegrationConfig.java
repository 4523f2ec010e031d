package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The configuration of an integration with an outside system. The executor is the name of
 * the class that IntegrationManager loads to carry out the integration's requests.
 */
@XMLClass
public class IntegrationConfig extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    private String _executor;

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
}
