package ai.brarivel.viharadhammajaya.presentation.beranda

import ai.brarivel.viharadhammajaya.core.data.warta.IbadahEntity
import ai.brarivel.viharadhammajaya.core.data.warta.IbadahReminderDao
import ai.brarivel.viharadhammajaya.core.notification.NotificationScheduler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun IbadahReminderDialog(ibadah: IbadahEntity, reminderDao: IbadahReminderDao, scheduler: NotificationScheduler, onDismiss: () -> Unit) {
    Text("IbadahReminderDialog")
}
