package ai.brarivel.viharadhammajaya.presentation.persembahan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun PersembahanScreen(onBack: () -> Unit) {
    Text("PersembahanScreen")
}
