/*
 * Shows the logo and app name on the primary colour for 1200 ms, then calls exactly one of two
 * callbacks, chosen by showOnboarding.
 */
package ai.brarivel.viharadhammajaya.presentation.splash

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.logo_church
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource

private const val SPLASH_MS = 1200L

/** The logo for a moment, then onboarding ([onFinished]) or straight to the app ([onFinishedMain]). */
@Composable
fun SplashScreen(onFinished: () -> Unit, onFinishedMain: () -> Unit, showOnboarding: Boolean) {
    // The Unit key starts the effect once, when the screen enters the composition; recompositions
    // do not restart the timer. If the screen leaves the composition before the delay ends, the
    // coroutine is cancelled and neither callback runs.
    LaunchedEffect(Unit) {
        delay(SPLASH_MS)
        // The block captured at launch is the one that runs. Because the key is Unit, a
        // showOnboarding value that changes during the wait is not seen.
        if (showOnboarding) onFinished() else onFinishedMain()
    }
    Column(
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(painterResource(Res.drawable.logo_church), contentDescription = "Logo", modifier = Modifier.size(96.dp))
        Text("Warta Jemaat", color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
    }
}
