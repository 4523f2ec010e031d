/*
 * Shared base whose old and new values both pass through AccessHistoryUtil.deAtAtNullify and are
 * cast to String, so a non-String result throws ClassCastException.
 */
package branobex.accesshistory.event;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.object.accesshistory.HistoricalEvent;

public abstract class BaseEventGenerator<T extends HistoricalEvent> implements HistoricalEventGenerator<T> {

   @Override
   public String getOldValue(PatchEvent patchEvent) {
      return (String) AccessHistoryUtil.deAtAtNullify(patchEvent.getOldValue());
   }

   @Override
   public String getNewValue(PatchEvent patchEvent) {
      return (String) AccessHistoryUtil.deAtAtNullify(patchEvent.getNewValue());
   }
}
