/*
 * End-to-end tests of the edition screens. Most tests seed editions with publish, sign in by
 * calling the app's WartaApi from the Koin container, and only then launch the app, so the first
 * screen already reflects both. After launch they drive the Compose tree and inspect it by visible
 * text. Ordering is checked by comparing the on-screen y positions of two titles: a smaller y
 * means the title is drawn higher.
 */
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.KEY_SERVER_URL
import ai.brarivel.viharadhammajaya.core.data.WartaApi
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import churchserver.ADMIN_EMAIL
import churchserver.ADMIN_PASSWORD
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class EditionsTest : AppTest() {
    /**
     * Signs in through the API before any UI exists. With admin it logs into the predefined admin
     * account; otherwise it registers a new member account. runBlocking makes the call finish
     * before the test goes on.
     */
    private fun signIn(admin: Boolean = false) = runBlocking {
        val api = GlobalContext.get().get<WartaApi>()
        if (admin) api.login(ADMIN_EMAIL, ADMIN_PASSWORD) else api.register("Budi", "budi@jemaat.test", "rahasia")
    }

    // The newer edition is published first, so only the server's date order puts it on top.
    private fun publishTwo() {
        publish("EDISI: Edisi Baru | 2024-01-14\nIBADAH: Kebaktian Umum | 2024-01-14 | 08:00 | Gedung\nWARTA: Kabar Baru | Rapat\nRENUNGAN: Kasih | Yoh 3:16 | Pdt. Andi\nRENUNGAN_ISI: Allah mengasihi")
        publish("EDISI: Edisi Lama | 2024-01-07\nWARTA: Kabar Lama | Arsip")
    }

    /**
     * Waits for idle before and after the click, so any recomposition or navigation the click
     * triggers has settled before the next lookup.
     */
    private fun click(text: String) {
        compose.waitForIdle()
        compose.onNodeWithText(text).performClick()
        compose.waitForIdle()
    }

    /**
     * Vertical position in root coordinates of the single node with this text. It fails if no node
     * matches, or if several do.
     */
    private fun y(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().positionInRoot.y

    @Test
    fun berandaShowsNewestRenunganAndArchiveListsAllNewestFirst() {
        publishTwo()
        signIn()
        launch()
        waitForText("Edisi Baru")
        compose.onNodeWithText("Kebaktian Umum").assertExists()
        // Beranda shows only the current edition, so the older title must be absent there.
        compose.onNodeWithText("Edisi Lama").assertDoesNotExist()
        click(string(Res.string.tab_renungan))
        waitForText(string(Res.string.label_penulis) + ": Pdt. Andi")
        compose.onNodeWithText(string(Res.string.label_ayat) + ": Yoh 3:16").assertExists()
        compose.onNodeWithText("Allah mengasihi").assertExists()
        // Leaves the renungan detail before opening the edition archive.
        compose.onNodeWithContentDescription("Kembali").performClick()
        click(string(Res.string.label_edisi))
        waitForText("Edisi Lama")
        // In the archive both titles are present, and the newer one must be drawn above the older.
        assertTrue(y("Edisi Baru") < y("Edisi Lama"))
    }

    @Test
    fun archiveShownAgainListsAnEditionPublishedMeanwhile() {
        publish("EDISI: Edisi Lama | 2024-01-07\nWARTA: Kabar Lama | Arsip")
        signIn()
        launch()
        waitForText("Edisi Lama")
        click(string(Res.string.label_edisi))
        waitForText("Edisi Lama")
        // Published while the archive is on screen. Leaving to Profil and coming back must fetch
        // the list again rather than keep the old one.
        publish("EDISI: Edisi Baru | 2024-01-14\nWARTA: Kabar Baru | Rapat")
        click("Profil")
        click(string(Res.string.label_edisi))
        waitForText("Edisi Baru")
        assertTrue(y("Edisi Baru") < y("Edisi Lama"))
    }

    @Test
    fun editionDetailOpensAtGivenTabElseTheFirst() {
        publishTwo()
        signIn()
        launch()
        // The uppercase tab label on Beranda acts as a shortcut that opens the edition detail at
        // that tab.
        waitForText(string(Res.string.tab_ibadah).uppercase())
        click(string(Res.string.tab_ibadah).uppercase())
        waitForText(string(Res.string.title_edisi_detail))
        compose.onNodeWithText(string(Res.string.tab_ibadah)).assertIsSelected()
        compose.onNodeWithText("Kebaktian Umum").assertExists()
        // Only the selected tab's content is shown, so the warta item of the same edition is
        // absent.
        compose.onNodeWithText("Kabar Baru").assertDoesNotExist()
        compose.onNodeWithContentDescription("Kembali").performClick()
        click(string(Res.string.label_edisi))
        waitForText("Edisi Lama")
        // Opened from the archive with no tab given, the detail must start on its first tab,
        // asserted below to be Warta.
        click("Edisi Lama")
        waitForText("Kabar Lama")
        compose.onNodeWithText(string(Res.string.tab_warta)).assertIsSelected()
    }

    @Test
    fun unreachableServerIsShownAndRetried() {
        publishTwo()
        // commit() writes synchronously, unlike apply(), so the URL is stored before launch reads
        // the preferences.
        prefs.edit().putString(KEY_SERVER_URL, "http://localhost:1").commit()
        launch()
        waitForText("Server tidak dapat dihubungi")
        // Restores the test server's URL. Only the retry button should make the app load again.
        prefs.edit().putString(KEY_SERVER_URL, server.url).commit()
        click("Coba Lagi")
        waitForText("Edisi Baru")
        // This test never signs in, so the signed-out state offers the sign-in entry.
        compose.onNodeWithText("Masuk").assertExists()
    }

    @Test
    fun adminWithoutEditionSeesFirstSteps() {
        // The admin has no published edition, so Beranda shows the first-steps card instead of an
        // edition.
        signIn(admin = true)
        launch()
        waitForText("Upload ${string(Res.string.tab_warta)} Pertama")
        compose.onNodeWithText("Langkah Awal").assertExists()
        click(string(Res.string.label_edisi))
        waitForText(string(Res.string.empty_edition_admin_msg))
        compose.onNodeWithText("Upload Dokumen").assertExists()
    }
}
