package ai.brarivel.viharadhammajaya

import android.app.NotificationManager
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class LaunchTest : AppTest(onboardingDone = false) {
    @Test
    fun launchCreatesChannelAndShowsApp() {
        val activity = launch().get()
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("ibadah_reminders")
        assertNotNull(channel)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        assertNotNull(activity.content)
        waitForText("Lewati")
    }

    @Test
    fun onboardingOnlyOnFirstLaunch() {
        launch()
        waitForText("Lanjut")
        compose.onNodeWithText("Lanjut").performClick()
        compose.onNodeWithText("Lanjut").performClick()
        compose.onNodeWithText("Mulai").performClick()
        waitForText("Beranda")
        compose.onNodeWithText("Media").assertExists()
        assertEquals(true, prefs.getBoolean("onboarding_completed", false))
    }
}
