package ai.brarivel.viharadhammajaya.presentation.edisi

import ai.brarivel.viharadhammajaya.core.data.warta.KegiatanEntity
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun EdisiDetailScreen(editionId: String, initialTab: String, onBack: () -> Unit, onIbadahClick: (Long) -> Unit, onKegiatanClick: (KegiatanEntity) -> Unit) {
    Text("EdisiDetailScreen")
}
