/*
 * Gives XML-capable objects the factory's write and copy operations by delegating to the
 * XMLObjectFactory singleton. It also makes clone public for shallow copies.
 */
package branobex.tools.xml;

import java.io.Serializable;

import branobex.tools.GeneralException;

/**
 * Base of the objects that read and write themselves as XML through {@link XMLObjectFactory}.
 * Subclasses mark their XML properties with {@link XMLProperty}.
 */
public abstract class AbstractXmlObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The XML form of this object, with the XML declaration and DOCTYPE header.
     */
    public String toXml() throws GeneralException {
        return toXml(true);
    }

    /**
     * The XML form of this object, with or without the XML declaration and DOCTYPE header.
     */
    public String toXml(boolean header) throws GeneralException {
        return XMLObjectFactory.getInstance().toXml(this, header);
    }

    /**
     * A copy made by writing this object as XML and parsing it back. References are
     * resolved through the resolver (shell objects when it is null).
     */
    public Object deepCopy(XMLReferenceResolver resolver) throws GeneralException {
        // The copy is written without the header and parsed back without validation.
        return XMLObjectFactory.getInstance().clone(this, resolver);
    }

    /**
     * A shallow copy. Public so that callers holding the base type can copy; only classes
     * that implement Cloneable can be copied.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone throws CloneNotSupportedException unless the subclass implements Cloneable;
        // otherwise it copies the fields and shares any objects they refer to.
        return super.clone();
    }
}
