/*
 * Turns a context's patch events about an identity's manager into historical identity events.
 * generateFrom walks the patch events in order. When the whole manager property is added or
 * removed, processManagerPropertyChange builds an event at once from the name in the JSON value.
 * Changes to manager.id, manager.name or manager.displayName are gathered by processChangedManager
 * into two instance fields instead. After the loop, one combined event is added, and only if a
 * manager.name change was seen; each generateFrom call resets those fields first.
 */
package branobex.accesshistory.event.identity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.changeevent.EventType;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Detects when an Identity's manager property changes
 * 
 */
public class ManagerChangeEventGenerator extends BaseEventGenerator {

	///////////////////////////////////////////////////////////////////////////
	//
	// Constants
	//
	///////////////////////////////////////////////////////////////////////////
	
	private static final Log log = LogFactory.getLog(ManagerChangeEventGenerator.class);


	///////////////////////////////////////////////////////////////////////////
	//
	// Variables
	//
	///////////////////////////////////////////////////////////////////////////

	private final static String EVENT_PROPERTY = "manager";
	/**
	 * The combined event is built on the patch event whose property equals exactly "manager.name".
	 */
	private final static String MANAGER_NAME_PROPERTY = EVENT_PROPERTY + ".name";

	/**
	 * Maps a sub-property key (id, name or displayName) to a map of oldValue and newValue. A later
	 * patch for the same key replaces the earlier entry.
	 */
	Map<String, Object> allChangeDetails;
	/**
	 * Base patch event for the combined event. While it stays null, the gathered details are
	 * dropped even if the map is not empty.
	 */
	PatchEvent namePatchEvent;
	

	///////////////////////////////////////////////////////////////////////////
	//
	// Constructor
	//
	///////////////////////////////////////////////////////////////////////////

	public ManagerChangeEventGenerator() {

	}

	///////////////////////////////////////////////////////////////////////////
	//
	// Public methods
	//
	///////////////////////////////////////////////////////////////////////////

	@Override
	public List<HistoricalIdentityEvent> generateFrom(EventGeneratorContext context) {

		List<HistoricalIdentityEvent> newEvents = new ArrayList<HistoricalIdentityEvent>();

		// Reset on every call so that changes from a previous context never reach this context's
		// result.
		this.allChangeDetails = new HashMap<String, Object>();
		this.namePatchEvent = null;


		for(PatchEvent patchEvent : context.getPatchEvents()) {

			// Matches only the bare "manager" property. A property such as "manager.name" fails
			// this test and goes to the else branch. A property such as "managers" matches neither
			// branch, because the else branch needs the "manager." prefix.
			if((EventType.PROPERTY_ADDED.equals(patchEvent.getEventType()) || EventType.PROPERTY_REMOVED.equals(patchEvent.getEventType() ))
					&& EVENT_PROPERTY.equals(patchEvent.getPropertyName())){

				// The manager property was added (i.e. it did not have a
				// manager before), or removed

				processManagerPropertyChange(patchEvent, newEvents, context);

			} else if(patchEvent.getPropertyName() != null && patchEvent.getPropertyName().startsWith(EVENT_PROPERTY + "." )) {

				// One of the manager fields changed; track the change for this
				// field

				processChangedManager(patchEvent);

			}

		}

		// One or more sub-properties of the manager property changed. The
		// allChangeDetails map holds these changes. Add an IdentityEvent
		// with all the changed sub-properties
		if(this.namePatchEvent != null && this.allChangeDetails.size() > 0){
			// Example: patches for manager.id and manager.name give one event, based on the name
			// patch, with details {id:{oldValue,newValue}, name:{oldValue,newValue}}. If only
			// manager.id changed, no event is created.
			HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, EVENT_PROPERTY, this.namePatchEvent, this.allChangeDetails, context);
			log.debug("Add IdentityEvent (ManagerChanged):\n   propertyName: " + EVENT_PROPERTY
					+ "\n   eventDetails: " + JsonHelper.toJsonNoEscapes(this.allChangeDetails)
					+ "\n   patchEvent: " + this.namePatchEvent);
			newEvents.add(hie);
		}

		// Logs how many patch events came in and how many manager events this call produced.
		log.debug("PatchEvents: " + Util.nullSafeSize(context.getPatchEvents()) + "\nTotal ManagerChangeEvents: " + newEvents.size());



