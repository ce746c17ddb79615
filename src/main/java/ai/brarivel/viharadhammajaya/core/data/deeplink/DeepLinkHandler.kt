package ai.brarivel.viharadhammajaya.core.data.deeplink

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Holds the newest incoming mismaiti:// link until the navigation has acted on it. */
class DeepLinkHandler {
    private val pending = MutableStateFlow<String?>(null)
    val pendingDeepLink: StateFlow<String?> = pending

    fun handleIncomingUri(uri: String) {
        pending.value = uri
    }

    fun consumeDeepLink() {
        pending.value = null
    }
}
