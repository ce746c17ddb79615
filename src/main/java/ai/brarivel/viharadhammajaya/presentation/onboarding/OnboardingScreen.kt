/*
 * Steps through a fixed list of three pages, each an icon, a heading and a sentence, and keeps
 * only the current page index in remembered state. The primary button moves to the next page until
 * the last one, where it calls [onFinished] instead. The text button calls [onFinished] from any
 * page, so the caller sees one callback however the pages were left.
 */
package ai.brarivel.viharadhammajaya.presentation.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Article
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.VolunteerActivism
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The list order is the page order. The button logic reads pages.lastIndex, so adding or removing
 * a Triple changes the page count with no other edits.
 */
private val pages = listOf(
    Triple(Icons.Filled.Article, "Warta setiap minggu", "Jadwal ibadah, kegiatan, dan pengumuman jemaat dalam satu aplikasi."),
    Triple(Icons.Filled.Notifications, "Jangan lewatkan ibadah", "Pasang pengingat 30 menit sebelum ibadah atau kegiatan dimulai."),
    Triple(Icons.Filled.VolunteerActivism, "Bertumbuh bersama", "Renungan, khotbah, persembahan, dan pokok doa di genggaman Anda."),
)

/** Three introduction pages, shown on the first launch only; [onFinished] ends them. */
@Composable
fun OnboardingScreen(onFinished: () -> Unit) {
    // The index starts at 0 and only grows, and only while page < lastIndex, so pages[page] stays
    // in range: 0 → 1 → 2, then a click on page 2 finishes instead. remember keeps the index
    // across recompositions, but it resets if the screen leaves the composition.
    var page by remember { mutableIntStateOf(0) }
    val (icon, title, text) = pages[page]
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no content description, so accessibility services read only the heading and
        // sentence below it.
        Icon(icon, contentDescription = null, modifier = Modifier.size(96.dp), tint = MaterialTheme.colorScheme.primary)
        Text(title, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = MaterialTheme.typography.headlineSmall)
        Text(text, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButton(onClick = onFinished) { Text("Lewati") }
            // The click and the label on the next line use the same test. On pages 0 and 1 the
            // button advances and shows the "next" word; on page 2 it ends onboarding and shows
            // the "start" word.
            Button(onClick = { if (page < pages.lastIndex) page++ else onFinished() }) {
                Text(if (page < pages.lastIndex) "Lanjut" else "Mulai")
            }
        }
    }
}
