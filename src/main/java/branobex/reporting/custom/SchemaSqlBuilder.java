/*
 * Collects the column definitions of one table at a time and writes them out as a statement when
 * the next table, an index or the end is reached. Calls must follow the order table, then its
 * columns, then its indexes. index() and toSql() end the current table and clear its column list,
 * so a column added after an index of the same table has no list to go into. All SQL goes into one
 * buffer, which toSql returns.
 */
package branobex.reporting.custom;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import branobex.tools.GeneralException;

/**
 * Writes the CREATE TABLE and CREATE INDEX statements of an export schema
 * in the types of one database. Every table name starts with the prefix.
 */
class SchemaSqlBuilder {

    /**
     * A prefix becomes part of the table names, so only plain identifier
     * characters are taken.
     */
    private static final Pattern PREFIX = Pattern.compile("[A-Za-z][A-Za-z0-9_]{0,15}");

    private final SqlDialect _dialect;
    private final String _prefix;
    private final StringBuilder _sql = new StringBuilder();

    /**
     * Full name of the current table, prefix included. It stays set after the table is written, so
     * the table's indexes can use it.
     */
    private String _table;
    /**
     * Columns of the table being built. It is null once the table is written, which is how
     * endTable knows there is nothing to write.
     */
    private List<String> _columns;
    /**
     * Counts the indexes of the current table to number their names; endTable resets it to 0.
     */
    private int _indexCount;
    /**
     * Name of the id column, or null for a table without id(), which then gets no PRIMARY KEY
     * line.
     */
    private String _primaryKey;

    SchemaSqlBuilder(SqlDialect dialect, String prefix) throws GeneralException {
        if (dialect == null)
            throw new GeneralException("No database type given");
        if (!PREFIX.matcher(prefix).matches())
            throw new GeneralException("Invalid table prefix: " + prefix);
        _dialect = dialect;
        // The prefix is lowercased after the check, so "DE_" gives tables such as de_identity.
        _prefix = prefix.toLowerCase();
    }

    /**
     * Start a table, ending the one before.
     */
    SchemaSqlBuilder table(String name) {
        // Ends the previous table first. On the first call the column list is still null, so
        // nothing is written.
        endTable();
        _table = _prefix + name;
        _columns = new ArrayList<String>();
        _primaryKey = null;
        return this;
    }

    /**
     * The table's key: a 32 character id column.
     */
    SchemaSqlBuilder id(String name) {
        _columns.add(name + " " + _dialect.string(32) + " NOT NULL");
        _primaryKey = name;
        return this;
    }

    /**
     * A 32 character reference to the id of another object, required.
     */
    SchemaSqlBuilder ref(String name) {
        _columns.add(name + " " + _dialect.string(32) + " NOT NULL");
        return this;
    }

    SchemaSqlBuilder string(String name, int length) {
        _columns.add(name + " " + _dialect.string(length));
        return this;
    }

    SchemaSqlBuilder bool(String name) {
        _columns.add(name + " " + _dialect.bool());
        return this;
    }

    SchemaSqlBuilder integer(String name) {
        _columns.add(name + " " + _dialect.integer());
        return this;
    }

    SchemaSqlBuilder timestamp(String name) {
        _columns.add(name + " " + _dialect.timestamp());
        return this;
    }

    SchemaSqlBuilder text(String name) {
        _columns.add(name + " " + _dialect.text());
        return this;
    }

    /**
     * An index over columns of the current table, written after it.
     */
    SchemaSqlBuilder index(String... columns) {
        endTable();
        _indexCount++;
        // The index name is ix_, the table name and the index number. For example, the second
        // index on de_link becomes ix_de_link_2 ON de_link (application, native_identity).
        _sql.append("CREATE INDEX ix_").append(_table).append("_").append(_indexCount)
            .append(" ON ").append(_table).append(" (").append(String.join(", ", columns)).append(");\n");
        return this;
    }

    private void endTable() {
        if (_columns == null)
            return;
        // A blank line separates each table from the statements before it, but none is added at
        // the start of the buffer.
        if (_sql.length() > 0)
            _sql.append("\n");
        _sql.append("CREATE TABLE ").append(_table).append(" (\n");
        for (int i = 0; i < _columns.size(); i++) {
            _sql.append("    ").append(_columns.get(i));
            // Every column but the last gets a comma, and the last one also gets one when a
            // PRIMARY KEY line follows. For example, columns id and name give "id …," and "name
            // …," followed by "PRIMARY KEY (id)".
            if (i < _columns.size() - 1 || _primaryKey != null)
                _sql.append(",");
            _sql.append("\n");
        }
        if (_primaryKey != null)
            _sql.append("    PRIMARY KEY (").append(_primaryKey).append(")\n");
        _sql.append(");\n");
        _columns = null;
        _indexCount = 0;
    }

    /**
     * All the statements, each table followed by its indexes.
     */
    String toSql() {
        endTable();
        return _sql.toString();
    }
}
