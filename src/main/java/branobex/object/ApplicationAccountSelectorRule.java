/*
 * Pairs one Application with one Rule as an XML-serializable object, and marks both getters to
 * serialize their values in reference mode under the names ApplicationRef and RuleRef.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

@XMLClass
public class ApplicationAccountSelectorRule extends AbstractXmlObject
{
    //////////////////////////////////////////////////////////////////////
    //
    // Fields
    //
    //////////////////////////////////////////////////////////////////////

    Application _application;

    /**
     * Both fields are package-private and may be null: the no-argument constructor leaves them
     * unset, and neither the two-argument constructor nor the setters check their arguments.
     */
    Rule _rule;
    

    //////////////////////////////////////////////////////////////////////
    //
    // Constructor
    //
    //////////////////////////////////////////////////////////////////////

    public ApplicationAccountSelectorRule() {
    }

    public ApplicationAccountSelectorRule(Application app, Rule rule) {
	_application = app;
	_rule = rule;
    }


    //////////////////////////////////////////////////////////////////////
    //
    // Accessors
    //
    //////////////////////////////////////////////////////////////////////
    
    @XMLProperty(mode=SerializationMode.REFERENCE,xmlname="ApplicationRef")
    public Application getApplication() {
	return _application;
    }

    public void setApplication(Application app) {
	_application = app;
    }

    @XMLProperty(mode=SerializationMode.REFERENCE,xmlname="RuleRef")
    public Rule getRule() {
	return _rule;
    }

    public void setRule(Rule rule) {
	_rule = rule;
    }

}
