/*
 * Holds one recommendation reason as a message key plus an ordered list of arguments, both written
 * to XML, to be turned into text later.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One reason given for a recommendation: a message catalog key and the arguments of the
 * message. ReasonLocalizer turns it into text.
 */
@XMLClass
public class Reason extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    private String _messageKey;

    /**
     * Stored as given, not copied; null and empty both mean no arguments.
     */
    private List<Object> _parameters;

    public Reason() {
    }

    /**
     * A reason without arguments. A plain reason text may be given as the key: a key the
     * catalog does not know is shown as it is.
     */
    public Reason(String messageKey) {
        _messageKey = messageKey;
    }

    @XMLProperty
    public String getMessageKey() {
        return _messageKey;
    }

    public void setMessageKey(String messageKey) {
        _messageKey = messageKey;
    }

    /**
     * The arguments of the message, in order; null when it has none.
     */
    @XMLProperty(mode = SerializationMode.LIST)
    public List<Object> getParameters() {
        return _parameters;
    }

    public void setParameters(List<Object> parameters) {
        _parameters = parameters;
    }

    @Override
    public String toString() {
        // With a null or empty argument list only the key is printed. A key k with arguments [a,
        // 3] prints k [a, 3], and a null key with none prints null.
        return (_parameters == null || _parameters.isEmpty())
            ? String.valueOf(_messageKey) : _messageKey + " " + _parameters;
    }
}
