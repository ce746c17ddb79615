package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.KEY_SERVER_URL
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import churchserver.ADMIN_EMAIL
import churchserver.ADMIN_PASSWORD
import churchserver.ChurchServer
import java.net.HttpURLConnection
import java.net.URI
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** Each test: its own stand-in server, the app pointed at it, MainActivity's content in the compose rule. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest(private val onboardingDone: Boolean = true) {
    @get:Rule
    val compose = createComposeRule()

    val server = ChurchServer().start()
    val app: Application get() = RuntimeEnvironment.getApplication()
    val prefs get() = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    @Before
    fun pointAtServer() {
        prefs.edit().putString(KEY_SERVER_URL, server.url).putBoolean("onboarding_completed", onboardingDone).commit()
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        compose.setContent { controller.get().content!!() }
        return controller
    }

    fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** Uploads [document] as the church admin and publishes the draft as read; returns the server's answer. */
    fun publish(document: String): String {
        val token = Regex("\"token\":\"([^\"]+)\"").find(call("POST", "/api/auth/login", """{"email":"$ADMIN_EMAIL","password":"$ADMIN_PASSWORD"}"""))!!.groupValues[1]
        val id = Regex("\"documentId\":\"([^\"]+)\"").find(call("POST", "/api/documents?name=warta.txt", document, token))!!.groupValues[1]
        return call("POST", "/api/documents/$id/publish", call("GET", "/api/documents/$id", null, token), token)
    }

    private fun call(method: String, path: String, body: String?, token: String? = null): String {
        val connection = URI(server.url + path).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = method
        token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }
}
