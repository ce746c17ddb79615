package ai.brarivel.viharadhammajaya.presentation

import ai.brarivel.viharadhammajaya.core.data.ApiException
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** One server answer as a screen sees it: still loading, the value, or the failure message. */
sealed interface Load<out T> {
    data object Loading : Load<Nothing>
    data class Done<T>(val value: T) : Load<T>
    data class Failed(val message: String) : Load<Nothing>
}

/** A view model that loads one value from the server on [reload], which its screen calls each time it is shown. */
open class LoadViewModel<T>(private val load: suspend () -> T) : ViewModel() {
    private val _state = MutableStateFlow<Load<T>>(Load.Loading)
    val state: StateFlow<Load<T>> = _state

    fun reload() {
        _state.value = Load.Loading
        viewModelScope.launch {
            _state.value = try { Load.Done(load()) } catch (e: ApiException) { Load.Failed(e.message.orEmpty()) }
        }
    }
}

/** Loads [viewModel]'s value each time it is shown: "Memuat..." while loading, the failure with a retry button, else [content] with the value. */
@Composable
fun <T> LoadContent(viewModel: LoadViewModel<T>, content: @Composable (T) -> Unit) {
    LaunchedEffect(viewModel) { viewModel.reload() }
    when (val state = viewModel.state.collectAsState().value) {
        Load.Loading -> Text("Memuat...", Modifier.padding(16.dp))
        is Load.Failed -> Column(Modifier.padding(16.dp)) {
            Text(state.message, color = MaterialTheme.colorScheme.error)
            Button(onClick = viewModel::reload) { Text("Coba Lagi") }
        }
        is Load.Done -> content(state.value)
    }
}

/** A list row: [title], then the non-empty [info] parts on at most [lines] lines. */
@Composable
fun InfoRow(title: String, vararg info: String?, lines: Int = 2, onClick: (() -> Unit)? = null, trailing: @Composable () -> Unit = {}) = ListItem(
    headlineContent = { Text(title) },
    supportingContent = { Text(info.filterNot { it.isNullOrBlank() }.joinToString(" · "), maxLines = lines, overflow = TextOverflow.Ellipsis) },
    trailingContent = trailing,
    modifier = if (onClick == null) Modifier else Modifier.clickable(onClick = onClick),
)

/** [tanggal] (yyyy-MM-dd) written out, e.g. "14 Januari 2024"; as given when unreadable. */
fun tanggalText(tanggal: String?): String? = tanggal?.let {
    runCatching { LocalDate.parse(it).format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.forLanguageTag("id"))) }.getOrDefault(it)
}
