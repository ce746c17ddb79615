/*
 * Stores one reusable composable lambda that renders a fixed close-button label for a RowScope
 * button content slot.
 */
package ai.brarivel.viharadhammajaya.presentation.beranda

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsIbadahReminderDialog {
  internal val closeButtonLabel: @Composable RowScope.() -> Unit = @Composable { Text("Tutup") }
}
