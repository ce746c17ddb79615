package ai.brarivel.viharadhammajaya.core.presentation.auth

import ai.brarivel.viharadhammajaya.core.data.Session
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** Sign-in state for the navigation and the account screens. */
class AuthViewModel(private val api: WartaApi) : ViewModel() {
    val session: StateFlow<Session?> = api.session

    val isLoggedIn: Boolean get() = session.value != null

    fun logout() = api.logout()
}
