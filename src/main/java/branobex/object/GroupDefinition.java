/*
 * Holds the filter of a group definition as a bean property the XML layer can write and read, with
 * the rest of the object's state inherited.
 */
package branobex.object;

import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A group of identities defined by a filter over identity attributes.
 */
@XMLClass
public class GroupDefinition extends BranoBexObject {

    private static final long serialVersionUID = 1L;

    Filter _filter;

    public GroupDefinition() {
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Filter getFilter() {
        return _filter;
    }

    public void setFilter(Filter f) {
        _filter = f;
    }
}
