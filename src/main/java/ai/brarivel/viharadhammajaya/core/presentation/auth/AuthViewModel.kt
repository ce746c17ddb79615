package ai.brarivel.viharadhammajaya.core.presentation.auth

import ai.brarivel.viharadhammajaya.core.data.ApiException
import ai.brarivel.viharadhammajaya.core.data.Session
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

data class AuthUiState(val isLoading: Boolean = false, val error: String? = null)

/** Sign-in state for the navigation and the account screens. */
class AuthViewModel(private val api: WartaApi) : ViewModel() {
    val session: StateFlow<Session?> = api.session

    val isLoggedIn: Boolean get() = session.value != null

    fun logout() = api.logout()

    private val _uiState = MutableStateFlow(AuthUiState())
    val uiState: StateFlow<AuthUiState> = _uiState

    fun login(email: String, password: String) = signIn(email, password) { api.login(email.trim(), password) }

    fun register(name: String, email: String, password: String) =
        signIn(name, email, password) { api.register(name.trim(), email.trim(), password) }

    fun socialSignIn() = signIn { api.googleSignIn() }

    fun clearError() { _uiState.value = AuthUiState() }

    /** Runs [call] unless a field is blank or a call is running; a refusal becomes the error message. */
    private fun signIn(vararg fields: String, call: suspend () -> Unit) {
        if (_uiState.value.isLoading) return
        if (fields.any { it.isBlank() }) {
            _uiState.value = AuthUiState(error = "Semua kolom wajib diisi")
            return
        }
        _uiState.value = AuthUiState(isLoading = true)
        viewModelScope.launch {
            _uiState.value = try {
                call()
                AuthUiState()
            } catch (e: ApiException) {
                AuthUiState(error = e.message)
            }
        }
    }
}
