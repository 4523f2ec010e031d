/*
 * Checks the reference lookup that Resolver supplies on top of getObjectById and getObjectByName.
 * The anonymous resolver below knows a single identity, by the id "id-1" and by the name "alice".
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import branobex.tools.GeneralException;

class ResolverTest {

    /**
     * An XML reference is resolved by id first and by name when the id finds nothing; a
     * class name without a package is one of branobex.object.
     */
    @Test
    void referenceIsResolvedByIdThenName() throws Exception {
        Identity alice = new Identity();
        alice.setId("id-1");
        alice.setName("alice");
        Resolver resolver = new Resolver() {
            public <T extends BranoBexObject> T getObjectById(Class<T> cls, String id) {
                return "id-1".equals(id) ? cls.cast(alice) : null;
            }
            public <T extends BranoBexObject> T getObjectByName(Class<T> cls, String name) {
                return "alice".equals(name) ? cls.cast(alice) : null;
            }
        };

        assertSame(alice, resolver.getReferencedObject("Identity", "id-1", null));
        // The id "stale" finds nothing, so the name "alice" is tried next; a fully qualified class
        // name works as well as a bare one.
        assertSame(alice, resolver.getReferencedObject("branobex.object.Identity", "stale", "alice"));
        // When neither the id nor the name matches, the result is null rather than an exception.
        assertNull(resolver.getReferencedObject("Identity", "stale", "bob"));
        // A class name that cannot be found throws GeneralException instead of returning null.
        assertThrows(GeneralException.class, () -> resolver.getReferencedObject("NoSuchClass", "id-1", null));
    }
}
