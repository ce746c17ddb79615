package ai.brarivel.viharadhammajaya.presentation.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun UploadDokumenScreen(onBack: () -> Unit, onUploadSuccess: (documentId: String) -> Unit) {
    Text("UploadDokumenScreen")
}
