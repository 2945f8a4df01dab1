/*
 * Looks up Layout.Alignment constants by name and falls back to ALIGN_NORMAL when no constant has
 * that name.
 */
package app.ui.text

import android.text.Layout

object TextAlignments {
    private fun findAlignment(name: String): Layout.Alignment {
        return Layout.Alignment.values().firstOrNull { it.name == name }
            ?: Layout.Alignment.ALIGN_NORMAL
    }

    val LEFT_ALIGNMENT: Layout.Alignment = findAlignment("ALIGN_LEFT")
    val RIGHT_ALIGNMENT: Layout.Alignment = findAlignment("ALIGN_RIGHT")
}
