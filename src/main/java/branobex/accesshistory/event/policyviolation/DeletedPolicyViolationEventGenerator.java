/*
 * Turns one deleted policy violation capture into a single historical identity event. It reads the
 * identity id and name embedded in the event image and gathers the common violation details
 * through PolicyViolationEventUtil. It then builds the event through IdentityEventGeneratorHelper,
 * passing no property name and no patch event. Finally it marks the event as a deletion capture.
 */
package branobex.accesshistory.event.policyviolation;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.BaseEventGenerator;
import branobex.accesshistory.event.EventGeneratorContext;
import branobex.accesshistory.event.identity.IdentityEventGeneratorHelper;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalIdentityEvent;
import branobex.tools.JsonHelper;

/**
 * Generator that listens to deleted policy violation events
 */
public class DeletedPolicyViolationEventGenerator extends BaseEventGenerator {
	
    private static final Log log = LogFactory.getLog(DeletedPolicyViolationEventGenerator.class);

    /**
     * @param image event image; not used by this generator
     */
    public DeletedPolicyViolationEventGenerator(String image) {
        super();
    }

    @Override
    public List<? extends HistoricalEvent> generateFrom(EventGeneratorContext context) {
    	
        // Ids and details come from the deleted record's image, not from a patch delta.
        JsonNode rootJsonNode = context.getRootJsonNode();

        
        //parse name and id from embedded identity information
        String identityId = JsonHelper.findJsonProperty(rootJsonNode, "/eventImage/imageFields/identity/id");
               
        String identityName = JsonHelper.findJsonProperty(rootJsonNode, "/eventImage/imageFields/identity/name");
        
        
        // Filled in place by applyCommonEventDetails before being passed to the helper.
        Map<String, Object> eventDetailsMap = new HashMap<>();
        
        PolicyViolationEventUtil.applyCommonEventDetails(eventDetailsMap, rootJsonNode);

       
        //identity id and name are passed explicitly since they come from the embedded identity
        HistoricalIdentityEvent hie = 
        		IdentityEventGeneratorHelper.createHistoricalIdentityPolicyViolationEvent(
        				this, null, null, eventDetailsMap, context, identityId, identityName);
        
        // Set after the helper returns, so it overrides any source type the helper assigned.
        hie.setEventSourceType(HistoricalEvent.EventSourceType.DELETION_CAPTURE);
        
        // Always holds exactly one event.
        List<HistoricalIdentityEvent> newEvents = new ArrayList<>();

        newEvents.add(hie);

        return newEvents;
      
    }


    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Identity;
    }

    /**
     * The helper receives this generator as its first argument, so this type and the category
     * above can be read from it.
     */
    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.IdentityPolicyViolationDeleted;
    }
}
