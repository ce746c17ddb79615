/*
 * Runs one ordered user flow against the test server: register, log out, an empty and a wrong
 * login, then the right one. It then checks that a new client still has the session, and that a
 * social sign-in gives a member with no admin row. Each step waits for text or for the session
 * flow before the next tap, because later steps rely on the screen that the earlier ones reach.
 */
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.core.data.local.AppSettings
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class AuthTest : AppTest() {
    /**
     * The API is fetched from Koin on each access, so it is read only after launch has started
     * Koin.
     */
    private val api get() = GlobalContext.get().get<WartaApi>()

    /**
     * Waiting first keeps the tap from running before the target has been composed.
     */
    private fun click(text: String) {
        waitForText(text)
        compose.onNodeWithText(text).performClick()
    }

    private fun type(label: String, text: String) = compose.onNodeWithText(label).performTextReplacement(text)

    /**
     * Opening the edition as a guest shows the members-only message, and its sign-in button leads
     * to the login form.
     */
    private fun guestToLogin() {
        click(string(Res.string.label_edisi))
        waitForText("Khusus jemaat terdaftar")
        click("Masuk")
    }

    @Test
    fun registerLogoutThenLoginWithWrongAndRightPassword() {
        launch()
        guestToLogin()
        click("Belum punya akun? Daftar")
        type("Nama", "Maria")
        type("Email", "maria@gereja.id")
        type("Password", "rahasia")
        click("Daftar")
        // The test waits on the API's session flow rather than the UI, so it goes on only once
        // registration has stored the user.
        compose.waitUntil(15_000) { api.session.value?.name == "Maria" }
        click("Profil")
        click("Keluar")
        waitForText("Selamat datang")
        guestToLogin()
        click("Masuk")
        // Submitting the empty form must show the all-fields-required error.
        waitForText("Semua kolom wajib diisi")
        type("Email", "maria@gereja.id")
        type("Password", "salah")
        click("Masuk")
        waitForText("Email atau password salah")
        type("Password", "rahasia")
        click("Masuk")
        // After the wrong-password error, the same form takes the right password, and the session
        // then holds the registered email.
        compose.waitUntil(15_000) { api.session.value?.email == "maria@gereja.id" }
        waitForText("Beranda")
        // A new client, as after a restart, finds the stored session.
        assertEquals("Maria", WartaApi(AppSettings(app)).session.value?.name)

        // The social button signs in the stand-in's Google account, a member.
        click("Profil")
        click("Keluar")
        guestToLogin()
        // The social button's account is a member, so the profile shows the member label and no
        // upload row.
        click("Continue with Google")
        waitForText("Selamat datang, Jemaat Google")
        click("Profil")
        waitForText(string(Res.string.label_jemaat))
        compose.onNodeWithText("Upload Dokumen").assertDoesNotExist()
    }
}
