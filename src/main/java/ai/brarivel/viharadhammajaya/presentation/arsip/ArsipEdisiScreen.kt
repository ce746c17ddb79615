package ai.brarivel.viharadhammajaya.presentation.arsip

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ArsipEdisiScreen(onEditionClick: (String) -> Unit, onUploadClick: () -> Unit) {
    Text("ArsipEdisiScreen")
}
