/*
 * Carries validation messages as an exception: each constructor fills one message list, from
 * nothing, a single error key with arguments, an array or a caller's list, and addMessage appends
 * to it.
 */
package branobex.service;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.GeneralException;
import branobex.tools.Message;

public class ValidationException extends GeneralException {
	
	/**
	 * The validation messages carried by this exception.
	 */
    private List<Message> messages;

    public ValidationException() {
    	this(new Message[]{});
    }
    
    /**
     * Wraps the key and arguments in a single message of type Error.
     */
    public ValidationException(String messageKey, Object... args) {
    	this(new Message(Message.Type.Error, messageKey, args));
    }
    
	public ValidationException(Message... theMessages) {
    	this.messages =  new ArrayList<Message>();
    	for (Message message : theMessages) {
    		this.addMessage(message);
    	}
    }
    
	public ValidationException(List<Message> messages) {
    	// Stored without copying, so addMessage writes into the caller's list.
    	this.messages =  messages;
    }
    
    public void addMessage(Message message) {
    	this.messages.add(message);
    }
    
    public List<Message> getMessages() {
        return this.messages;
    }
}
