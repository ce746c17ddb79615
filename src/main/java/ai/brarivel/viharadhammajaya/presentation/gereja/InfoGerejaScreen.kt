package ai.brarivel.viharadhammajaya.presentation.gereja

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.logo_church
import ai.brarivel.viharadhammajaya.title_info_gereja
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/** The church profile; each contact row opens its link, and an admin gets the edit icon. */
@Composable
fun InfoGerejaScreen(
    onBack: () -> Unit,
    onEditClick: () -> Unit,
    onOpenMaps: (String) -> Unit,
    onOpenPhone: (String) -> Unit,
    onOpenEmail: (String) -> Unit,
    onOpenUrl: (String) -> Unit,
    viewModel: OrgConfigViewModel = koinViewModel(),
) {
    val config by viewModel.config.collectAsState()
    val session by viewModel.session.collectAsState()
    val message by viewModel.message.collectAsState()
    val c = config
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Column(
            Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.primary).padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Kembali", tint = Color.White) }
                Text(stringResource(Res.string.title_info_gereja), Modifier.weight(1f), color = Color.White, style = MaterialTheme.typography.titleMedium)
                if (session?.isAdmin == true) IconButton(onClick = onEditClick, content = ComposableSingletonsInfoGerejaScreen.editIcon)
            }
            // No image loader is bundled, so the church's own logo stands in for logoUrl.
            Image(painterResource(Res.drawable.logo_church), contentDescription = "Logo", modifier = Modifier.size(80.dp).padding(top = 8.dp))
            Text(c?.churchName.orEmpty(), color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            listOfNotNull(c?.tagline, c?.denomination).filter { it.isNotBlank() }.forEach {
                Text(it, color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.bodyMedium)
            }
        }
        message?.let { Text(it, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
        if (c == null) return@Column
        val whatsapp = c.whatsapp.orEmpty().filter { it.isDigit() }
        listOf(
            Triple(Icons.Filled.LocationOn, c.address) { onOpenMaps(c.address!!) },
            Triple(Icons.Filled.Phone, c.phone) { onOpenPhone(c.phone!!) },
            Triple(Icons.Filled.Email, c.email) { onOpenEmail(c.email!!) },
            Triple(Icons.Filled.Language, c.website) { onOpenUrl(c.website!!) },
            Triple(Icons.AutoMirrored.Filled.Chat, c.whatsapp) { onOpenUrl("https://wa.me/$whatsapp") },
        ).filter { !it.second.isNullOrBlank() }.forEach { (icon, text, open) ->
            Row(
                Modifier.fillMaxWidth().clickable(onClick = open).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
                Text(text!!, style = MaterialTheme.typography.bodyLarge)
            }
            HorizontalDivider()
        }
    }
}
