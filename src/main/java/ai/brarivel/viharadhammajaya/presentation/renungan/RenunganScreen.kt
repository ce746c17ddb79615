package ai.brarivel.viharadhammajaya.presentation.renungan

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun RenunganScreen(onBack: () -> Unit) {
    Text("RenunganScreen")
}
