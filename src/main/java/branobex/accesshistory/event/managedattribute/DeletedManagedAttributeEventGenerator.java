package branobex.accesshistory.event.managedattribute;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.apachecommons.CommonsLog;

import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalManagedAttributeEvent;

/**
 * An instance of this class generates deleted managed attribute events.
 *
 */
@CommonsLog
public class DeletedManagedAttributeEventGenerator extends BaseEventGenerator {
    /**
     * Both names are taken once from the enum constants, so they always match getEventCategory and
     * getEventType.
     */
    private final static String OBJECT_TYPE = HistoricalEvent.EventCategory.ManagedAttribute.toString();
    private final static String EVENT_PROPERTY = HistoricalEvent.EventType.ManagedAttributeDeleted.toString();

    /**
     * The image of the deleted managed attribute
     */
    private final String image;

    /**
     * Ctor.
     *
     * @param image The image of the deleted managed attribute
     */
    public DeletedManagedAttributeEventGenerator(String image) {
        super();
        // The image is stored as given, with no null check or copy.
        this.image = image;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<? extends HistoricalEvent> generateFrom(EventGeneratorContext context) {

        List<HistoricalEvent> newEvents = new ArrayList<>();

        // Create the sole event
        HistoricalManagedAttributeEvent hmae = ManagedAttributeEventGeneratorHelper.createHistoricalManagedAttributeEvent(
                this, null, null, null, context);

        // This is set after the helper returns, so it replaces any source type the helper may have
        // assigned.
        hmae.setEventSourceType(HistoricalEvent.EventSourceType.DELETION_CAPTURE);

        newEvents.add(hmae);

        // The list always holds exactly one event and is never empty, whatever the context
        // contains.
        return newEvents;
    }

    /**
     * Implementation of abstract method.
     * Always returns EventCategory.ManagedAttribute
     * @return Instance of EventCategory
     */
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.ManagedAttribute;
    }

    /**
     * Implementation of abstract method.
     * Always returns EventType.ManagedAttributeDeleted
     * @return Instance of EventType
     */
    @Override
    public HistoricalEvent.EventType getEventType()  {
        return HistoricalEvent.EventType.ManagedAttributeDeleted;
    }
}
