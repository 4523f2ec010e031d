package branobex.accesshistory.event;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.consolidation.CacheItem;
import branobex.accesshistory.event.consolidation.ChangeDetail;
import branobex.accesshistory.event.consolidation.ObjectNode;
import branobex.accesshistory.event.consolidation.PropertyCache;
import branobex.accesshistory.event.consolidation.PropertyNode;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * Base class for simple Change Event Generators. This implementation merely
 * copies over the data from the PatchEvent into a HistoricalEvent.
 *
 * If, however, logic is required, this implementation may be inherited by a
 * specific generator implementation.
 *
 */
public abstract class BaseChangeEventGenerator<T extends HistoricalEvent> extends BaseEventGenerator<T> {

	// -------------------------------------------------------
	//
	// PROPERTIES
	//
	// -------------------------------------------------------

	/** The logger */
	private static final Log log = LogFactory.getLog(BaseChangeEventGenerator.class);

	/** New value key for the details map */
	private static final String NEW_VALUE_KEY = "newValue";

	/** Old value key for the details map */
	private static final String OLD_VALUE_KEY = "oldValue";

	/** The generator's root property name to process */
	private String root;

	/**
	 * True if getPropertyRoot() returns a property root, in which case only
	 * properties equal to the root or below it (for instance 'manager' or
	 * 'manager.name' for the root 'manager') are processed.
	 */
	private final boolean restricted;

	/** If true, the properties for an object will be consolidated into a single HistoricalEvent. */
	private final boolean consolidateObjectProps;

	/** The simple property name that is being processed for an object property */
	private String prop;

	// -------------------------------------------------------
	//
	// CONSTRUCTORS
	//
	// -------------------------------------------------------

	/**
	 * Basic constructor
	 */
	public BaseChangeEventGenerator() {
		this(false);
	}

	/**
	 * Constructor that takes a consolidation flag
	 * @param consolidateObjectProps True to consolidate the properties of an object into one HistoricalEvent
	 */
	public BaseChangeEventGenerator(boolean consolidateObjectProps) {
		// The root is read once here, so the restricted flag is fixed for the life of the
		// generator. In unrestricted mode the root field is later overwritten by generateFrom.
		this.root = getPropertyRoot();
		this.restricted = Util.isNotNullOrEmpty(this.root);
		this.consolidateObjectProps = consolidateObjectProps;
	}

	// -------------------------------------------------------
	//
	// METHODS
	//
	// -------------------------------------------------------

	/**
	 * Method that must be implemented, if the generator is restricted, and resolve to
	 * the property root. For instance, if an object's fields 'manager.name' and
	 * 'manager.id' are being watched and we want to hook up to changes to the 'manager'
	 * they would both resolve to 'manager' and getPropertyRoot() would read:
	 *
	 * @Override
	 * protected String getPropertyRoot() {
	 *     return 'manager';
	 * }
	 *
	 * In that scenario, if 'manager.id' changed from 42 to 142, the event's before/after
	 * values would be 42/142. If 'manager' changed the event's before/after would read
	 * '{'id':42,'name':'Spiderman'}' / '{'id':142,'name':'The incredible Hulk'}'
	 *
	 * Some extra logic needs to be created in a standard generator to assemble and
	 * process objects.
	 *
	 * Default implementation is null.
	 *
	 * @return null
	 */
	protected String getPropertyRoot() {
		return null;
	}

	/**
	 * Return a list of simple, non restricted property names to skip. This list may also contain
	 * full, unrestricted property names. Default returns basic properties.
	 *
	 * @return The default list of properties to exclude
	 */
	protected List<String> getPropsToExclude() {
		// Entries are compared against both the root and the full dotted property name.
		return Arrays.asList("smartHash", "fullHash");
	}

	/**
	 * Returns a list of properties that should NOT be litterally consolidated into one object.
	 * For instance an object type, such as Manager, may have a few properties, such as name and
	 * id, that are to be combined into one HistoricalEvent where its Json value would read:
	 * '{name:'Spiderman',id:42}'. However, if a child object should be excluded from this combining
	 * process, such as 'region', then the listed properties would be changed as separate HistoricalEvents
	 * - Ex: 'manager.region.id' => '18' and Ex: 'manager.region.name' => 'NorthEast'.
	 *
	 * @return The default implementation puts all object properties in one HistoricalEvent.
	 */
	protected List<String> getPropsNotToConsolidate() {
		return new ArrayList<String>();
	}

