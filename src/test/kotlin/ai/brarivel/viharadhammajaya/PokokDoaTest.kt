/*
 * Hosts PokokDoaScreen alone in the app theme, after registering a member through the API. It
 * checks that blank input cannot be sent and that two sent prayer requests are listed with the
 * latest on top.
 */
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.WartaApi
import ai.brarivel.viharadhammajaya.presentation.doa.PokokDoaScreen
import ai.brarivel.viharadhammajaya.presentation.theme.AppTheme
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

class PokokDoaTest : AppTest() {
    /**
     * Replaces the field text and taps send. It then waits up to 15 seconds for two things
     * together: the text has exactly one match, and the empty-list message is gone. Only then does
     * the list show the item.
     */
    private fun send(isi: String) {
        compose.onNodeWithText("Tulis pokok doa").performTextReplacement(isi)
        compose.onNodeWithText(string(Res.string.action_kirim_doa)).performClick()
        // The field empties once sent, so the text is then found only in the list.
        compose.waitUntil(15_000) {
            compose.onAllNodesWithText(isi).fetchSemanticsNodes().size == 1 &&
                compose.onAllNodesWithText(string(Res.string.empty_pokok_doa)).fetchSemanticsNodes().isEmpty()
        }
    }

    /**
     * Top edge in root coordinates; a smaller value means higher in the list.
     */
    private fun top(text: String) = compose.onNodeWithText(text).fetchSemanticsNode().boundsInRoot.top

    @Test
    fun sendsTwoListedNewestFirstAndRefusesEmpty() {
        runBlocking { GlobalContext.get().get<WartaApi>().register("Maria", "maria@gereja.id", "rahasia") }
        compose.setContent { AppTheme { PokokDoaScreen(onBack = {}) } }
        waitForText(string(Res.string.empty_pokok_doa))
        compose.onNodeWithText("Tulis pokok doa").performTextReplacement("   ")
        // Whitespace alone counts as empty, so the send button stays disabled.
        compose.onNodeWithText(string(Res.string.action_kirim_doa)).assertIsNotEnabled()

        send("Kesembuhan ibu")
        send("Syukur kelulusan")
        assertTrue(top("Syukur kelulusan") < top("Kesembuhan ibu"))
    }
}
