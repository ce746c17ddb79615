package ai.brarivel.viharadhammajaya.presentation.auth

import ai.brarivel.viharadhammajaya.core.presentation.auth.AuthUiState
import ai.brarivel.viharadhammajaya.core.presentation.auth.AuthViewModel
import ai.brarivel.viharadhammajaya.getSocialSignInLabel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

@Composable
fun LoginScreen(viewModel: AuthViewModel, onLoginSuccess: () -> Unit, onRegisterClick: () -> Unit, onForgotPasswordClick: () -> Unit) {
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    AuthForm(viewModel, "Selamat datang", "Masuk ke akun jemaat Anda", onLoginSuccess) { state ->
        AuthField("Email", email) { email = it }
        AuthField("Password", password, secret = true) { password = it }
        TextButton(onClick = onForgotPasswordClick, modifier = Modifier.align(Alignment.End)) { Text("Lupa password?") }
        Button(onClick = { viewModel.login(email, password) }, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) { Text("Masuk") }
        OutlinedButton(onClick = viewModel::socialSignIn, enabled = !state.isLoading, modifier = Modifier.fillMaxWidth()) {
            Text(getSocialSignInLabel())
        }
        TextButton(onClick = onRegisterClick) { Text("Belum punya akun? Daftar") }
    }
}

/** The frame of Login and Daftar: title, error message and [content]; [onSuccess] runs once a session exists. */
@Composable
internal fun AuthForm(
    viewModel: AuthViewModel,
    title: String,
    subtitle: String,
    onSuccess: () -> Unit,
    onBack: (() -> Unit)? = null,
    content: @Composable ColumnScope.(AuthUiState) -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    val session by viewModel.session.collectAsState()
    // A message left by the other account screen is not shown here.
    LaunchedEffect(Unit) { viewModel.clearError() }
    LaunchedEffect(session) { if (session != null) onSuccess() }
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (onBack != null) {
            IconButton(onClick = onBack, modifier = Modifier.align(Alignment.Start)) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Kembali")
            }
        }
        Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
        Text(subtitle, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium) }
        content(state)
    }
}

@Composable
internal fun AuthField(label: String, value: String, secret: Boolean = false, onChange: (String) -> Unit) {
    OutlinedTextField(
        value, onChange, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
    )
}
