/*
 * A serializable record for one slice of partitioned work: a name, an item count and a loose set
 * of named values that the slice's request reads back, all written as XML properties.
 */
package branobex.object;

import branobex.tools.xml.AbstractXmlObject;
import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * One slice of a partitioned task: a name, the number of items in it and the values its
 * request needs to find those items (for example a compressed list of ids).
 */
@XMLClass
public class Partition extends AbstractXmlObject {

    private static final long serialVersionUID = 1L;

    private String _name;
    /**
     * Number of items in the slice; 0 until set.
     */
    private int _size;
    private Attributes<String, Object> _attributes;

    public Partition() {
    }

    @XMLProperty
    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    @XMLProperty
    public int getSize() {
        return _size;
    }

    public void setSize(int size) {
        _size = size;
    }

    @XMLProperty
    public Attributes<String, Object> getAttributes() {
        return _attributes;
    }

    public void setAttributes(Attributes<String, Object> attributes) {
        _attributes = attributes;
    }

    /**
     * Set a value; a null value removes it.
     */
    public void setAttribute(String name, Object value) {
        // The returned map replaces the field, which is null before the first value is set.
        _attributes = Attributes.putOrRemove(_attributes, name, value);
    }

    public Object get(String name) {
        // Both readers give null when no value has been set at all, not only when the name is
        // missing.
        return (_attributes != null) ? _attributes.get(name) : null;
    }

    public String getString(String name) {
        return (_attributes != null) ? _attributes.getString(name) : null;
    }
}
