/*
 * Adds a script language and source to the inherited BranoBexObject fields, both as XML
 * properties; RuleRunner.runRule receives the whole Rule along with its argument map.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A named, stored piece of script that the RuleRunner runs with a map of arguments.
 */
@XMLClass
public class Rule extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Script language; null means beanshell.
     */
    private String _language;

    private String _source;

    public Rule() {
    }

    @XMLProperty
    public String getLanguage() {
        return _language;
    }

    public void setLanguage(String language) {
        _language = language;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getSource() {
        return _source;
    }

    public void setSource(String source) {
        _source = source;
    }

    @Override
    public boolean hasAssignedScope() {
        // Returns false for every rule, whatever its fields hold.
        return false;
    }
}
