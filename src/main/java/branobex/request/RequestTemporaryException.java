package branobex.request;

import branobex.tools.GeneralException;
import branobex.tools.Message;

/**
 * Exception that can be thrown by an RequestExecutor to indicate a
 * temporary failure of the request.
 *
 */
public class RequestTemporaryException extends GeneralException
{
   /**
    * Fixed so serialized instances stay compatible across builds of this class.
    */
   private static final long serialVersionUID = -7262038632613643834L;

    /**
     * Carries neither a message nor a cause.
     */
    public RequestTemporaryException() {
    }

    public RequestTemporaryException(Message message) {
        super(message);
    }

    public RequestTemporaryException(Message message, Throwable t) {
        super(message, t);
    }

    public RequestTemporaryException(String message) {
        super(message);
    }

    public RequestTemporaryException(Throwable t) {
        super(t);
    }

    public RequestTemporaryException(String message, Throwable t) {
        super(message, t);
    }

}
