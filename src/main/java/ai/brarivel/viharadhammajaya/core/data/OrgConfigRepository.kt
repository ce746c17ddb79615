package ai.brarivel.viharadhammajaya.core.data

import ai.brarivel.viharadhammajaya.core.data.warta.BankAccount
import ai.brarivel.viharadhammajaya.core.data.warta.OrgConfigDao
import ai.brarivel.viharadhammajaya.core.data.warta.OrgConfigEntity
import kotlinx.coroutines.flow.Flow

/** The church profile: kept in org_config, fetched from and saved to the church server. */
class OrgConfigRepository(private val api: WartaApi, private val orgConfigDao: OrgConfigDao) {
    val config: Flow<OrgConfigEntity?> = orgConfigDao.observe()

    suspend fun refresh() = orgConfigDao.upsert(api.profile())

    suspend fun save(config: OrgConfigEntity) = orgConfigDao.upsert(api.saveProfile(config))
}

/** The bank accounts kept as JSON in [OrgConfigEntity.bankAccounts]; none when unset or unreadable. */
fun OrgConfigEntity.accounts(): List<BankAccount> =
    runCatching { WartaJson.decodeFromString<List<BankAccount>>(bankAccounts!!) }.getOrDefault(emptyList())
