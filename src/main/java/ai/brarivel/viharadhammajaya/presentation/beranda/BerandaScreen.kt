package ai.brarivel.viharadhammajaya.presentation.beranda

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.warta.IbadahEntity
import ai.brarivel.viharadhammajaya.presentation.InfoRow
import ai.brarivel.viharadhammajaya.presentation.LoadContent
import ai.brarivel.viharadhammajaya.presentation.LoadViewModel
import ai.brarivel.viharadhammajaya.presentation.tanggalText
import ai.brarivel.viharadhammajaya.tab_ibadah
import ai.brarivel.viharadhammajaya.tab_kegiatan
import ai.brarivel.viharadhammajaya.tab_persembahan
import ai.brarivel.viharadhammajaya.tab_renungan
import ai.brarivel.viharadhammajaya.tab_warta
import ai.brarivel.viharadhammajaya.title_info_gereja
import ai.brarivel.viharadhammajaya.title_pokok_doa
import ai.brarivel.viharadhammajaya.ui.atoms.SectionLabel
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/** The current edition; null when none is published yet. */
internal class BerandaViewModel(api: WartaApi) : LoadViewModel<EditionBundle?>(api::currentEdition) {
    val session = api.session
}

/** Quick access items: route names WartaNavigation's navigateByName knows, with their labels. */
@Composable
private fun quickAccess() = listOf(
    "renungan" to stringResource(Res.string.tab_renungan), "pokok_doa" to stringResource(Res.string.title_pokok_doa),
    "persembahan" to stringResource(Res.string.tab_persembahan), "media" to "Media Ibadah", "info_gereja" to stringResource(Res.string.title_info_gereja),
)

@Composable
internal fun BerandaScreen(
    onEditionClick: (editionId: String, initialTab: String) -> Unit,
    onIbadahClick: (Long) -> Unit,
    onQuickAccessClick: (String) -> Unit,
    onLoginClick: () -> Unit,
    onGuestActionClick: () -> Unit,
    onUploadClick: () -> Unit,
    viewModel: BerandaViewModel = koinViewModel(),
) {
    val session by viewModel.session.collectAsState()
    // Actions that need an account lead a guest to the login gate instead.
    fun member(action: () -> Unit) = if (session == null) onGuestActionClick() else action()
    var reminderFor by remember { mutableStateOf<IbadahEntity?>(null) }
    reminderFor?.let { IbadahReminderDialog(it, koinInject(), koinInject()) { reminderFor = null } }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Selamat datang" + session?.let { ", ${it.name}" }.orEmpty(),
                Modifier.weight(1f), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge,
            )
            if (session == null) Button(onClick = onLoginClick, content = ComposableSingletonsBerandaScreen.loginButtonLabel)
        }
        Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            quickAccess().forEach { (name, label) -> AssistChip(onClick = { member { onQuickAccessClick(name) } }, label = { Text(label) }) }
        }
        LoadContent(viewModel) { bundle ->
            val edition = bundle?.edition
            if (bundle == null || edition == null) {
                if (session?.isAdmin == true) {
                    ComposableSingletonsBerandaScreen.setupChecklist(this)
                    Button(onClick = onUploadClick, Modifier.padding(horizontal = 16.dp), content = ComposableSingletonsBerandaScreen.uploadButtonLabel)
                } else Text("Belum ada edisi terbit", Modifier.padding(16.dp))
            } else {
                val open = { tab: String -> onEditionClick(edition.id, tab) }
                Card(onClick = { open("") }, Modifier.fillMaxWidth().padding(16.dp)) {
                    Column(Modifier.padding(16.dp)) {
                        Text(edition.judul, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                        Text(tanggalText(edition.tanggal).orEmpty(), style = MaterialTheme.typography.bodySmall)
                    }
                }
                BerandaSection(stringResource(Res.string.tab_ibadah), bundle.ibadah, { open("ibadah") }) { ibadah ->
                    InfoRow(ibadah.nama.orEmpty(), ibadah.jam, ibadah.lokasi, onClick = { onIbadahClick(ibadah.id) }) {
                        OutlinedButton(onClick = { member { reminderFor = ibadah } }, content = ComposableSingletonsBerandaScreen.reminderButtonLabel)
                    }
                }
                BerandaSection(stringResource(Res.string.tab_kegiatan), bundle.kegiatan, { open("kegiatan") }) {
                    InfoRow(it.judul, tanggalText(it.tanggal), it.jam, it.lokasi, onClick = { open("kegiatan") })
                }
                BerandaSection(stringResource(Res.string.tab_warta), bundle.warta, { open("warta") }) {
                    InfoRow(it.judul, it.isi, onClick = { open("warta") })
                }
                BerandaSection(stringResource(Res.string.tab_renungan), listOfNotNull(bundle.renungan), { open("renungan") }) {
                    InfoRow(it.judul, it.ayat ?: it.isi, onClick = { member { onQuickAccessClick("renungan") } })
                }
            }
        }
    }
}

/** A clickable section label with one row per item; nothing when [items] is empty. */
@Composable
private fun <T> BerandaSection(label: String, items: List<T>, onLabelClick: () -> Unit, row: @Composable (T) -> Unit) {
    if (items.isEmpty()) return
    Box(Modifier.fillMaxWidth().clickable(onClick = onLabelClick)) { SectionLabel(label) }
    items.forEach { row(it) }
}
