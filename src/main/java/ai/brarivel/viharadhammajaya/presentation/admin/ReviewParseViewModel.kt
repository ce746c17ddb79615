package ai.brarivel.viharadhammajaya.presentation.admin

import ai.brarivel.viharadhammajaya.core.data.ApiException
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.presentation.beranda.EditionBundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The draft edition the server read from document [documentId], as corrected by the admin, and its publishing. */
class ReviewParseViewModel(private val documentId: String, private val api: WartaApi) : ViewModel() {
    internal val bundle = MutableStateFlow<EditionBundle?>(null)
    val busy = MutableStateFlow(false)
    val message = MutableStateFlow<String?>(null)
    val published = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            try {
                bundle.value = api.draft(documentId)
            } catch (e: ApiException) {
                message.value = e.message
            }
        }
    }

    fun publish() {
        val draft = bundle.value ?: return
        if (busy.value) return
        busy.value = true
        viewModelScope.launch {
            try {
                api.publish(documentId, draft)
                published.value = true
            } catch (e: ApiException) {
                message.value = e.message
            } finally {
                busy.value = false
            }
        }
    }
}
