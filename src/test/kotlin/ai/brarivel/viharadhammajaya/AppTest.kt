/*
 * Base class for the Robolectric UI tests. Each test gets its own ChurchServer and preferences
 * that point the app at it and mark onboarding done or not. It also gets helpers to put
 * MainActivity's content into the compose rule and to wait for text. @Before writes the
 * preferences before any launch. @After stops Koin and the server, so the next test starts clean.
 */
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.KEY_SERVER_URL
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import churchserver.ChurchServer
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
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

    /**
     * JUnit builds one instance per test method, so every test starts a fresh server.
     */
    val server = ChurchServer().start()
    val app: Application get() = RuntimeEnvironment.getApplication()
    val prefs get() = app.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    @Before
    fun pointAtServer() {
        // commit writes synchronously, so both values are stored before launch reads them.
        // onboardingDone defaults to true, so tests open past onboarding unless they pass false.
        prefs.edit().putString(KEY_SERVER_URL, server.url).putBoolean("onboarding_completed", onboardingDone).commit()
    }

    @After
    fun stop() {
        // Clearing Koin's global context lets the next test's activity start it again.
        stopKoin()
        server.stop()
    }

    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        // setup drives the activity through create, start and resume before its content is taken.
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The activity's content lambda is rendered in the compose rule, so the rule's finders can
        // see its nodes. A null content fails here with a NullPointerException.
        compose.setContent { controller.get().content!!() }
        return controller
    }

    /**
     * Polls for up to 15 s until at least one node has the text, whole or, with substring, in
     * part. If none appears, waitUntil throws.
     */
    fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /** The text that a screen draws from [resource]. */
    fun string(resource: StringResource) = runBlocking { getString(resource) }

    /** Publishes [document] on the test server as read, as if the admin had uploaded it. */
    internal fun publish(document: String) = server.seed("warta.txt", document)
}
