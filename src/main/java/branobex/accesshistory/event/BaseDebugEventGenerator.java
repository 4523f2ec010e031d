/*
 * Base for generators that create no historical events: the type is fixed to Debugging, and
 * generateFrom logs each patch event in the context when debug logging is on, then returns an
 * empty list. Subclasses supply only the category.
 */
package branobex.accesshistory.event;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.PatchEvent;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;

public abstract class BaseDebugEventGenerator extends BaseEventGenerator {

   private final static Log log = LogFactory.getLog(BaseDebugEventGenerator.class);

   @Override
   public abstract HistoricalEvent.EventCategory getEventCategory();

   @Override
   public HistoricalEvent.EventType getEventType() {
      return HistoricalEvent.EventType.Debugging;
   }

   @Override
   public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext generatorContext) {
      List<HistoricalIdentityEvent> events = new ArrayList<>();

      // The guard skips building each event's string when debug output is off.
      if (log.isDebugEnabled()) {
         for(PatchEvent pe: generatorContext.getPatchEvents()) {
            log.debug(pe.toString());
         }
      }

      return events;
   }
}
