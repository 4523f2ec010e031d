/*
 * Maps the builder's generic column kinds to each database's type names. The string type is a
 * format pattern filled with the length; the others are fixed texts.
 */
package branobex.reporting.custom;

/**
 * The column types of the databases the exports write to.
 */
enum SqlDialect {

    ORACLE("VARCHAR2(%d)", "NUMBER(1)", "NUMBER(10)", "TIMESTAMP", "CLOB"),
    SQLSERVER("NVARCHAR(%d)", "BIT", "INT", "DATETIME2", "NVARCHAR(MAX)"),
    MYSQL("VARCHAR(%d)", "TINYINT(1)", "INT", "DATETIME", "LONGTEXT"),
    POSTGRESQL("VARCHAR(%d)", "BOOLEAN", "INTEGER", "TIMESTAMP", "TEXT"),
    /**
     * DB2 and ORACLE store booleans as numbers (SMALLINT and NUMBER(1)); of these dialects only
     * POSTGRESQL uses BOOLEAN.
     */
    DB2("VARCHAR(%d)", "SMALLINT", "INTEGER", "TIMESTAMP", "CLOB");

    private final String _string;
    private final String _boolean;
    private final String _integer;
    private final String _timestamp;
    private final String _text;

    SqlDialect(String string, String bool, String integer, String timestamp, String text) {
        _string = string;
        _boolean = bool;
        _integer = integer;
        _timestamp = timestamp;
        _text = text;
    }

    String string(int length) {
        // Fills the length into the pattern: string(128) gives VARCHAR2(128) for ORACLE and
        // NVARCHAR(128) for SQLSERVER.
        return String.format(_string, length);
    }

    String bool() {
        return _boolean;
    }

    String integer() {
        return _integer;
    }

    String timestamp() {
        return _timestamp;
    }

    String text() {
        return _text;
    }
}
