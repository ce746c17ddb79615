/*
 * Holds the media screen's fixed list pieces (spacers, headers, an empty state and shimmer
 * placeholders) as composable lambdas built once inside an object, so the lazy list gets the same
 * lambda instance on every recomposition instead of a new one each time. Most take a LazyItemScope
 * receiver so they can be passed directly as item content. loadingRow takes no receiver and can be
 * called from any composable context.
 */
package ai.brarivel.viharadhammajaya.presentation.media

import ai.brarivel.viharadhammajaya.ui.atoms.EmptyStateContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared composable lambdas used by the media screen's list items.
 */
internal object ComposableSingletonsMediaScreen {
    /**
     * Gap of 10dp placed between list sections.
     */
    val sectionSpacer: @Composable (LazyItemScope.() -> Unit) = @Composable {
        Spacer(Modifier.height(10.dp))
    }

    // Empty state shown when no media is available
    val emptyState: @Composable (LazyItemScope.() -> Unit) = @Composable {
        // fillParentMaxHeight is only reachable through the LazyItemScope receiver. It sizes the
        // box to 70% of the list's viewport height, so with a 600dp viewport the message is
        // centred in a 420dp area instead of sitting at the top.
        Box(
            modifier = Modifier
                .fillParentMaxHeight(0.7f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            EmptyStateContent(
                icon = Icons.Default.PlayCircle,
                title = "Belum ada media tersedia"
            )
        }
    }

    /**
     * Section heading before the newest items; it uses the same padding and type as
     * moreVideosHeader so the two headings line up.
     */
    val latestHeader: @Composable (LazyItemScope.() -> Unit) = @Composable {
        Text(
            "Terbaru",
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    // Loading placeholder row: thumbnail plus two text lines
    val loadingRow: @Composable (() -> Unit) = @Composable {
        // Width is split as a fixed 80dp thumbnail, a 12dp gap, and then the column, which takes
        // everything left through weight(1f).
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(
                Modifier
                    .size(width = 80.dp, height = 56.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmer()
            )
            Spacer(Modifier.width(12.dp))
            // weight comes from the enclosing Row's RowScope.
            Column(Modifier.weight(1f)) {
                // The two bars are fractions of the column width, not the row: with a 200dp column
                // they are 160dp and 100dp wide, giving a longer line above a shorter one.
                Box(
                    Modifier
                        .fillMaxWidth(0.8f)
                        .height(14.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .shimmer()
                )
                Spacer(Modifier.height(6.dp))
                Box(
                    Modifier
                        .fillMaxWidth(0.5f)
                        .height(12.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .shimmer()
                )
            }
        }
    }

    val screenHeader: @Composable (LazyItemScope.() -> Unit) = @Composable {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            // Negative letter spacing of half an sp tightens the large heading.
            Text(
                "Media",
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = (-0.5).sp,
                style = MaterialTheme.typography.headlineSmall
            )
            // The subtitle uses onSurfaceVariant so it reads as secondary to the title.
            Text(
                "Khotbah, ibadah, dan podcast",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    val moreVideosHeader: @Composable (LazyItemScope.() -> Unit) = @Composable {
        Text(
            "Video Lainnya",
            Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * Receives the item index from items(count) but ignores it, so every index draws the same
     * YouTubeVideoShimmer.
     */
    val videoShimmer: @Composable (LazyItemScope.(Int) -> Unit) = @Composable {
        YouTubeVideoShimmer()
    }

    val youtubeChannelHeader: @Composable (LazyItemScope.() -> Unit) = @Composable {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null because the text beside it already names the section, so
            // accessibility services skip the icon.
            Icon(
                imageVector = Icons.Default.PlayCircle,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.Red
            )
            Spacer(Modifier.width(6.dp))
            Text(
                "Channel YouTube",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    /**
     * Trailing space after the last item.
     */
    val bottomSpacer: @Composable (LazyItemScope.() -> Unit) = @Composable {
        Spacer(Modifier.height(8.dp))
    }
}
