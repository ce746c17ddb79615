package ai.brarivel.viharadhammajaya.presentation.guest

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun LoginGateScreen(onLoginClick: () -> Unit, onBack: () -> Unit) {
    Text("LoginGateScreen")
}