	////////////////////////////////////////////////////////////////////////////
	//
	// Event Generation
	//
	////////////////////////////////////////////////////////////////////////////

	/**
	 * Basic implementation that copies the details over to the HistoricalEvent.
	 *
	 * @param context The context holding the PatchEvents to process
	 */
	@Override
	public List<T> generateFrom(EventGeneratorContext context) {
		List<T> newEvents = new ArrayList<T>();
		// A new cache is made per call, so consolidation only groups properties that arrive in the
		// same context.
		PropertyCache cachedProps = new PropertyCache();

		if (log.isDebugEnabled()) {
			log.debug("\nGenerator " + this.getClass().getName() +  " has the following PatchEvents to process: \n" + context.getPatchEvents());
		}

		for (PatchEvent patchEvent : context.getPatchEvents()) {

			String eventPropName = patchEvent.getPropertyName() != null ? patchEvent.getPropertyName():"";
			boolean keep = true;
			int index = eventPropName.lastIndexOf(".");
			this.prop = index == -1 ? null : eventPropName.substring(index + 1);

			if (restricted) {
				// The trailing "." keeps sibling names out. With root "manager", both "manager"
				// and "manager.name" are kept, but "managerX.name" is not. A name without a dot
				// must equal the root exactly.
				keep = index == -1 ? eventPropName.equals(root) : eventPropName.startsWith(root + ".");
			} else {
				// In unrestricted mode the root is rebuilt from every PatchEvent, and
				// processPropChange and processAddRemoveChange read this.root and this.prop rather
				// than taking them as arguments. Both fields must therefore be set before
				// dispatch. For example, "a.b.c" gives root "a.b" and prop "c", and "manager"
				// gives root "manager" and prop null.
				this.root = index == -1 ? eventPropName : eventPropName.substring(0, index);
			}

			if (log.isDebugEnabled()) {
				log.debug("Processing Event: " + patchEvent.getEventType() +
						  "\nProperty: " + eventPropName +
						  "\nRoot: " + root +
						  "\nProp: " + prop +
						  "\nKeep: " + keep);
			}

			if (keep) {
				if (isAdd(patchEvent) || isRemove(patchEvent)) {
					processAddRemoveChange(patchEvent, newEvents, cachedProps, context);
				} else {
					processPropChange(patchEvent, newEvents, cachedProps, context);
				}
			} else {
				log.debug("Property " + eventPropName + " was not kept. No change event will be created.");
			}
		}

		// if we had any cached props, we'll need to publish the events
		if (!cachedProps.isEmpty()) {
			List<CacheItem> allItems = cachedProps.getAllItems();
			for(CacheItem item : allItems) {
				String rootObjName = item.getName();
				Map<String, Object> propDetails = item.getNode().computeChangeDetails();
				// This runs only after every PatchEvent has been seen, so all cached fields of an
				// object are collected first. Each cache item becomes one event named after its
				// root object. No PatchEvent is passed, and the old and new values are derived
				// from the node's change details.
				T he = assignOldNewValues(rootObjName, propDetails, BaseEventGeneratorHelper.createHistoricalEvent(this, rootObjName, null, propDetails, context));
				he.setPropertyName(rootObjName);
				he.setEventSourceType(item.getNode().getPatchEventSourceType());
				newEvents.add(he);
			}
		}

		return newEvents;
	}

