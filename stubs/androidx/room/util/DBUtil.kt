// Stand-in for androidx.room.util: the statement helpers that Room's generated DAO code calls.
package androidx.room.util

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [block] on the database's connection off the caller's thread, in a transaction if asked. */
suspend fun <R> performSuspending(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R,
): R = withContext(Dispatchers.IO) { db.perform(inTransaction, block) }

fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int =
    (0 until stmt.getColumnCount()).firstOrNull { stmt.getColumnName(it) == name }
        ?: throw IllegalArgumentException("column '$name' does not exist")
