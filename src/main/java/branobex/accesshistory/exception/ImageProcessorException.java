/*
 * A checked exception outside the MessageReceivedException family, so a catch for read outcomes
 * never takes it. Its two constructors carry a message and, optionally, the cause of the failure.
 */
package branobex.accesshistory.exception;

/**
 * An image processor failed on a message. The message has been re-queued, and the consumer
 * loop catches this and keeps reading.
 */
public class ImageProcessorException extends Exception {

    public ImageProcessorException(String message) {
        super(message);
    }

    public ImageProcessorException(String message, Throwable cause) {
        super(message, cause);
    }
}
