/*
 * Debug event generator for policy violations that inherits all behaviour from
 * BaseDebugEventGenerator except its category, which it reports as Identity.
 */
package branobex.accesshistory.event.policyviolation;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.BaseDebugEventGenerator;
import branobex.object.accesshistory.HistoricalEvent;

public class DebugEventGenerator extends BaseDebugEventGenerator {

	private static final Log log = LogFactory.getLog(DebugEventGenerator.class);

	public DebugEventGenerator() {
		super();
	}

	@Override
	public HistoricalEvent.EventCategory getEventCategory() {
		return HistoricalEvent.EventCategory.Identity;
	}

}
