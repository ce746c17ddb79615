/*
 * Tests the church info screen from two sides. In the first test an admin edits the profile: an
 * empty name is refused, and two new bank accounts then show on the offerings screen. In the
 * second, a signed-out user taps the phone and messaging rows, which call their link callbacks,
 * and no edit button is offered. The first test goes through the whole app; the second renders
 * InfoGerejaScreen alone inside AppTheme with callbacks that record what they get.
 */
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.presentation.gereja.InfoGerejaScreen
import ai.brarivel.viharadhammajaya.presentation.theme.AppTheme
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import churchserver.ADMIN_EMAIL
import churchserver.ADMIN_PASSWORD
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class ChurchProfileTest : AppTest() {
    private val api get() = GlobalContext.get().get<WartaApi>()

    private fun click(text: String) = compose.onNodeWithText(text).performClick()

    @Test
    fun editedBankAccountsShowOnPersembahanAndEmptyNameIsRefused() {
        // Signing in through the API before launch makes the app open with an admin session.
        runBlocking { api.login(ADMIN_EMAIL, ADMIN_PASSWORD) }
        launch()
        waitForText("Profil")
        click("Profil")
        click(string(Res.string.title_info_gereja))
        waitForText("Vihara Dhamma Jaya")
        compose.onNodeWithContentDescription("Edit").performClick()
        waitForText("Vihara Dhamma Jaya")
        // Saving an empty name must show the required-name error and leave the server's name
        // unchanged, which the next check reads from api.profile().
        compose.onNodeWithText("Nama Gereja").performTextReplacement("")
        click("Simpan")
        waitForText("Nama gereja wajib diisi")
        assertEquals("Vihara Dhamma Jaya", runBlocking { api.profile() }.churchName)

        compose.onNodeWithText("Nama Gereja").performTextReplacement("GKJ Baru")
        // Two taps add two empty account forms, each with bank, number and holder fields.
        // performScrollTo brings the button into view first.
        repeat(2) { compose.onNodeWithText("Tambah").performScrollTo().performClick() }
        // Item i goes into field label i % 3 of form i / 3. For example, i = 4 is the second
        // form's number field and i = 5 its holder field.
        listOf("BCA", "1234567890", "GKJ", "Mandiri", "9876543210", "GKJ Baru").forEachIndexed { i, text ->
            compose.onAllNodesWithText(listOf("Nama Bank", "Nomor Rekening", "Atas Nama")[i % 3])[i / 3].performTextInput(text)
        }
        click("Simpan")
        waitForText("GKJ Baru")
        // Back on the profile menu, the offerings screen must list both new numbers and the second
        // holder with its "a.n." prefix.
        compose.onNodeWithContentDescription("Kembali").performClick()
        click(string(Res.string.tab_persembahan))
        waitForText("1234567890")
        compose.onNodeWithText("9876543210").assertExists()
        compose.onNodeWithText("a.n. GKJ Baru").assertExists()
    }

    @Test
    fun infoGerejaLinksAndNoEditForJemaat() {
        runBlocking {
            api.login(ADMIN_EMAIL, ADMIN_PASSWORD)
            // The numbers are saved while signed in as admin, and logout then clears the session,
            // so the screen below sees a non-admin.
            api.saveProfile(api.profile().copy(phone = "021-555 0101", whatsapp = "+62 812-3456"))
            api.logout()
        }
        val opened = mutableListOf<String>()
        // Only the fourth and sixth callbacks record. The fourth gets the phone number, prefixed
        // with "tel:" by this test; the sixth gets a full address.
        compose.setContent { AppTheme { InfoGerejaScreen({}, {}, {}, { opened += "tel:$it" }, {}, { opened += it }) } }
        waitForText("021-555 0101")
        click("021-555 0101")
        click("+62 812-3456")
        // The expected order follows the tap order. The second entry is the address the screen
        // builds from the messaging number, keeping only its digits.
        assertEquals(listOf("tel:021-555 0101", "https://wa.me/628123456"), opened)
        compose.onNodeWithContentDescription("Edit").assertDoesNotExist()
    }
}
