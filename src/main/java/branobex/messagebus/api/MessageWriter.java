package branobex.messagebus.api;

import branobex.tools.GeneralException;

/**
 * Sends messages to the one destination it was made for.
 */
public interface MessageWriter extends AutoCloseable {

    /**
     * Send the message. Failures do not throw; they come back as a FAILED
     * response whose comment tells why.
     *
     * @param msg The message to send
     * @return The outcome of the send
     */
    public MessageServiceResponse send(Message msg);

    /**
     * Release what the writer holds; the connection it was made from stays open.
     * @throws GeneralException Thrown on communication issues
     */
    @Override
    public void close() throws GeneralException;
}
