/*
 * Holds a home page link whose only own value is its action text, stored and returned unchanged
 * and written to XML; the constants are the known action values.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A link on the home page that starts an action, such as launching a workflow or
 * requesting access.
 */
@XMLClass
public class QuickLink extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * The action of links that launch a workflow. It also prefixes the outcome
     * ("workflow:LINKNAME") by which the page returns to the link.
     */
    public static final String ACTION_WORKFLOW = "workflow";

    /**
     * The action of links that open the access request pages; their request options
     * are kept under this name.
     */
    public static final String LCM_ACTION_REQUEST_ACCESS = "requestAccess";

    /**
     * Null until set; nothing here checks it against the constants.
     */
    String _action;

    public QuickLink() {
    }

    @XMLProperty
    public String getAction() {
        return _action;
    }

    public void setAction(String action) {
        _action = action;
    }
}
