/*
 * Carries the result of one bus send or receive: a status, an optional comment, the message read
 * and, for receives, the JMS message it arrived in. Every constructor delegates to the
 * four-argument one and leaves the parts it does not take as null. The status alone drives the
 * predicates, so isMoreMessages is true only on SUCCESS and a reading loop stops on NO_MESSAGES or
 * FAILED. acknowledge passes through to the stored JMS message and wraps a JMSException in a
 * GeneralException.
 */
package branobex.messagebus.api;

import javax.jms.JMSException;

import branobex.tools.GeneralException;

/**
 * The outcome of a send or a receive: its status, a comment, and for a
 * receive the message read, along with the JMS message it came in so that
 * it can be acknowledged.
 */
public class MessageServiceResponse {

    private final String comment;

    private final ResponseStatus status;

    private final Message message;

    /**
     * The JMS message received, null for sends.
     */
    private final javax.jms.Message jmsMessage;

    /**
     * For sends and failures: no message and no JMS message is kept, so acknowledge on this
     * response does nothing.
     */
    public MessageServiceResponse(String comment, ResponseStatus status) {
        this(comment, status, null, null);
    }

    /**
     * Keeps no JMS message, so acknowledge does nothing even when this response reports a receive.
     */
    public MessageServiceResponse(ResponseStatus status, Message message) {
        this(null, status, message, null);
    }

    public MessageServiceResponse(ResponseStatus status, Message message, javax.jms.Message jmsMessage) {
        this(null, status, message, jmsMessage);
    }

    public MessageServiceResponse(String comment, ResponseStatus status, Message message,
                                  javax.jms.Message jmsMessage) {
        this.comment = comment;
        this.status = status;
        this.message = message;
        this.jmsMessage = jmsMessage;
    }

    public String getComment() {
        return comment;
    }

    public ResponseStatus getStatus() {
        return status;
    }

    public Message getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return status == ResponseStatus.SUCCESS;
    }

    public boolean isFailed() {
        return status == ResponseStatus.FAILED;
    }

    /**
     * @return True when the receive found no message.
     */
    public boolean isEmpty() {
        return status == ResponseStatus.NO_MESSAGES;
    }

    /**
     * @return True when more messages may follow this one: after a message
     *   was read. An empty or failed receive ends a reading loop.
     */
    public boolean isMoreMessages() {
        return isSuccess();
    }

    /**
     * Acknowledge the received message, so the broker does not deliver it
     * again. Only readers in client acknowledge mode need this; in automatic
     * mode, and for sends, it does nothing.
     *
     * @throws GeneralException When the broker cannot take the acknowledgement
     */
    public void acknowledge() throws GeneralException {
        // Null for sends and for responses built without the JMS message; the acknowledgement is
        // then skipped rather than failing.
        if (jmsMessage != null) {
            try {
                jmsMessage.acknowledge();
            } catch (JMSException e) {
                throw new GeneralException("Unable to acknowledge the message: " + e.getMessage(), e);
            }
        }
    }

    @Override
    public String toString() {
        // With a comment this gives e.g. "FAILED: no connection"; without one just the status
        // name, e.g. "SUCCESS".
        return status + (comment != null ? ": " + comment : "");
    }
}
