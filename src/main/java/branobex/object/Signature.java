/*
 * Holds only the signature text, written through getText in ELEMENT mode; the class extends
 * AbstractXmlObject rather than BranoBexObject.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The signature an email template carries for the messages sent from it.
 */
@XMLClass
public class Signature extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; no default text is supplied.
     */
    private String _text;

    public Signature() {
    }

    /**
     * The signature text.
     */
    @XMLProperty(mode = SerializationMode.ELEMENT)
    public String getText() {
        return _text;
    }

    public void setText(String text) {
        _text = text;
    }
}
