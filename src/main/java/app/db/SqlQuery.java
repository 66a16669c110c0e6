/*
 * Supplies SQL text and binds its own arguments onto an SqlStatement.
 */
package app.db;

public interface SqlQuery {
    String getSql();
    void bind(SqlStatement statement);
}
