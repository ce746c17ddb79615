package ai.brarivel.viharadhammajaya.presentation.gereja

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun EditOrgSettingsScreen(onBack: () -> Unit) {
    Text("EditOrgSettingsScreen")
}
