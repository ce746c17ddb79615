package ai.brarivel.viharadhammajaya.presentation.beranda

import ai.brarivel.viharadhammajaya.core.data.warta.EditionMetaEntity
import ai.brarivel.viharadhammajaya.core.data.warta.IbadahEntity
import ai.brarivel.viharadhammajaya.core.data.warta.KegiatanEntity
import ai.brarivel.viharadhammajaya.core.data.warta.LaguEntity
import ai.brarivel.viharadhammajaya.core.data.warta.RenunganEntity
import ai.brarivel.viharadhammajaya.core.data.warta.WartaEntity
import kotlinx.serialization.Serializable

/** Edisi beserta ibadah, kegiatan, warta, dan renungan yang berada di bawahnya. */
@Serializable
internal data class EditionBundle(
    val edition: EditionMetaEntity? = null,
    val ibadah: List<IbadahEntity> = emptyList(),
    val kegiatan: List<KegiatanEntity> = emptyList(),
    val warta: List<WartaEntity> = emptyList(),
    val renungan: RenunganEntity? = null,
    val lagu: List<LaguEntity> = emptyList(),
)
