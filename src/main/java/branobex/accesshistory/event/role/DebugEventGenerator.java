/*
 * Debug event generator for the Role category; all behaviour apart from the category it reports
 * comes from BaseDebugEventGenerator.
 */
package branobex.accesshistory.event.role;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.BaseDebugEventGenerator;
import branobex.object.accesshistory.HistoricalEvent;

public class DebugEventGenerator extends BaseDebugEventGenerator {
    private static final Log log;

    public DebugEventGenerator() {
        super();
    }

    @Override
    public HistoricalEvent.EventCategory getEventCategory() {
        return HistoricalEvent.EventCategory.Role;
    }

    static {
        log = LogFactory.getLog(DebugEventGenerator.class);
    }

}
