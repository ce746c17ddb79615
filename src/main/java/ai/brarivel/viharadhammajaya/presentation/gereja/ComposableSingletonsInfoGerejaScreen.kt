package ai.brarivel.viharadhammajaya.presentation.gereja

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Keeps a single reusable instance of the edit icon lambda for the info screen, avoiding a new
 * allocation on each recomposition.
 */
internal object `ComposableSingletons$InfoGerejaScreenKt` {
  internal val `lambda$_45035214`: (Composer, Int) -> Unit =
      composableLambdaInstance(-45035214, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C60@3095L104:InfoGerejaScreen.kt#w766a1")
    // Skipped only when changed and 3 equals 2; any other value, or bit 0 set, runs the body.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-45035214, changed, -1, "ai.brarivel.viharadhammajaya.presentation.gereja.ComposableSingletons${'$'}InfoGerejaScreenKt.lambda${'$'}-45035214.<anonymous> (InfoGerejaScreen.kt:60)")
      }
      // Alpha 0.7 on white dims the icon relative to full white text, and the 18.dp size is fixed.
      Icon(
        imageVector = Icons.Default.Edit,
        contentDescription = "Edit",
        modifier = Modifier.size(18.dp),
        tint = Color.White.copy(alpha = 0.7f),
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping must still close the group so the composer's position matches the previous
      // composition.
      composer.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit
}
