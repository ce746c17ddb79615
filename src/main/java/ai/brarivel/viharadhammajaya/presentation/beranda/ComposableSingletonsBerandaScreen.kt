/*
 * Holds fixed composable content for the home screen: three button-label texts and a five-step
 * setup checklist, with some labels built by joining fixed text to string resources. Each lambda
 * is created once and stored as a value, so every caller gets the same instance.
 */
package ai.brarivel.viharadhammajaya.presentation.beranda

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.label_gereja
import ai.brarivel.viharadhammajaya.label_jemaat
import ai.brarivel.viharadhammajaya.tab_warta
import ai.brarivel.viharadhammajaya.title_ibadah
import ai.brarivel.viharadhammajaya.ui.atoms.Checklist
import ai.brarivel.viharadhammajaya.ui.atoms.ChecklistStep
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource

internal object ComposableSingletonsBerandaScreen {
  /**
   * The RowScope receiver matches Row-based content slots, such as a Material3 button's content
   * parameter.
   */
  internal val loginButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Masuk", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
  }

  internal val reminderButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Aktifkan", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelSmall)
  }

  /**
   * The first two steps are done and the tab_warta upload step is the only active one, so the
   * checklist shows progress stopping at that step. The list is built inside the composable body
   * because stringResource can only be read there, so it is rebuilt on each recomposition.
   */
  internal val setupChecklist: @Composable ColumnScope.() -> Unit = {
    val steps = listOf(
      ChecklistStep(
        label = "Buat aplikasi " + stringResource(Res.string.label_gereja).lowercase(),
        done = true,
      ),
      ChecklistStep(
        label = "Atur jadwal " + stringResource(Res.string.title_ibadah).lowercase(),
        done = true,
      ),
      ChecklistStep(
        label = "Upload " + stringResource(Res.string.tab_warta).lowercase() + " pertama",
        done = false,
        active = true,
      ),
      ChecklistStep(
        label = "Terbitkan edisi #1",
        done = false,
      ),
      ChecklistStep(
        label = "Bagikan ke " + stringResource(Res.string.label_jemaat).lowercase(),
        done = false,
      ),
    )
    Checklist(
      title = "Langkah Awal",
      steps = steps,
      modifier = Modifier.padding(16.dp),
    )
  }

  internal val uploadButtonLabel: @Composable RowScope.() -> Unit =
      @Composable {
    // The tab_warta text keeps its original case here, while the checklist step lowercases it.
    Text("Upload " + stringResource(Res.string.tab_warta) + " Pertama")
  }
}
