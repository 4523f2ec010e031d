/*
 * A field name and direction pair that is serialized as XML. The two-argument constructor sets
 * both; the empty one leaves the field null and the direction ascending.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One sort key of a report: the field to sort on and the direction.
 */
@XMLClass
public class Sort extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    private String _field;

    /**
     * Starts as true, so a Sort made with the empty constructor sorts ascending until setAscending
     * changes it.
     */
    private boolean _ascending = true;

    public Sort() {
    }

    public Sort(String field, boolean ascending) {
        _field = field;
        _ascending = ascending;
    }

    @XMLProperty
    public String getField() {
        return _field;
    }

    public void setField(String field) {
        _field = field;
    }

    @XMLProperty
    public boolean isAscending() {
        return _ascending;
    }

    public void setAscending(boolean ascending) {
        _ascending = ascending;
    }
}
