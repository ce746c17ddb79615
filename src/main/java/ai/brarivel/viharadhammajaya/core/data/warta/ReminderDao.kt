package ai.brarivel.viharadhammajaya.core.data.warta

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow

/** A reminder that is on for the service or activity [targetId], due at [remindAt] (epoch ms). */
data class ReminderEntity(val targetId: Long, val remindAt: Long)

interface ReminderDao {
    suspend fun upsert(reminder: ReminderEntity)

    suspend fun delete(targetId: Long)

    fun observe(targetId: Long): Flow<ReminderEntity?>
}

interface IbadahReminderDao : ReminderDao

interface KegiatanReminderDao : ReminderDao

/** One table of reminders, keyed by target_id. */
open class ReminderDao_Impl(private val __db: RoomDatabase, private val table: String) : ReminderDao {
    override suspend fun upsert(reminder: ReminderEntity): Unit = performSuspending(__db, false, true) { connection ->
        connection.prepare("INSERT OR REPLACE INTO `$table` (`target_id`,`remind_at`) VALUES (?,?)").use {
            it.bindLong(1, reminder.targetId)
            it.bindLong(2, reminder.remindAt)
            it.step()
        }
    }

    override suspend fun delete(targetId: Long): Unit = performSuspending(__db, false, true) { connection ->
        connection.prepare("DELETE FROM `$table` WHERE `target_id` = ?").use {
            it.bindLong(1, targetId)
            it.step()
        }
    }

    override fun observe(targetId: Long): Flow<ReminderEntity?> = createFlow(__db, false, arrayOf(table)) { connection ->
        connection.prepare("SELECT `target_id`, `remind_at` FROM `$table` WHERE `target_id` = ?").use {
            it.bindLong(1, targetId)
            if (it.step()) ReminderEntity(it.getLong(0), it.getLong(1)) else null
        }
    }
}

class IbadahReminderDao_Impl(db: RoomDatabase) : ReminderDao_Impl(db, "ibadah_reminder"), IbadahReminderDao

class KegiatanReminderDao_Impl(db: RoomDatabase) : ReminderDao_Impl(db, "kegiatan_reminder"), KegiatanReminderDao
