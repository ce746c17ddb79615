// Stand-in for androidx.activity.compose.setContent: hands the content to a Compose Desktop window,
// or, with no display, keeps it on the activity for an offscreen host (the tests' compose rule).
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.awt.ComposeWindow
import java.awt.Dimension
import java.awt.GraphicsEnvironment
import javax.swing.SwingUtilities
import javax.swing.WindowConstants

/**
 * parent is ignored here, unlike androidx, which composes under it.
 */
fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    this.content = content
    if (GraphicsEnvironment.isHeadless()) return
    SwingUtilities.invokeAndWait {
        composeWindow = ComposeWindow().apply {
            title = this@setContent.title?.toString()
            defaultCloseOperation = WindowConstants.DISPOSE_ON_CLOSE
            size = Dimension(420, 860)
            setContent { content() }
            isVisible = true
        }
    }
}
