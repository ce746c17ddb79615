package ai.brarivel.viharadhammajaya.core.data.warta

import androidx.room.RoomDatabase

private val SCHEMA = listOf(
    "CREATE TABLE IF NOT EXISTS `org_config` (`id` TEXT NOT NULL, `org_id` TEXT NOT NULL, `church_name` TEXT NOT NULL, " +
        "`greeting_text` TEXT, `tagline` TEXT, `denomination` TEXT, `splash_image_url` TEXT, `onboarding_1_url` TEXT, " +
        "`onboarding_2_url` TEXT, `onboarding_3_url` TEXT, `onboarding_data` TEXT, `logo_url` TEXT, `brand_color` TEXT, " +
        "`address` TEXT, `phone` TEXT, `email` TEXT, `website` TEXT, `whatsapp` TEXT, `bank_accounts` TEXT, `qris_url` TEXT, " +
        "`hero_image_url` TEXT, `youtube_channel_id` TEXT, `schema_version` INTEGER NOT NULL, `data_version` TEXT, " +
        "`synced_at` INTEGER NOT NULL, PRIMARY KEY(`id`))",
    "CREATE TABLE IF NOT EXISTS `ibadah_reminder` (`target_id` INTEGER NOT NULL, `remind_at` INTEGER NOT NULL, PRIMARY KEY(`target_id`))",
    "CREATE TABLE IF NOT EXISTS `kegiatan_reminder` (`target_id` INTEGER NOT NULL, `remind_at` INTEGER NOT NULL, PRIMARY KEY(`target_id`))",
)

/** The app's Room database: the church profile and the two reminder tables, in the SQLite file [path]. */
class WartaDatabase(path: String) : RoomDatabase(path, SCHEMA) {
    val orgConfigDao: OrgConfigDao = OrgConfigDao_Impl(this)
    val ibadahReminderDao: IbadahReminderDao = IbadahReminderDao_Impl(this)
    val kegiatanReminderDao: KegiatanReminderDao = KegiatanReminderDao_Impl(this)
}
