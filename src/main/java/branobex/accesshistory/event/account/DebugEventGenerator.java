/*
 * Account debugging generator that adds nothing to the base debug behaviour beyond reporting the
 * Identity category and the Debugging event type.
 */
package branobex.accesshistory.event.account;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.accesshistory.event.BaseDebugEventGenerator;
import branobex.object.accesshistory.HistoricalEvent;

public class DebugEventGenerator extends BaseDebugEventGenerator {

	private static final Log log = LogFactory.getLog(DebugEventGenerator.class);

	public DebugEventGenerator() {
	}

	@Override
	public HistoricalEvent.EventCategory getEventCategory() {
		return HistoricalEvent.EventCategory.Identity;
	}

	@Override
	public HistoricalEvent.EventType getEventType() {
		return HistoricalEvent.EventType.Debugging;
	}
}
