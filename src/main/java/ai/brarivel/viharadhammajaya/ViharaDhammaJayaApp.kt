/*
 * Application subclass that only logs its creation; it starts neither Koin nor notification
 * channels.
 */
package ai.brarivel.viharadhammajaya

import android.app.Application

import co.touchlab.kermit.Logger

class ViharaDhammaJayaApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Logger.withTag("ViharaDhammaJayaApp").d { "onCreate" }
    }
}
