package ai.brarivel.viharadhammajaya.presentation.media

import ai.brarivel.viharadhammajaya.core.data.ApiException
import ai.brarivel.viharadhammajaya.core.data.VideoItem
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.warta.MediaEntity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** [sermons] newest first, as the server lists them. */
data class MediaUiState(
    val isLoading: Boolean = true,
    val sermons: List<MediaEntity> = emptyList(),
    val videos: List<VideoItem> = emptyList(),
    val error: String? = null,
)

class MediaViewModel(private val api: WartaApi) : ViewModel() {
    private val state = MutableStateFlow(MediaUiState())
    val uiState: StateFlow<MediaUiState> = state

    init {
        viewModelScope.launch {
            state.value = try {
                MediaUiState(isLoading = false, sermons = api.media(), videos = api.videos())
            } catch (e: ApiException) {
                MediaUiState(isLoading = false, error = e.message)
            }
        }
    }
}
