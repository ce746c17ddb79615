package ai.brarivel.viharadhammajaya.presentation.auth

import ai.brarivel.viharadhammajaya.core.presentation.auth.AuthViewModel
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

@Composable
fun DaftarScreen(viewModel: AuthViewModel, onRegisterSuccess: () -> Unit, onBack: () -> Unit, onLoginClick: () -> Unit) {
    var name by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    AuthForm(viewModel, "Buat akun", "Daftar sebagai jemaat untuk membuka semua fitur", onRegisterSuccess, onBack) { state ->
        AuthField("Nama", name) { name = it }
        AuthField("Email", email) { email = it }
        AuthField("Password", password, secret = true) { password = it }
        Button(onClick = { viewModel.register(name, email, password) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text("Daftar")
        }
        TextButton(onClick = onLoginClick) { Text("Sudah punya akun? Masuk") }
    }
}
