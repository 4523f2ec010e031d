/*
 * Records who submitted a batch file, and writes the owner to XML as a reference to the identity
 * rather than as a nested copy. The items point back to the batch, and this class holds no list of
 * them.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A file of requests a user submitted to be run one by one; each line is a
 * {@link BatchRequestItem}.
 */
@XMLClass
public class BatchRequest extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Identity _owner;

    public BatchRequest() {
    }

    /**
     * The user who submitted the file.
     */
    @XMLProperty(mode = SerializationMode.REFERENCE)
    public Identity getOwner() {
        return _owner;
    }

    public void setOwner(Identity owner) {
        _owner = owner;
    }
}
