package ai.brarivel.viharadhammajaya.core.data.warta

import kotlinx.coroutines.flow.Flow

interface OrgConfigDao {
    suspend fun upsert(config: OrgConfigEntity)

    fun observe(): Flow<OrgConfigEntity?>
}
