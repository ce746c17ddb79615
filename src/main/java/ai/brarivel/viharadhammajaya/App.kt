/*
 * Root composable: starts a Koin container from the module list plus an optional caller-supplied
 * declaration, then shows the app content inside the app theme.
 */
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.di.moduleList
import ai.brarivel.viharadhammajaya.presentation.theme.AppTheme
import androidx.compose.runtime.Composable
import org.koin.compose.KoinApplication
import org.koin.core.KoinApplication
import org.koin.dsl.koinConfiguration

@Composable
fun App(
    koinAppDeclaration: (KoinApplication.() -> Unit)? = null
) {
    KoinApplication(
        configuration = koinConfiguration {
            modules(moduleList())
            // Runs after the module list is added; a null declaration is simply skipped.
            koinAppDeclaration?.invoke(this)
        }
    ) {
        AppTheme {
            AppContent()
        }

    }
}
