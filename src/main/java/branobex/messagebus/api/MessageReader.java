package branobex.messagebus.api;

import java.util.concurrent.TimeUnit;

import branobex.tools.GeneralException;

/**
 * A message reader which allows blocking receives to an attached destination. 
 * All readers must also allow recovery in the case of exceptions and the 
 * like.
 *
 */
public interface MessageReader extends AutoCloseable {
    /**
     * Blocking call to retrieve a MessageServiceResponse. This call
     * blocks until a message is received or the timeout elapses.
     * 
     * @param timeout The maximum amount of time to block
     * @param unit The unit of the timeout
     * @return A MessageServiceResponse. If null, the call has timed out.
     * @throws GeneralException Thrown on general message server errors
     */
    public MessageServiceResponse receive(long timeout, TimeUnit unit) throws GeneralException;
    
    /**
     * Recover the reader in case of some exception. This might
     * reestablish connections or it might just reset the
     * reader state to something consistent in case of exception.
     * @throws GeneralException
     */
    public void recover() throws GeneralException;
}
