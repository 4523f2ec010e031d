/*
 * Checks that the two export schema builders produce SQL that PostgreSQL accepts and that a bad
 * table prefix is refused. The first test joins both scripts, runs them inside one transaction,
 * counts the tables under this run's prefix and inserts one row. It then rolls everything back.
 * The second test fails before any SQL is built, so it needs no database.
 */
package branobex.reporting.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import branobex.tools.GeneralException;

/**
 * The export schemas, run on the PostgreSQL of .ci/run.
 */
class DataExportSchemaUtilTest {

    /**
     * The nano time in base 36 gives each run its own table prefix, and the trailing underscore
     * keeps the prefix apart from the table names.
     */
    static final String RUN = "dx" + Long.toString(System.nanoTime(), 36) + "_";

    static Connection connect() throws Exception {
        Properties p = new Properties();
        try (java.io.InputStream in = DataExportSchemaUtilTest.class.getResourceAsStream("/branobex.properties")) {
            p.load(in);
        }
        // A system property of the same name wins over the value in the properties file, so a run
        // can point at another database without editing the file.
        return DriverManager.getConnection(System.getProperty("dataSource.url", p.getProperty("dataSource.url")),
                System.getProperty("dataSource.username", p.getProperty("dataSource.username")),
                System.getProperty("dataSource.password", p.getProperty("dataSource.password")));
    }

    /** The PostgreSQL schema of both exports creates its tables. */
    @Test
    void schemasCreateTheirTables() throws Exception {
        // Both scripts share the run prefix (the second adds "as_"), so the LIKE query below
        // counts the tables of both together.
        String sql = new DataExportSchemaUtil(DataExporter.DatabaseType.PostgreSQL).getSchemaSql(RUN)
            + new arcsightDataExportSchemaUtil(arcsightDataExporter.DatabaseType.PostgreSQL).getarcsightSchemaSql(RUN + "as_");
        try (Connection c = connect(); Statement st = c.createStatement()) {
            // With autocommit off the DDL stays inside the transaction, and PostgreSQL rolls back
            // table creation too, so the rollback at the end leaves no tables behind.
            c.setAutoCommit(false);
            // Splitting on ";" relies on no statement holding a semicolon of its own; the blank
            // piece after the last semicolon is skipped.
            for (String stmt : sql.split(";"))
                if (!stmt.isBlank())
                    st.execute(stmt);
            // In LIKE an underscore matches any single character, so it is escaped with
            // PostgreSQL's default backslash to match the prefix literally.
            try (ResultSet rs = st.executeQuery("select count(*) from information_schema.tables where table_name like '"
                    + RUN.replace("_", "\\_") + "%'")) {
                rs.next();
                assertEquals(8, rs.getInt(1));
            }
            // The insert proves the link table has these three columns.
            st.execute("insert into " + RUN + "link (id, identity_id, native_identity) values ('l1', 'i1', 'cn=a')");
            c.rollback();
        }
    }

    /** A prefix that is no plain identifier never reaches the SQL. */
    @Test
    void badPrefixIsRefused() {
        // The Oracle type is used because no connection is made; the semicolon and space in the
        // prefix must raise GeneralException.
        assertThrows(GeneralException.class,
            () -> new DataExportSchemaUtil(DataExporter.DatabaseType.Oracle).getSchemaSql("x; drop table y"));
    }
}
