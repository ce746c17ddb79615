/*
 * Holds one reusable composable lambda that draws an 18dp edit icon in white at 70% opacity; as a
 * val in an object, the same instance is shared across recompositions.
 */
package ai.brarivel.viharadhammajaya.presentation.gereja

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsInfoGerejaScreen {
  internal val editIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Edit,
      contentDescription = "Edit",
      modifier = Modifier.size(18.dp),
      tint = Color.White.copy(alpha = 0.7f),
    )
  }
}