	/**
	 * Method which processes simple property name and object property name changes.
	 *
	 * @param patchEvent The event to process
	 * @param newEvents The list of new events being generated
	 * @param cachedProps The cache of object properties to consolidate
	 * @param context The generator context
	 */
	@SuppressWarnings("unchecked")
	private void processPropChange(PatchEvent patchEvent, List<T> newEvents, PropertyCache cachedProps, EventGeneratorContext context) {

		boolean isObject = Util.isNotNullOrEmpty(this.prop);
		String eventPropName = patchEvent.getPropertyName();
		Map<String, Object> allChangeDetails = new HashMap<String, Object>();
		// Surrounding quotes are removed before typing, so a JSON string value of "42" (with its
		// quotes) becomes Long 42 rather than String.
		String oldValue = Util.stripLeadingTrailingChar(patchEvent.getOldValue(), '"');
		String newValue = Util.stripLeadingTrailingChar(patchEvent.getNewValue(), '"');

		// if not an object property, then just process it
		if (!isObject) {

			HashMap<String,Object> changeDetails = new HashMap<String,Object>();
			List<String> excludedProps = getPropsToExclude();

			log.debug("Processing an simple property '" + this.root + "'.");
			// A null exclusion list is treated as empty.
			excludedProps = excludedProps == null ? new ArrayList<String>() : excludedProps;

			if (!excludedProps.contains(this.root) && eventPropName.equals(this.root)) {
				// only record the values the event type requires
				if (patchEvent.getEventType().isOldValueRequired()) {
					changeDetails.put(OLD_VALUE_KEY, guessType(oldValue));
				}

				if (patchEvent.getEventType().isNewValueRequired()) {
					changeDetails.put(NEW_VALUE_KEY, guessType(newValue));
				}

				allChangeDetails.put(this.root, changeDetails);
			} else {
				log.debug("Property '" + this.root + "' was excluded from processing.");
			}
		} else {

			List<String> excludedProps = getPropsToExclude();
			String curProp = this.root + "." + this.prop;

			log.debug("Processing an object property '" + curProp + "'.");
			excludedProps = excludedProps == null ? new ArrayList<String>() : excludedProps;

			if (log.isDebugEnabled()) {
				log.debug("\nProp: " + this.prop +
						  "\nCurProp: " + curProp +
						  "\nExcluded: " + excludedProps);
			}

			// In restricted mode the root stays fixed while prop is only the last segment. So
			// "manager.region.id" builds curProp "manager.id", fails this equality check, and is
			// excluded. Only direct children of the root get through.
			if (!excludedProps.contains(this.root) && !excludedProps.contains(curProp) && eventPropName.equals(curProp)) {
				log.debug("Processing property: " + curProp);

				HashMap<String,Object> changeDetails = new HashMap<String,Object>();

				// only record the values the event type requires
				if (patchEvent.getEventType().isOldValueRequired()) {
					changeDetails.put(OLD_VALUE_KEY, guessType(oldValue));
				}

				if (patchEvent.getEventType().isNewValueRequired()) {
					changeDetails.put(NEW_VALUE_KEY, guessType(newValue));
				}

				if (this.consolidateObjectProps && !getPropsNotToConsolidate().contains(this.root)) {
					// Fields sharing the same root and container key land in the same ObjectNode.
					// This is how "manager.id" and "manager.name" become a single event.
					findObjectNode(patchEvent.getEventSourceType(), patchEvent.getContainerKey(), this.root, cachedProps).addScalar(new PropertyNode(this.prop, new ChangeDetail(this.prop, changeDetails.get(OLD_VALUE_KEY), changeDetails.get(NEW_VALUE_KEY))));
				} else {
					allChangeDetails.put(this.prop, changeDetails);
				}
			} else {
				log.debug("Excluding property: " + curProp);
			}
		}

		// An excluded property leaves the map empty, so no event is created for it.
		if (!allChangeDetails.isEmpty()) {
			newEvents.add(BaseEventGeneratorHelper.createHistoricalEvent(this, this.root, patchEvent, allChangeDetails, context));
		}

	}

