// Stand-in for the platform's document picker (Android's ACTION_OPEN_DOCUMENT, which needs a picker
// app the host does not have): on a desktop display it opens java.awt.FileDialog; on a headless host
// (a test) it hands over the file set beforehand in [picked].
package picker

import java.awt.FileDialog
import java.awt.Frame
import java.awt.GraphicsEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilePicker {
    /** The file (name to content) a headless host picks; null picks nothing. */
    var picked: Pair<String, ByteArray>? = null

    /** The chosen file's name and content, or null when nothing was chosen. */
    suspend fun pick(): Pair<String, ByteArray>? = withContext(Dispatchers.IO) {
        if (GraphicsEnvironment.isHeadless()) return@withContext picked
        val dialog = FileDialog(null as Frame?, "Pilih dokumen warta", FileDialog.LOAD)
        dialog.isVisible = true
        dialog.files.firstOrNull()?.let { it.name to it.readBytes() }
    }
}
