/*
 * Launch tests that run with onboarding not yet done. One checks that starting the app registers
 * the reminder notification channel at high importance and shows the onboarding. The other walks
 * through onboarding and checks that a second launch skips it.
 */
package ai.brarivel.viharadhammajaya

import android.app.NotificationManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric

class LaunchTest : AppTest(onboardingDone = false) {
    @Test
    fun launchCreatesChannelAndShowsApp() {
        launch()
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("ibadah_reminders")
        assertNotNull(channel)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.importance)
        waitForText("Lewati")
    }

    @Test
    fun onboardingOnlyOnFirstLaunch() {
        // setup() runs the activity through its lifecycle. The content it set is then hosted by
        // the compose rule. shown is Compose state, so assigning a new launch's content below
        // recomposes the host.
        var shown by mutableStateOf(Robolectric.buildActivity(MainActivity::class.java).setup().get().content!!)
        // Keyed by the launch's content, so the next launch is a fresh composition as on Android.
        compose.setContent { key(shown) { shown() } }
        waitForText("Lanjut")
        compose.onNodeWithText("Lanjut").performClick()
        // Two Lanjut taps pass the first pages, and Mulai finishes onboarding.
        compose.onNodeWithText("Lanjut").performClick()
        compose.onNodeWithText("Mulai").performClick()
        waitForText("Beranda")
        // The next launch goes from Splash straight to the main screen.
        shown = Robolectric.buildActivity(MainActivity::class.java).setup().get().content!!
        compose.waitForIdle()
        waitForText("Beranda")
        compose.onNodeWithText("Lanjut").assertDoesNotExist()
    }
}
