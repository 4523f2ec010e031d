/*
 * Creates message services of the configured type and keeps each one it creates in a shared list,
 * so that shutdown can close them later. Only the type string "activemq" produces an
 * ActiveMQ-backed service and manager; any other value, or no type at all, yields null. Whether
 * the bus is enabled comes from a boolean configuration flag, read through a private context.
 */
package branobex.messagebus.api;

import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.api.BranoBexFactory;
import branobex.messagebus.impl.ActiveMQMessageService;
import branobex.messagebus.impl.ActiveMQMessageServiceManager;
import branobex.server.Environment;
import branobex.tools.GeneralException;

public class MessageServiceFactory {
   private static final Log log = LogFactory.getLog(MessageServiceFactory.class);

   public static String  MESSAGE_BUS_ENABLED = "messageBusEnabled";
   public static String  ACTIVEMQ_TYPE = "activemq";
   public static String  MEMORY_TYPE = "memory";

   private ActiveMQMessageServiceManager activemqMessageServiceManager;

   private String type;

   private CopyOnWriteArrayList<MessageService> messageServiceList;

   /**
    * Copy-on-write lets shutdown iterate the list while other threads add to it, without a
    * ConcurrentModificationException.
    */
   public MessageServiceFactory() {
      this.messageServiceList = new CopyOnWriteArrayList<>();
   }

   public static MessageServiceFactory getInstance() {
      return Environment.getEnvironment().getMessageServiceFactory();
   }

   public boolean isEnabled() {
      BranoBexContext ctx = null;

      boolean enabled = false;

      try {

         // The context is opened only for this check and is released in finally, even after the
         // return below; if it cannot be acquired, the method returns false.
         ctx = BranoBexFactory.createPrivateContext();

         return isEnabled(ctx);
      } catch (GeneralException e) {
         log.error("Unable to acquire private context for configuration check " + e.getLocalizedMessage());
      } finally {
         if (null != ctx) {
            try {
               BranoBexFactory.releasePrivateContext(ctx);
            } catch (GeneralException e) {
               log.error("Unable to release private context for configuration check " + e.getLocalizedMessage());
            }
         }
      }
      return enabled;
   }

   public boolean isEnabled(BranoBexContext ctx) {
      try {
         // A configuration error counts as disabled, so a missing flag turns the bus off.
         return ctx.getConfiguration().getBoolean(MESSAGE_BUS_ENABLED);
      } catch (GeneralException ex) {
         return false;
      }
   }

   public MessageServiceManager getMessageServiceManager() {
      // Returns null for every non-activemq type, including an unset type.
      return isActivemq() ? activemqMessageServiceManager : null;
   }

   public void setActivemqMessageServiceManager(ActiveMQMessageServiceManager activemqMessageServiceManager) {
      this.activemqMessageServiceManager = activemqMessageServiceManager;
   }

   public MessageService createMessageService() throws GeneralException {
      if (isActivemq()) {
         // The service gets the shared list and is then added to that same list.
         ActiveMQMessageService messageService =
                 new ActiveMQMessageService(messageServiceList);

         messageServiceList.add(messageService);

         return messageService;
      }
      return null;
   }

   public void release(MessageService messageService) {
      if (null != messageService) {
         try {
            // Close failures are logged and swallowed, so one bad service does not stop shutdown
            // from releasing the rest.
            messageService.close();
         }
         catch (Exception ex) {
            log.error("Unable to close message service");
         }
      }
   }

   public void shutdown() {
      log.debug("Message service factory shutdown started.");
      // When the flag reads false, nothing is released, even if services were created earlier.
      if (isEnabled() && !messageServiceList.isEmpty()) {
            log.debug(String.format("Releasing [%d] instances ...", messageServiceList.size()));
            for (MessageService messageService : messageServiceList) {
               release(messageService);
            }
      }
   }

   public String getType() {
      return type;
   }

   public void setType(String type) {
      this.type = type;
   }

   private boolean isActivemq() {
      return ACTIVEMQ_TYPE.equals(this.type);
   }
}
