/*
 * Holds a single sender name that travels in a message's JSON. The no-argument constructor leaves
 * it null, and toString then returns null as well.
 */
package branobex.messagebus.api;

/**
 * Who sent a message, carried inside the message's JSON. Kept light: a
 * sender that needs more puts something in the sender string the receiver
 * can rebuild it from.
 */
public class SenderContext {

    /**
     * The name of the sender, e.g. "POLL".
     */
    private String sender;

    public SenderContext() {
    }

    public SenderContext(String sender) {
        this.sender = sender;
    }

    public String getSender() {
        return sender;
    }

    @Override
    public String toString() {
        return sender;
    }
}
