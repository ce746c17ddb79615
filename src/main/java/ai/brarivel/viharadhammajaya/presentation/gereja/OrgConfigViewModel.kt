package ai.brarivel.viharadhammajaya.presentation.gereja

import ai.brarivel.viharadhammajaya.core.data.ApiException
import ai.brarivel.viharadhammajaya.core.data.OrgConfigRepository
import ai.brarivel.viharadhammajaya.core.data.Session
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.warta.OrgConfigEntity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The church profile for the info, edit and persembahan screens; refreshed from the server on start. */
class OrgConfigViewModel(private val repository: OrgConfigRepository, api: WartaApi) : ViewModel() {
    val config: StateFlow<OrgConfigEntity?> = repository.config.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val session: StateFlow<Session?> = api.session
    val message = MutableStateFlow<String?>(null)
    val saved = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            try {
                repository.refresh()
            } catch (e: ApiException) {
                message.value = e.message
            }
        }
    }

    fun save(config: OrgConfigEntity) {
        if (config.churchName.isBlank()) {
            message.value = "Nama gereja wajib diisi"
            return
        }
        viewModelScope.launch {
            try {
                repository.save(config)
                saved.value = true
            } catch (e: ApiException) {
                message.value = e.message
            }
        }
    }
}