		return newEvents;
	}


	/**
	 * 
	 * Called when a manager.xxx property changed. Track, do not create an event
	 * 
	 * @param patchEvent
	 */
	private void processChangedManager(PatchEvent patchEvent) {
		// A manager.* property outside this list adds no details. For example, manager.email is
		// ignored.
		String[]subProps = new String[] { "id", "name", "displayName" };

		if(patchEvent.getPropertyName().equals(MANAGER_NAME_PROPERTY)) {
			this.namePatchEvent = patchEvent;
		}

		for(String subProp : subProps) {
			if(patchEvent.getPropertyName().equals(EVENT_PROPERTY + "." + subProp)) {

				Map<String, Object> changeDetails = new HashMap<String, Object>();
				changeDetails.put("oldValue", Util.stripLeadingTrailingChar(patchEvent.getOldValue(), '"'));
				changeDetails.put("newValue", Util.stripLeadingTrailingChar(patchEvent.getNewValue(), '"'));
				allChangeDetails.put(subProp, changeDetails);

			}

		}
	}


	/**
	 * Called when the manager property is added, or removed
	 * 
	 * @param patchEvent
	 * @param newEvents
	 * @param context
	 */
	@SuppressWarnings("unchecked")
	private void processManagerPropertyChange(PatchEvent patchEvent, List<HistoricalIdentityEvent> newEvents, EventGeneratorContext context) {

		Map<String, Object> eventDetailsMap = new HashMap<String, Object>();
		PatchEvent newPatchEvent = null;
		String newValue = null;
		String oldValue = null;
		// An add with a non-empty new value parses the new JSON, and a remove with a non-empty old
		// value parses the old JSON. In any other case the map stays empty and both names stay
		// null, so no event is made.
		if(EventType.PROPERTY_ADDED.equals(patchEvent.getEventType()) && Util.isNotNullOrEmpty(patchEvent.getNewValue())) {

			try {
				eventDetailsMap = JsonHelper.mapFromJson(String.class, Object.class, patchEvent.getNewValue());
			} catch (GeneralException ge) {
				log.error("Cannot convert newValue json to map: " + patchEvent.getNewValue(), ge);
				// A parse failure is logged and skips only this patch event. generateFrom carries
				// on with the rest.
				return;
			}
			// Only the manager's name goes into the derived patch event. The whole parsed map
			// becomes the event details.
			newValue = (String)eventDetailsMap.get("name");

		} else if (EventType.PROPERTY_REMOVED.equals(patchEvent.getEventType()) && Util.isNotNullOrEmpty(patchEvent.getOldValue())){
			try {
				eventDetailsMap = JsonHelper.mapFromJson(String.class, Object.class, patchEvent.getOldValue());
			} catch (GeneralException ge) {
				log.error("Cannot convert oldValue json to map: " + patchEvent.getOldValue(), ge);
				return;
			}
			oldValue = (String)eventDetailsMap.get("name");

		}
		// If the parsed JSON has no name entry, no event is produced for the add or remove.
		if(oldValue != null || newValue != null) {
			newPatchEvent = new PatchEvent(patchEvent, EVENT_PROPERTY, oldValue, newValue);
		}

		if(newPatchEvent != null) {
			HistoricalIdentityEvent hie = IdentityEventGeneratorHelper.createHistoricalIdentityEvent(this, EVENT_PROPERTY, newPatchEvent, eventDetailsMap, context);
			log.debug("Add IdentityEvent (ManagerPropertyChange):\n   propertyName: " + EVENT_PROPERTY
					+ "\n   eventDetails: " + JsonHelper.toJsonNoEscapes(eventDetailsMap)
					+ "\n   patchEvent: " + patchEvent);
			newEvents.add(hie);

		}
	}

	/**
	 * Every event from this generator is reported under the Identity category.
	 */
	@Override
	public HistoricalEvent.EventCategory getEventCategory() {
		return HistoricalEvent.EventCategory.Identity;
	}

	/**
	 * Both the single add or remove events and the combined sub-property event carry the
	 * IdentityChanged type.
	 */
	@Override
	public HistoricalEvent.EventType getEventType() {
		return HistoricalEvent.EventType.IdentityChanged;
	}

}
