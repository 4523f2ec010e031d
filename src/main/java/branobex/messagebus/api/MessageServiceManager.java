/*
 * Lifecycle contract for a message service manager: start it, stop it, and ask whether it is
 * started.
 */
package branobex.messagebus.api;

import branobex.tools.GeneralException;

/**
 * The message service manager.
 *
 */
public interface MessageServiceManager {

   void start() throws GeneralException;

   void stop() throws GeneralException;

   boolean isStarted() throws GeneralException;
}
