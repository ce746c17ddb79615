package ai.brarivel.viharadhammajaya.presentation.edisi

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.warta.KegiatanEntity
import ai.brarivel.viharadhammajaya.presentation.InfoRow
import ai.brarivel.viharadhammajaya.presentation.LoadContent
import ai.brarivel.viharadhammajaya.presentation.LoadViewModel
import ai.brarivel.viharadhammajaya.presentation.beranda.EditionBundle
import ai.brarivel.viharadhammajaya.presentation.renungan.RenunganContent
import ai.brarivel.viharadhammajaya.presentation.tanggalText
import ai.brarivel.viharadhammajaya.tab_ibadah
import ai.brarivel.viharadhammajaya.tab_kegiatan
import ai.brarivel.viharadhammajaya.tab_renungan
import ai.brarivel.viharadhammajaya.tab_warta
import ai.brarivel.viharadhammajaya.title_edisi_detail
import ai.brarivel.viharadhammajaya.ui.atoms.BackTopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/** Tab keys (the initialTab values) with their labels, in tab order. */
private val TABS = listOf("warta" to Res.string.tab_warta, "ibadah" to Res.string.tab_ibadah, "kegiatan" to Res.string.tab_kegiatan, "renungan" to Res.string.tab_renungan)

internal class EdisiDetailViewModel(editionId: String, api: WartaApi) : LoadViewModel<EditionBundle>({ api.edition(editionId) })

/** An unknown or empty [initialTab] opens the first tab. */
@Composable
internal fun EdisiDetailScreen(
    editionId: String,
    initialTab: String,
    onBack: () -> Unit,
    onIbadahClick: (Long) -> Unit,
    onKegiatanClick: (KegiatanEntity) -> Unit,
    viewModel: EdisiDetailViewModel = koinViewModel { parametersOf(editionId) },
) {
    var tab by rememberSaveable { mutableIntStateOf(TABS.indexOfFirst { it.first == initialTab }.coerceAtLeast(0)) }
    Column(Modifier.fillMaxSize()) {
        BackTopBar(stringResource(Res.string.title_edisi_detail), onBack)
        PrimaryScrollableTabRow(selectedTabIndex = tab) {
            TABS.forEachIndexed { i, (_, label) -> Tab(selected = tab == i, onClick = { tab = i }, text = { Text(stringResource(label)) }) }
        }
        LoadContent(viewModel) { bundle ->
            Column(Modifier.verticalScroll(rememberScrollState())) {
                bundle.edition?.let {
                    Text(it.judul, Modifier.padding(start = 16.dp, top = 16.dp), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    Text(tanggalText(it.tanggal).orEmpty(), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.bodySmall)
                }
                when (TABS[tab].first) {
                    "warta" -> bundle.warta.forEach { InfoRow(it.judul, it.isi, lines = Int.MAX_VALUE) }
                    "ibadah" -> bundle.ibadah.forEach { InfoRow(it.nama.orEmpty(), tanggalText(it.tanggal), it.jam, it.lokasi, onClick = { onIbadahClick(it.id) }) }
                    "kegiatan" -> bundle.kegiatan.forEach {
                        InfoRow(it.judul, tanggalText(it.tanggal), it.jam, it.lokasi, it.deskripsi, onClick = { onKegiatanClick(it) })
                    }
                    else -> bundle.renungan?.let { RenunganContent(it) }
                }
            }
        }
    }
}
