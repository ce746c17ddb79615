/*
 * Declares the app's navigation destinations as serializable types grouped under one interface.
 * Screens without arguments are singleton objects, while data classes carry the values their
 * screen needs, which kotlinx.serialization encodes from the constructor properties.
 */
package ai.brarivel.viharadhammajaya.presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Navigation destinations for the Vihara Dhamma Jaya app.
 */
interface AppRoutes {
    @Serializable
    object BerandaRoute

    @Serializable
    object MediaRoute

    @Serializable
    object ProfilSayaRoute

    @Serializable
    data class EdisiDetailRoute(val editionId: String, val initialTab: String = "")

    @Serializable
    object ArsipEdisiRoute

    @Serializable
    object DaftarRoute

    /**
     * The media is identified by a Long here, not by a String like editionId.
     */
    @Serializable
    data class PemutarKhotbahRoute(val mediaId: Long)

    @Serializable
    object InfoGerejaRoute

    @Serializable
    object PersembahanRoute

    /**
     * ibadahId is also a Long, so it is encoded as a number.
     */
    @Serializable
    data class KebaktianDetailRoute(val ibadahId: Long)

    @Serializable
    object RenunganRoute

    @Serializable
    object PokokDoaRoute

    @Serializable
    object EditOrgSettingsRoute

    @Serializable
    object UploadDokumenRoute

    /**
     * Review of a parsed document, identified by [documentId].
     */
    @Serializable
    data class ReviewParseRoute(val documentId: String)

    @Serializable
    object LoginRoute

    @Serializable
    object LoginGateRoute
}
