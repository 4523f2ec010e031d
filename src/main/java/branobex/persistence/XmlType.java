/*
 * Lets Hibernate keep a property of any class that XMLObjectFactory can write and read in one text
 * column. Values go to the database through nullSafeSet and toXml and come back through
 * nullSafeGet and fromXml. Equality, hashing, copying and the cached form all reuse those two
 * conversions, so each of them costs a full write or parse of the value. Null is stored as SQL
 * NULL, and blank column text reads back as null.
 */
package branobex.persistence;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

import branobex.tools.GeneralException;
import branobex.tools.xml.XMLObjectFactory;

/**
 * Hibernate type of a property kept as XML text in one column: maps,
 * Attributes, lists and other objects that read and write themselves through
 * {@link XMLObjectFactory}. Two values are equal when their XML is the same;
 * copies are made by writing the value and parsing it back. References to
 * other objects inside the XML come back as objects holding only the id and
 * name.
 */
public class XmlType implements UserType {

    private static final Log log = LogFactory.getLog(XmlType.class);

    /**
     * LONGVARCHAR becomes an unlimited text column on PostgreSQL and binds as
     * a plain string.
     */
    private static final int[] SQL_TYPES = { Types.LONGVARCHAR };

    public XmlType() {
    }

    //////////////////////////////////////////////////////////////////////
    //
    // XML conversion
    //
    //////////////////////////////////////////////////////////////////////

    /**
     * The XML of a value, without header; null for null.
     */
    protected String toXml(Object value) throws HibernateException {
        // Checked first so that the error message below can always name the value's class.
        if (value == null)
            return null;
        try {
            // The false argument leaves out the XML header, so the stored text and the text
            // compared in equals hold only the value.
            return XMLObjectFactory.getInstance().toXml(value, false);
        } catch (GeneralException e) {
            throw new HibernateException("Unable to write " + value.getClass().getName() + " as XML", e);
        }
    }

    /**
     * The value an XML text describes; null or empty text gives null.
     */
    protected Object fromXml(String xml) throws HibernateException {
        if (xml == null || xml.trim().length() == 0)
            return null;
        try {
            return XMLObjectFactory.getInstance().parseXml(null, xml, false);
        } catch (GeneralException e) {
            throw new HibernateException("Unable to parse XML column value", e);
        }
    }

    //////////////////////////////////////////////////////////////////////
    //
    // UserType
    //
    //////////////////////////////////////////////////////////////////////

    @Override
    public int[] sqlTypes() {
        // Returns a copy, so a caller that changes the returned array cannot alter the shared one.
        return SQL_TYPES.clone();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class returnedClass() {
        return Object.class;
    }

    @Override
    public boolean equals(Object x, Object y) throws HibernateException {
        if (x == y)
            return true;
        if (x == null || y == null)
            return false;
        // Values are compared by their written form, so two distinct map instances with the same
        // entries write the same text and count as equal.
        String xmlx = toXml(x);
        String xmly = toXml(y);
        return (xmlx == null) ? (xmly == null) : xmlx.equals(xmly);
    }

    @Override
    public int hashCode(Object x) throws HibernateException {
        String xml = toXml(x);
        // Hashing the same text that equals compares keeps the two consistent; a null value hashes
        // to 0.
        return (xml == null) ? 0 : xml.hashCode();
    }

    @Override
    public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
            throws HibernateException, SQLException {
        String xml = rs.getString(names[0]);
        if (rs.wasNull())
            return null;
        return fromXml(xml);
    }

    @Override
    public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
            throws HibernateException, SQLException {
        String xml = toXml(value);
        // A null value gives null XML and is bound as a NULL of the same LONGVARCHAR type the
        // column is declared with.
        if (xml == null)
            st.setNull(index, Types.LONGVARCHAR);
        else
            st.setString(index, xml);
    }

    /**
     * A copy made through the XML form, so later changes to the live value
     * show as a difference from the copy.
     */
    @Override
    public Object deepCopy(Object value) throws HibernateException {
        if (value == null)
            return null;
        // Strings are immutable, so the value serves as its own copy and needs no XML round trip.
        if (value instanceof String)
            return value;
        // Writing the value and parsing it back gives an object that shares no state with it; a
        // value that cannot be written or parsed fails here with a HibernateException.
        Object copy = fromXml(toXml(value));
        if (log.isTraceEnabled())
            log.trace("Copied XML value of " + value.getClass().getName());
        return copy;
    }

    @Override
    public boolean isMutable() {
        // Returning true makes Hibernate keep deepCopy snapshots and compare them through equals
        // to find changed values.
        return true;
    }

    /**
     * The cached form is the XML text.
     */
    @Override
    public Serializable disassemble(Object value) throws HibernateException {
        return toXml(value);
    }

    @Override
    public Object assemble(Serializable cached, Object owner) throws HibernateException {
        // Parses the cached text into a new object, so each assembly gets its own instance.
        return (cached == null) ? null : fromXml(cached.toString());
    }

    @Override
    public Object replace(Object original, Object target, Object owner) throws HibernateException {
        // The target is not reused; merging returns a fresh copy of the original, made through its
        // XML.
        return deepCopy(original);
    }
}
