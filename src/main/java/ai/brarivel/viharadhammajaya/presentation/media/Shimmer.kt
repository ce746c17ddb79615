package ai.brarivel.viharadhammajaya.presentation.media

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

fun Modifier.shimmer(): Modifier = this

@Composable
fun YouTubeVideoShimmer() {
    Text("...")
}
