/*
 * Pairs a URL pattern with a comma-separated list of right names, both written to XML through the
 * annotated getters. This class does no matching against the pattern and no rights check.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A page of the web application (by URL pattern) and the rights a user needs to open
 * it. The list is kept in the "WebResource" configuration.
 */
@XMLClass
public class WebResource extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields are package-private and stay null until set.
     */
    String _url;
    String _rights;

    public WebResource() {
    }

    /**
     * The URL pattern, relative to the application, for example "debug/connections.*".
     */
    @XMLProperty
    public String getUrl() {
        return _url;
    }

    public void setUrl(String url) {
        _url = url;
    }

    /**
     * Comma-separated names of the rights; holding any one of them opens the page.
     */
    @XMLProperty
    public String getRights() {
        return _rights;
    }

    public void setRights(String rights) {
        _rights = rights;
    }
}
