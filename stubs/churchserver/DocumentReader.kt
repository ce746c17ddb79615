// Stand-in for the church server's bulletin reader: it fills a draft edition from a plain-text
// document written line by line as "KEY: value | value ...":
//   EDISI: title | yyyy-MM-dd
//   IBADAH: name | yyyy-MM-dd | HH:mm | place | category   (starts a service; the keys below fill it)
//   BACAAN (one reading a line), PELAYAN_FIRMAN, KOORDINATOR, LITURGI, MAJELIS, PROKANTOR, PEMUSIK,
//   PELANTUN_MAZMUR, MULTIMEDIA, YOUTUBE: value      LAGU: number | title
//   KEGIATAN: title | yyyy-MM-dd | HH:mm | place | description
//   WARTA: title | text
//   RENUNGAN: title | verse | writer      (any number of RENUNGAN_ISI: text lines follow)
//   KHOTBAH: title | preacher | yyyy-MM-dd | passage | link   (a sermon, listed under Media on publish)
// Any other non-empty line becomes an announcement of its own.
package churchserver

import ai.brarivel.viharadhammajaya.core.data.warta.EditionMetaEntity
import ai.brarivel.viharadhammajaya.core.data.warta.IbadahEntity
import ai.brarivel.viharadhammajaya.core.data.warta.KegiatanEntity
import ai.brarivel.viharadhammajaya.core.data.warta.LaguEntity
import ai.brarivel.viharadhammajaya.core.data.warta.MediaEntity
import ai.brarivel.viharadhammajaya.core.data.warta.RenunganEntity
import ai.brarivel.viharadhammajaya.core.data.warta.WartaEntity
import ai.brarivel.viharadhammajaya.presentation.beranda.EditionBundle
import java.time.LocalDate

internal class DocumentReader(private val fileName: String, private val text: String, private val newId: () -> Long) {
    private val editionId = "ed-${newId()}"
    private var edition = EditionMetaEntity(editionId, fileName.substringBeforeLast('.'), LocalDate.now().toString())
    private val ibadah = mutableListOf<IbadahEntity>()
    private val lagu = mutableListOf<LaguEntity>()
    private val kegiatan = mutableListOf<KegiatanEntity>()
    private val warta = mutableListOf<WartaEntity>()
    private val media = mutableListOf<MediaEntity>()
    private var renungan: RenunganEntity? = null

    fun read(): Pair<EditionBundle, List<MediaEntity>> {
        text.lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.forEach(::readLine)
        return EditionBundle(edition, ibadah, kegiatan, warta, renungan, lagu) to media
    }

    private fun readLine(line: String) {
        val key = line.substringBefore(':', "").trim().uppercase()
        val v = line.substringAfter(':').split('|').map { it.trim() }
        fun at(i: Int) = v.getOrNull(i)?.ifEmpty { null }
        when (key) {
            "EDISI" -> edition = edition.copy(judul = at(0) ?: edition.judul, tanggal = at(1) ?: edition.tanggal)
            "IBADAH" -> ibadah += IbadahEntity(newId(), editionId, nama = at(0), tanggal = at(1), jam = at(2), lokasi = at(3), kategori = at(4))
            "BACAAN" -> service { it.copy(bacaanAlkitab = listOfNotNull(it.bacaanAlkitab, at(0)).joinToString("\n")) }
            "PELAYAN_FIRMAN" -> service { it.copy(pelayanFirman = at(0)) }
            "KOORDINATOR" -> service { it.copy(koordinator = at(0)) }
            "LITURGI" -> service { it.copy(liturgi = at(0)) }
            "MAJELIS" -> service { it.copy(majelisBertugas = at(0)) }
            "PROKANTOR" -> service { it.copy(prokantor = at(0)) }
            "PEMUSIK" -> service { it.copy(pemusik = at(0)) }
            "PELANTUN_MAZMUR" -> service { it.copy(pelantunMazmur = at(0)) }
            "MULTIMEDIA" -> service { it.copy(multimedia = at(0)) }
            "YOUTUBE" -> service { it.copy(youtubeUrl = at(0)) }
            "LAGU" -> ibadah.lastOrNull()?.let { lagu += LaguEntity(it.id, at(1) ?: at(0).orEmpty(), at(0).takeIf { _ -> at(1) != null }) }
            "KEGIATAN" -> kegiatan += KegiatanEntity(newId(), editionId, at(0).orEmpty(), at(1), at(2), at(3), at(4))
            "WARTA" -> warta += WartaEntity(newId(), editionId, at(0).orEmpty(), at(1).orEmpty())
            "RENUNGAN" -> renungan = RenunganEntity(newId(), editionId, at(0).orEmpty(), at(1), "", at(2))
            "RENUNGAN_ISI" -> renungan = renungan?.let { it.copy(isi = listOf(it.isi, line.substringAfter(':').trim()).filter(String::isNotEmpty).joinToString("\n")) }
            "KHOTBAH" -> media += MediaEntity(newId(), at(0).orEmpty(), at(1), at(2), at(3), at(4).orEmpty())
            else -> warta += WartaEntity(newId(), editionId, line)
        }
    }

    private fun service(change: (IbadahEntity) -> IbadahEntity) {
        if (ibadah.isNotEmpty()) ibadah[ibadah.lastIndex] = change(ibadah.last())
    }
}
