package branobex.messagebus.api;

/**
 * The outcome of a send to or a receive from the message bus.
 */
public enum ResponseStatus {

    /**
     * The message was sent, or a message was received.
     */
    SUCCESS,

    /**
     * The send or receive went wrong; the response's comment tells why.
     */
    FAILED,

    /**
     * The receive waited its time out and found no message.
     */
    NO_MESSAGES
}
