/*
 * Keeps one organisation-settings record in the org_config table of a Room database, writing it
 * through an upsert and reading it back as a live Flow. Writes pass the entity to an upsert
 * adapter that pairs an INSERT statement with an UPDATE keyed by id. Both statements bind the same
 * 25 columns in the same positions. Reads query only the row whose id is 'current' and map each
 * column back into an OrgConfigEntity. Both paths share the one RoomDatabase, so a committed
 * upsert on org_config makes the observing Flow run its query again and emit the new row.
 */
package ai.brarivel.viharadhammajaya.core.data.warta

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
	"REMOVAL")
/**
 * Implements OrgConfigDao on top of the RoomDatabase passed in; every statement here runs on a
 * connection obtained from __db, so the database must be built before any method is called.
 */
public class OrgConfigDao_Impl(
	private val __db: RoomDatabase,
) : OrgConfigDao {
	/**
	 * Room's upsert adapter first runs the insert adapter and, when that fails on a unique-key
	 * conflict, runs the update adapter instead, so one call either creates the row or overwrites
	 * it.
	 */
	private val __upsertAdapterOfOrgConfigEntity: EntityUpsertAdapter<OrgConfigEntity> =
    EntityUpsertAdapter<OrgConfigEntity>(
        object : EntityInsertAdapter<OrgConfigEntity>() {
            // The column list fixes the parameter order: position 1 is id, 23 is schema_version
            // and 25 is synced_at. The bind method below must use the same numbering, or values
            // land in the wrong columns.
            override fun createQuery(): String =
                "INSERT INTO `org_config` (`id`,`org_id`,`church_name`,`greeting_text`,`tagline`,`denomination`,`splash_image_url`,`onboarding_1_url`,`onboarding_2_url`,`onboarding_3_url`,`onboarding_data`,`logo_url`,`brand_color`,`address`,`phone`,`email`,`website`,`whatsapp`,`bank_accounts`,`qris_url`,`hero_image_url`,`youtube_channel_id`,`schema_version`,`data_version`,`synced_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Positions 1 to 3 (id, org_id, church_name) are bound as text with no null check
            // because the entity types them as non-null. Positions 4 to 22 and 24 may be null, and
            // position 23 and position 25 are integers.
            override fun bind(statement: SQLiteStatement, entity: OrgConfigEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.orgId)
                statement.bindText(3, entity.churchName)
                // Each nullable field is copied to a local and then tested, so an absent value is
                // stored as SQL NULL and never as text; this block repeats for every optional
                // column down to data_version.
                val _tmpGreetingText: String? = entity.greetingText
                if (_tmpGreetingText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpGreetingText)
                }
                val _tmpTagline: String? = entity.tagline
                if (_tmpTagline == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpTagline)
                }
                val _tmpDenomination: String? = entity.denomination
                if (_tmpDenomination == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDenomination)
                }
                val _tmpSplashImageUrl: String? = entity.splashImageUrl
                if (_tmpSplashImageUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpSplashImageUrl)
                }
                val _tmpOnboarding1Url: String? = entity.onboarding1Url
                if (_tmpOnboarding1Url == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpOnboarding1Url)
                }
                val _tmpOnboarding2Url: String? = entity.onboarding2Url
                if (_tmpOnboarding2Url == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpOnboarding2Url)
                }
                val _tmpOnboarding3Url: String? = entity.onboarding3Url
                if (_tmpOnboarding3Url == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpOnboarding3Url)
                }
                val _tmpOnboardingData: String? = entity.onboardingData
                if (_tmpOnboardingData == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpOnboardingData)
                }
                val _tmpLogoUrl: String? = entity.logoUrl
                if (_tmpLogoUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpLogoUrl)
                }
                val _tmpBrandColor: String? = entity.brandColor
                if (_tmpBrandColor == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpBrandColor)
                }
                val _tmpAddress: String? = entity.address
                if (_tmpAddress == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpAddress)
                }
                val _tmpPhone: String? = entity.phone
                if (_tmpPhone == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpPhone)
                }
                val _tmpEmail: String? = entity.email
                if (_tmpEmail == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpEmail)
                }
                val _tmpWebsite: String? = entity.website
                if (_tmpWebsite == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpWebsite)
                }
                val _tmpWhatsapp: String? = entity.whatsapp
                if (_tmpWhatsapp == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpWhatsapp)
                }
                val _tmpBankAccounts: String? = entity.bankAccounts
                if (_tmpBankAccounts == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpBankAccounts)
                }
                val _tmpQrisUrl: String? = entity.qrisUrl
                if (_tmpQrisUrl == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpQrisUrl)
                }
                val _tmpHeroImageUrl: String? = entity.heroImageUrl
                if (_tmpHeroImageUrl == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpHeroImageUrl)
                }
                val _tmpYoutubeChannelId: String? = entity.youtubeChannelId
                if (_tmpYoutubeChannelId == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpYoutubeChannelId)
                }
                // SQLite binds integers as 64-bit values, so the Int schemaVersion is widened
                // here; observe narrows it back with toInt when reading.
                statement.bindLong(23, entity.schemaVersion.toLong())
                val _tmpDataVersion: String? = entity.dataVersion
                if (_tmpDataVersion == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpDataVersion)
                }
                // syncedAt is already a non-null Long and goes straight into the last placeholder;
                // a missing timestamp cannot be represented in this column.
                statement.bindLong(25, entity.syncedAt)
            }
        },
        object : EntityDeleteOrUpdateAdapter<OrgConfigEntity>() {
            // The update statement has 25 SET placeholders plus a 26th in the WHERE clause. It
            // also writes id back to itself, so the key in the row never changes.
            override fun createQuery(): String =
                "UPDATE `org_config` SET `id` = ?,`org_id` = ?,`church_name` = ?,`greeting_text` = ?,`tagline` = ?,`denomination` = ?,`splash_image_url` = ?,`onboarding_1_url` = ?,`onboarding_2_url` = ?,`onboarding_3_url` = ?,`onboarding_data` = ?,`logo_url` = ?,`brand_color` = ?,`address` = ?,`phone` = ?,`email` = ?,`website` = ?,`whatsapp` = ?,`bank_accounts` = ?,`qris_url` = ?,`hero_image_url` = ?,`youtube_channel_id` = ?,`schema_version` = ?,`data_version` = ?,`synced_at` = ? WHERE `id` = ?"

            // Positions 1 to 25 are bound exactly as in the insert adapter, so both statements
            // store identical values; only the extra WHERE parameter differs.
            override fun bind(statement: SQLiteStatement, entity: OrgConfigEntity) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.orgId)
                statement.bindText(3, entity.churchName)
                val _tmpGreetingText: String? = entity.greetingText
                if (_tmpGreetingText == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, _tmpGreetingText)
                }
                val _tmpTagline: String? = entity.tagline
                if (_tmpTagline == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpTagline)
                }
                val _tmpDenomination: String? = entity.denomination
                if (_tmpDenomination == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpDenomination)
                }
                val _tmpSplashImageUrl: String? = entity.splashImageUrl
                if (_tmpSplashImageUrl == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpSplashImageUrl)
                }
                val _tmpOnboarding1Url: String? = entity.onboarding1Url
                if (_tmpOnboarding1Url == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpOnboarding1Url)
                }
                val _tmpOnboarding2Url: String? = entity.onboarding2Url
                if (_tmpOnboarding2Url == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpOnboarding2Url)
                }
                val _tmpOnboarding3Url: String? = entity.onboarding3Url
                if (_tmpOnboarding3Url == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpOnboarding3Url)
                }
                val _tmpOnboardingData: String? = entity.onboardingData
                if (_tmpOnboardingData == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpOnboardingData)
                }
                val _tmpLogoUrl: String? = entity.logoUrl
                if (_tmpLogoUrl == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, _tmpLogoUrl)
                }
                val _tmpBrandColor: String? = entity.brandColor
                if (_tmpBrandColor == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpBrandColor)
                }
                val _tmpAddress: String? = entity.address
                if (_tmpAddress == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpAddress)
                }
                val _tmpPhone: String? = entity.phone
                if (_tmpPhone == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, _tmpPhone)
                }
                val _tmpEmail: String? = entity.email
                if (_tmpEmail == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, _tmpEmail)
                }
                val _tmpWebsite: String? = entity.website
                if (_tmpWebsite == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, _tmpWebsite)
                }
                val _tmpWhatsapp: String? = entity.whatsapp
                if (_tmpWhatsapp == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, _tmpWhatsapp)
                }
                val _tmpBankAccounts: String? = entity.bankAccounts
                if (_tmpBankAccounts == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, _tmpBankAccounts)
                }
                val _tmpQrisUrl: String? = entity.qrisUrl
                if (_tmpQrisUrl == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, _tmpQrisUrl)
                }
                val _tmpHeroImageUrl: String? = entity.heroImageUrl
                if (_tmpHeroImageUrl == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, _tmpHeroImageUrl)
                }
                val _tmpYoutubeChannelId: String? = entity.youtubeChannelId
                if (_tmpYoutubeChannelId == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, _tmpYoutubeChannelId)
                }
                statement.bindLong(23, entity.schemaVersion.toLong())
                val _tmpDataVersion: String? = entity.dataVersion
                if (_tmpDataVersion == null) {
                    statement.bindNull(24)
                } else {
                    statement.bindText(24, _tmpDataVersion)
                }
                statement.bindLong(25, entity.syncedAt)
                // The 26th parameter picks the row to overwrite. For an entity with id 'current',
                // the statement sets id = 'current' and the other 24 columns WHERE id = 'current'.
                statement.bindText(26, entity.id)
            }
        }
    )

	/**
	 * Runs the upsert as a suspending write (not read-only) inside a transaction, so the insert
	 * attempt and any fallback update either take effect together or not at all.
	 */
	public override suspend fun upsert(config: OrgConfigEntity): Unit = performSuspending(__db, false,
			true) { _connection ->
		__upsertAdapterOfOrgConfigEntity.upsert(_connection, config)
	}

	/**
	 * Returns a cold Flow that emits the 'current' row, or null when no such row exists, and emits
	 * again after each change to org_config.
	 */
	public override fun observe(): Flow<OrgConfigEntity?> {
		// The id is fixed in the SQL text, so observe only ever reads an entity that was upserted
		// with id 'current'; rows under any other id are stored but never emitted. LIMIT 1 caps
		// the read at a single row.
		val _sql: String = "SELECT * FROM org_config WHERE id = 'current' LIMIT 1"
		// createFlow does not wrap the read in a transaction and watches the table named in the
		// array; any write to org_config that commits makes the block below run again on a new
		// connection.
		return createFlow(__db, false, arrayOf("org_config")) { _connection ->
			val _stmt: SQLiteStatement = _connection.prepare(_sql)
			// The statement is closed in finally, so it is released whether the mapping returns a
			// value or throws, for example on a missing column.
			try {
				// SELECT * leaves column order to the table definition, so each index is looked up
				// by name; getColumnIndexOrThrow throws when a column is absent, which makes a
				// table that lacks any of the 25 columns fail here rather than read wrong data.
				val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
				val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "org_id")
				val _columnIndexOfChurchName: Int = getColumnIndexOrThrow(_stmt, "church_name")
				val _columnIndexOfGreetingText: Int = getColumnIndexOrThrow(_stmt, "greeting_text")
				val _columnIndexOfTagline: Int = getColumnIndexOrThrow(_stmt, "tagline")
				val _columnIndexOfDenomination: Int = getColumnIndexOrThrow(_stmt, "denomination")
				val _columnIndexOfSplashImageUrl: Int = getColumnIndexOrThrow(_stmt,
						"splash_image_url")
				val _columnIndexOfOnboarding1Url: Int = getColumnIndexOrThrow(_stmt,
						"onboarding_1_url")
				val _columnIndexOfOnboarding2Url: Int = getColumnIndexOrThrow(_stmt,
						"onboarding_2_url")
				val _columnIndexOfOnboarding3Url: Int = getColumnIndexOrThrow(_stmt,
						"onboarding_3_url")
				val _columnIndexOfOnboardingData: Int = getColumnIndexOrThrow(_stmt,
						"onboarding_data")
				val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logo_url")
				val _columnIndexOfBrandColor: Int = getColumnIndexOrThrow(_stmt, "brand_color")
				val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
				val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
				val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
				val _columnIndexOfWebsite: Int = getColumnIndexOrThrow(_stmt, "website")
				val _columnIndexOfWhatsapp: Int = getColumnIndexOrThrow(_stmt, "whatsapp")
				val _columnIndexOfBankAccounts: Int = getColumnIndexOrThrow(_stmt, "bank_accounts")
				val _columnIndexOfQrisUrl: Int = getColumnIndexOrThrow(_stmt, "qris_url")
				val _columnIndexOfHeroImageUrl: Int = getColumnIndexOrThrow(_stmt, "hero_image_url")
				val _columnIndexOfYoutubeChannelId: Int = getColumnIndexOrThrow(_stmt,
						"youtube_channel_id")
				val _columnIndexOfSchemaVersion: Int = getColumnIndexOrThrow(_stmt, "schema_version")
				val _columnIndexOfDataVersion: Int = getColumnIndexOrThrow(_stmt, "data_version")
				val _columnIndexOfSyncedAt: Int = getColumnIndexOrThrow(_stmt, "synced_at")
				val _result: OrgConfigEntity?
				if (_stmt.step()) {
					// id, org_id and church_name are read with getText and no null check, matching
					// the non-null types bound on write.
					val _tmpId: String
					_tmpId = _stmt.getText(_columnIndexOfId)
					val _tmpOrgId: String
					_tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
					val _tmpChurchName: String
					_tmpChurchName = _stmt.getText(_columnIndexOfChurchName)
					// Every optional column is tested with isNull first, so a stored SQL NULL
					// becomes Kotlin null rather than being read as text; the same pattern repeats
					// through youtube_channel_id and data_version.
					val _tmpGreetingText: String?
					if (_stmt.isNull(_columnIndexOfGreetingText)) {
						_tmpGreetingText = null
					} else {
						_tmpGreetingText = _stmt.getText(_columnIndexOfGreetingText)
					}
					val _tmpTagline: String?
					if (_stmt.isNull(_columnIndexOfTagline)) {
						_tmpTagline = null
					} else {
						_tmpTagline = _stmt.getText(_columnIndexOfTagline)
					}
					val _tmpDenomination: String?
					if (_stmt.isNull(_columnIndexOfDenomination)) {
						_tmpDenomination = null
					} else {
						_tmpDenomination = _stmt.getText(_columnIndexOfDenomination)
					}
					val _tmpSplashImageUrl: String?
					if (_stmt.isNull(_columnIndexOfSplashImageUrl)) {
						_tmpSplashImageUrl = null
					} else {
						_tmpSplashImageUrl = _stmt.getText(_columnIndexOfSplashImageUrl)
					}
					val _tmpOnboarding1Url: String?
					if (_stmt.isNull(_columnIndexOfOnboarding1Url)) {
						_tmpOnboarding1Url = null
					} else {
						_tmpOnboarding1Url = _stmt.getText(_columnIndexOfOnboarding1Url)
					}
					val _tmpOnboarding2Url: String?
					if (_stmt.isNull(_columnIndexOfOnboarding2Url)) {
						_tmpOnboarding2Url = null
					} else {
						_tmpOnboarding2Url = _stmt.getText(_columnIndexOfOnboarding2Url)
					}
					val _tmpOnboarding3Url: String?
					if (_stmt.isNull(_columnIndexOfOnboarding3Url)) {
						_tmpOnboarding3Url = null
					} else {
						_tmpOnboarding3Url = _stmt.getText(_columnIndexOfOnboarding3Url)
					}
					val _tmpOnboardingData: String?
					if (_stmt.isNull(_columnIndexOfOnboardingData)) {
						_tmpOnboardingData = null
					} else {
						_tmpOnboardingData = _stmt.getText(_columnIndexOfOnboardingData)
					}
					val _tmpLogoUrl: String?
					if (_stmt.isNull(_columnIndexOfLogoUrl)) {
						_tmpLogoUrl = null
					} else {
						_tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
					}
					val _tmpBrandColor: String?
					if (_stmt.isNull(_columnIndexOfBrandColor)) {
						_tmpBrandColor = null
					} else {
						_tmpBrandColor = _stmt.getText(_columnIndexOfBrandColor)
					}
					val _tmpAddress: String?
					if (_stmt.isNull(_columnIndexOfAddress)) {
						_tmpAddress = null
					} else {
						_tmpAddress = _stmt.getText(_columnIndexOfAddress)
					}
					val _tmpPhone: String?
					if (_stmt.isNull(_columnIndexOfPhone)) {
						_tmpPhone = null
					} else {
						_tmpPhone = _stmt.getText(_columnIndexOfPhone)
					}
					val _tmpEmail: String?
					if (_stmt.isNull(_columnIndexOfEmail)) {
						_tmpEmail = null
					} else {
						_tmpEmail = _stmt.getText(_columnIndexOfEmail)
					}
					val _tmpWebsite: String?
					if (_stmt.isNull(_columnIndexOfWebsite)) {
						_tmpWebsite = null
					} else {
						_tmpWebsite = _stmt.getText(_columnIndexOfWebsite)
					}
					val _tmpWhatsapp: String?
					if (_stmt.isNull(_columnIndexOfWhatsapp)) {
						_tmpWhatsapp = null
					} else {
						_tmpWhatsapp = _stmt.getText(_columnIndexOfWhatsapp)
					}
					val _tmpBankAccounts: String?
					if (_stmt.isNull(_columnIndexOfBankAccounts)) {
						_tmpBankAccounts = null
					} else {
						_tmpBankAccounts = _stmt.getText(_columnIndexOfBankAccounts)
					}
					val _tmpQrisUrl: String?
					if (_stmt.isNull(_columnIndexOfQrisUrl)) {
						_tmpQrisUrl = null
					} else {
						_tmpQrisUrl = _stmt.getText(_columnIndexOfQrisUrl)
					}
					val _tmpHeroImageUrl: String?
					if (_stmt.isNull(_columnIndexOfHeroImageUrl)) {
						_tmpHeroImageUrl = null
					} else {
						_tmpHeroImageUrl = _stmt.getText(_columnIndexOfHeroImageUrl)
					}
					val _tmpYoutubeChannelId: String?
					if (_stmt.isNull(_columnIndexOfYoutubeChannelId)) {
						_tmpYoutubeChannelId = null
					} else {
						_tmpYoutubeChannelId = _stmt.getText(_columnIndexOfYoutubeChannelId)
					}
					// schema_version is the only Int field and the one column read through
					// getLong.
					val _tmpSchemaVersion: Int
					// toInt keeps only the low 32 bits of the stored value. A stored 2 reads back
					// as 2, while 4294967298 (2^32 + 2) would also read back as 2.
					_tmpSchemaVersion = _stmt.getLong(_columnIndexOfSchemaVersion).toInt()
					val _tmpDataVersion: String?
					if (_stmt.isNull(_columnIndexOfDataVersion)) {
						_tmpDataVersion = null
					} else {
						_tmpDataVersion = _stmt.getText(_columnIndexOfDataVersion)
					}
					val _tmpSyncedAt: Long
					// synced_at is read as a 64-bit value with no narrowing, so any timestamp
					// stored by upsert comes back unchanged.
					_tmpSyncedAt = _stmt.getLong(_columnIndexOfSyncedAt)
					// The entity is built with named arguments, so the order of fields in its
					// constructor does not matter here; each value comes from the column index
					// looked up by name above.
					_result =
						OrgConfigEntity(
							id = _tmpId,
							orgId = _tmpOrgId,
							churchName = _tmpChurchName,
							greetingText = _tmpGreetingText,
							tagline = _tmpTagline,
							denomination = _tmpDenomination,
							splashImageUrl = _tmpSplashImageUrl,
							onboarding1Url = _tmpOnboarding1Url,
							onboarding2Url = _tmpOnboarding2Url,
							onboarding3Url = _tmpOnboarding3Url,
							onboardingData = _tmpOnboardingData,
							logoUrl = _tmpLogoUrl,
							brandColor = _tmpBrandColor,
							address = _tmpAddress,
							phone = _tmpPhone,
							email = _tmpEmail,
							website = _tmpWebsite,
							whatsapp = _tmpWhatsapp,
							bankAccounts = _tmpBankAccounts,
							qrisUrl = _tmpQrisUrl,
							heroImageUrl = _tmpHeroImageUrl,
							youtubeChannelId = _tmpYoutubeChannelId,
							schemaVersion = _tmpSchemaVersion,
							dataVersion = _tmpDataVersion,
							syncedAt = _tmpSyncedAt,
						)
				} else {
					// No row with id 'current' yields null, for example before the first upsert;
					// collectors then see null, not an exception.
					_result = null
				}
				// The labelled return hands the mapped entity or null to createFlow as the next
				// emission; the finally block still closes the statement afterwards.
				return@createFlow _result
			} finally {
				_stmt.close()
			}
		}
	}

	/**
	 * Reports which type converters this DAO needs; the list is empty because every column maps
	 * directly to text or integer.
	 */
	public companion object {
		public fun getRequiredConverters(): List<KClass<*>> = emptyList()
	}
}
