/*
 * Checks that a synchronizer built over a CAMSyncService with no definition keeps a ten-second
 * cycle after construction and after configure with a null context.
 */
package branobex.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The CAMSynchronizer of a CAMSyncService that has no definition.
 */
class CAMSynchronizerTest {

    @Test
    void serviceWithoutDefinitionCyclesEveryTenSeconds() throws Exception {
        CAMSynchronizer syncer = new CAMSynchronizer(null, new CAMSyncService());
        assertEquals(10, syncer._cycleSeconds);
        syncer.configure((branobex.api.BranoBexContext) null);
        assertEquals(10, syncer._cycleSeconds);
    }
}
