/*
 * Application class that sets up process-wide state before any activity runs. It registers the
 * reminder notification channel, then starts Koin with moduleList so that injected dependencies
 * exist for MainActivity.
 */
package ai.brarivel.viharadhammajaya

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

import ai.brarivel.viharadhammajaya.di.moduleList
import co.touchlab.kermit.Logger
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ViharaDhammaJaya : Application() {
    override fun onCreate() {
        super.onCreate()
        createNotificationChannels()
        // Started here, before MainActivity hands a launch link to DeepLinkHandler; App reuses it.
        startKoin { androidContext(this@ViharaDhammaJaya); modules(moduleList()) }
        Logger.withTag("ViharaDhammaJaya").d { "onCreate" }
    }

    private fun createNotificationChannels() {
        // Notification channels exist only from API 26. On older versions nothing is registered
        // and none is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "ibadah_reminders",
                "Pengingat Ibadah",
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                description = "Pengingat 30 menit sebelum ibadah dimulai"
            }
            // Creating a channel whose id already exists does not reset its importance, so running
            // this on every launch keeps user changes.
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }
}
