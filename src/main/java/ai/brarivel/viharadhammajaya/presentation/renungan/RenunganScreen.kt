/*
 * Loads the current edition's devotional through a LoadViewModel subclass and renders it, or a "no
 * devotional yet" line when the loaded value is null. LoadContent receives the view model and a
 * block that gets the loaded value. RenunganContent holds the layout on its own so it can be used
 * outside this screen.
 */
package ai.brarivel.viharadhammajaya.presentation.renungan

import ai.brarivel.viharadhammajaya.Res
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.warta.RenunganEntity
import ai.brarivel.viharadhammajaya.label_ayat
import ai.brarivel.viharadhammajaya.label_penulis
import ai.brarivel.viharadhammajaya.presentation.LoadContent
import ai.brarivel.viharadhammajaya.presentation.LoadViewModel
import ai.brarivel.viharadhammajaya.tab_renungan
import ai.brarivel.viharadhammajaya.ui.atoms.BackTopBar
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/** The devotional of the current edition; null when there is no edition or it has none. */
class RenunganViewModel(api: WartaApi) : LoadViewModel<RenunganEntity?>({ api.currentEdition()?.renungan })

/**
 * The whole column scrolls, top bar included, so a long devotional scrolls the bar off screen.
 */
@Composable
fun RenunganScreen(onBack: () -> Unit, viewModel: RenunganViewModel = koinViewModel()) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        BackTopBar(stringResource(Res.string.tab_renungan), onBack)
        LoadContent(viewModel) { renungan ->
            if (renungan == null) Text("Belum ada renungan", Modifier.padding(16.dp)) else RenunganContent(renungan)
        }
    }
}

/** Title, verse, text and writer of a devotional; also the Renungan tab of an edition. */
@Composable
fun RenunganContent(renungan: RenunganEntity) {
    Column(Modifier.padding(16.dp)) {
        Text(renungan.judul, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
        // The verse is optional. A null ayat leaves out the whole line, label included, rather
        // than showing an empty label.
        renungan.ayat?.let { Text("${stringResource(Res.string.label_ayat)}: $it", fontStyle = FontStyle.Italic, color = MaterialTheme.colorScheme.primary) }
        // The body uses bodyLarge, which AppTheme maps to the reading serif family.
        Text(renungan.isi, Modifier.padding(vertical = 12.dp), style = MaterialTheme.typography.bodyLarge)
        // Like the verse, a null writer leaves out the whole labelled line.
        renungan.penulis?.let { Text("${stringResource(Res.string.label_penulis)}: $it", style = MaterialTheme.typography.bodySmall) }
    }
}
