package ai.brarivel.viharadhammajaya.presentation.doa

import ai.brarivel.viharadhammajaya.core.data.ApiException
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.warta.PokokDoaEntity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class PokokDoaUiState(
    val prayers: List<PokokDoaEntity> = emptyList(),
    val draft: String = "",
    val isLoading: Boolean = true,
    val isSending: Boolean = false,
    val error: String? = null,
)

/** The signed-in member's prayer requests, newest first as the server sends them, and the one being written. */
class PokokDoaViewModel(private val api: WartaApi) : ViewModel() {
    private val _uiState = MutableStateFlow(PokokDoaUiState())
    val uiState: StateFlow<PokokDoaUiState> = _uiState

    init {
        viewModelScope.launch { load() }
    }

    fun onDraftChange(text: String) = _uiState.update { it.copy(draft = text) }

    fun send() {
        val isi = _uiState.value.draft.trim()
        if (isi.isEmpty() || _uiState.value.isSending) return
        _uiState.update { it.copy(isSending = true, error = null) }
        viewModelScope.launch {
            try {
                api.sendPrayer(isi)
                _uiState.update { it.copy(draft = "") }
                load()
            } catch (e: ApiException) {
                _uiState.update { it.copy(error = e.message) }
            }
            _uiState.update { it.copy(isSending = false) }
        }
    }

    private suspend fun load() {
        try {
            val prayers = api.prayers()
            _uiState.update { it.copy(prayers = prayers, isLoading = false) }
        } catch (e: ApiException) {
            _uiState.update { it.copy(isLoading = false, error = e.message) }
        }
    }
}
