/*
 * A plain XML value object holding a target, a comma-separated rights string and a free note;
 * nothing here parses or checks the rights.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Rights on a target, for example "read, write" on a table or a folder.
 */
@XMLClass
public class Permission extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * Names what the rights apply to, such as a table or a folder; null until set.
     */
    String _target;
    String _rights;
    String _annotation;

    public Permission() {
    }

    @XMLProperty
    public String getTarget() {
        return _target;
    }

    public void setTarget(String s) {
        _target = s;
    }

    /** The rights, comma separated. */
    @XMLProperty
    public String getRights() {
        return _rights;
    }

    public void setRights(String s) {
        _rights = s;
    }

    /** A free note from the application about this permission. */
    @XMLProperty
    public String getAnnotation() {
        return _annotation;
    }

    public void setAnnotation(String s) {
        _annotation = s;
    }
}
