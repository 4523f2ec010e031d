package branobex.request;

import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Exception type that can be thrown by an RequestExecutor to indicate a
 * permanent failure of the request.
 *
 */
public class RequestPermanentException extends GeneralException
{
   /**
    * Fixed so serialized instances stay compatible across builds of this class.
    */
   private static final long serialVersionUID = -6017833256378385673L;

    public RequestPermanentException() {
    }

    public RequestPermanentException(Message message) {
        super(message);
    }

    public RequestPermanentException(Message message, Throwable nested) {
        super(message, nested);
    }

    public RequestPermanentException(String message) {
        super(message);
    }

    /**
     * Wraps a cause with no separate message.
     */
    public RequestPermanentException(Throwable t) {
        super(t);
    }

    public RequestPermanentException(String message, Throwable t) {
        super(message, t);
    }

}
