package branobex.persistence;

import java.sql.Types;

/**
 * Inherits everything from {@link org.hibernate.dialect.PostgreSQL10Dialect} and
 * additionally registers a column type for CHAR columns.
 */
public class PostgreSQL10Dialect extends org.hibernate.dialect.PostgreSQL10Dialect {

    /**
     * Length 10 yields char(10); CHAR columns over 254 keep the inherited mapping.
     */
    public PostgreSQL10Dialect() {
        super();

        // Map CHAR columns of up to 254 characters to char($l)
        registerColumnType(Types.CHAR, 254L, "char($l)");
    }


}
