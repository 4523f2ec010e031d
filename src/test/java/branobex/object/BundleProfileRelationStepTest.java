/*
 * Checks that cloning a BundleProfileRelationStep gives a distinct object with its fields copied
 * but its id dropped, and that a change to the copy does not reach the original.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class BundleProfileRelationStepTest {

    /**
     * A cloned step (one per branch of a role path) is a separate object without the
     * original's id, so that it is stored as a step of its own; changing it leaves the
     * original alone.
     */
    @Test
    void cloneIsIndependentAndUnsaved() {
        BundleProfileRelationStep step = new BundleProfileRelationStep();
        step.setId("s1");
        step.setBundleId("b1");
        step.setStepType("inherited");

        BundleProfileRelationStep copy = (BundleProfileRelationStep) step.clone();
        // Changed after cloning, so the later checks show that the two objects do not share the
        // bundle id.
        copy.setBundleId("b2");

        assertNotSame(step, copy);
        // A null id is what lets the copy be stored as a new step instead of replacing s1.
        assertNull(copy.getId());
        assertEquals("inherited", copy.getStepType());
        assertEquals("b1", step.getBundleId());
        assertEquals("s1", step.getId());
    }
}
