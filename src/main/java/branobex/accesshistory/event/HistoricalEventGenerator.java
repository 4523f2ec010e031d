/*
 * Defines a generator that turns the contents of an EventGeneratorContext into historical events
 * of type T and reports their event type and category. Implementers supply the plain generateFrom
 * and the old and new values of a patch event. The add and remove helpers classify a patch event
 * by its change type, and null counts as neither.
 */
package branobex.accesshistory.event;

import java.util.List;

import branobex.accesshistory.changeevent.EventType;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.object.accesshistory.HistoricalEvent;

public interface HistoricalEventGenerator<T extends HistoricalEvent> {

    public List<T> generateFrom(EventGeneratorContext context);

    /**
     * Returns null without generating anything when the context or the decorator is null.
     * Otherwise it decorates each non-null event in the generated list in place and returns that
     * same list.
     */
    default public List<T> generateFrom(EventGeneratorContext context, EventDecorator decorator) {
        List<T> heList = null;
        if (context != null && decorator != null) {
            heList = generateFrom(context);
            if (heList != null && decorator != null) {
                for(HistoricalEvent he : heList) {
                    if (he != null) {
                        decorator.decorate(he);
                    }
                }
            }
        }
        return heList;
    }

    public HistoricalEvent.EventType getEventType();
    public HistoricalEvent.EventCategory getEventCategory();

    public String getOldValue(PatchEvent pe);
    public String getNewValue(PatchEvent pe);


    default public boolean isAddProp(PatchEvent pe) {
        return (pe != null) ? EventType.PROPERTY_ADDED.equals(pe.getEventType()) : false;
    }
    default public boolean isRemoveProp(PatchEvent pe) {
        return (pe != null) ? EventType.PROPERTY_REMOVED.equals(pe.getEventType()) : false;
    }

    default public boolean isAddItem(PatchEvent pe) {
        return (pe != null) ? EventType.ITEM_ADDED.equals(pe.getEventType()) : false;
    }
    default public boolean isRemoveItem(PatchEvent pe) {
        return (pe != null) ? EventType.ITEM_REMOVED.equals(pe.getEventType()) : false;
    }

    default public boolean isRemove(PatchEvent pe) {
        return isRemoveItem(pe) || isRemoveProp(pe);
    }
    default public boolean isAdd(PatchEvent pe) {
        return isAddItem(pe) || isAddProp(pe);
    }
}
