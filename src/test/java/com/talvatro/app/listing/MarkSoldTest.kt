package com.talvatro.app.listing

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.firestore.FirebaseFirestore
import com.talvatro.app.mainActivityRule
import com.talvatro.app.waitFor
import com.talvatro.app.StandInsRule
import com.talvatro.app.runIdlingMain
import com.talvatro.app.seedListing
import com.talvatro.app.seedUser
import com.talvatro.app.signInWithGoogle
import com.talvatro.app.settle
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The seller opens their own listing from the You tab and marks it sold (a buyer sees no Edit: ListingDetailTest). */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class MarkSoldTest {
    private val title = "Sunny 3-room house with garden"
    private lateinit var seller: String

    @get:Rule(order = 0) val standIns = StandInsRule {
        seller = signInWithGoogle("lina@example.com", "Lina").uid
        seedUser(seller, "homes_by_lina", "phone" to "+15550100")
        seedListing("l1", seller, title, 1_000L, "sellerPhone" to "+15550100")
    }
    @get:Rule(order = 1) val compose = mainActivityRule()

    private fun settle() = compose.settle(rounds = 4)

    private fun doc(collection: String, id: String) =
        runIdlingMain { FirebaseFirestore.getInstance().collection(collection).document(id).get().await() }

    @Test fun sellerMarksTheirListingSoldAndItLeavesTheFeed() {
        settle()
        compose.onNodeWithContentDescription("You").performClick()
        settle()
        // The own listing's card selects it; Home shows it and its title opens the sheet.
        compose.onNodeWithContentDescription(title).performClick()
        settle()
        compose.onAllNodesWithText(title).onLast().performClick()
        settle()
        compose.onAllNodesWithText("Edit").onLast().performClick()
        settle()
        assertEquals("sold", doc("listings", "l1").getString("status"))
        assertEquals(1L, doc("users", seller).getLong("totalSales"))
        // Only the sheet (its own window, the last root) still names it: the feed and the profile dropped it.
        val main = compose.onAllNodes(isRoot()).fetchSemanticsNodes().first().id
        val inMain = SemanticsMatcher("in the main window") { n -> generateSequence(n) { it.parent }.last().id == main }
        // The listings reload on IO after the sale.
        compose.waitFor("the feed to drop it") { compose.onAllNodes(hasText(title) and inMain, useUnmergedTree = true).fetchSemanticsNodes().isEmpty() }
    }
}
