/*
 * Drives the app's top-level flow as a three-phase state machine: splash, then either onboarding
 * or the main screen. The phase lives in remembered Compose state, and AnimatedContent cross-fades
 * whenever it changes. The splash chooses its branch from a persisted onboarding flag read through
 * injected settings. Finishing onboarding writes that flag, so later launches go straight from
 * splash to main.
 */
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.local.AppSettings
import ai.brarivel.viharadhammajaya.presentation.WartaApp
import ai.brarivel.viharadhammajaya.presentation.onboarding.OnboardingScreen
import ai.brarivel.viharadhammajaya.presentation.splash.SplashScreen
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import org.koin.compose.koinInject

// Settings key for the first-launch onboarding flag.
private const val KEY_ONBOARDING_COMPLETED = "onboarding_completed"

@Composable
fun AppContent() {
    val settings = koinInject<AppSettings>()
    // Uses remember rather than rememberSaveable, so the phase restarts at Splash whenever this
    // composable re-enters composition.
    var phase by remember { mutableStateOf(AppPhase.Splash) }

    AnimatedContent(
        targetState = phase,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "app-phase",
    ) { currentPhase ->
        when (currentPhase) {
            AppPhase.Splash -> {
                // Check first-launch status once; remember prevents re-reads on recomposition.
                val onboardingDone = remember { settings.getBoolean(KEY_ONBOARDING_COMPLETED, false) }
                // With a stored true, showOnboarding is false; on a fresh install the key is
                // absent, so the default false makes showOnboarding true.
                SplashScreen(
                    onFinished = { phase = AppPhase.Onboarding },
                    onFinishedMain = { phase = AppPhase.Main },
                    showOnboarding = !onboardingDone,
                )
            }
            AppPhase.Onboarding -> {
                // Persist completion, then switch straight to the main phase.
                val completeOnboarding = remember(settings) {
                    {
                        settings.putBoolean(KEY_ONBOARDING_COMPLETED, true)
                        phase = AppPhase.Main
                    }
                }
                OnboardingScreen(onFinished = completeOnboarding)
            }
            AppPhase.Main -> WartaApp()
        }
    }
}

private enum class AppPhase { Splash, Onboarding, Main }
