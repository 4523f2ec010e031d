/*
 * Records an account moving away from an identity by scanning the context's patch events. It looks
 * for property-changed entries on identity.id and identity.name whose old and new values are both
 * non-empty, and keeps their old values. Only when both were found does it build one event through
 * IdentityEventGeneratorHelper. That event carries the previous identity's id and name and is
 * marked CAPTURE_DIFF. The event is reported as AccountRemoved in the Identity category.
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

/**
 * AccountMovedFromEventGenerator
 * <p/>
 * The account moved event generator creates a historical identity event when an
 * account is moved FROM an identity.
 *
 */
public class AccountMovedFromEventGenerator extends BaseEventGenerator {

    //Logger
    private static final Log log = LogFactory.getLog(AccountMovedFromEventGenerator.class);

    // Event Property fields
    private static final String EVENT_PROPERTY="accounts";
    /**
     * These names must equal a patch event's property name exactly; a name such as "identity"
     * alone matches neither.
     */
    private static final String IDENTITY_ID_PATCH_EVENT_PROPERTY="identity.id";
    private static final String IDENTITY_NAME_PATCH_EVENT_PROPERTY="identity.name";

    public AccountMovedFromEventGenerator() {
        super();
    }
    
    @Override
    public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext context) {

        List<HistoricalIdentityEvent> result = new ArrayList<>();
        String oldIdentityId = null;
        String oldIdentityName = null;

        // Every patch event is examined and later matches overwrite earlier ones. For example, if
        // two identity.id changes have old values A and then B, B is kept.
        for (PatchEvent patchEvent:context.getPatchEvents()) {
            // Both values must be non-empty, so a first assignment (empty old value) and a
            // clearing (empty new value) are skipped. Only a switch from one identity to another
            // counts.
            if (EventType.PROPERTY_CHANGED.equals(patchEvent.getEventType())
                  && IDENTITY_ID_PATCH_EVENT_PROPERTY.equals(patchEvent.getPropertyName())
                  && Util.isNotNullOrEmpty(patchEvent.getNewValue())
                  && Util.isNotNullOrEmpty(patchEvent.getOldValue()) ) {

                oldIdentityId=patchEvent.getOldValue();
            }
            // The name is checked separately from the id; the two checks can match different patch
            // events in the same list.
            if (EventType.PROPERTY_CHANGED.equals(patchEvent.getEventType())
                  && IDENTITY_NAME_PATCH_EVENT_PROPERTY.equals(patchEvent.getPropertyName())
                  && Util.isNotNullOrEmpty(patchEvent.getNewValue())
                  && Util.isNotNullOrEmpty(patchEvent.getOldValue()) ) {

                oldIdentityName=patchEvent.getOldValue();
            }

        }

        // Both old values are required. If the id changed but no matching name change was
        // reported, no event is produced and the list stays empty.
        if (Util.isNotNullOrEmpty(oldIdentityId)
              && Util.isNotNullOrEmpty(oldIdentityName)) {
            processAccountIdentityPropertyChange(result, context, oldIdentityId, oldIdentityName);
        }

        return result;
    }



    /**
     * Process the patch events for account identity property change events.
     *
     * @param context
     */
    private void processAccountIdentityPropertyChange(List<HistoricalIdentityEvent> newEvents, EventGeneratorContext context, String identityid, String identityName) {

      // Unlike the added case, the helper is also given the previous identity's id and name so the
      // event points at the identity the account left.
      HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityAccountEvent(this, EVENT_PROPERTY, null,  null, context, identityid, identityName);
      // The source type shows the event was derived from a difference between captures.
      hie.setEventSourceType(HistoricalEvent.EventSourceType.CAPTURE_DIFF);
      newEvents.add(hie);

  }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    @Override
    public HistoricalEvent.EventType getEventType() {
        // The event is typed as AccountRemoved, matching the view of the identity the account was
        // moved away from.
        return HistoricalEvent.EventType.AccountRemoved;
    }

}
