/*
 * Keeps the messages added to it in the order they arrive, in a list the caller reads back.
 */
package branobex.api;

import java.util.ArrayList;
import java.util.List;

import branobex.tools.Message;

/**
 * Collects the messages of a piece of work (a phase transition, a sign-off)
 * for its caller to report.
 */
public class MessageRepository implements MessageAccumulator {

    private final List<Message> _messages = new ArrayList<Message>();

    public MessageRepository() {
    }

    public void addMessage(Message message) {
        // Null messages are dropped, so the list never holds null and hasErrors needs no null
        // check.
        if (message != null)
            _messages.add(message);
    }

    public void addMessages(List<Message> messages) {
        if (messages != null) {
            for (Message m : messages)
                addMessage(m);
        }
    }

    public List<Message> getMessages() {
        // The live list is returned, so any changes the caller makes to it also affect hasErrors.
        return _messages;
    }

    /**
     * True when an error was added.
     */
    public boolean hasErrors() {
        for (Message m : _messages) {
            if (m.getType() == Message.Type.Error)
                return true;
        }
        return false;
    }
}
