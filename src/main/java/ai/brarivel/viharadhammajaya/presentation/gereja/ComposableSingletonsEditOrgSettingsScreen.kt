/*
 * Holds prebuilt composable lambdas for a bank-account editing form: the body of an add button, a
 * remove icon, and small field labels. Because each lambda lives in a val of an object, one
 * instance is created and reused by every caller and recomposition, not rebuilt each time.
 */
package ai.brarivel.viharadhammajaya.presentation.gereja

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object ComposableSingletonsEditOrgSettingsScreen {
  /**
   * The RowScope receiver means this can only be passed where a row-scoped slot is expected, such
   * as a button's content.
   */
  internal val addBankButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Add,
      contentDescription = null,
      modifier = Modifier.size(16.dp),
    )
    // The 4dp gap keeps the 16dp icon from touching the text.
    Spacer(modifier = Modifier.width(4.dp))
    Text(
      text = "Tambah",
      fontSize = 12.sp,
    )
  }

  /**
   * The description is set here but null on the add icon, whose adjacent text already names the
   * action.
   */
  internal val removeBankIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = "Hapus",
      modifier = Modifier.size(16.dp),
      tint = MaterialTheme.colorScheme.error,
    )
  }

  /**
   * All three labels use 11sp, one step below the 12sp button text.
   */
  internal val bankNameLabel: @Composable () -> Unit = @Composable {
    Text(
      text = "Nama Bank",
      fontSize = 11.sp,
    )
  }

  internal val accountNumberLabel: @Composable () -> Unit = @Composable {
    Text(
      text = "Nomor Rekening",
      fontSize = 11.sp,
    )
  }

  internal val accountHolderLabel: @Composable () -> Unit = @Composable {
    Text(
      text = "Atas Nama",
      fontSize = 11.sp,
    )
  }
}
