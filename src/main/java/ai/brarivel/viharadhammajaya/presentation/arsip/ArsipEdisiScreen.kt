package ai.brarivel.viharadhammajaya.presentation.arsip

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.warta.EditionMetaEntity
import ai.brarivel.viharadhammajaya.empty_edition_admin_msg
import ai.brarivel.viharadhammajaya.label_edisi
import ai.brarivel.viharadhammajaya.presentation.InfoRow
import ai.brarivel.viharadhammajaya.presentation.LoadContent
import ai.brarivel.viharadhammajaya.presentation.LoadViewModel
import ai.brarivel.viharadhammajaya.presentation.tanggalText
import ai.brarivel.viharadhammajaya.ui.atoms.SectionLabel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/** Every published edition, in the server's order (newest first). */
class ArsipEdisiViewModel(api: WartaApi) : LoadViewModel<List<EditionMetaEntity>>(api::editions) {
    val session = api.session
}

@Composable
fun ArsipEdisiScreen(onEditionClick: (String) -> Unit, onUploadClick: () -> Unit, viewModel: ArsipEdisiViewModel = koinViewModel()) {
    val session by viewModel.session.collectAsState()
    Column(Modifier.fillMaxSize()) {
        SectionLabel("Arsip " + stringResource(Res.string.label_edisi))
        LoadContent(viewModel) { editions ->
            if (editions.isEmpty()) Column(Modifier.padding(16.dp)) {
                if (session?.isAdmin == true) {
                    Text(stringResource(Res.string.empty_edition_admin_msg))
                    Button(onClick = onUploadClick) { Text("Upload Dokumen") }
                } else Text("Belum ada edisi terbit")
            }
            LazyColumn {
                items(editions, key = { it.id }) { InfoRow(it.judul, tanggalText(it.tanggal), onClick = { onEditionClick(it.id) }) }
            }
        }
    }
}
