/*
 * Lists the database kinds the export supports, each bound to the SqlDialect whose column types
 * are used for it.
 */
package branobex.reporting.custom;

/**
 * The data export of identities, accounts and certifications into the
 * tables of an outside reporting database (their SQL comes from
 * DataExportSchemaUtil).
 */
public class DataExporter {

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
         * Package-private, so only classes in this package, such as the schema utilities, can
         * reach the dialect.
         */
        SqlDialect getDialect() {
            return _dialect;
        }
    }
}
