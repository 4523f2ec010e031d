/*
 * Checks ConstraintContext, which evaluates constraint maps against a previous and a new Identity,
 * and the joiner and leaver implicit checks that take such a context. The identity helper builds
 * unsaved identities from a department, a terminated flag, an end date and the inactive flag; cond
 * builds one condition map from a property, an operation and an optional value; an and map nests
 * conditions under items. The tests cover a combined leaver trigger, a date condition measured
 * against today, malformed maps that must throw, and the implicit checks for a new identity
 * compared with an existing one.
 */
package branobex.rapidsetup.constraint;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import branobex.object.Identity;
import branobex.rapidsetup.constraint.implicits.ImplicitCheckFactory;
import branobex.tools.GeneralException;

/**
 * RapidSetup trigger constraints decided on identity changes.
 */
class ConstraintContextTest {

    /**
     * Every identity gets the same name, so a before and after pair differs only in the attributes
     * passed here.
     */
    static Identity identity(String department, Boolean terminated, String endDate, boolean inactive) {
        Identity id = new Identity();
        id.setName("rs-user");
        id.setAttribute("department", department);
        id.setAttribute("terminated", terminated);
        id.setAttribute("endDate", endDate);
        id.setInactive(inactive);
        return id;
    }

    /**
     * A null value leaves the value key out entirely, which is how the NotChanged condition below
     * is built.
     */
    static Map<String, Object> cond(String property, String operation, Object value) {
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("property", property);
        m.put("operation", operation);
        if (value != null)
            m.put("value", value);
        return m;
    }

    @Test
    void leaverTriggerMatchesTerminationWithUnchangedDepartment() throws Exception {
        Map<String, Object> and = new HashMap<String, Object>();
        and.put("type", "and");
        and.put("items", Arrays.asList(cond("terminated", "ChangedTo", Boolean.TRUE),
                                       cond("department", "NotChanged", null)));

        Identity before = identity("Sales", false, null, false);
        // False before and true after, with Sales on both sides, satisfies both items of the and.
        assertTrue(new ConstraintContext(before, identity("Sales", true, null, false)).evaluate(and));
        // a department move alongside the termination does not match
        assertFalse(new ConstraintContext(before, identity("HR", true, null, false)).evaluate(and));
        // no change of the flag, no match
        assertFalse(new ConstraintContext(before, identity("Sales", false, null, false)).evaluate(and));
    }

    @Test
    void dateTriggerMatchesEndDateChangedToToday() throws Exception {
        // Today is formatted with the same pattern the condition declares, so the new value parses
        // to the current date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The value 0 with ChangedTo matches an end date that becomes today: going from 2030-01-01
        // to today matches, while today to today does not, because nothing changed.
        Map<String, Object> c = cond("endDate", "ChangedTo", 0);
        c.put("dateFormat", "yyyy-MM-dd");

        assertTrue(new ConstraintContext(identity("Sales", false, "2030-01-01", false),
                                         identity("Sales", false, today, false)).evaluate(c));
        assertFalse(new ConstraintContext(identity("Sales", false, today, false),
                                          identity("Sales", false, today, false)).evaluate(c));
        // a value not in the configured format is an error, not a silent mismatch
        assertThrows(GeneralException.class, () -> new ConstraintContext(null,
            identity("Sales", false, "31/12/2030", false)).evaluate(c));
    }

    @Test
    void badConfigurationsAreRejected() {
        Map<String, Object> emptyAnd = new HashMap<String, Object>();
        emptyAnd.put("type", "and");
        // A null previous identity is the case of an identity seen for the first time.
        ConstraintContext ctx = new ConstraintContext(null, identity("Sales", false, null, false));
        // An and without an items key must throw rather than match vacuously.
        assertThrows(GeneralException.class, () -> ctx.evaluate(emptyAnd));
        // A string value for Equals on the Boolean attribute and the unknown operation Bogus must
        // both throw.
        assertThrows(GeneralException.class, () -> ctx.evaluate(cond("terminated", "Equals", "yes")));
        assertThrows(GeneralException.class, () -> ctx.evaluate(cond("terminated", "Bogus", Boolean.TRUE)));
    }

    @Test
    void implicitChecksFollowTheProcess() {
        Identity active = identity("Sales", false, null, false);
        Identity gone = identity("Sales", true, null, true);
        // joiner passes only when there is no previous identity; the same identity before and
        // after fails it.
        assertTrue(ImplicitCheckFactory.getImplicitCheck("joiner").passes(new ConstraintContext(null, active)));
        assertFalse(ImplicitCheckFactory.getImplicitCheck("joiner").passes(new ConstraintContext(active, active)));
        // Active and not terminated before, terminated and inactive after, passes leaver.
        assertTrue(ImplicitCheckFactory.getImplicitCheck("leaver").passes(new ConstraintContext(active, gone)));
        // an identity that has already left does not leave again
        assertFalse(ImplicitCheckFactory.getImplicitCheck("leaver").passes(new ConstraintContext(gone, gone)));
    }
}
