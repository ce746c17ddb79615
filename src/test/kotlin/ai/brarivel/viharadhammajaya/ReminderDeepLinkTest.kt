/*
 * Tests of service reminders and service deep links. A cold start with a link to a future service
 * opens it. Turning its reminder on stores a reminder row and one alarm 30 minutes before the
 * start. Firing that alarm through ReminderReceiver posts a notification whose tap intent carries
 * the same link. A second link, sent to the running app, opens a past service whose reminder is
 * refused.
 */
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.deeplink.DeepLinkHandler
import ai.brarivel.viharadhammajaya.core.data.warta.IbadahReminderDao
import ai.brarivel.viharadhammajaya.core.data.warta.startMillis
import ai.brarivel.viharadhammajaya.core.notification.ReminderReceiver
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import churchserver.ADMIN_EMAIL
import churchserver.ADMIN_PASSWORD
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class ReminderDeepLinkTest : AppTest() {
    /**
     * Builds the VIEW intent for a service link; the service id is the last path segment.
     */
    private fun link(id: String) = Intent(Intent.ACTION_VIEW, Uri.parse("mismaiti://kebaktian/$id"))

    private fun enableReminder() {
        // After the toggle, a tap on Aktifkan confirms the reminder.
        compose.onNodeWithContentDescription("Aktifkan pengingat").performClick()
        compose.onNodeWithText("Aktifkan").performClick()
    }

    @Test
    fun coldStartLinkOpensServiceWhoseReminderIsScheduledAndNotifies() {
        // Tomorrow's date keeps the service and its reminder in the future whenever the test runs.
        val day = LocalDate.now().plusDays(1)
        // Destructuring assumes the services come back in document order, so the first id is the
        // future service.
        val (future, past) = publish("IBADAH: Ibadah Raya | $day | 09:00 | Aula | umum\nIBADAH: Ibadah Lama | 2020-01-05 | 09:00 | Aula | lama")
            .ibadah.map { it.id.toString() }
        runBlocking { GlobalContext.get().get<WartaApi>().login(ADMIN_EMAIL, ADMIN_PASSWORD) }
        val controller = launch(link(future))
        waitForText("Aula UMUM")
        enableReminder()
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription("Matikan pengingat").fetchSemanticsNodes().isNotEmpty() }

        // startMillis gives the service start in epoch millis, and 30 * 60_000 is thirty minutes.
        // A 09:00 start therefore gives a reminder at 08:30.
        val remindAt = startMillis(day.toString(), "09:00")!! - 30 * 60_000
        assertEquals(remindAt, runBlocking { GlobalContext.get().get<IbadahReminderDao>().observe(future.toLong()).first() }?.remindAt)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // single() also asserts that exactly one alarm is scheduled.
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(remindAt, alarm.triggerAtTime)
        // The receiver is called directly with the intent saved in the alarm's PendingIntent,
        // standing in for the alarm going off.
        ReminderReceiver().onReceive(app, shadowOf(alarm.operation).savedIntent)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification tap must lead back to the same service, whose link is carried in the
        // deep_link_uri extra.
        assertEquals("mismaiti://kebaktian/$future", shadowOf(posted.contentIntent).savedIntent.getStringExtra("deep_link_uri"))

        // A link to a running app opens the past service, whose reminder is refused.
        compose.onNodeWithText("Tutup").performClick()
        // newIntent delivers the link to the activity that is already running, not to a fresh
        // launch.
        controller.newIntent(link(past))
        waitForText("Aula LAMA")
        enableReminder()
        waitForText("sudah dimulai", substring = true)
        // The refused reminder adds no alarm, so the future service's alarm is still the only one.
        assertEquals(1, alarms.scheduledAlarms.size)
    }

    @Test
    fun berandaAktifkanOpensDialogThatSchedulesTheReminder() {
        val day = LocalDate.now().plusDays(1)
        publish("IBADAH: Ibadah Raya | $day | 09:00 | Aula | umum")
        runBlocking { GlobalContext.get().get<WartaApi>().login(ADMIN_EMAIL, ADMIN_PASSWORD) }
        launch()
        waitForText("Aktifkan")
        compose.onNodeWithText("Aktifkan").performClick()
        waitForText("Pengingat belum aktif")
        // Aktifkan appears both on Beranda and in the dialog, so the click is limited to the
        // button inside the dialog.
        compose.onNode(hasText("Aktifkan") and hasAnyAncestor(isDialog())).performClick()
        waitForText("Pengingat aktif: 30 menit sebelum mulai")
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        assertEquals(startMillis(day.toString(), "09:00")!! - 30 * 60_000, alarm.triggerAtTime)
    }

    @Test
    fun nonNumericIdIsDroppedAtBeranda() {
        launch(link("abc"))
        val handler = GlobalContext.get().get<DeepLinkHandler>()
        // The link counts as handled once pendingDeepLink is null again. The app must then be on
        // its main screen, where Media shows.
        compose.waitUntil(15_000) { handler.pendingDeepLink.value == null }
        compose.waitForIdle()
        waitForText("Media")
    }
}
