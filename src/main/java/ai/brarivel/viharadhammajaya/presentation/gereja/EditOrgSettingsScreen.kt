package ai.brarivel.viharadhammajaya.presentation.gereja

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.core.data.WartaJson
import ai.brarivel.viharadhammajaya.core.data.accounts
import ai.brarivel.viharadhammajaya.core.data.warta.BankAccount
import ai.brarivel.viharadhammajaya.core.data.warta.OrgConfigEntity
import ai.brarivel.viharadhammajaya.title_edit_org
import ai.brarivel.viharadhammajaya.ui.atoms.BackTopBar
import ai.brarivel.viharadhammajaya.ui.atoms.SectionLabel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/** Edits the church profile and its bank accounts; "Simpan" saves to the server and org_config, then [onBack]. */
@Composable
fun EditOrgSettingsScreen(onBack: () -> Unit, viewModel: OrgConfigViewModel = koinViewModel()) {
    val config by viewModel.config.collectAsState()
    val message by viewModel.message.collectAsState()
    val saved by viewModel.saved.collectAsState()
    LaunchedEffect(saved) { if (saved) onBack() }
    // The form starts again from each profile the server or org_config delivers.
    var form by remember(config) { mutableStateOf(config ?: OrgConfigEntity(orgId = "", churchName = "")) }
    val banks = remember(config) { config?.accounts().orEmpty().toMutableStateList() }
    Column(Modifier.fillMaxSize()) {
        BackTopBar(stringResource(Res.string.title_edit_org), onBack) {
            TextButton(onClick = { viewModel.save(form.copy(bankAccounts = WartaJson.encodeToString(banks.filter { it.nomor.isNotBlank() }))) }) {
                Text("Simpan")
            }
        }
        message?.let { Text(it, Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.error) }
        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            listOf<Triple<String, String?, (String) -> OrgConfigEntity>>(
                Triple("Nama Gereja", form.churchName) { form.copy(churchName = it) },
                Triple("Tagline", form.tagline) { form.copy(tagline = it) },
                Triple("Denominasi", form.denomination) { form.copy(denomination = it) },
                Triple("Alamat", form.address) { form.copy(address = it) },
                Triple("Telepon", form.phone) { form.copy(phone = it) },
                Triple("Email", form.email) { form.copy(email = it) },
                Triple("Website", form.website) { form.copy(website = it) },
                Triple("WhatsApp", form.whatsapp) { form.copy(whatsapp = it) },
                Triple("ID Kanal YouTube", form.youtubeChannelId) { form.copy(youtubeChannelId = it) },
                Triple("URL QRIS", form.qrisUrl) { form.copy(qrisUrl = it) },
            ).forEach { (label, value, change) ->
                OutlinedTextField(value.orEmpty(), { form = change(it) }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
            }
            SectionLabel("Rekening Persembahan")
            banks.forEachIndexed { i, bank ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        OutlinedTextField(bank.bank, { banks[i] = bank.copy(bank = it) }, Modifier.fillMaxWidth(), label = ComposableSingletonsEditOrgSettingsScreen.bankNameLabel, singleLine = true)
                        OutlinedTextField(bank.nomor, { banks[i] = bank.copy(nomor = it) }, Modifier.fillMaxWidth(), label = ComposableSingletonsEditOrgSettingsScreen.accountNumberLabel, singleLine = true)
                        OutlinedTextField(bank.atasNama, { banks[i] = bank.copy(atasNama = it) }, Modifier.fillMaxWidth(), label = ComposableSingletonsEditOrgSettingsScreen.accountHolderLabel, singleLine = true)
                    }
                    IconButton(onClick = { banks.removeAt(i) }, content = ComposableSingletonsEditOrgSettingsScreen.removeBankIcon)
                }
            }
            OutlinedButton(onClick = { banks += BankAccount("", "", "") }, content = ComposableSingletonsEditOrgSettingsScreen.addBankButtonContent)
        }
    }
}
