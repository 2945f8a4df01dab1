package com.talvatro.app

import android.graphics.Bitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.talvatro.stubs.LocalCloudinaryServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README: `mvn -B test -Dtest=AppStart -Dstart=true`; left out of the plain test run by the pom):
 * MainActivity under Robolectric on the stand-ins, with a few listings seeded as the app writes them. Prints the
 * first screen's texts and controls and saves it to target/start-screen.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class AppStart {
    @get:Rule(order = 0) val standIns = StandInsRule {
        LocalCloudinaryServer.start(app)
        seedUser("seller1", "homes_by_lina", "displayName" to "Lina")
        seedListing("l1", "seller1", "Sunny 3-room house with garden", 3_000L, "price" to "185000", "location" to "Riverside")
        seedListing("l2", "seller1", "Family car, low mileage", 2_000L, "category" to "car", "price" to "12500", "location" to "Old Town")
        seedListing("l3", "seller1", "Flat to rent near the park", 1_000L, "listingType" to "rent", "price" to "900", "location" to "Parkside")
    }
    @get:Rule(order = 1) val compose = mainActivityRule()

    @Test fun start() {
        compose.settle()
        val roots = compose.onAllNodes(isRoot(), useUnmergedTree = true)
        val count = roots.fetchSemanticsNodes(atLeastOneRootRequired = false).size
        println("=== First screen: $count window(s) ===")
        for (i in 0 until count) {
            val root = roots[i]
            walk(root.fetchSemanticsNode(), 0)
            println("--- semantics tree ---")
            println(root.printToString(maxDepth = Int.MAX_VALUE))
        }
        if (count > 0) {
            // The window is drawn straight onto a bitmap: captureToImage waits for a frame the hand-driven clock never asks for.
            val view = compose.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            compose.runOnUiThread { view.draw(android.graphics.Canvas(bitmap)) }
            val out = File("target/start-screen.png").absoluteFile
            out.parentFile.mkdirs()
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${bitmap.width}x${bitmap.height} picture to $out")
        }
    }

    /** One line per node that shows something: its texts, description, role and whether it can be clicked. */
    private fun walk(node: SemanticsNode, depth: Int) {
        val c = node.config
        val texts = (c.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (c.getOrNull(SemanticsProperties.EditableText)?.let { listOf("[field] " + it.text) } ?: emptyList())
        val desc = c.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()
        val role = c.getOrNull(SemanticsProperties.Role)
        val click = c.getOrNull(SemanticsActions.OnClick) != null
        if (texts.isNotEmpty() || desc.isNotEmpty() || role != null || click) {
            val parts = buildList {
                if (texts.isNotEmpty()) add("text=" + texts.joinToString(" | "))
                if (desc.isNotEmpty()) add("desc=" + desc.joinToString(" | "))
                if (role != null) add("role=$role")
                if (click) add("clickable")
            }
            println("  ".repeat(depth) + "- " + parts.joinToString(", "))
        }
        node.children.forEach { walk(it, depth + 1) }
    }
}
