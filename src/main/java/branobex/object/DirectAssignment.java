/*
 * Holds a list of Filter objects for XML. The list is stored and returned as given, with no copy
 * or check, and is null until set.
 */
package branobex.object;

import java.util.List;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * Part of a correlation configuration: filters that tie accounts directly
 * to an identity.
 */
@XMLClass
public class DirectAssignment extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * Package-private, so code in the same package can read it without the getter.
     */
    List<Filter> _filters;

    public DirectAssignment() {
    }

    @XMLProperty(mode = SerializationMode.LIST)
    public List<Filter> getFilters() {
        return _filters;
    }

    public void setFilters(List<Filter> filters) {
        _filters = filters;
    }
}
