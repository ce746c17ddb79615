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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds one shared instance per lambda so every recomposition of the settings screen reuses the
 * same function object rather than allocating a new one.
 */
internal object `ComposableSingletons$EditOrgSettingsScreenKt` {
  /**
   * The numeric key passed to composableLambdaInstance must stay unique and stable within the
   * composition; the false argument marks the lambda as not tracked.
   */
  internal val `lambda$1235574673`: (RowScope, Composer, Int) -> Unit =
      composableLambdaInstance(1235574673, false) { _: RowScope, composer: Composer, changed: Int ->
    sourceInformation(composer, "C194@8542L83,195@8646L39,196@8706L32:EditOrgSettingsScreen.kt#w766a1")
    // The body is skipped only when changed and 0x11 equals 16, meaning bit 4 is set and bit 0 is
    // clear. Bit 0 is passed on separately as the force-execute flag.
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
      // traceEventStart and traceEventEnd must stay paired under the same isTraceInProgress check,
      // or trace sections would be left unbalanced.
      if (isTraceInProgress()) {
        traceEventStart(1235574673, changed, -1, "ai.brarivel.viharadhammajaya.presentation.gereja.ComposableSingletons${'$'}EditOrgSettingsScreenKt.lambda${'$'}1235574673.<anonymous> (EditOrgSettingsScreen.kt:194)")
      }
      Icon(
        imageVector = Icons.Default.Add,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
      )
      // A 4.dp gap between the 16.dp icon and the 12.sp label keeps the add button compact.
      Spacer(modifier = Modifier.width(4.dp))
      Text(
        text = "Tambah",
        fontSize = 12.sp,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // When skipping, the group must still be closed with skipToGroupEnd so the slot table stays
      // aligned with the previous composition.
      composer.skipToGroupEnd()
    }
  } as (RowScope, Composer, Int) -> Unit

  internal val `lambda$_407515252`: (Composer, Int) -> Unit =
      composableLambdaInstance(-407515252, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C354@14924L11,354@14847L128:EditOrgSettingsScreen.kt#w766a1")
    // With no extra parameters, only the low two bits matter: execution is skipped only when they
    // equal exactly 2.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-407515252, changed, -1, "ai.brarivel.viharadhammajaya.presentation.gereja.ComposableSingletons${'$'}EditOrgSettingsScreenKt.lambda${'$'}-407515252.<anonymous> (EditOrgSettingsScreen.kt:354)")
      }
      // The close icon carries "Hapus" as its content description so screen readers announce it,
      // unlike the decorative add icon above.
      Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Hapus",
        modifier = Modifier.size(16.dp),
        tint = MaterialTheme.colorScheme.error,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit

  /**
   * Each label lambda uses 11.sp text; the labels differ only in their string.
   */
  internal val `lambda$763415460`: (Composer, Int) -> Unit =
      composableLambdaInstance(763415460, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C361@15226L35:EditOrgSettingsScreen.kt#w766a1")
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(763415460, changed, -1, "ai.brarivel.viharadhammajaya.presentation.gereja.ComposableSingletons${'$'}EditOrgSettingsScreenKt.lambda${'$'}763415460.<anonymous> (EditOrgSettingsScreen.kt:361)")
      }
      Text(
        text = "Nama Bank",
        fontSize = 11.sp,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit

  internal val `lambda$_1740824165`: (Composer, Int) -> Unit =
      composableLambdaInstance(-1740824165, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C371@15699L40:EditOrgSettingsScreen.kt#w766a1")
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-1740824165, changed, -1, "ai.brarivel.viharadhammajaya.presentation.gereja.ComposableSingletons${'$'}EditOrgSettingsScreenKt.lambda${'$'}-1740824165.<anonymous> (EditOrgSettingsScreen.kt:371)")
      }
      Text(
        text = "Nomor Rekening",
        fontSize = 11.sp,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit

  internal val `lambda$_1571572580`: (Composer, Int) -> Unit =
      composableLambdaInstance(-1571572580, false) { composer: Composer, changed: Int ->
    sourceInformation(composer, "C381@16177L35:EditOrgSettingsScreen.kt#w766a1")
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
      if (isTraceInProgress()) {
        traceEventStart(-1571572580, changed, -1, "ai.brarivel.viharadhammajaya.presentation.gereja.ComposableSingletons${'$'}EditOrgSettingsScreenKt.lambda${'$'}-1571572580.<anonymous> (EditOrgSettingsScreen.kt:381)")
      }
      Text(
        text = "Atas Nama",
        fontSize = 11.sp,
      )
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  } as (Composer, Int) -> Unit
}
