package ai.brarivel.viharadhammajaya.presentation.admin

import ai.brarivel.viharadhammajaya.core.data.ApiException
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import picker.FilePicker

/** Picks the week's document and uploads it; [documentId] is the server's draft once it is read. */
class UploadDokumenViewModel(private val api: WartaApi, private val picker: FilePicker) : ViewModel() {
    val busy = MutableStateFlow(false)
    val message = MutableStateFlow<String?>(null)
    val documentId = MutableStateFlow<String?>(null)

    fun pickAndUpload() {
        if (busy.value) return
        busy.value = true
        message.value = null
        viewModelScope.launch {
            try {
                val (name, bytes) = picker.pick() ?: throw ApiException("Belum ada dokumen yang dipilih")
                documentId.value = api.upload(name, bytes)
            } catch (e: ApiException) {
                message.value = e.message
            } finally {
                busy.value = false
            }
        }
    }
}
