package ai.brarivel.viharadhammajaya.presentation.auth

import ai.brarivel.viharadhammajaya.core.presentation.auth.AuthViewModel
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun LoginScreen(viewModel: AuthViewModel, onLoginSuccess: () -> Unit, onRegisterClick: () -> Unit, onForgotPasswordClick: () -> Unit) {
    Text("LoginScreen")
}
