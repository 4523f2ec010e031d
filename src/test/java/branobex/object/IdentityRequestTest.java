/*
 * Writes an IdentityRequest with one item to XML and parses it back, checking that the completion
 * status persists and that the parsed item points to the parsed request.
 */
package branobex.object;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import branobex.tools.xml.XMLObjectFactory;

class IdentityRequestTest {

    /**
     * Items read back from XML have their request as parent, and the completion status
     * survives the round trip.
     */
    @Test
    void itemsReadBackKnowTheirRequest() throws Exception {
        IdentityRequest req = new IdentityRequest();
        req.setName("0000000042");
        req.setType("AccessRequest");
        req.setCompletionStatus(IdentityRequest.CompletionStatus.Pending);
        IdentityRequestItem item = new IdentityRequestItem();
        item.setName("groups");
        item.setValue("Admins");
        // add ties the item to this request, and after parsing that tie must be present again on
        // the new objects.
        req.add(item);

        // No reference resolver is passed, so the parse itself has to set the item's parent.
        IdentityRequest back = (IdentityRequest) XMLObjectFactory.getInstance()
            .parseXml(null, req.toXml(), false);

        assertEquals(IdentityRequest.CompletionStatus.Pending, back.getCompletionStatus());
        IdentityRequestItem backItem = back.getItems().get(0);
        // The same instance, not an equal copy, so the item and the request form one object graph.
        assertSame(back, backItem.getIdentityRequest());
        assertEquals("Admins", backItem.getValue());
    }
}
