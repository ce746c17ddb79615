// Stand-in for androidx.sqlite (served only by Google's repository): the connection and statement
// that Room's DAO code calls, over a real SQLite database through org.xerial:sqlite-jdbc.
package androidx.sqlite

import java.sql.Connection
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.Types

/**
 * Binds and reads only text, long and null, and has no reset(). The androidx.sqlite statement also
 * has blob and double accessors and reset().
 */
interface SQLiteStatement : AutoCloseable {
    fun bindText(index: Int, value: String)
    fun bindLong(index: Int, value: Long)
    fun bindNull(index: Int)
    fun step(): Boolean
    fun getText(index: Int): String
    fun getLong(index: Int): Long
    fun isNull(index: Int): Boolean
    fun getColumnCount(): Int
    fun getColumnName(index: Int): String
    override fun close()
}

/**
 * Only prepare is declared here; the androidx.sqlite SQLiteConnection also declares close().
 */
interface SQLiteConnection {
    fun prepare(sql: String): SQLiteStatement
}

/** A JDBC connection; [onWrite] hears the table that each executed write statement names. */
class JdbcSQLiteConnection(val jdbc: Connection, private val onWrite: (String) -> Unit) : SQLiteConnection {
    override fun prepare(sql: String): SQLiteStatement = JdbcStatement(jdbc.prepareStatement(sql), sql, onWrite)
}

private val WRITTEN_TABLE = Regex("""^\s*(?:INSERT(?:\s+OR\s+\w+)?\s+INTO|UPDATE|DELETE\s+FROM)\s+`?(\w+)""", RegexOption.IGNORE_CASE)

private class JdbcStatement(
    private val statement: PreparedStatement,
    private val sql: String,
    private val onWrite: (String) -> Unit,
) : SQLiteStatement {
    private var rows: ResultSet? = null
    private var executed = false

    override fun bindText(index: Int, value: String) = statement.setString(index, value)
    override fun bindLong(index: Int, value: Long) = statement.setLong(index, value)
    override fun bindNull(index: Int) = statement.setNull(index, Types.NULL)

    override fun step(): Boolean {
        if (!executed) {
            executed = true
            if (statement.execute()) rows = statement.resultSet
            else WRITTEN_TABLE.find(sql)?.let { onWrite(it.groupValues[1]) }
        }
        return rows?.next() ?: false
    }

    private fun row() = checkNotNull(rows) { "no row: step() first" }
    override fun getText(index: Int): String = row().getString(index + 1)
    override fun getLong(index: Int): Long = row().getLong(index + 1)
    override fun isNull(index: Int): Boolean = row().getObject(index + 1) == null
    override fun getColumnCount(): Int = statement.metaData.columnCount
    override fun getColumnName(index: Int): String = statement.metaData.getColumnName(index + 1)
    override fun close() {
        rows?.close()
        statement.close()
    }
}
