/*
 * Holds a language and source pair like Rule's, but as an AbstractXmlObject embedded in its owner
 * rather than a BranoBexObject. Scriptlet builds one from the body of a script: value.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A piece of script kept inside another object (a form field, a selector, a transformer),
 * run by the RuleRunner.
 */
@XMLClass
public class Script extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * Script language; null means beanshell.
     */
    private String _language;

    private String _source;

    public Script() {
    }

    public Script(String source) {
        // Only the source is set, so the language stays null.
        _source = source;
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
}
