/*
 * Hosts the Compose UI for the Android app and forwards deep links to a Koin-injected
 * DeepLinkHandler. On creation it passes the launching intent to the handler, then sets the
 * content inside a full-size box padded by the safe drawing insets. Intents that reach an already
 * running instance go through onNewIntent to the same handler.
 */
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.deeplink.DeepLinkHandler

import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext

class MainActivity : ComponentActivity() {

    /**
     * Resolved lazily by inject(), so Koin must already be started before handleDeepLink first
     * runs.
     */
    private val deepLinkHandler: DeepLinkHandler by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        handleDeepLink(intent)
        setContent {
            // safeDrawingPadding offsets the edge-to-edge layout so content stays clear of system
            // bars and cutouts.
            Box(
                modifier = Modifier.fillMaxSize().safeDrawingPadding(),
                contentAlignment = Alignment.TopStart,
            ) {
                // App receives a Koin configuration block that registers this activity as the
                // Android context.
                App { androidContext(this@MainActivity) }
            }
        }
    }

    /**
     * onCreate only sees the launching intent, so later links delivered to this instance are
     * handled here.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleDeepLink(intent)
    }

    // The intent's data URI wins; otherwise fall back to the "deep_link_uri" extra.
    private fun handleDeepLink(intent: Intent?) {
        // For example, if both a data URI and the extra are present, the data string is used. If
        // neither is present, uri is null and the handler is not called.
        val uri = if (intent?.data != null) intent.data.toString()
        else intent?.getStringExtra("deep_link_uri")
        uri?.let { deepLinkHandler.handleIncomingUri(it) }
    }
}

@Preview
@Composable
fun AppAndroidPreview() {
    App()
}
