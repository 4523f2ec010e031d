/*
 * Wraps a single Filter so it can be carried as a nested XML object; both constructors and the
 * setter simply store it.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * A filter kept as part of another object's definition (an identity
 * selector, for example), so it is read and written with that object's
 * XML.
 */
@XMLClass
public class CompoundFilter extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * May be null when the object is built with the no-argument constructor and the filter is
     * never set.
     */
    Filter _filter;

    public CompoundFilter() {
    }

    public CompoundFilter(Filter filter) {
        _filter = filter;
    }

    @XMLProperty(mode = SerializationMode.UNQUALIFIED)
    public Filter getFilter() {
        return _filter;
    }

    public void setFilter(Filter filter) {
        _filter = filter;
    }
}
