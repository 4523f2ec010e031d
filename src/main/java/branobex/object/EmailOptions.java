/*
 * Carries the per-send settings for one email as a plain XML bean. Every field is stored as given,
 * with no copy or check. The three delivery flags default to false, and the recipient strings,
 * variables and attachments are null until set. Reading from the variables goes through
 * Util.getString, so callers can get text without casting.
 */
package branobex.object;

import java.util.List;
import java.util.Map;

import branobex.tools.Util;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * How one email is sent: recipients that replace the template's, the variables its
 * $(name) references are rendered with, files to attach, and delivery settings.
 */
@XMLClass
public class EmailOptions extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    private String _to;
    private String _cc;
    /**
     * Stored by reference, so changes the caller later makes to the map show up here.
     */
    private Map<String, Object> _variables;
    private List<EmailFileAttachment> _attachments;

    /**
     * Name of a file to attach; when set the mail goes through SMTP.
     */
    private String _fileName;

    /**
     * All three flags are false on a new instance, so mail uses the normal delivery path unless a
     * caller sets one.
     */
    private boolean _sendImmediate;
    private boolean _forceImmediate;
    private boolean _noRetry;

    public EmailOptions() {
    }

    @XMLProperty
    public String getTo() {
        return _to;
    }

    public void setTo(String to) {
        _to = to;
    }

    @XMLProperty
    public String getCc() {
        return _cc;
    }

    public void setCc(String cc) {
        _cc = cc;
    }

    @XMLProperty
    public Map<String, Object> getVariables() {
        return _variables;
    }

    public void setVariables(Map<String, Object> variables) {
        _variables = variables;
    }

    /**
     * A variable as text, or null.
     */
    public String getString(String name) {
        // Reads one entry of the variables map by name. Turning a non-string value into text is
        // left to Util.getString.
        return Util.getString(_variables, name);
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<EmailFileAttachment> getAttachments() {
        return _attachments;
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void setAttachments(List attachments) {
        _attachments = attachments;
    }

    @XMLProperty
    public String getFileName() {
        return _fileName;
    }

    public void setFileName(String fileName) {
        _fileName = fileName;
    }

    @XMLProperty
    public boolean isSendImmediate() {
        return _sendImmediate;
    }

    public void setSendImmediate(boolean b) {
        _sendImmediate = b;
    }

    @XMLProperty
    public boolean isForceImmediate() {
        return _forceImmediate;
    }

    public void setForceImmediate(boolean b) {
        _forceImmediate = b;
    }

    @XMLProperty
    public boolean isNoRetry() {
        return _noRetry;
    }

    public void setNoRetry(boolean b) {
        _noRetry = b;
    }
}
