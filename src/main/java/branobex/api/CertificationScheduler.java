/*
 * Finds the certification definition a task schedule refers to, by reading the id stored under
 * ARG_CERTIFICATION_DEFINITION_ID in the schedule's arguments and loading that definition through
 * the context.
 */
package branobex.api;

import branobex.object.CertificationDefinition;
import branobex.object.TaskSchedule;
import branobex.tools.GeneralException;

/**
 * Ties certification runs to their schedules: a schedule of a certification
 * task names the definition by id in its arguments.
 */
public class CertificationScheduler {

    /**
     * Schedule argument holding the id of the certification definition.
     */
    public static final String ARG_CERTIFICATION_DEFINITION_ID = "certificationDefinitionId";

    private final BranoBexContext _context;

    public CertificationScheduler(BranoBexContext context) {
        _context = context;
    }

    /**
     * The definition whose id the schedule's arguments name.
     *
     * @throws IllegalArgumentException when the schedule names no
     *   definition id or no definition has that id
     */
    public CertificationDefinition getCertificationDefinition(TaskSchedule schedule) throws GeneralException {
        // A null schedule and a schedule without arguments are treated like a missing id, so all
        // three end in the same IllegalArgumentException.
        String id = (schedule != null && schedule.getArguments() != null)
            ? schedule.getArguments().getString(ARG_CERTIFICATION_DEFINITION_ID) : null;
        if (id == null)
            throw new IllegalArgumentException("The schedule names no certification definition");
        // The id is looked up as given; a definition that has since been deleted gives the second
        // exception.
        CertificationDefinition def = _context.getObjectById(CertificationDefinition.class, id);
        if (def == null)
            throw new IllegalArgumentException("No certification definition with id " + id);
        return def;
    }
}
