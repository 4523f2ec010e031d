/*
 * Records the outcome of a provisioning call and converts it two ways: to XML through annotated
 * getters, and to a string-keyed map through toMap. Errors and warnings are held once, as Message
 * lists that the public accessors and add methods work on. Private text getters and setters turn
 * those lists into string lists and back for XML, and toTexts serves both the XML path and toMap.
 */
package branobex.object;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import branobex.tools.Message;
import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * The outcome of provisioning a plan or one of its requests: a status, the
 * request id the target system gave, the errors and warnings, and the resource
 * object the target returned.
 *
 * Errors and warnings are Messages in memory; in XML they are kept as their
 * rendered text.
 */
@XMLClass
public class ProvisioningResult extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /** Keys of the map form, the same as the integration layer's RequestResult. */
    public static final String ATT_STATUS = "status";
    public static final String ATT_REQUEST_ID = "requestID";
    public static final String ATT_WARNINGS = "warnings";
    public static final String ATT_ERRORS = "errors";
    public static final String ATT_RETRY_INTERVAL = "retryInterval";
    public static final String ATT_TARGET_INTEGRATION = "targetIntegration";

    String _status;
    String _requestID;
    String _targetIntegration;
    /**
     * Zero by default, which toMap treats as unset.
     */
    int _retryInterval;
    List<Message> _errors;
    List<Message> _warnings;
    ResourceObject _object;

    public ProvisioningResult() {
    }

    @XMLProperty
    public String getStatus() {
        return _status;
    }

    public void setStatus(String s) {
        _status = s;
    }

    @XMLProperty
    public String getRequestID() {
        return _requestID;
    }

    public void setRequestID(String s) {
        _requestID = s;
    }

    /**
     * Name of the integration that handled the request, when it is not the
     * application's own connector.
     */
    @XMLProperty
    public String getTargetIntegration() {
        return _targetIntegration;
    }

    public void setTargetIntegration(String s) {
        _targetIntegration = s;
    }

    /**
     * Seconds to wait before a retry, when the status is retry.
     */
    @XMLProperty
    public int getRetryInterval() {
        return _retryInterval;
    }

    public void setRetryInterval(int i) {
        _retryInterval = i;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public ResourceObject getObject() {
        return _object;
    }

    public void setObject(ResourceObject obj) {
        _object = obj;
    }

    /**
     * Not annotated: the XML form of errors is read and written only through getErrorTexts and
     * setErrorTexts below.
     */
    public List<Message> getErrors() {
        return _errors;
    }

    public void setErrors(List<Message> errors) {
        _errors = errors;
    }

    public List<Message> getWarnings() {
        return _warnings;
    }

    public void setWarnings(List<Message> warnings) {
        _warnings = warnings;
    }

    /**
     * Add an error; the text is kept as the message key, so a catalog key is
     * localized and plain text shows as it is.
     */
    public void addError(String error) {
        // A null error is ignored; the list is created on first add, so it stays null until then
        // and getErrors may return null.
        if (error != null) {
            if (_errors == null)
                _errors = new ArrayList<Message>();
            _errors.add(new Message(Message.Type.Error, error));
        }
    }

    /**
     * Same as addError, but the message is created with the Warn type and goes to the warnings
     * list.
     */
    public void addWarning(String warning) {
        if (warning != null) {
            if (_warnings == null)
                _warnings = new ArrayList<Message>();
            _warnings.add(new Message(Message.Type.Warn, warning));
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // XML form of the messages
    //
    //////////////////////////////////////////////////////////////////////

    @XMLProperty(mode = SerializationMode.LIST, xmlname = "Errors")
    private List<String> getErrorTexts() {
        return toTexts(_errors);
    }

    private void setErrorTexts(List<String> texts) {
        // Replaces the whole error list; each element becomes a new Error message whose key is the
        // rendered text, so the original key is not kept after an XML round trip.
        _errors = toMessages(texts, Message.Type.Error);
    }

    @XMLProperty(mode = SerializationMode.LIST, xmlname = "Warnings")
    private List<String> getWarningTexts() {
        return toTexts(_warnings);
    }

    private void setWarningTexts(List<String> texts) {
        // Replaces the whole warning list the same way, with Warn messages.
        _warnings = toMessages(texts, Message.Type.Warn);
    }

    private static List<String> toTexts(List<Message> msgs) {
        // Null and empty both give null, so an empty list writes nothing to XML and puts a null
        // value in toMap.
        if (msgs == null || msgs.isEmpty())
            return null;
        List<String> texts = new ArrayList<String>();
        for (Message m : msgs) {
            // Null entries are skipped, so the text list can be shorter than the message list.
            if (m != null)
                texts.add(m.getLocalizedMessage());
        }
        return texts;
    }

    private static List<Message> toMessages(List<String> texts, Message.Type type) {
        // Null input gives null; null strings inside the list are not filtered and become
        // messages.
        if (texts == null)
            return null;
        List<Message> msgs = new ArrayList<Message>();
        for (String s : texts)
            msgs.add(new Message(type, s));
        return msgs;
    }

    //////////////////////////////////////////////////////////////////////
    //
    // Map form
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The map form sent to remote integrations: status, request id, the error
     * and warning texts, and the retry interval and integration when set.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<String, Object>();
        // Status, request id, warnings and errors are always put, even as null values, which
        // HashMap allows, so a reader sees every one of these keys.
        map.put(ATT_STATUS, _status);
        map.put(ATT_REQUEST_ID, _requestID);
        map.put(ATT_WARNINGS, toTexts(_warnings));
        map.put(ATT_ERRORS, toTexts(_errors));
        // Only a positive interval is put, boxed as an Integer; for example 30 is sent, while 0 or
        // a negative value leaves the key out.
        if (_retryInterval > 0)
            map.put(ATT_RETRY_INTERVAL, _retryInterval);
        // The integration key is present only when a name was set.
        if (_targetIntegration != null)
            map.put(ATT_TARGET_INTEGRATION, _targetIntegration);
        return map;
    }
}
