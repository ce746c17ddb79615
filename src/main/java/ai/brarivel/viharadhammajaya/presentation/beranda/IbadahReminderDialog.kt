package ai.brarivel.viharadhammajaya.presentation.beranda

import ai.brarivel.viharadhammajaya.core.data.warta.IbadahEntity
import ai.brarivel.viharadhammajaya.core.data.warta.IbadahReminderDao
import ai.brarivel.viharadhammajaya.core.data.warta.ReminderDao
import ai.brarivel.viharadhammajaya.core.data.warta.ReminderEntity
import ai.brarivel.viharadhammajaya.core.data.warta.startMillis
import ai.brarivel.viharadhammajaya.core.notification.NotificationScheduler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/** How long before the start a reminder fires. */
private const val LEAD_MS = 30 * 60 * 1000L

@Composable
fun IbadahReminderDialog(ibadah: IbadahEntity, reminderDao: IbadahReminderDao, scheduler: NotificationScheduler, onDismiss: () -> Unit) {
    ReminderDialog(
        title = ibadah.nama ?: "Ibadah",
        details = listOfNotNull(ibadah.tanggal, ibadah.jam, ibadah.lokasi),
        targetId = ibadah.id,
        start = startMillis(ibadah.tanggal, ibadah.jam),
        requestCode = ibadah.id.toInt(),
        deepLink = "mismaiti://kebaktian/${ibadah.id}",
        reminderDao = reminderDao,
        scheduler = scheduler,
        close = ComposableSingletonsIbadahReminderDialog.closeButtonLabel,
        onDismiss = onDismiss,
    )
}

/**
 * The reminder dialog of a service or an activity: shows whether the reminder of [targetId] is on
 * and switches it. On: stored and an alarm [requestCode] set 30 minutes before [start]; off: deleted
 * and the alarm cancelled. A missing or past start is refused with a message.
 */
@Composable
internal fun ReminderDialog(
    title: String,
    details: List<String>,
    targetId: Long,
    start: Long?,
    requestCode: Int,
    deepLink: String,
    reminderDao: ReminderDao,
    scheduler: NotificationScheduler,
    close: @Composable RowScope.() -> Unit,
    onDismiss: () -> Unit,
) {
    val reminder by remember(targetId) { reminderDao.observe(targetId) }.collectAsState(null)
    var message by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text(details.joinToString(" · "))
                Text(if (reminder != null) "Pengingat aktif: 30 menit sebelum mulai" else "Pengingat belum aktif")
                message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            }
        },
        confirmButton = {
            TextButton(onClick = {
                scope.launch {
                    when {
                        reminder != null -> {
                            reminderDao.delete(targetId)
                            scheduler.cancel(requestCode)
                        }
                        start == null -> message = "Tanggal belum ditentukan, pengingat tidak dapat diaktifkan"
                        start <= System.currentTimeMillis() -> message = "Acara sudah dimulai, pengingat tidak dapat diaktifkan"
                        else -> {
                            reminderDao.upsert(ReminderEntity(targetId, start - LEAD_MS))
                            scheduler.schedule(requestCode, title, "Dimulai 30 menit lagi", start - LEAD_MS, deepLink)
                        }
                    }
                }
            }) { Text(if (reminder != null) "Matikan" else "Aktifkan") }
        },
        dismissButton = { TextButton(onClick = onDismiss, content = close) },
    )
}
