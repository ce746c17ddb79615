package ai.brarivel.viharadhammajaya.presentation.profil

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun ProfilSayaScreen(onMenuClick: (String) -> Unit, onLogout: () -> Unit) {
    Text("ProfilSayaScreen")
}
