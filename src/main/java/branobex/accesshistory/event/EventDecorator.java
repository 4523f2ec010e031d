/*
 * Hook that receives each generated event so a caller can adjust it in place.
 */
package branobex.accesshistory.event;

import branobex.object.accesshistory.HistoricalEvent;

public interface EventDecorator {
    public void decorate(HistoricalEvent he);
}
