/*
 * Names one source for an identity attribute: an account attribute name together with its
 * application, or a rule. The application and the rule are both written to XML as references under
 * the given element names, not as full objects.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Where an identity attribute takes its value from: an attribute of an
 * application's accounts, or a rule.
 */
@XMLClass
public class AttributeSource extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    String _name;
    /**
     * Nothing here makes the application and the rule exclusive, so both can be set at the same
     * time.
     */
    Application _application;
    Rule _rule;

    public AttributeSource() {
    }

    /** The account attribute name. */
    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String s) {
        _name = s;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "ApplicationRef")
    public Application getApplication() {
        return _application;
    }

    public void setApplication(Application app) {
        _application = app;
    }

    @XMLProperty(mode = SerializationMode.REFERENCE, xmlname = "RuleRef")
    public Rule getRule() {
        return _rule;
    }

    public void setRule(Rule r) {
        _rule = r;
    }
}
