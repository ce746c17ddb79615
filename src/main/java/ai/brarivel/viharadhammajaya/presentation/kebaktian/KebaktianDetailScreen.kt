/*
 * Shows the detail page for one worship service, using a view model obtained from Koin with the
 * given id, and redraws whenever its UI state emits. The banner carries the time, name, place and
 * category, plus a reminder bell. Below it come a live-stream button, scripture readings, main
 * servants, service teams and the song list. Every section except the banner and the trailing
 * spacer is skipped when its data is absent or empty. A local flag set by the bell drives the
 * reminder dialog, and its DAO and scheduler are resolved only while it is shown.
 */
package ai.brarivel.viharadhammajaya.presentation.kebaktian

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.core.data.warta.IbadahReminderDao
import ai.brarivel.viharadhammajaya.core.notification.NotificationScheduler
import ai.brarivel.viharadhammajaya.label_bacaan_alkitab
import ai.brarivel.viharadhammajaya.label_koordinator
import ai.brarivel.viharadhammajaya.label_liturgi
import ai.brarivel.viharadhammajaya.label_majelis
import ai.brarivel.viharadhammajaya.label_multimedia
import ai.brarivel.viharadhammajaya.label_pelantun_mazmur
import ai.brarivel.viharadhammajaya.label_pemusik
import ai.brarivel.viharadhammajaya.label_pendeta
import ai.brarivel.viharadhammajaya.label_prokantor
import ai.brarivel.viharadhammajaya.section_pelayan_utama
import ai.brarivel.viharadhammajaya.section_tim_pelayanan
import ai.brarivel.viharadhammajaya.tab_ibadah
import ai.brarivel.viharadhammajaya.title_lagu_ibadah
import ai.brarivel.viharadhammajaya.presentation.beranda.IbadahReminderDialog
import ai.brarivel.viharadhammajaya.ui.atoms.AppAvatar
import ai.brarivel.viharadhammajaya.ui.atoms.SectionLabel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.outlined.Notifications
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model is obtained from Koin with ibadahId passed as its parameter; onBack and
 * onOpenYoutube default to no-ops, so the screen only navigates when the caller supplies them.
 */
