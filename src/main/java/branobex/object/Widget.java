/*
 * Adds only a title to the common object fields, and the title is written to XML through its
 * annotated getter. Nothing here tells a message key from plain text.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A panel users can place on their home page.
 */
@XMLClass
public class Widget extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    String _title;

    public Widget() {
    }

    /**
     * The title shown on the panel: a message key or plain text.
     */
    @XMLProperty
    public String getTitle() {
        return _title;
    }

    public void setTitle(String title) {
        _title = title;
    }
}
