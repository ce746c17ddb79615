package ai.brarivel.viharadhammajaya.presentation.admin

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.label_ayat
import ai.brarivel.viharadhammajaya.label_koordinator
import ai.brarivel.viharadhammajaya.label_lagu
import ai.brarivel.viharadhammajaya.label_liturgi
import ai.brarivel.viharadhammajaya.label_majelis
import ai.brarivel.viharadhammajaya.label_multimedia
import ai.brarivel.viharadhammajaya.label_pelantun_mazmur
import ai.brarivel.viharadhammajaya.label_pelayan_firman
import ai.brarivel.viharadhammajaya.label_pemusik
import ai.brarivel.viharadhammajaya.label_prokantor
import ai.brarivel.viharadhammajaya.presentation.beranda.EditionBundle
import ai.brarivel.viharadhammajaya.tab_kegiatan
import ai.brarivel.viharadhammajaya.tab_renungan
import ai.brarivel.viharadhammajaya.tab_warta
import ai.brarivel.viharadhammajaya.ui.atoms.BackTopBar
import ai.brarivel.viharadhammajaya.ui.atoms.SectionLabel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.update
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/** Shows the draft read from the document for correction; "Terbitkan" publishes it, then [onPublished]. */
@Composable
fun ReviewParseScreen(
    documentId: String,
    onBack: () -> Unit,
    onPublished: () -> Unit,
    viewModel: ReviewParseViewModel = koinViewModel { parametersOf(documentId) },
) {
    val draft by viewModel.bundle.collectAsState()
    val busy by viewModel.busy.collectAsState()
    val message by viewModel.message.collectAsState()
    val published by viewModel.published.collectAsState()
    LaunchedEffect(published) { if (published) onPublished() }
    val edit = { change: (EditionBundle) -> EditionBundle -> viewModel.bundle.update { it?.let(change) } }
    Column(Modifier.fillMaxSize()) {
        BackTopBar("Periksa Draf", onBack) { TextButton(onClick = viewModel::publish, enabled = draft != null && !busy) { Text("Terbitkan") } }
        message?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
        val b = draft ?: return@Column
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            b.edition?.let { e ->
                Field("Judul Edisi", e.judul) { v -> edit { it.copy(edition = it.edition?.copy(judul = v)) } }
                Field("Tanggal (yyyy-MM-dd)", e.tanggal) { v -> edit { it.copy(edition = it.edition?.copy(tanggal = v)) } }
            }
            b.ibadah.forEachIndexed { i, s ->
                SectionLabel("Ibadah ${i + 1}")
                Field("Nama Ibadah", s.nama) { v -> edit { it.copy(ibadah = it.ibadah.at(i) { x -> x.copy(nama = v) }) } }
                Field("Tanggal", s.tanggal) { v -> edit { it.copy(ibadah = it.ibadah.at(i) { x -> x.copy(tanggal = v) }) } }
                Field("Jam", s.jam) { v -> edit { it.copy(ibadah = it.ibadah.at(i) { x -> x.copy(jam = v) }) } }
                b.lagu.filter { it.ibadahId == s.id }.forEach { Text(stringResource(Res.string.label_lagu) + ": " + listOfNotNull(it.nomor, it.judul).joinToString(" ")) }
                listOf(
                    stringResource(Res.string.label_pelayan_firman) to s.pelayanFirman, stringResource(Res.string.label_koordinator) to s.koordinator,
                    stringResource(Res.string.label_liturgi) to s.liturgi, stringResource(Res.string.label_majelis) to s.majelisBertugas,
                    stringResource(Res.string.label_prokantor) to s.prokantor, stringResource(Res.string.label_pemusik) to s.pemusik,
                    stringResource(Res.string.label_pelantun_mazmur) to s.pelantunMazmur, stringResource(Res.string.label_multimedia) to s.multimedia,
                ).filter { it.second != null }.forEach { Text("${it.first}: ${it.second}") }
            }
            if (b.kegiatan.isNotEmpty()) SectionLabel(stringResource(Res.string.tab_kegiatan))
            b.kegiatan.forEach { Text(listOfNotNull(it.judul, it.tanggal, it.jam, it.lokasi).joinToString(" · ")) }
            if (b.warta.isNotEmpty()) SectionLabel(stringResource(Res.string.tab_warta))
            b.warta.forEachIndexed { i, w ->
                Field("Judul Warta", w.judul) { v -> edit { it.copy(warta = it.warta.at(i) { x -> x.copy(judul = v) }) } }
                Field("Isi", w.isi, false) { v -> edit { it.copy(warta = it.warta.at(i) { x -> x.copy(isi = v) }) } }
            }
            b.renungan?.let { r ->
                SectionLabel(stringResource(Res.string.tab_renungan))
                Field("Judul Renungan", r.judul) { v -> edit { it.copy(renungan = it.renungan?.copy(judul = v)) } }
                r.ayat?.let { Text("${stringResource(Res.string.label_ayat)}: $it") }
                Field("Isi Renungan", r.isi, false) { v -> edit { it.copy(renungan = it.renungan?.copy(isi = v)) } }
            }
        }
    }
}

private fun <T> List<T>.at(index: Int, change: (T) -> T) = mapIndexed { i, x -> if (i == index) change(x) else x }

@Composable
private fun Field(label: String, value: String?, singleLine: Boolean = true, onChange: (String) -> Unit) =
    OutlinedTextField(value.orEmpty(), onChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = singleLine)
