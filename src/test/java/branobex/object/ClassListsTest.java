/*
 * Checks the three ClassLists arrays against each other: every non-extractable class must be a
 * major class, and no major class left after removing them may be on the forbidden list.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClassListsTest {

    /**
     * The default class list of the data extract (major classes less the non-extractable
     * ones) never offers a forbidden class, and the non-extractable classes are major ones.
     */
    @Test
    void defaultExtractListHasNoForbiddenClass() {
        List<Class<?>> major = Arrays.asList(ClassLists.MajorClasses);
        List<Class<?>> nonExtractable = Arrays.asList(ClassLists.NonExtractableClasses);
        List<Class<?>> forbidden = Arrays.asList(ClassLists.ForbiddenExtractableClasses);

        assertTrue(major.containsAll(nonExtractable));
        for (Class<?> cls : major) {
            // Skipping the non-extractable classes follows how the default list is formed, so a
            // forbidden major class passes only if it is also non-extractable; the class name is
            // the failure message.
            if (!nonExtractable.contains(cls))
                assertFalse(forbidden.contains(cls), cls.getName());
        }
    }
}
