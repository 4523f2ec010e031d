package branobex.server;

import java.sql.DatabaseMetaData;

import branobex.tools.GeneralException;

/**
 * Checks that a database is one the server can run on, from its metadata.
 */
public interface DatabaseValidator {

    /**
     * Returns when the database is acceptable; throws when it is not.
     */
    void validate(DatabaseMetaData dbMetaData) throws GeneralException;
}
