/*
 * Keeps the share button's inner content as one composable lambda built once, with a RowScope
 * receiver so it fits a button content slot and lays out icon, gap and label in a row.
 */
package ai.brarivel.viharadhammajaya.presentation.media

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared composable lambdas used by the sermon player screen.
 */
internal object ComposableSingletonsPemutarKhotbahScreen {
    // Content of the share button
    val shareButtonContent: @Composable (RowScope.() -> Unit) = @Composable {
        // The icon is 14dp and the label 11sp, which keeps the button compact.
        Icon(Icons.Default.Share, "Share", modifier = Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        Text("Bagikan", fontSize = 11.sp)
    }
}
