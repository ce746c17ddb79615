// Stand-in for androidx.room.coroutines.createFlow: a query flow that runs again after every
// committed write to one of its tables.
package androidx.room.coroutines

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription

fun <R> createFlow(
    db: RoomDatabase,
    inTransaction: Boolean,
    tableNames: Array<String>,
    block: (SQLiteConnection) -> R,
): Flow<R> = db.invalidations
    .onSubscription { emit(tableNames.toSet()) }
    .filter { changed -> tableNames.any { it in changed } }
    .map { performSuspending(db, true, inTransaction, block) }
