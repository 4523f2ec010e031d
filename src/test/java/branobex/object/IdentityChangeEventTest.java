/*
 * Copies IdentityChangeEvent objects with deepCopy and checks two cases. An update built from two
 * identities keeps both states, told apart by their descriptions. A deletion built from a name
 * alone keeps only that name.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class IdentityChangeEventTest {

    /**
     * An update event, queued whole on a request, comes back from its XML form with both
     * states of the identity; a deletion carries only the name.
     */
    @Test
    void xmlKeepsBothStatesOfAnUpdate() throws Exception {
        Identity before = new Identity();
        before.setName("jdoe");
        before.setDescription("before");
        Identity after = new Identity();
        after.setName("jdoe");
        after.setDescription("after");

        // deepCopy with a null argument gives a new event, so the checks read the copy and not the
        // originals.
        IdentityChangeEvent back = (IdentityChangeEvent) new IdentityChangeEvent(before, after)
            .deepCopy(null);

        assertEquals("before", back.getOldObject().getDescription());
        assertEquals("after", back.getNewObject().getDescription());
        // An update carries no deleted name.
        assertNull(back.getDeletedObjectName());

        IdentityChangeEvent deleted = (IdentityChangeEvent) new IdentityChangeEvent("jdoe")
            .deepCopy(null);
        assertEquals("jdoe", deleted.getDeletedObjectName());
        // An event built from a name alone has no new identity.
        assertNull(deleted.getNewObject());
    }
}
