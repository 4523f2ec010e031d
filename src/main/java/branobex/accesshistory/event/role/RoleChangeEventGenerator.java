/*
 * Records role property changes by relying on BaseChangeEventGenerator and supplying only role
 * settings: the properties not to consolidate, the exclusion list, and the category and type.
 * "owner" is added to the base exclusions. OwnerChangeEventGenerator reports owner changes under
 * the same Role category and RoleChanged type.
 */
package branobex.accesshistory.event.role;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.BaseChangeEventGenerator;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.object.accesshistory.HistoricalRoleEvent;

/**
 * Handles role change events, creating role change records for role property changes.
 * The owner property is excluded here.
 *
 */
public class RoleChangeEventGenerator extends BaseChangeEventGenerator<HistoricalRoleEvent> {
    private static final Log log = LogFactory.getLog(RoleChangeEventGenerator.class);
    
    public RoleChangeEventGenerator() {
        super();
        log.debug(this.getClass().getName() + " created.");
    }
    
    public RoleChangeEventGenerator(boolean consolidateObjectProps) {
        // The flag goes to the base unchanged; only the log message differs from the no-argument
        // constructor.
        super(consolidateObjectProps);
        log.debug(this.getClass().getName() + " created for consolidated object props.");
    }
    
    @Override
    protected List<String> getPropsNotToConsolidate() {
        // The list from Arrays.asList is fixed-size, so callers cannot add to it.
        String[] props = { 
                "extendedAttributes",
                "attributes",
                "extendedAttributesNamed"
        };
        
        //Do not consolidate these props...
        return Arrays.asList(props);
    }
    
    @Override
    protected List<String> getPropsToExclude() {
        // Copying into a new ArrayList leaves the base list unchanged and lets add work even if
        // that list is fixed-size or unmodifiable.
        List<String> returnList = new ArrayList<>(super.getPropsToExclude());
        returnList.add("owner");
        return returnList;
    }
    
    
    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Role;
    }
    
    @Override
    public HistoricalEvent.EventType getEventType() {
        return HistoricalEvent.EventType.RoleChanged;
    }


}
