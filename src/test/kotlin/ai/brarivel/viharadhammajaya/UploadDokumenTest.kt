/*
 * Admin upload flow. Before each tap on Pilih Dokumen, the test sets the result on the FilePicker
 * from Koin. It tries no file, then an empty file, then a small warta document. It then edits the
 * parsed title on the review screen and publishes. Finally it checks, through WartaApi and on
 * Beranda, that the corrected edition is the one shown.
 */
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.WartaApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import churchserver.ADMIN_EMAIL
import churchserver.ADMIN_PASSWORD
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.koin.core.context.GlobalContext
import picker.FilePicker

class UploadDokumenTest : AppTest() {
    @Test
    fun adminUploadsCorrectsAndPublishes() {
        val api = GlobalContext.get().get<WartaApi>()
        val picker = GlobalContext.get().get<FilePicker>()
        runBlocking { api.login(ADMIN_EMAIL, ADMIN_PASSWORD) }
        launch()
        waitForText("Profil")
        compose.onNodeWithText("Profil").performClick()
        compose.onNodeWithText("Upload Dokumen").performClick()
        // Before picked is set, choosing reports that no document was selected.
        compose.onNodeWithText("Pilih Dokumen").performClick()
        waitForText("Belum ada dokumen yang dipilih")
        // An empty byte array must be refused with the empty-document message.
        picker.picked = "kosong.txt" to ByteArray(0)
        compose.onNodeWithText("Pilih Dokumen").performClick()
        waitForText("Dokumen kosong")

        // One line per field: an edition with one service, its song and preacher, and a notice.
        // The review screen lists these before publishing.
        picker.picked = "warta.txt" to """
            EDISI: Warta Minggu Ini | 2026-08-02
            IBADAH: Kebaktian Umum | 2026-08-02 | 08:00
            LAGU: KJ 1 | Haleluya
            PELAYAN_FIRMAN: Pdt. Andi
            WARTA: Rapat | Rapat majelis hari Sabtu
        """.trimIndent().toByteArray()
        compose.onNodeWithText("Pilih Dokumen").performClick()
        waitForText("Warta Minggu Ini")
        compose.onNodeWithText(string(Res.string.label_pelayan_firman) + ": Pdt. Andi").assertExists()
        compose.onNodeWithText(string(Res.string.label_lagu) + ": KJ 1 Haleluya").assertExists()
        // Replacing the parsed title checks that the edited draft, not the uploaded text, is what
        // gets published.
        compose.onNodeWithText("Warta Minggu Ini").performTextReplacement("Warta Koreksi")
        compose.onNodeWithText("Terbitkan").performClick()
        // Polls the API until its first edition carries the corrected title, which shows the edit
        // reached the server.
        compose.waitUntil(15_000) { runBlocking { api.editions() }.firstOrNull()?.judul == "Warta Koreksi" }
        // Published, the review screen is gone and Beranda shows the corrected edition.
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Terbitkan").fetchSemanticsNodes().isEmpty() }
        waitForText("Warta Koreksi")
    }
}
