package ai.brarivel.viharadhammajaya.presentation.beranda

import ai.brarivel.viharadhammajaya.core.data.warta.KegiatanEntity
import ai.brarivel.viharadhammajaya.core.data.warta.KegiatanReminderDao
import ai.brarivel.viharadhammajaya.core.notification.NotificationScheduler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun KegiatanReminderDialog(kegiatan: KegiatanEntity, reminderDao: KegiatanReminderDao, scheduler: NotificationScheduler, onDismiss: () -> Unit) {
    Text("KegiatanReminderDialog")
}
