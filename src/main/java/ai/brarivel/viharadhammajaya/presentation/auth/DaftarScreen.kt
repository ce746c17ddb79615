package ai.brarivel.viharadhammajaya.presentation.auth

import ai.brarivel.viharadhammajaya.core.presentation.auth.AuthViewModel
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun DaftarScreen(viewModel: AuthViewModel, onRegisterSuccess: () -> Unit, onBack: () -> Unit, onLoginClick: () -> Unit) {
    Text("DaftarScreen")
}
