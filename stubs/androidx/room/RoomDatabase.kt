// Stand-in for androidx.room (served only by Google's repository): the database, the entity adapters
// and the helpers that Room's generated DAO code calls, over one real SQLite connection.
package androidx.room

import androidx.sqlite.JdbcSQLiteConnection
import androidx.sqlite.SQLiteConnection
import java.io.File
import java.sql.DriverManager
import java.sql.SQLException
import kotlinx.coroutines.flow.MutableSharedFlow

/** Opens (or creates) the SQLite file at [path] and runs [schema]'s CREATE statements once. */
abstract class RoomDatabase(path: String, schema: List<String>) {
    private val written = mutableSetOf<String>()
    private val connection: JdbcSQLiteConnection

    /** Each committed write transaction emits the names of the tables it wrote. */
    internal val invalidations = MutableSharedFlow<Set<String>>(extraBufferCapacity = 64)

    init {
        File(path).absoluteFile.parentFile?.mkdirs()
        connection = JdbcSQLiteConnection(DriverManager.getConnection("jdbc:sqlite:$path")) { written += it }
        connection.jdbc.createStatement().use { statement -> schema.forEach { statement.execute(it) } }
    }

    internal fun <R> perform(inTransaction: Boolean, block: (SQLiteConnection) -> R): R {
        var changed = emptySet<String>()
        val result = synchronized(this) {
            val jdbc = connection.jdbc
            if (inTransaction) jdbc.autoCommit = false
            try {
                val value = block(connection)
                if (inTransaction) jdbc.commit()
                value
            } catch (e: Throwable) {
                if (inTransaction) jdbc.rollback()
                written.clear()
                throw e
            } finally {
                jdbc.autoCommit = true
                changed = written.toSet()
                written.clear()
            }
        }
        if (changed.isNotEmpty()) invalidations.tryEmit(changed)
        return result
    }
}

abstract class EntityInsertAdapter<T> {
    abstract fun createQuery(): String
    abstract fun bind(statement: androidx.sqlite.SQLiteStatement, entity: T)

    fun insert(connection: SQLiteConnection, entity: T) {
        connection.prepare(createQuery()).use { bind(it, entity); it.step() }
    }
}

abstract class EntityDeleteOrUpdateAdapter<T> {
    abstract fun createQuery(): String
    abstract fun bind(statement: androidx.sqlite.SQLiteStatement, entity: T)

    fun handle(connection: SQLiteConnection, entity: T) {
        connection.prepare(createQuery()).use { bind(it, entity); it.step() }
    }
}

/** Inserts, and updates instead when the insert breaks the primary key or a unique index. */
class EntityUpsertAdapter<T>(
    private val insertAdapter: EntityInsertAdapter<T>,
    private val updateAdapter: EntityDeleteOrUpdateAdapter<T>,
) {
    fun upsert(connection: SQLiteConnection, entity: T) {
        try {
            insertAdapter.insert(connection, entity)
        } catch (e: SQLException) {
            if (e.message?.contains("UNIQUE constraint failed") != true) throw e
            updateAdapter.handle(connection, entity)
        }
    }
}
