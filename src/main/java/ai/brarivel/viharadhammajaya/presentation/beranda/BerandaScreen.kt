package ai.brarivel.viharadhammajaya.presentation.beranda

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun BerandaScreen(onEditionClick: (editionId: String, gerejaTabKey: String) -> Unit, onIbadahClick: (Long) -> Unit, onQuickAccessClick: (String) -> Unit, onLoginClick: () -> Unit, onGuestActionClick: () -> Unit, onUploadClick: () -> Unit) {
    Text("BerandaScreen")
}
