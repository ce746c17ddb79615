package ai.brarivel.viharadhammajaya.presentation.media

import ai.brarivel.viharadhammajaya.core.data.warta.MediaEntity
import ai.brarivel.viharadhammajaya.presentation.Load
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel

@Composable
fun MediaScreen(
    onSpoteeSermonClick: (Long) -> Unit,
    onMediaClick: (link: String, title: String) -> Unit,
    viewModel: MediaViewModel = koinViewModel(),
) {
    LaunchedEffect(viewModel) { viewModel.reload() }
    val state by viewModel.state.collectAsState()
    val loaded = (state as? Load.Done)?.value
    val pieces = ComposableSingletonsMediaScreen
    LazyColumn(Modifier.fillMaxSize()) {
        item(content = pieces.screenHeader)
        when {
            state == Load.Loading -> {
                items(3, itemContent = { pieces.loadingRow() })
                items(2, itemContent = pieces.videoShimmer)
            }
            loaded == null || loaded.sermons.isEmpty() && loaded.videos.isEmpty() -> {
                (state as? Load.Failed)?.message?.let { item { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) } }
                item(content = pieces.emptyState)
            }
            else -> {
                loaded.sermons.firstOrNull()?.let { latest ->
                    item(content = pieces.latestHeader)
                    item { SermonRow(latest, Icons.Default.PlayCircle) { onSpoteeSermonClick(latest.id) } }
                    item(content = pieces.sectionSpacer)
                }
                if (loaded.sermons.size > 1) {
                    item(content = pieces.moreVideosHeader)
                    items(loaded.sermons.drop(1)) { SermonRow(it, Icons.Default.PlayArrow) { onSpoteeSermonClick(it.id) } }
                    item(content = pieces.sectionSpacer)
                }
                if (loaded.videos.isNotEmpty()) {
                    item(content = pieces.youtubeChannelHeader)
                    items(loaded.videos) { video ->
                        MediaRow(video.judul, video.link, Icons.Default.PlayCircle, Color.Red) { onMediaClick(video.link, video.judul) }
                    }
                }
                item(content = pieces.bottomSpacer)
            }
        }
    }
}

@Composable
private fun SermonRow(sermon: MediaEntity, icon: ImageVector, onClick: () -> Unit) = MediaRow(
    sermon.judul,
    listOfNotNull(sermon.pengkhotbah, sermon.tanggal).joinToString(" · "),
    icon,
    MaterialTheme.colorScheme.primary,
    onClick,
)

@Composable
private fun MediaRow(title: String, subtitle: String, icon: ImageVector, tint: Color, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.size(56.dp).clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) { Icon(icon, contentDescription = null, tint = tint) }
        Column(Modifier.weight(1f)) {
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyMedium)
            Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
        }
    }
}
