// Stand-in for androidx.activity's ComponentActivity (served only by Google's repository): a plain
// android.app.Activity that keeps the Compose content handed to setContent and the window showing it.
package androidx.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.awt.ComposeWindow

open class ComponentActivity : android.app.Activity() {
    /** The content given to setContent; a host without a display (a test) composes it itself. */
    var content: (@Composable () -> Unit)? = null

    /** The Compose Desktop window that shows [content] when there is a display. */
    var composeWindow: ComposeWindow? = null
}

/** Edge-to-edge is the only mode of a desktop window: nothing to switch. */
fun ComponentActivity.enableEdgeToEdge() {}
