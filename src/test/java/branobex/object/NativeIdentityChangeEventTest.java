/*
 * Checks the two constructors of NativeIdentityChangeEvent and its XML round trip. The
 * seven-argument form gives an Account event with no managed attribute. The five-argument form
 * gives a Group event tied to a managed attribute id instead of a link. The status starts as
 * Waiting and can be changed before the object is stored.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Date;

import org.junit.jupiter.api.Test;

import branobex.object.NativeIdentityChangeEvent.EventStatus;
import branobex.object.NativeIdentityChangeEvent.ObjectType;

class NativeIdentityChangeEventTest {

    /** The account form is an Account event and starts Waiting, the state detection looks for. */
    @Test
    void accountEventStartsWaiting() {
        NativeIdentityChangeEvent e = new NativeIdentityChangeEvent("identity1", "link1",
            "cn=old", "cn=new", "guid1", "app1", null);
        assertEquals(ObjectType.Account, e.getType());
        assertEquals(EventStatus.Waiting, e.getStatus());
        // The account form sets no managed attribute id.
        assertNull(e.getManagedAttributeId());
    }

    /** The group form is a Group event tied to the managed attribute, not to a link. */
    @Test
    void groupEventHasNoLink() {
        NativeIdentityChangeEvent e = new NativeIdentityChangeEvent("ma1", "cn=old", "cn=new",
            "guid1", "app1");
        assertEquals(ObjectType.Group, e.getType());
        assertEquals("ma1", e.getManagedAttributeId());
        assertNull(e.getLinkId());
    }

    /** Type, status and launch date survive the XML form the object is stored in. */
    @Test
    void xmlKeepsTypeStatusAndLaunch() throws Exception {
        NativeIdentityChangeEvent e = new NativeIdentityChangeEvent("ma1", "cn=old", "cn=new",
            "guid1", "app1");
        // Status and launch date are moved off their defaults so the round trip has non-default
        // values to keep.
        e.setStatus(EventStatus.Failed);
        e.setLaunched(new Date(1700000000123L));

        // parseXml is generic, so the assignment gives the result its type without a cast; null
        // passes no reference resolver.
        NativeIdentityChangeEvent back = BranoBexObject.parseXml(null, e.toXml());

        assertEquals(ObjectType.Group, back.getType());
        assertEquals(EventStatus.Failed, back.getStatus());
        // The 123 milliseconds are checked as well, so the stored date keeps full precision.
        assertEquals(1700000000123L, back.getLaunched().getTime());
        assertEquals("cn=new", back.getNewNativeIdentity());
    }
}
