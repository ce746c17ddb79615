/*
 * Tests of the Media tab, signed in as admin. One seeds two sermons and checks the list and the
 * player page. It then checks that sharing starts an activity whose intent wraps an ACTION_SEND
 * carrying the sermon link. The other checks the empty state when nothing is seeded.
 */
package ai.brarivel.viharadhammajaya

import ai.brarivel.viharadhammajaya.core.data.WartaApi
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import churchserver.ADMIN_EMAIL
import churchserver.ADMIN_PASSWORD
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class MediaTest : AppTest() {
    private fun openMedia() {
        runBlocking { GlobalContext.get().get<WartaApi>().login(ADMIN_EMAIL, ADMIN_PASSWORD) }
        launch()
        // Media may match more than one text node, so the tab is matched as selectable text. The
        // wait of up to 15 seconds lets startup finish before the tab can be found.
        compose.waitUntil(15_000) { compose.onAllNodes(hasText("Media") and isSelectable()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Media") and isSelectable()).performClick()
    }

    @Test
    fun sermonsListedAndPlayerSharesLink() {
        publish("KHOTBAH: Kasih Karunia | Pdt. Budi | 2026-01-04 | Ef 2:8 | https://v.test/1\nKHOTBAH: Iman | Pdt. Ani | 2025-12-28 | Ibr 11 | https://v.test/2")
        openMedia()
        // Waiting for the second sermon ensures the whole list has loaded before the first one is
        // opened.
        waitForText("Iman")
        compose.onNodeWithText("Kasih Karunia").performClick()
        waitForText("Ef 2:8")
        compose.onNodeWithText("Bagikan").performClick()
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://v.test/1", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun noMediaShowsEmptyState() {
        openMedia()
        waitForText("Belum ada media tersedia")
    }
}
