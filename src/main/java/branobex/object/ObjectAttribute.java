/*
 * Extends a base attribute definition with storage details for an object class: standard and
 * system flags, whether the value sits in a named column or a numbered extended column, and a JSON
 * path into the object's image. isExtended and isIdentity are derived from the stored number and
 * the inherited type.
 */
package branobex.object;

import branobex.tools.xml.XMLClass;
import branobex.tools.xml.XMLProperty;

/**
 * An attribute of a class of objects (Identity, Link, Bundle ...) as its
 * ObjectConfig defines it: whether it is a standard or system attribute,
 * whether it is kept in one of the numbered extended columns or in a
 * column of its own, and where its value is found in an image (JSON path).
 */
@XMLClass
public class ObjectAttribute extends BaseAttributeDefinition {

    private static final long serialVersionUID = 1L;

    boolean _standard;
    boolean _system;
    boolean _namedColumn;
    /**
     * 0 means no extended column. isExtended counts any number above zero as a column, so 3 is
     * extended and 0 or a negative number is not.
     */
    int _extendedNumber;
    String _jsonPath;

    public ObjectAttribute() {
    }

    /** A built-in attribute of the class. */
    @XMLProperty
    public boolean isStandard() {
        return _standard;
    }

    public void setStandard(boolean b) {
        _standard = b;
    }

    /** An attribute the system maintains itself. */
    @XMLProperty
    public boolean isSystem() {
        return _system;
    }

    public void setSystem(boolean b) {
        _system = b;
    }

    /** Kept in a column named after the attribute. */
    @XMLProperty
    public boolean isNamedColumn() {
        return _namedColumn;
    }

    public void setNamedColumn(boolean b) {
        _namedColumn = b;
    }

    /** The number of the extended column holding the value; 0 if none. */
    @XMLProperty
    public int getExtendedNumber() {
        return _extendedNumber;
    }

    public void setExtendedNumber(int n) {
        _extendedNumber = n;
    }

    /** Kept in a numbered extended column. */
    public boolean isExtended() {
        return _extendedNumber > 0;
    }

    /** The value refers to an identity. */
    public boolean isIdentity() {
        // Calling equals on the constant means an unset type gives false rather than an exception.
        return TYPE_IDENTITY.equals(getType());
    }

    /** Where the value is read from in an object's JSON image. */
    @XMLProperty
    public String getJsonPath() {
        return _jsonPath;
    }

    public void setJsonPath(String s) {
        _jsonPath = s;
    }
}
