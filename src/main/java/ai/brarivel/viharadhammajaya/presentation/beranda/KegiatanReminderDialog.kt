package ai.brarivel.viharadhammajaya.presentation.beranda

import ai.brarivel.viharadhammajaya.core.data.warta.KegiatanEntity
import ai.brarivel.viharadhammajaya.core.data.warta.KegiatanReminderDao
import ai.brarivel.viharadhammajaya.core.data.warta.startMillis
import ai.brarivel.viharadhammajaya.core.notification.NotificationScheduler
import androidx.compose.runtime.Composable

@Composable
fun KegiatanReminderDialog(kegiatan: KegiatanEntity, reminderDao: KegiatanReminderDao, scheduler: NotificationScheduler, onDismiss: () -> Unit) {
    ReminderDialog(
        title = kegiatan.judul,
        details = listOfNotNull(kegiatan.tanggal, kegiatan.jam, kegiatan.lokasi),
        targetId = kegiatan.id,
        start = startMillis(kegiatan.tanggal, kegiatan.jam),
        // Negative, so an activity's alarm never replaces a service's alarm of the same id.
        requestCode = -kegiatan.id.toInt(),
        deepLink = "mismaiti://home",
        reminderDao = reminderDao,
        scheduler = scheduler,
        close = ComposableSingletonsKegiatanReminderDialog.closeButtonLabel,
        onDismiss = onDismiss,
    )
}
