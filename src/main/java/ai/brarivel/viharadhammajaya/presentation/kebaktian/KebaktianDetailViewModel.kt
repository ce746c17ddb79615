package ai.brarivel.viharadhammajaya.presentation.kebaktian

import ai.brarivel.viharadhammajaya.core.data.ApiException
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.warta.IbadahEntity
import ai.brarivel.viharadhammajaya.core.data.warta.IbadahReminderDao
import ai.brarivel.viharadhammajaya.core.data.warta.LaguEntity
import ai.brarivel.viharadhammajaya.core.data.warta.startMillis
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** How long a service is taken to run from its start, for the live button. */
private const val SERVICE_LENGTH_MS = 2 * 60 * 60 * 1000L

data class KebaktianDetailUiState(
    val ibadah: IbadahEntity? = null,
    val isReminderEnabled: Boolean = false,
    val isLiveNow: Boolean = false,
    val laguList: List<LaguEntity> = emptyList(),
)

class KebaktianDetailViewModel(
    ibadahId: Long,
    private val api: WartaApi,
    reminderDao: IbadahReminderDao,
) : ViewModel() {
    private val detail = MutableStateFlow(KebaktianDetailUiState())

    val uiState: StateFlow<KebaktianDetailUiState> = combine(detail, reminderDao.observe(ibadahId)) { state, reminder ->
        state.copy(isReminderEnabled = reminder != null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, KebaktianDetailUiState())

    init {
        viewModelScope.launch {
            try {
                val loaded = api.ibadah(ibadahId)
                val start = startMillis(loaded.ibadah.tanggal, loaded.ibadah.jam)
                val now = System.currentTimeMillis()
                detail.value = KebaktianDetailUiState(
                    ibadah = loaded.ibadah,
                    laguList = loaded.lagu,
                    isLiveNow = start != null && now in start until start + SERVICE_LENGTH_MS,
                )
            } catch (_: ApiException) {
                // A service that cannot be loaded leaves the screen empty; the app goes on.
            }
        }
    }
}
