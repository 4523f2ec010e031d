/*
 * Holds one property, operation and value, and the XML annotations on its getters let it be
 * written and read as XML, with the value as a child element so that lists can nest. The
 * no-argument constructor leaves all three null; ListFilterService.parseValue always sets the
 * operation, to Equals unless one is given.
 */
package branobex.service.listfilter;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.SerializationMode;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One term of a list filter: the property it tests, how it tests it and the value
 * tested against. The value is a string, a boolean or a list, as the filter needs.
 * Applications keep their account filters (disabled, locked, service and RPA
 * accounts) as lists of these.
 */
@XMLClass
public class ListFilterValue extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    /**
     * How the value is tested. The Changed... operations compare an attribute's value
     * before and after a change.
     */
    public enum Operation {
        Equals,
        NotEquals,
        Contains,
        ChangedTo,
        ChangedFrom,
        NotChanged
    }

    private String _property;

    private Operation _operation;

    /**
     * Its type is not checked here, so a caller of setValue may store any object.
     */
    private Object _value;

    public ListFilterValue() {
    }

    @XMLProperty
    public String getProperty() {
        return _property;
    }

    public void setProperty(String property) {
        _property = property;
    }

    @XMLProperty
    public Operation getOperation() {
        return _operation;
    }

    public void setOperation(Operation operation) {
        _operation = operation;
    }

    @XMLProperty(mode = SerializationMode.ELEMENT)
    public Object getValue() {
        return _value;
    }

    public void setValue(Object value) {
        _value = value;
    }
}
