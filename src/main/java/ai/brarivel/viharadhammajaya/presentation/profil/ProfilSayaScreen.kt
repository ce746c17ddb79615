/*
 * Shows a header with the signed-in name and role, then menu rows that each pass a fixed route
 * string to [onMenuClick], then a logout button. The role label and the admin-only upload row both
 * depend on session.isAdmin from AuthViewModel's session flow. collectAsState recomposes the
 * screen when the session changes, so the header and the rows follow a login or logout.
 */
package ai.brarivel.viharadhammajaya.presentation.profil

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.core.presentation.auth.AuthViewModel
import ai.brarivel.viharadhammajaya.label_admin_gereja
import ai.brarivel.viharadhammajaya.label_jemaat
import ai.brarivel.viharadhammajaya.tab_persembahan
import ai.brarivel.viharadhammajaya.tab_renungan
import ai.brarivel.viharadhammajaya.title_info_gereja
import ai.brarivel.viharadhammajaya.title_pokok_doa
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/** The signed-in account, the menu of further screens ([onMenuClick] gets the route name) and logout. */
@Composable
fun ProfilSayaScreen(onMenuClick: (String) -> Unit, onLogout: () -> Unit, viewModel: AuthViewModel = koinViewModel()) {
    val session by viewModel.session.collectAsState()
    // A null session counts as non-admin, because comparing with true turns null into false.
    val isAdmin = session?.isAdmin == true
    Column(Modifier.verticalScroll(rememberScrollState())) {
        Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primary).padding(20.dp)) {
            // With no session the name line is drawn as empty text, not left out.
            Text(session?.name.orEmpty(), color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text(stringResource(if (isAdmin) Res.string.label_admin_gereja else Res.string.label_jemaat), color = Color.White.copy(alpha = 0.8f))
        }
        // takeIf yields null for non-admins, and listOfNotNull drops that pair, so members see
        // five rows and admins six. The label is what shows; the second string of each pair is the
        // route passed to [onMenuClick]. AuthTest checks that a member has no upload row.
        listOfNotNull(
            stringResource(Res.string.title_pokok_doa) to "pokok_doa",
            stringResource(Res.string.tab_persembahan) to "persembahan",
            ("Upload Dokumen" to "upload_dokumen").takeIf { isAdmin },
            stringResource(Res.string.tab_renungan) to "renungan",
            "Media" to "media",
            stringResource(Res.string.title_info_gereja) to "info_gereja",
        ).forEach { (label, route) ->
            Text(label, Modifier.fillMaxWidth().clickable { onMenuClick(route) }.padding(20.dp, 16.dp), style = MaterialTheme.typography.bodyLarge)
            // A divider follows every row, the last one included.
            HorizontalDivider()
        }
        // The button only calls [onLogout]. AuthTest taps it and then expects the welcome screen.
        OutlinedButton(onClick = onLogout, modifier = Modifier.fillMaxWidth().padding(20.dp)) { Text("Keluar") }
    }
}
