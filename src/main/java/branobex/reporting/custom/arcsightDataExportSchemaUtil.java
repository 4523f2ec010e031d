/*
 * Produces the schema script of the export described by arcsightDataExporter. It uses the same
 * SchemaSqlBuilder as the data export, but with its own layout and default prefix. The database
 * type chosen at construction selects the column types. A null type or an invalid prefix makes the
 * builder throw GeneralException. Unlike the data export, the identity table has no correlated
 * column and there are no attribute tables.
 */
package branobex.reporting.custom;

import branobex.tools.GeneralException;

/**
 * The SQL creating the tables of the ArcSight export in one kind of
 * database: identities and audit events.
 */
public class arcsightDataExportSchemaUtil {

    /**
     * The prefix of the table names when none is given.
     */
    public static final String DEFAULT_TABLE_PREFIX = "arcsight_";

    private final arcsightDataExporter.DatabaseType _databaseType;

    public arcsightDataExportSchemaUtil(arcsightDataExporter.DatabaseType databaseType) {
        _databaseType = databaseType;
    }

    /**
     * The CREATE TABLE and CREATE INDEX statements, each ending in ";".
     *
     * @param tablePrefix start of every table name (a letter, then letters,
     *                    digits or "_", at most 16); null for the default
     */
    public String getarcsightSchemaSql(String tablePrefix) throws GeneralException {
        SqlDialect dialect = (_databaseType != null) ? _databaseType.getDialect() : null;
        // A null prefix means "arcsight_", giving the tables arcsight_identity and
        // arcsight_audit_event.
        SchemaSqlBuilder b = new SchemaSqlBuilder(dialect,
                (tablePrefix != null) ? tablePrefix : DEFAULT_TABLE_PREFIX);

        b.table("identity")
            .id("id")
            .string("name", 128)
            .string("display_name", 128)
            .string("firstname", 128)
            .string("lastname", 128)
            .string("email", 128)
            .string("manager", 128)
            .bool("inactive")
            .timestamp("created")
            .timestamp("modified")
            .timestamp("export_date")
            .index("name");

        // This table is indexed separately on created and on action. With the default prefix, the
        // indexes are named ix_arcsight_audit_event_1 and ix_arcsight_audit_event_2.
        b.table("audit_event")
            .id("id")
            .timestamp("created")
            .string("action", 128)
            .string("source", 128)
            .string("target", 256)
            .string("application", 128)
            .string("instance", 128)
            .string("account_name", 322)
            .string("attribute_name", 128)
            .string("attribute_value", 450)
            .text("string1")
            .text("string2")
            .text("string3")
            .text("string4")
            .timestamp("export_date")
            .index("created")
            .index("action");

        return b.toSql();
    }
}
