package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One thing to approve inside an approval work item, addressed by its id within the item.
 */
@XMLClass
public class ApprovalItem extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    private String _id;

    public ApprovalItem() {
    }

    @XMLProperty
    public String getId() {
        return _id;
    }

    public void setId(String id) {
        _id = id;
    }
}
