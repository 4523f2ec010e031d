/*
 * Lists the database kinds this export supports, each bound to the SqlDialect whose column types
 * its schema uses. The list is the same as in DataExporter.
 */
package branobex.reporting.custom;

/**
 * The export of identities and audit events into the tables an ArcSight
 * database connector reads (their SQL comes from
 * arcsightDataExportSchemaUtil).
 */
public class arcsightDataExporter {

    /**
     * The kinds of database the export writes to.
     */
    public enum DatabaseType {
        Oracle(SqlDialect.ORACLE),
        SQLServer(SqlDialect.SQLSERVER),
        MySQL(SqlDialect.MYSQL),
        PostgreSQL(SqlDialect.POSTGRESQL),
        DB2(SqlDialect.DB2);

        private final SqlDialect _dialect;

        DatabaseType(SqlDialect dialect) {
            _dialect = dialect;
        }

        /**
         * Package-private, so only classes in this package can read the dialect.
         */
        SqlDialect getDialect() {
            return _dialect;
        }
    }
}