	/**
	 * Method which processes add and remove changes.
	 *
	 * @param patchEvent The event to process
	 * @param newEvents The list of new events being generated
	 * @param cachedProps The cache of object properties to consolidate
	 * @param context The generator context
	 */
	@SuppressWarnings("unchecked")
	private void processAddRemoveChange(PatchEvent patchEvent, List<T> newEvents, PropertyCache cachedProps, EventGeneratorContext context) {

		String evtPropName = patchEvent.getPropertyName();
		String evtNewValue = patchEvent.getNewValue();
		String evtOldValue = patchEvent.getOldValue();

		// A property is skipped if either its root or its full dotted name is in the exclusion
		// list.
		if (!getPropsToExclude().contains(this.root) && !getPropsToExclude().contains(evtPropName)) {

			Map<String, List<Map<String, Object>>> eventDetailsMap = new HashMap<String, List<Map<String, Object>>>();
			String newValue = null;
			String oldValue = null;

			if (isAdd(patchEvent) && Util.isNotNullOrEmpty(evtNewValue)) {
				try {
					if (JsonHelper.isJsonObject(evtNewValue)) {
						handleAddRemoveChangeIsObject(evtPropName, evtNewValue, NEW_VALUE_KEY, cachedProps, eventDetailsMap, patchEvent.getEventSourceType());
					} else {
						handleAddRemoveChangeIsNotObject(evtPropName, evtNewValue, NEW_VALUE_KEY, eventDetailsMap);
					}
					// This is only recorded when parsing did not throw. On a GeneralException the
					// details map stays empty, so no event is created.
					newValue = evtNewValue;
				} catch (GeneralException ge) {
					log.error("Cannot convert newValue JSON to map: " + evtNewValue, ge);
				}
			} else if (isRemove(patchEvent) && Util.isNotNullOrEmpty(evtOldValue)) {
				try {
					if (JsonHelper.isJsonObject(evtOldValue)) {
						handleAddRemoveChangeIsObject(evtPropName, evtOldValue, OLD_VALUE_KEY, cachedProps, eventDetailsMap, patchEvent.getEventSourceType());
					} else {
						handleAddRemoveChangeIsNotObject(evtPropName, evtOldValue, OLD_VALUE_KEY, eventDetailsMap);
					}
					oldValue = evtOldValue;
				} catch (GeneralException ge) {
					log.error("Cannot convert oldValue JSON to map: " + evtOldValue, ge);
				}
			} else {
				// This is reached for an add with an empty new value or a remove with an empty old
				// value. No event is created in that case.
				log.warn("\nUnexpected Add/Remove condition.\nIsAdd: " + isAddProp(patchEvent) +
						 "\nIsRemove: " + isRemoveProp(patchEvent) +
						 "\nOldValue: " + evtOldValue +
						 "\nNewValue: " + evtNewValue);
			}
			// at this point we should have the event details map.
			if (!Util.isEmpty(eventDetailsMap)) {
				for (String rootProp : eventDetailsMap.keySet()) {
					List<Map<String, Object>> propChangeDetailsList = eventDetailsMap.get(rootProp);
					for(Map<String, Object> propChangeDetails : Util.safeIterable(propChangeDetailsList)) {
						for (String subProp : propChangeDetails.keySet()) {
							Map<String,Object> changeDetails = (Map<String, Object>) propChangeDetails.get(subProp);
							// One event is created per sub-property. Each one carries a derived
							// PatchEvent holding the whole raw JSON value as its old or new value.
							newEvents.add(BaseEventGeneratorHelper.createHistoricalEvent(this, rootProp, new PatchEvent(patchEvent, subProp, oldValue, newValue), changeDetails, context));
						}
					}
				}
			} else {
				log.debug("No event was generated because the details map was empty.");
			}
		} else {
			log.debug("Excluding property: " + this.root);
		}
	}

