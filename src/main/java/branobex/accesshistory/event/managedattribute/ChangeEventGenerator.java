package branobex.accesshistory.event.managedattribute;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.extern.apachecommons.CommonsLog;

import branobex.accesshistory.event.BaseChangeEventGenerator;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalManagedAttributeEvent;

/**
 * Generator of HistoricalManagedAttributeEvent classes when a ManagedAttribute
 * object has been updated. This will always be a ManagedAttributeChanged event.
 *
 */
@CommonsLog
public class ChangeEventGenerator extends BaseChangeEventGenerator<HistoricalManagedAttributeEvent> {
    /**
      * Ctor.
     */
    public ChangeEventGenerator() {
        super();
        log.debug(getClass().getName() + " created.");
    }

    /**
      * Ctor.
      * @param consolidateObjectProps Whether to consolidate object props.
     */
    public ChangeEventGenerator(final boolean consolidateObjectProps) {
        // The flag is only passed to the superclass; this class adds nothing further on the
        // consolidated path.
        super(consolidateObjectProps);
        log.debug(getClass().getName() + " created for consolidated object props.");
    }

    /**
      * Implementation of abstract method.
      *
      * @return List of property names that should NOT be consolidated.
      */
    @Override
    protected List<String> getPropsNotToConsolidate() {
        // Arrays.asList gives a fixed-size list. Callers cannot add to or remove from it, though
        // elements can still be replaced.
        return Arrays.asList("extendedAttributes", "attributes", "extendedAttributesNamed");
    }

    /**
     * See Superclass
     * @return List<String> - the list of properties to exclude
     */
    @Override
    protected List<String> getPropsToExclude() {
        // The superclass list is copied before adding, so its own list is never modified by this
        // override.
        List<String> excludes = new ArrayList<>(super.getPropsToExclude());
        excludes.add("managedAttributeHash");
        excludes.add("lastRefresh");

        return excludes;
    }

    /**
      * Implementation of pure virtual method.
      * @return the EventCategory instance we are working with as envisioned here.
     */
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.ManagedAttribute;
    }

    /**
      * Implementation of pure virtual method.
      * @return the EventType instance we are working with as envisioned here.
     */
    @Override
    public HistoricalEvent.EventType getEventType()  {
        // This generator only ever reports ManagedAttributeChanged. Deletions use
        // DeletedManagedAttributeEventGenerator.
        return HistoricalEvent.EventType.ManagedAttributeChanged;
    }

}
