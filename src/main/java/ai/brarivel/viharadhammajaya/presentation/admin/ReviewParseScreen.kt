package ai.brarivel.viharadhammajaya.presentation.admin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ReviewParseScreen(documentId: String, onBack: () -> Unit, onPublished: () -> Unit) {
    Text("ReviewParseScreen")
}