	private void handleAddRemoveChangeIsNotObject(String evtPropName, String evtValue, String valueKey, Map<String, List<Map<String,Object>>> eventDetailsMap) {
		Map<String, Object> changeDetails = new HashMap<String,Object>();
		Map<String,Object> propDetails = new HashMap<String,Object>();
		List<Map<String,Object>> eventDetailsList = eventDetailsMap.get(evtPropName);
		eventDetailsList = (eventDetailsList == null) ? new ArrayList<Map<String, Object>>() : eventDetailsList;
		// This path is used when the added or removed value is not a JSON object. The whole value
		// is recorded under the property name.
		changeDetails.put(valueKey, AccessHistoryUtil.deAtAtNullify(guessType(evtValue)));
		propDetails.put(evtPropName, changeDetails);
		eventDetailsList.add(propDetails);
		eventDetailsMap.put(evtPropName, eventDetailsList);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private void handleAddRemoveChangeIsObject(String evtPropName, String evtValue, String valueKey, PropertyCache cachedProps, Map<String, List<Map<String, Object>>> eventDetailsMap, HistoricalEvent.EventSourceType peSourceType) throws GeneralException {

		// get an object. Example {'firstName':'value','lastName':null}
		Map objectMap = JsonHelper.mapFromJson(String.class, Object.class, evtValue);

		if (objectMap != null) {
			// Consolidation can be turned off per property through getPropsNotToConsolidate().
			if (this.consolidateObjectProps && !getPropsNotToConsolidate().contains(evtPropName)) {
				// create some pseudo container key that will allow us to find/hook up properties of an object
				String containerKey = UUID.randomUUID().toString();
				ObjectNode parentNode = findObjectNode(peSourceType, containerKey, evtPropName, cachedProps);

				// add property names and values to the object
				for (Object objectMapKey : objectMap.keySet()) {
					String subProp = (String)objectMapKey;
					Object subValue = objectMap.get(subProp);
					// A null field is stored as the "@@NULL" marker rather than null, so it still
					// shows up as a value in the consolidated node.
					subValue = subValue != null ? subValue:"@@NULL";
					if (valueKey.equals(NEW_VALUE_KEY)) {
						parentNode.addScalar(new PropertyNode(subProp, new ChangeDetail(subProp, null, subValue)));
					} else {
						parentNode.addScalar(new PropertyNode(subProp, new ChangeDetail(subProp, subValue, null)));
					}
				}
			} else {
				// Entries are grouped under the generator's current root, not under evtPropName.
				List<Map<String,Object>> eventDetailsList = eventDetailsMap.get(this.root);
				eventDetailsList = (eventDetailsList == null) ? new ArrayList<Map<String, Object>>() : eventDetailsList;

				for (Object objectMapKey : objectMap.keySet()) {
					Map<String,Object> changeDetails = new HashMap<String,Object>();
					Map<String,Object> propDetails = new HashMap<String,Object>();
					String subProp = (String)objectMapKey;
					changeDetails.put(subProp, JsonHelper.keyValuesToJsonNoEscapes(null, valueKey, objectMap.get(subProp)));
					propDetails.put(subProp, changeDetails);
					eventDetailsList.add(propDetails);
				}
				eventDetailsMap.put(this.root, eventDetailsList);
			}
		} else {
			log.debug("The event JSON value resulted in a null map.\nEvent Value: " + evtValue);
		}
	}

	/**
	 * Method which maps HistoricalEvent old and new values from change details holding values already split between old and new.
	 *
	 * @param changeDetails Old and new values held in the details.
	 * @param he The HistoricalEvent to setOldValue/setNewValue
	 * @return The updated HistoricalEvent.
	 */
	private static <T extends HistoricalEvent> T assignOldNewValues(String subProp, Map<String, Object> changeDetails, T he) {
		if (!Util.isEmpty(changeDetails) && he != null) {
			Map<String, Object> newOldDetails = splitDetails(subProp, changeDetails);
			if (!newOldDetails.isEmpty()) {
				Map<String, Object> newValueMap = BaseEventGeneratorHelper.dequote((Map<String, Object>)newOldDetails.get(NEW_VALUE_KEY));
				Map<String, Object> oldValueMap = BaseEventGeneratorHelper.dequote((Map<String, Object>)newOldDetails.get(OLD_VALUE_KEY));
				// If a side has no values after dequoting, it is set to null rather than an empty
				// JSON object.
				he.setNewValue(!Util.isEmpty(newValueMap) ? JsonHelper.toJsonNoEscapes(newValueMap) : null);
				he.setOldValue(!Util.isEmpty(oldValueMap) ? JsonHelper.toJsonNoEscapes(oldValueMap) : null);
			}
		}
		return he;
	}

	/**
	 * This is a support method called by assignOldNewValues()
	 *
	 * Recursively collapses the map into two maps and assigns to oldValue and
	 * newValue keys.
	 *
	 * Input map example
	 * {
	 *   'manager':{
	 *     'id': { 'oldValue':268343 , 'newValue':103502 }
	 *     'name': { 'oldValue':'Biff' , 'newValue':'Jennifer' }
	 *   }
	 * }
	 *
	 * Resulting map example
	 * {
	 *   'oldValue':{
	 *     'id':268343
	 *     'name':'Biff'
	 *   }
	 *   'newValue':{
	 *     'id':103502
	 *     'name':'Jennifer'
	 *   }
	 * }
	 *
	 * @param objPropName The object property name. This may be null if not consolidating objects.
	 * @param changeDetails Old/new value details
	 * @return A map which has keys of 'oldValue' and 'newValue' if there were changes. The map returned does not feature property details. See example.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Map<String, Object> splitDetails(String objPropName, Map<String, Object> changeDetails) {
		Map<String, Object> newValues = new HashMap<String, Object>();
		Map<String, Object> oldValues = new HashMap<String, Object>();

		log.debug("Separating new/old details for property '" + objPropName + "'.");

		// Each value must be a Map, or the cast fails. A map without an oldValue or newValue key
		// is treated as a nested object and split recursively.
		for (String propName : changeDetails.keySet()) {
			Map oldNewValues = (Map)changeDetails.get(propName);

			if (isDetailMap(oldNewValues)) {
				Set keyes = oldNewValues.keySet();
				for (Object key : keyes) {
					String oldNewToken = (String)key;
					Object detail = oldNewValues.get(oldNewToken);

					// Keys are matched ignoring case. Any key other than oldValue or newValue is
					// dropped.
					if (oldNewToken.equalsIgnoreCase(NEW_VALUE_KEY)) {
						newValues.put(propName, detail);
					} else if (oldNewToken.equalsIgnoreCase(OLD_VALUE_KEY)) {
						oldValues.put(propName, detail);
					}
				}
			} else {
				Map subDetails = splitDetails(propName, oldNewValues);
				if (subDetails.containsKey(NEW_VALUE_KEY)) {
					newValues.put(propName, subDetails.get(NEW_VALUE_KEY));
				}

				if (subDetails.containsKey(OLD_VALUE_KEY)) {
					oldValues.put(propName, subDetails.get(OLD_VALUE_KEY));
				}
			}
		}

		Map<String, Object> splitMap = new HashMap<String, Object>();

		// A side is only added when it has values, so callers must allow either key to be absent.
		// An input with no details returns an empty map.
		if (!newValues.isEmpty()) {
			splitMap.put(NEW_VALUE_KEY, newValues);
		}

		if (!oldValues.isEmpty()) {
			splitMap.put(OLD_VALUE_KEY, oldValues);
		}

		return splitMap;
	}

	private static ObjectNode findObjectNode(HistoricalEvent.EventSourceType eventSource, String containerKey, String propName, PropertyCache cachedProps) {

		String[] objectGraph = propName.split("\\.");
		String rootObjName = objectGraph[0];
		CacheItem cacheItem = cachedProps.getItem(rootObjName, containerKey);

		if (cacheItem == null) {
			// The cache is keyed by the top-level name plus the container key. Only the first path
			// segment decides which cached object a property joins.
			cacheItem = cachedProps.addItem(rootObjName, new ObjectNode(rootObjName, containerKey, eventSource));
		}

		ObjectNode objectNode = cacheItem.getNode();
		ObjectNode parentNode = objectNode;

		// Missing intermediate nodes are created on the way down, so repeated calls with the same
		// path and key reuse the same nodes.
		for (int i = 1; i < objectGraph.length; i++) {
			String objPropName = objectGraph[i];
			objectNode = parentNode.getObjectByName(objPropName);
			if (objectNode == null) {
				// note. the pseudo name needs to be top level. A nested, object property (id for manager) may have a name of "id" - id for prop may also be id
				objectNode = new ObjectNode(objPropName, objPropName + ":" + containerKey, eventSource);
				parentNode.addObject(objectNode);
			}
			parentNode = objectNode;
		}

		return objectNode;
	}

	/**
	 * Method to find out if the Map object is a detail map. A detail map is a Map
	 * which contains oldValue and/or newValue keys.
	 *
	 * Example value which should return true:
	 *   {oldValue:"BIFF",newValue="JENNIFER"}
	 *
	 * @param map The map object
	 * @return True or false.
	 */
	private static boolean isDetailMap(Map<String, Object> map) {
		return map != null && (map.containsKey(NEW_VALUE_KEY) || map.containsKey(OLD_VALUE_KEY));
	}

	/**
	 * Returns a Long, Double, or Boolean if value is a deceiving string representation.
	 * If not, the given string will be returned.
	 *
	 * @param s The string to check
	 * @return An object, like a Long, Double, Boolean, or String
	 */
	protected static Object guessType(String s) {
		Object retval = s;
		// Null and empty strings are returned unchanged.
		if (Util.isNotNullOrEmpty(s)) {
			try {
				// Only unsigned digit strings count as numbers here. "42" becomes Long 42, but
				// "-5" stays a String.
				if (StringUtils.isNumeric(s)) {
					// Digit strings too large for a long make parseLong throw. The catch below
					// then returns the original String.
					retval = Long.parseLong(s);
				} else if (StringUtils.isNumeric(s.replaceFirst("\\.", ""))) {
					retval = Double.parseDouble(s);
				} else if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("false")){
					retval = Boolean.parseBoolean(s);
				}
			} catch (Exception e) {
				log.debug("An error occurred while guessing type given string value '" + s + "'. Returning as String.");
			}
		}
		return retval;
	}
}
