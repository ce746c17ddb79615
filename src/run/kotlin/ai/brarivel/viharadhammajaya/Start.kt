// The start command's program: the stand-in church server, then MainActivity hosted by Robolectric
// (the Android host) in a Compose window that stays open until it is closed.
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.KEY_SERVER_URL
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import churchserver.ChurchServer
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import kotlin.concurrent.thread
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

fun main() {
    // The port comes from server.port, default 8088. RunApp reads the same property, so the app
    // points at this server.
    val server = ChurchServer(System.getProperty("server.port", "8088").toInt()).start()
    println("Church server stand-in at ${server.url}")
    // seed names a file whose text is seeded under the file's own name. A missing or blank
    // property seeds nothing.
    System.getProperty("seed").orEmpty().ifBlank { null }?.let { File(it) }?.let { server.seed(it.name, it.readText()) }
    val result = JUnitCore.runClasses(RunApp::class.java)
    // JUnitCore reports nothing by itself, so failures are printed here.
    result.failures.forEach { println(it.trace) }
    // The server stops before exitProcess, and the exit code is 0 only if the run passed.
    server.stop()
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/** Robolectric's runner, but AWT may open a window when there is a display. */
class WindowRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        // Headless is turned off only when DISPLAY is non-empty.
        if (!System.getenv("DISPLAY").isNullOrEmpty()) System.setProperty("java.awt.headless", "false")
    }
}

@RunWith(WindowRunner::class)
class RunApp {
    @Test
    fun run() {
        val port = System.getProperty("server.port", "8088")
        // commit() writes before returning, so the URL is stored before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_settings", Context.MODE_PRIVATE)
            .edit().putString(KEY_SERVER_URL, "http://localhost:$port").commit()
        val link = System.getProperty("deeplink").orEmpty()
        // An optional deeplink becomes the data of the launch intent.
        val intent = Intent(Intent.ACTION_MAIN).apply { if (link.isNotBlank()) data = Uri.parse(link) }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        val window = checkNotNull(controller.get().composeWindow) { "No display: run the start command under xvfb-run" }
        // Each line typed on standard input is a link handed to the running activity.
        val links = LinkedBlockingQueue<String>()
        // Daemon, so a blocked readLine never keeps the process alive after the window closes.
        thread(isDaemon = true) { generateSequence(::readLine).forEach { links.put(it.trim()) } }
        // Each turn hands over at most one non-blank link, then advances the main looper 50 ms and
        // sleeps 50 ms of real time.
        while (window.isDisplayable) {
            links.poll()?.takeIf { it.isNotEmpty() }?.let { controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }
}
