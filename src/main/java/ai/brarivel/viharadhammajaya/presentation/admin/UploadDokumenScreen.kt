package ai.brarivel.viharadhammajaya.presentation.admin

import ai.brarivel.viharadhammajaya.ui.atoms.BackTopBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel

/** An admin picks the week's bulletin document and uploads it; the server's draft goes to [onUploadSuccess]. */
@Composable
fun UploadDokumenScreen(onBack: () -> Unit, onUploadSuccess: (documentId: String) -> Unit, viewModel: UploadDokumenViewModel = koinViewModel()) {
    val busy by viewModel.busy.collectAsState()
    val message by viewModel.message.collectAsState()
    val documentId by viewModel.documentId.collectAsState()
    LaunchedEffect(documentId) {
        documentId?.let {
            viewModel.documentId.value = null
            onUploadSuccess(it)
        }
    }
    Column {
        BackTopBar("Upload Dokumen", onBack)
        Column(Modifier.fillMaxWidth().padding(24.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
            Text("Pilih dokumen warta minggu ini; server membacanya menjadi draf untuk diperiksa sebelum terbit.", textAlign = TextAlign.Center)
            Button(onClick = viewModel::pickAndUpload, enabled = !busy) { Text(if (busy) "Mengunggah..." else "Pilih Dokumen") }
            message?.let { Text(it, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center) }
        }
    }
}
