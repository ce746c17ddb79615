/*
 * Reads the organisation config from OrgConfigViewModel's state flow and shows its bank accounts
 * as cards and its QRIS address under a QR icon. When neither is set, it shows an empty-state
 * message instead. A null config yields no accounts and no QRIS, so only the top bar and the empty
 * state appear. The screen only displays values; any change to the config reaches it through the
 * same flow.
 */
package ai.brarivel.viharadhammajaya.presentation.persembahan

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.core.data.accounts
import ai.brarivel.viharadhammajaya.presentation.gereja.OrgConfigViewModel
import ai.brarivel.viharadhammajaya.tab_persembahan
import ai.brarivel.viharadhammajaya.ui.atoms.BackTopBar
import ai.brarivel.viharadhammajaya.ui.atoms.EmptyStateContent
import ai.brarivel.viharadhammajaya.ui.atoms.SectionLabel
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCode2
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/** The church's bank accounts and QRIS for offerings. */
@Composable
fun PersembahanScreen(onBack: () -> Unit, viewModel: OrgConfigViewModel = koinViewModel()) {
    // collectAsState recomposes the screen on every emission of the config flow, so a saved change
    // appears without reopening the screen.
    val config by viewModel.config.collectAsState()
    // A null config becomes an empty list through orEmpty, so the card loop below draws nothing.
    val accounts = config?.accounts().orEmpty()
    // A blank or whitespace-only address counts as absent. It neither opens the QRIS section nor
    // hides the empty state.
    val qris = config?.qrisUrl?.takeIf { it.isNotBlank() }
    Column(Modifier.fillMaxSize()) {
        BackTopBar(stringResource(Res.string.tab_persembahan), onBack)
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The empty state shows only when both sources are missing; one account or one QRIS
            // address is enough to hide it.
            if (accounts.isEmpty() && qris == null) {
                EmptyStateContent(Icons.Filled.VolunteerActivism, "Rekening persembahan belum diatur", Modifier.fillMaxWidth())
            }
            // One heading sits above all the cards, and only when there is at least one card.
            if (accounts.isNotEmpty()) SectionLabel("Transfer Bank")
            accounts.forEach {
                Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
                    Column(Modifier.padding(16.dp)) {
                        Text(it.bank, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleSmall)
                        Text(it.nomor, style = MaterialTheme.typography.titleLarge)
                        // The holder line is "a.n." followed by the name; ChurchProfileTest looks
                        // up this exact prefixed text.
                        Text("a.n. ${it.atasNama}", style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            // qris is non-null only when the stored address is non-blank, per the takeIf above.
            if (qris != null) {
                SectionLabel("QRIS")
                // No image loader is bundled: a QR icon stands in for the image, with its address below.
                Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(Icons.Filled.QrCode2, contentDescription = "QRIS", modifier = Modifier.size(160.dp))
                    Text(qris, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
