/*
 * Produces the schema script of the data export. The constructor fixes the database type, and
 * getSchemaSql feeds one fixed table layout through a SchemaSqlBuilder, which turns it into that
 * database's column types. Each table() call ends the table before it, and each index follows the
 * columns of its table, so the script lists every table with its indexes directly after it. A
 * missing database type, or a prefix outside the allowed form, makes the builder throw
 * GeneralException before any SQL is written.
 */
package branobex.reporting.custom;

import branobex.tools.GeneralException;

/**
 * The SQL creating the tables of the data export in one kind of database:
 * identities, accounts (links) and certifications with their items, plus
 * name/value tables for the attributes of identities and accounts.
 */
public class DataExportSchemaUtil {

    /**
     * The prefix of the table names when none is given.
     */
    public static final String DEFAULT_TABLE_PREFIX = "de_";

    /**
     * This may be null; getSchemaSql then passes a null dialect, which the builder rejects.
     */
    private final DataExporter.DatabaseType _databaseType;

    public DataExportSchemaUtil(DataExporter.DatabaseType databaseType) {
        _databaseType = databaseType;
    }

    /**
     * The CREATE TABLE and CREATE INDEX statements, each ending in ";".
     *
     * @param tablePrefix start of every table name (a letter, then letters,
     *                    digits or "_", at most 16); null for the default
     */
    public String getSchemaSql(String tablePrefix) throws GeneralException {
        SqlDialect dialect = (_databaseType != null) ? _databaseType.getDialect() : null;
        // A null prefix means "de_", so the identity table becomes de_identity and its index
        // ix_de_identity_1.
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
            .bool("correlated")
            .timestamp("created")
            .timestamp("modified")
            .timestamp("export_date")
            .index("name");

        // These are name/value rows: object_id holds the id of the identity a row belongs to, with
        // one row per attribute value.
        b.table("identity_attr")
            .ref("object_id")
            .string("attribute_name", 128)
            .string("attribute_value", 450)
            .index("object_id");

        // This table gets two indexes, numbered 1 and 2: one on identity_id, and one over
        // application and native_identity together.
        b.table("link")
            .id("id")
            .ref("identity_id")
            .string("application", 128)
            .string("instance", 128)
            .string("native_identity", 322)
            .string("display_name", 128)
            .timestamp("created")
            .timestamp("modified")
            .timestamp("export_date")
            .index("identity_id")
            .index("application", "native_identity");

        b.table("link_attr")
            .ref("object_id")
            .string("attribute_name", 128)
            .string("attribute_value", 450)
            .index("object_id");

        // There is no index call here, so this table gets its CREATE TABLE with a primary key and
        // no CREATE INDEX.
        b.table("certification")
            .id("id")
            .string("name", 256)
            .string("type", 64)
            .string("creator", 128)
            .integer("percent_complete")
            .timestamp("signed")
            .timestamp("finished")
            .timestamp("created")
            .timestamp("modified")
            .timestamp("export_date");

        b.table("certification_item")
            .id("id")
            .ref("certification_id")
            .string("type", 64)
            .string("identity_name", 128)
            .string("application", 128)
            .string("native_identity", 322)
            .string("attribute_name", 128)
            .string("attribute_value", 450)
            .string("role", 128)
            .string("decision", 64)
            .string("decision_maker", 128)
            .timestamp("decision_date")
            .text("comments")
            .timestamp("export_date")
            .index("certification_id");

        // toSql writes out the last table, which no later table() call has ended.
        return b.toSql();
    }
}
