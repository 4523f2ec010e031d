/*
 * Finds where an out-of-sequence capture falls between its stored neighbours and clears the events
 * that this placement makes wrong. The constructor fixes the scenario once from the two
 * neighbours: slot A is the capture before and slot C the capture after. The boolean helpers only
 * compare against that scenario. removeEvents then queries the events of slot C's event class,
 * narrowed to the A-to-C change or to C's initial-capture events. It deletes each one through the
 * given context and returns the list so the caller can generate replacements. All three fields are
 * final, so an instance never changes after construction.
 */
package branobex.accesshistory;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import branobex.api.BranoBexContext;
import branobex.object.Filter;
import branobex.object.QueryOptions;
import branobex.object.accesshistory.HistoricalCapture;
import branobex.object.accesshistory.HistoricalEvent;
import branobex.tools.GeneralException;

/**
 * Where an out-of-sequence capture falls among the captures already stored for its entity:
 * slot A is the capture just before it and slot C the capture just after it (by effective
 * date). The scenario tells which slots exist and whether they hold full or patch captures.
 */
public class CaptureSlotContext {

    private static final Log log = LogFactory.getLog(CaptureSlotContext.class);

    /**
     * The position of the out-of-sequence capture. BETWEEN_* name the kinds of slot A and
     * slot C in that order; a capture that is not a patch counts as full.
     */
    public enum Scenario {
        INVALID,
        FIRST,
        LAST,
        BETWEEN_FULLS,
        BETWEEN_FULL_PATCH,
        BETWEEN_PATCH_FULL,
        BETWEEN_PATCHES
    }

    private final HistoricalCapture slotA;
    private final HistoricalCapture slotC;
    private final Scenario scenario;

    /**
     * @param a The capture just before the out-of-sequence one, or null if there is none.
     * @param c The capture just after the out-of-sequence one, or null if there is none.
     */
    public CaptureSlotContext(HistoricalCapture a, HistoricalCapture c) {
        this.slotA = a;
        this.slotC = c;
        // Both neighbours missing is checked first, so neither a nor c is dereferenced while null
        // below. With one side null, the other side alone decides FIRST or LAST, and its patch
        // state is not consulted.
        if (a == null && c == null) {
            this.scenario = Scenario.INVALID;
        } else if (a == null) {
            this.scenario = Scenario.FIRST;
        } else if (c == null) {
            this.scenario = Scenario.LAST;
        } else if (a.isPatch()) {
            this.scenario = c.isPatch() ? Scenario.BETWEEN_PATCHES : Scenario.BETWEEN_PATCH_FULL;
        } else {
            this.scenario = c.isPatch() ? Scenario.BETWEEN_FULL_PATCH : Scenario.BETWEEN_FULLS;
        }
    }

    public HistoricalCapture getSlotA() {
        return slotA;
    }

    public HistoricalCapture getSlotC() {
        return slotC;
    }

    public Scenario getScenario() {
        return scenario;
    }

    /** No capture before or after: the slot cannot be determined. */
    public boolean isInvalid() {
        return scenario == Scenario.INVALID;
    }

    /** The out-of-sequence capture comes before every stored capture. */
    public boolean isFirst() {
        return scenario == Scenario.FIRST;
    }

    /** The out-of-sequence capture comes after every stored capture. */
    public boolean isLast() {
        return scenario == Scenario.LAST;
    }

    public boolean isBetweenPatches() {
        return scenario == Scenario.BETWEEN_PATCHES;
    }

    public boolean isBetweenPatchFull() {
        return scenario == Scenario.BETWEEN_PATCH_FULL;
    }

    public boolean isBetweenFullPatch() {
        return scenario == Scenario.BETWEEN_FULL_PATCH;
    }

    /**
     * Removes the stored events that the out-of-sequence capture makes wrong, and returns them.
     * Between two captures these are the events of the change from slot A to slot C; when the
     * capture comes first, they are slot C's initial-capture events (its discovered event and
     * any initial events), since slot C is no longer the first capture. Nothing is removed when
     * the capture comes last or the slot is invalid.
     */
    public List<HistoricalEvent> removeEvents(BranoBexContext ctxAccessHistory) throws GeneralException {
        List<HistoricalEvent> removed = new ArrayList<>();
        // FIRST and every BETWEEN_* scenario have a slot C. LAST and INVALID have none, so they
        // return the empty list here, as does a C whose event class is null, since there is no
        // type to query.
        if (slotC == null || slotC.getEventClass() == null) {
            return removed;
        }
        QueryOptions qo = new QueryOptions();
        qo.addFilter(Filter.eq("captureId", slotC.getId()));
        // With a slot A, only events whose prevCaptureId is A and whose captureId is C match.
        // Without one (FIRST), only C's initial-capture events match, so any other events tied to
        // C stay in place.
        if (slotA != null) {
            qo.addFilter(Filter.eq("prevCaptureId", slotA.getId()));
        } else {
            qo.addFilter(Filter.eq("eventSourceType", HistoricalEvent.EventSourceType.INITIAL_CAPTURE));
        }
        List<? extends HistoricalEvent> events = ctxAccessHistory.getObjects(slotC.getEventClass(), qo);
        // A null query result counts as no events. Every fetched event is both deleted and
        // collected, so the returned list is exactly what was removed.
        for (HistoricalEvent event : events == null ? new ArrayList<HistoricalEvent>() : events) {
            removed.add(event);
            ctxAccessHistory.removeObject(event);
        }
        if (log.isDebugEnabled()) {
            log.debug("Removed " + removed.size() + " " + slotC.getEventClass().getSimpleName() +
                    " events for scenario " + scenario + " (A=" + (slotA == null ? null : slotA.getId()) +
                    ", C=" + slotC.getId() + ").");
        }
        return removed;
    }

    @Override
    public String toString() {
        // Each slot appears as its id with its transform type in parentheses, or as null when that
        // neighbour is absent.
        return "CaptureSlotContext[" + scenario +
                ", A=" + (slotA == null ? null : slotA.getId() + " (" + slotA.getTransformType() + ")") +
                ", C=" + (slotC == null ? null : slotC.getId() + " (" + slotC.getTransformType() + ")") + "]";
    }
}
