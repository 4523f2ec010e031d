package branobex.accesshistory.event.managedattribute;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.AccessHistoryUtil;
import branobex.accesshistory.changeevent.PatchEvent;
import branobex.accesshistory.event.BaseEventGeneratorHelper;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.HistoricalEventGenerator;
import branobex.object.ManagedAttribute;
import branobex.object.accesshistory.HistoricalManagedAttributeEvent;
import branobex.tools.GeneralException;
import branobex.tools.JsonHelper;
import branobex.tools.Util;

/**
 * 
 *         Helper to create managed attribute history events given some client's
 *         event details.
 * 
 */
public class ManagedAttributeEventGeneratorHelper extends BaseEventGeneratorHelper {

	private static final Log log = LogFactory.getLog(ManagedAttributeEventGeneratorHelper.class);

	/**
	 * Creates HistoricalManagedAttributeEvent based on parameters.
	 * 
	 * @param evtGen          supplier of the eventType
	 * @param eventProperty   optional property, useful when there are more than one
	 *                        modified property in a patch event.
	 * @param patchEvent      patch delta
	 * @param eventDetailsMap event details in map key=value form
	 * @param evtGenCtx       event generation context
	 * @return a managed attribute history event to be saved.
	 */
	public static HistoricalManagedAttributeEvent createHistoricalManagedAttributeEvent(HistoricalEventGenerator evtGen, String eventProperty,
			PatchEvent patchEvent, Map<String, Object> eventDetailsMap, EventGeneratorContext evtGenCtx) {

		log.debug("Creating HistoricalManagedAttributeEvent for type: " + evtGen.getEventType());

		HistoricalManagedAttributeEvent hmae = new HistoricalManagedAttributeEvent();

		//always use the image
		JsonNode rootJsonNode = evtGenCtx.getRootJsonNode();

		// at() yields a missing node for an absent path, so a missing id becomes an empty string
		// rather than an exception.
		String managedAttributeId = rootJsonNode.at("/eventImage/imageFields/id").asText();

		// detectedDate must be present; get() returns null for an absent field. The value is read
		// as epoch milliseconds.
		Date detectedDate = new Date(rootJsonNode.get("detectedDate").asLong());

		hmae.setEntityId(managedAttributeId);
		hmae.setEventDate(detectedDate);

		// Without a patch event the source type stays unset.
		if (patchEvent != null) {
			hmae.setEventSourceType(patchEvent.getEventSourceType());
		}

		hmae.setDisplayName(rootJsonNode.at("/eventImage/imageFields/displayableName").asText());
		hmae.setEventType(evtGen.getEventType());
		hmae.setPropertyName(eventProperty);
		hmae.setEventCategory(evtGen.getEventCategory());

		String eventDetailsJson = null;

		// Detail JSON is stored only for a non-empty map; otherwise the event keeps no detail
		// JSON.
		if (!Util.isEmpty(eventDetailsMap)) {
			eventDetailsJson = JsonHelper.toJsonNoEscapes(eventDetailsMap);

			hmae.setEventDetailJson(AccessHistoryUtil.asStorageJson(eventDetailsJson));
		}

		// Search values get the plain JSON, not the storage form, and "{}" when there are no
		// details.
		hmae.setEventSearchValues(evtGen, evtGenCtx, hmae, patchEvent, (eventDetailsJson == null) ? "{}" : eventDetailsJson);

		return hmae;
	}

	/**
	 * Specialized method for generating a blank slate managed attribute JSON
	 * 
	 * @param jsonNode image to use for cloning
	 * @return json where all entity properties are "empty", non null.
	 * @throws GeneralException
	 */
	public static String makeBlankSlateManagedAttributeJson(JsonNode jsonNode) throws GeneralException {

		// Collections are set to empty lists so the blank slate carries empty values, not nulls,
		// per the contract above.
		ManagedAttribute blankManagedAttribute = new ManagedAttribute();
		blankManagedAttribute.setTargetPermissions(new ArrayList<>());
		blankManagedAttribute.setInheritance(new ArrayList<>());
		blankManagedAttribute.setPermissions(new ArrayList<>());
		blankManagedAttribute.setAssociations(new ArrayList<>());
		blankManagedAttribute.setClassifications(new ArrayList<>());

		return BaseEventGeneratorHelper.makeBlankEntity(jsonNode, blankManagedAttribute);
	}

}
