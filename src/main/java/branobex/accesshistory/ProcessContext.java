/*
 * Carries the outcome of processing one image back to the caller: the events produced, the capture
 * involved, whether that capture was freshly made and, for out-of-sequence handling, the events
 * deleted to make room. The three public constructors all delegate to one private constructor,
 * which swaps null lists for empty ones, so the getters and toString never meet a null list. Only
 * the newCapture flag can change after construction, through its setter.
 */
package branobex.accesshistory;

import java.util.ArrayList;
import java.util.List;

import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;

/**
 * The result of processing one image: the historical events generated (and saved), the capture
 * the image was stored in or matched against, whether that capture was newly made, and, for an
 * out-of-sequence image, the events that were removed and replaced.
 */
public class ProcessContext {

    private final List<HistoricalEvent> events;
    private final HistoricalCapture capture;
    private final List<HistoricalEvent> removedEvents;
    private boolean newCapture;

    /**
     * @param events The generated events. A null list is replaced by an empty one, and the list
     *               is kept so that callers can add further events to it.
     * @param capture The capture of the image; may be null when the image makes no capture.
     */
    public ProcessContext(List<HistoricalEvent> events, HistoricalCapture capture) {
        // The two-argument form always reports the capture as not new.
        this(events, capture, false, null);
    }

    public ProcessContext(List<HistoricalEvent> events, HistoricalCapture capture, boolean newCapture) {
        this(events, capture, newCapture, null);
    }

    /**
     * The out-of-sequence form: the capture is always a newly saved one, and removedEvents are
     * the events of the capture slot that were removed before the new ones were generated.
     */
    public ProcessContext(List<HistoricalEvent> events, HistoricalCapture capture, List<HistoricalEvent> removedEvents) {
        this(events, capture, true, removedEvents);
    }

    private ProcessContext(List<HistoricalEvent> events, HistoricalCapture capture, boolean newCapture,
                           List<HistoricalEvent> removedEvents) {
        // The given lists are stored, not copied, so later changes to them, by the caller or
        // through the getters, show up in this context.
        this.events = (events == null) ? new ArrayList<>() : events;
        this.capture = capture;
        this.newCapture = newCapture;
        this.removedEvents = (removedEvents == null) ? new ArrayList<>() : removedEvents;
    }

    public List<HistoricalEvent> getEvents() {
        return events;
    }

    public HistoricalCapture getCapture() {
        return capture;
    }

    public List<HistoricalEvent> getRemovedEvents() {
        return removedEvents;
    }

    public boolean isNewCapture() {
        return newCapture;
    }

    public void setNewCapture(boolean newCapture) {
        this.newCapture = newCapture;
    }

    @Override
    public String toString() {
        // Each event is printed on its own line with its type and entity ID, followed by only
        // those of property name, old value and new value that are non-null. Removed events are
        // counted, not listed, and appear only when there are some.
        StringBuilder sb = new StringBuilder("ProcessContext[");
        if (capture == null) {
            sb.append("capture=null");
        } else {
            sb.append("capture=").append(capture.getClass().getSimpleName())
              .append(':').append(capture.getId())
              .append(" (").append(capture.getTransformType()).append(')');
        }
        sb.append(", newCapture=").append(newCapture);
        sb.append(", events=").append(events.size());
        for (HistoricalEvent e : events) {
            sb.append("\n  ").append(e.getEventType())
              .append(' ').append(e.getEntityId())
              .append(e.getPropertyName() == null ? "" : " " + e.getPropertyName())
              .append(e.getOldValue() == null ? "" : " old=" + e.getOldValue())
              .append(e.getNewValue() == null ? "" : " new=" + e.getNewValue());
        }
        if (!removedEvents.isEmpty()) {
            sb.append("\n  removedEvents=").append(removedEvents.size());
        }
        return sb.append(']').toString();
    }
}
