package ai.brarivel.viharadhammajaya.presentation.gereja

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun InfoGerejaScreen(onBack: () -> Unit, onEditClick: () -> Unit, onOpenMaps: (String) -> Unit, onOpenPhone: (String) -> Unit, onOpenEmail: (String) -> Unit, onOpenUrl: (String) -> Unit) {
    Text("InfoGerejaScreen")
}