@Composable
fun KebaktianDetailScreen(
    ibadahId: Long,
    viewModel: KebaktianDetailViewModel = koinViewModel { parametersOf(ibadahId) },
    onBack: () -> Unit = {},
    onOpenYoutube: (String) -> Unit = {},
) {
    // collectAsState re-reads uiState on every emission; ibadah stays null until the view model
    // provides one, which is why the banner below falls back to placeholders.
    val state by viewModel.uiState.collectAsState()
    val ibadah = state.ibadah
    // Held with remember, not rememberSaveable, so the flag survives recomposition but starts
    // false again whenever this composable re-enters composition.
    var showReminderDialog by remember { mutableStateOf(false) }

    // Both conditions are needed because the dialog takes a non-null ibadah; a flag set while
    // ibadah is null shows nothing until data arrives.
    if (showReminderDialog && ibadah != null) {
        // koinInject runs inside the condition, so the DAO and scheduler are looked up only on
        // compositions where the dialog is visible.
        val dao: IbadahReminderDao = koinInject()
        val scheduler: NotificationScheduler = koinInject()
        IbadahReminderDialog(
            ibadah = ibadah,
            reminderDao = dao,
            scheduler = scheduler,
            onDismiss = { showReminderDialog = false },
        )
    }

    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).background(MaterialTheme.colorScheme.background)) {
        // Hero Banner
        Box(Modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.primary.copy(alpha = 0.9f)))).padding(horizontal = 16.dp, vertical = 14.dp)) {
            // Decorative translucent circle aligned to the banner's top-end corner and shifted
            // 80dp right and 30dp up, so part of it lies past that corner.
            Box(Modifier.size(100.dp).offset(x = 80.dp, y = (-30).dp).clip(CircleShape).background(Color.White.copy(alpha = 0.05f)).align(Alignment.TopEnd))
            Column {
                // The whole row, arrow and label together, is the back target and calls onBack on
                // tap.
                Row(
                    Modifier.clickable(onClick = onBack),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        Modifier.size(18.dp),
                        tint = Color.White.copy(alpha = 0.7f)
                    )
                    Spacer(Modifier.width(6.dp))
                    Text(
                        stringResource(Res.string.tab_ibadah),
                        color = Color.White.copy(alpha = 0.5f),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(Modifier.height(14.dp))

                Text(
                    ibadah?.jam ?: "--:--",
                    color = Color.White,
                    fontWeight = FontWeight.ExtraBold,
                    letterSpacing = (-1).sp,
                    style = MaterialTheme.typography.displayLarge
                )
                Text(
                    ibadah?.nama ?: "",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge
                )
                Spacer(Modifier.height(4.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Location and upper-cased category are joined by one space: lokasi "Gedung A"
                    // with kategori "umum" gives "Gedung A UMUM", and when both are null the text
                    // is a single space.
                    Text(
                        "${ibadah?.lokasi ?: ""} ${
                            ibadah?.kategori?.uppercase() ?: ""
                        }", color = Color.White.copy(alpha = 0.5f), style = MaterialTheme.typography.bodySmall
                    )
                    // The bell appears only for services with a tanggal. Tapping always opens the
                    // dialog, and state.isReminderEnabled only picks between the filled gold icon
                    // and the outlined faded one, along with the matching content description.
                    if (ibadah?.tanggal != null) {
                        IconButton(onClick = { showReminderDialog = true }) {
                            Icon(
                                imageVector = if (state.isReminderEnabled) Icons.Filled.Notifications else Icons.Outlined.Notifications,
                                contentDescription = if (state.isReminderEnabled) "Matikan pengingat" else "Aktifkan pengingat",
                                tint = if (state.isReminderEnabled) Color(0xFFFFD700) else Color.White.copy(alpha = 0.6f),
                            )
                        }
                    }
                }
            }
        }

        // Live stream button, only while the service is running
        if (ibadah != null && !ibadah.youtubeUrl.isNullOrBlank() && state.isLiveNow) {
            // Shown only when ibadah is loaded, its youtubeUrl is non-blank and the view model
            // reports the service as live now; tapping hands the URL to the caller.
            Button(
                onClick = { onOpenYoutube(ibadah.youtubeUrl) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp).height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFE53935)),
            ) {
                Text("Tonton di YouTube")
            }
        }

        // Readings, main servants and teams all read from the loaded entity, so none of them
        // render while ibadah is null.
        ibadah?.let { entity ->
            // Each line of the reading field is shown as its own numbered entry
            entity.bacaanAlkitab.orEmpty().ifEmpty { null }?.let { bacaan ->
                SectionLabel(stringResource(Res.string.label_bacaan_alkitab))
                // Example: "Kej 1:1-5\nMat 5:3" gives rows labelled "Bacaan 1" and "Bacaan 2"; a
                // trailing newline adds a final row with an empty name, since split keeps empty
                // pieces.
                bacaan.split("\n")
                    .mapIndexed { index, line -> "Bacaan ${index + 1}" to line }
                    .forEach { (label, line) -> PersonRow(label, line) }
            }

            // A field counts only when non-null and non-empty, because orEmpty then ifEmpty maps
            // both cases to null. listOfNotNull drops the rest and keeps the order pastor,
            // coordinator, liturgy; a field holding only spaces still shows.
            val pelayanUtama = listOfNotNull(
                entity.pelayanFirman.orEmpty().ifEmpty { null }?.let { stringResource(Res.string.label_pendeta) to it },
                entity.koordinator.orEmpty().ifEmpty { null }?.let { stringResource(Res.string.label_koordinator) to it },
                entity.liturgi.orEmpty().ifEmpty { null }?.let { stringResource(Res.string.label_liturgi) to it },
            )
            // The heading is drawn only if at least one role remains, so a service with none of
            // the three gets no empty section.
            if (pelayanUtama.isNotEmpty()) {
                SectionLabel(stringResource(Res.string.section_pelayan_utama))
                pelayanUtama.forEach { (role, name) -> PersonRow(role, name) }
            }

            // Team fields hold comma-separated names
            val timPelayanan = listOfNotNull(
                entity.majelisBertugas.orEmpty().ifEmpty { null }?.let {
                    // Example: " Ani, Budi ,Citra" becomes ["Ani", "Budi", "Citra"]; a doubled
                    // comma leaves an empty name in the list, because pieces are trimmed, not
                    // filtered.
                    stringResource(Res.string.label_majelis) to it.split(",").map { name -> name.trim() }
                },
                entity.prokantor.orEmpty().ifEmpty { null }?.let {
                    stringResource(Res.string.label_prokantor) to it.split(",").map { name -> name.trim() }
                },
                entity.pemusik.orEmpty().ifEmpty { null }?.let {
                    stringResource(Res.string.label_pemusik) to it.split(",").map { name -> name.trim() }
                },
                entity.pelantunMazmur.orEmpty().ifEmpty { null }?.let {
                    (entity.pelantunMazmurLabel ?: stringResource(Res.string.label_pelantun_mazmur)) to
                        it.split(",").map { name -> name.trim() }
                },
                entity.multimedia.orEmpty().ifEmpty { null }?.let {
                    stringResource(Res.string.label_multimedia) to it.split(",").map { name -> name.trim() }
                },
            )
            // Groups appear in the fixed order majelis, prokantor, pemusik, pelantun mazmur,
            // multimedia. The psalm singer group uses the entity's own pelantunMazmurLabel when
            // set and falls back to the resource label otherwise.
            if (timPelayanan.isNotEmpty()) {
                SectionLabel(stringResource(Res.string.section_tim_pelayanan))
                timPelayanan.forEach { (title, names) -> PersonGroup(title, names) }
            }
        }

        // Song section
        if (state.laguList.isNotEmpty()) {
            // This section depends only on state.laguList, so songs can appear even while ibadah
            // is still null.
            SectionLabel(stringResource(Res.string.title_lagu_ibadah))
            state.laguList.forEach { lagu ->
                // A link inside the song title makes the row open it
                val url = Regex("(https?://[^\\s]+)").find(lagu.judul)?.value
                Row(
                    Modifier.fillMaxWidth()
                        .let { if (url != null) it.clickable { onOpenYoutube(url) } else it }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Box(
                        Modifier.size(24.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primaryContainer),
                        contentAlignment = Alignment.Center
                    ) {
                        // The badge shows only the part of nomor before the first space, so "KJ
                        // 123" gives "KJ". A nomor with no space is shown whole, and a null nomor
                        // leaves the badge empty.
                        Text(
                            lagu.nomor?.substringBefore(" ") ?: "",
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                    Column(Modifier.weight(1f)) {
                        // The primary color on linked titles is the only visual cue that the row
                        // can be tapped; the full title, link included, is still displayed.
                        Text(
                            lagu.judul,
                            color = if (url != null) MaterialTheme.colorScheme.primary else Color.Unspecified,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    // The full nomor is repeated at the row's end, so "KJ 123" shows "KJ" in the
                    // badge and "KJ 123" here; a null nomor omits this text.
                    lagu.nomor?.let {
                        Text(
                            it,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            }
        }

        // Keeps the last section clear of the bottom edge when scrolled to the end.
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Draws one role and name pair as an avatar row followed by an inset divider; it is used for both
 * the readings and the main servants.
 */
@Composable
private fun PersonRow(role:String,name:String) {
    Row(Modifier.fillMaxWidth().padding(16.dp,10.dp),verticalAlignment=Alignment.CenterVertically,horizontalArrangement=Arrangement.spacedBy(12.dp)) {
        // The initials are the first character of each of the first two space-separated words, so
        // "Abc Def Ghi" gives "AD". A double space yields an empty word, so "Abc  Def" gives only
        // "A".
        AppAvatar(name.split(" ").take(2).joinToString(""){it.take(1)},36.dp,
            MaterialTheme.colorScheme.primary,MaterialTheme.colorScheme.onPrimary)
        Column {
            Text(role, color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall)
            Text(name, fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium)
        }
    }
    // The 64dp inset equals 16dp row padding plus the 36dp avatar plus 12dp spacing, so the
    // divider starts under the text column.
    HorizontalDivider(Modifier.padding(start=64.dp), color = MaterialTheme.colorScheme.outlineVariant)
}

/**
 * Draws a team title with one smaller avatar row per name, using the same two-initial rule as
 * PersonRow, followed by a divider inset only by the 16dp padding.
 */
@Composable
private fun PersonGroup(title: String, names: List<String>) {
    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyMedium)
        }
        Spacer(Modifier.height(8.dp))
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            names.forEach { name ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The 28dp avatar on primaryContainer is smaller than PersonRow's 36dp one; an
                    // empty name from a doubled comma gets empty initials.
                    AppAvatar(
                        name.split(" ").take(2).joinToString("") { it.take(1) },
                        28.dp,
                        MaterialTheme.colorScheme.primaryContainer
                    )
                    Text(name, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
    HorizontalDivider(
        Modifier.padding(start = 16.dp),
        color = MaterialTheme.colorScheme.outlineVariant
    )
}
