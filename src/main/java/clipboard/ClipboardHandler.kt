/*
 * Copies the given text to the system clipboard as a plain-text clip labelled "reference", then
 * shows a short "Copied" toast in the same context.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** Puts a text on the clipboard and says so. */
object ClipboardHandler {
    fun copy(content: String, context: Context) {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("reference", content))
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show()
    }
}
