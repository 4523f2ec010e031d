/*
 * Ties a group index to its group definition, which is written in REFERENCE mode; the index holds
 * nothing else of its own.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Statistics kept for the members of a group definition.
 */
@XMLClass
public class GroupIndex extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the setter only stores the given definition.
     */
    GroupDefinition _definition;

    public GroupIndex() {
    }

    @XMLProperty(mode = SerializationMode.REFERENCE)
    public GroupDefinition getDefinition() {
        return _definition;
    }

    public void setDefinition(GroupDefinition def) {
        _definition = def;
    }
}
