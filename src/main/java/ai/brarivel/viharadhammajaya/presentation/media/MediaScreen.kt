package ai.brarivel.viharadhammajaya.presentation.media

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun MediaScreen(onSpoteeSermonClick: (Long) -> Unit, onMediaClick: (link: String, title: String) -> Unit) {
    Text("MediaScreen")
}
