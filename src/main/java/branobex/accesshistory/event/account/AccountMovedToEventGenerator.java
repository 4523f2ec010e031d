/*
 * Turns an account's change of owning identity into a history event. generateFrom scans every
 * patch event in the context for property changes to identity.id and identity.name in which both
 * the old and new values are non-empty. Only when both kinds are found does it add one historical
 * identity event for the "accounts" property, tagged as captured from a diff. Otherwise it returns
 * an empty list. The generator reports the Identity category and the AccountAdded type.
 */
package branobex.accesshistory.event.account;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.EventType;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.identity.IdentityEventGeneratorHelper;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.Util;

public class AccountMovedToEventGenerator extends BaseEventGenerator {

    ////////////////////////////////////////////////////////////////
    // Constants
    ////////////////////////////////////////////////////////////////

    private static final Log log = LogFactory.getLog(AccountMovedToEventGenerator.class);

    /**
     * Property name passed to the helper, so the produced event is recorded against "accounts"
     * rather than either identity patch property.
     */
    private static final String EVENT_PROPERTY = "accounts";
    /**
     * Patch property names that signal a reassignment; both must appear with old and new values in
     * the same context.
     */
    private static final String IDENTITY_ID_PATCH_EVENT_PROPERTY = "identity.id";
    private static final String IDENTITY_NAME_PATCH_EVENT_PROPERTY = "identity.name";


    ////////////////////////////////////////////////////////////////
    // Constructor
    ////////////////////////////////////////////////////////////////

    public AccountMovedToEventGenerator() {
    }

    ////////////////////////////////////////////////////////////////
    // Interface <EventGenerator>
    ////////////////////////////////////////////////////////////////

    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext context) {
        List<HistoricalIdentityEvent> newEvents = new ArrayList<>();

        // The flags build up across the whole loop, so the id change and the name change may
        // arrive in separate patch events and in either order.
        boolean idChangedWithOldNew = false;
        boolean nameChangedWithOldNew = false;

        for(PatchEvent patchEvent: context.getPatchEvents()) {
            // Requiring a non-empty old value skips a first assignment, and requiring a non-empty
            // new value skips a removal; for example an identity.id change from empty to "42"
            // leaves the flag false.
            if (EventType.PROPERTY_CHANGED.equals(patchEvent.getEventType()) &&
                    IDENTITY_ID_PATCH_EVENT_PROPERTY.equals(patchEvent.getPropertyName()) &&
                    Util.isNotNullOrEmpty(patchEvent.getNewValue()) && 
                    Util.isNotNullOrEmpty(patchEvent.getOldValue())) {
                idChangedWithOldNew = true;
            }

            if (EventType.PROPERTY_CHANGED.equals(patchEvent.getEventType()) &&
                    IDENTITY_NAME_PATCH_EVENT_PROPERTY.equals(patchEvent.getPropertyName()) &&
                    Util.isNotNullOrEmpty(patchEvent.getNewValue()) && 
                    Util.isNotNullOrEmpty(patchEvent.getOldValue())) {
                nameChangedWithOldNew = true;
            }
        }

        // The account moved only if both the owning identity's id and name changed
        if (idChangedWithOldNew && nameChangedWithOldNew) {
            processAccountIdentityPropertyChange(newEvents, context);
        }

        // Never null: an empty list means no move was detected.
        return newEvents;
    }

    private void processAccountIdentityPropertyChange(List<HistoricalIdentityEvent> newEvents, EventGeneratorContext context) {
        HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, EVENT_PROPERTY, null, null, context);
        // Overrides the source type the helper set, marking the event as derived from comparing
        // captured state.
        hie.setEventSourceType(HistoricalEvent.EventSourceType.CAPTURE_DIFF);
        newEvents.add(hie);
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.AccountAdded;
    }


}
