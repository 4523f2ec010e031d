package branobex.messagebus.impl;

/**
 * The JDBC adapter of the embedded broker's message store on PostgreSQL.
 * Name it as the manager's activemqJdbcAdapter: the manager then looks the
 * store's tables up in lower case, as PostgreSQL keeps unquoted names, and
 * creates them only when they are missing.
 */
public class PostgresqlJDBCAdapter extends org.apache.activemq.store.jdbc.adapter.PostgresqlJDBCAdapter {
}
