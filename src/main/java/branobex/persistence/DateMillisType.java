/*
 * Maps java.util.Date properties to a BIGINT column that holds epoch milliseconds, so a value
 * round-trips exactly to the millisecond and a database NULL stays a Java null. Equality and
 * hashing compare the millisecond values. Every copy Hibernate asks for (snapshot, cache entry,
 * merge) is a new Date, because Date is mutable and a shared instance changed by the caller would
 * go unnoticed by dirty checking.
 */
package branobex.persistence;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.Objects;

import org.hibernate.HibernateException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.usertype.UserType;

/**
 * A date stored as a number: the milliseconds since the epoch, in a BIGINT
 * column. Native SQL over such a column compares it with
 * {@link Date#getTime()}; HQL binds dates through this type.
 */
public class DateMillisType implements UserType {

    @Override
    public int[] sqlTypes() {
        return new int[] { Types.BIGINT };
    }

    @Override
    public Class<?> returnedClass() {
        return Date.class;
    }

    @Override
    public boolean equals(Object x, Object y) throws HibernateException {
        // millis maps null and any non-Date value to null, so two nulls compare equal and a null
        // never equals a stored date.
        return Objects.equals(millis(x), millis(y));
    }

    @Override
    public int hashCode(Object x) throws HibernateException {
        return Objects.hashCode(millis(x));
    }

    private static Long millis(Object date) {
        return (date instanceof Date) ? ((Date) date).getTime() : null;
    }

    @Override
    public Object nullSafeGet(ResultSet rs, String[] names, SharedSessionContractImplementor session, Object owner)
        throws HibernateException, SQLException {
        // getLong returns 0 for SQL NULL, so wasNull is needed to tell a NULL column from the
        // epoch itself, which would otherwise come back as new Date(0).
        long value = rs.getLong(names[0]);
        return rs.wasNull() ? null : new Date(value);
    }

    @Override
    public void nullSafeSet(PreparedStatement st, Object value, int index, SharedSessionContractImplementor session)
        throws HibernateException, SQLException {
        if (value == null)
            st.setNull(index, Types.BIGINT);
        else
            st.setLong(index, ((Date) value).getTime());
    }

    @Override
    public Object deepCopy(Object value) throws HibernateException {
        return (value != null) ? new Date(((Date) value).getTime()) : null;
    }

    @Override
    public boolean isMutable() {
        // True makes Hibernate keep a deepCopy snapshot and compare it with equals, which catches
        // a setTime call on a loaded Date.
        return true;
    }

    @Override
    public Serializable disassemble(Object value) throws HibernateException {
        // Date is Serializable, so the copy can go to the second-level cache as it is.
        return (Serializable) deepCopy(value);
    }

    @Override
    public Object assemble(Serializable cached, Object owner) throws HibernateException {
        return deepCopy(cached);
    }

    @Override
    public Object replace(Object original, Object target, Object owner) throws HibernateException {
        return deepCopy(original);
    }
}
