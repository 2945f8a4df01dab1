/*
 * Opens the listing detail sheet from the Home feed and checks its fields, the view counter, the
 * Call intent, and Message for a signed-in buyer and for a guest. The seed block signs a buyer in
 * unless the test name contains "guest". It then seeds a seller profile and one listing created
 * two hours ago, with price, location, description and attributes. Texts are looked up only inside
 * the sheet's window, found as the last semantics root, and Firestore is read back through
 * runIdlingMain.
 */
package com.talvatro.app.listing

import android.content.Intent
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onLast
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.firestore.FirebaseFirestore
import com.talvatro.app.mainActivityRule
import com.talvatro.app.StandInsRule
import com.talvatro.app.app
import com.talvatro.app.runIdlingMain
import com.talvatro.app.seedListing
import com.talvatro.app.seedUser
import com.talvatro.app.signInWithGoogle
import com.talvatro.app.settle
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The listing detail sheet opened from Home: its fields, Call and Message. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class ListingDetailTest {
    private val title = "Sunny 3-room house with garden"
    /**
     * A fixed uid with no signed-in account behind it; the seller exists only as seeded documents.
     */
    private var sellerUid = "seller1"
    /**
     * Null in the guest test; otherwise the buyer's uid, later compared with the conversation's
     * buyerId.
     */
    private var viewerUid: String? = null

    /**
     * Runs before StandInsRule so the seed block can read the method name.
     */
    @get:Rule(order = -1) val test = TestName()

    @get:Rule(order = 0) val standIns = StandInsRule {
        // A buyer (Sam) is signed in and looks at Lina's house; a guest is not.
        if ("guest" !in test.methodName) {
            viewerUid = signInWithGoogle("sam@example.com", "Sam").uid
            seedUser(viewerUid!!, "sam")
        }
        seedUser(sellerUid, "homes_by_lina", "displayName" to "Lina", "phone" to "+15550100")
        // createdAt is 2 × 3,600,000 ms before now, which the sheet shows as "Posted 2h ago"; the
        // attributes map supplies the bedrooms and area rows.
        seedListing(
            "l1", sellerUid, title, System.currentTimeMillis() - 2 * 3_600_000L,
            "price" to "185000", "location" to "Riverside", "sellerPhone" to "+15550100",
            "description" to "Bright rooms and a quiet street.", "attributes" to mapOf("bedrooms" to "3", "area" to "120")
        )
    }
    @get:Rule(order = 1) val compose = mainActivityRule()

    /**
     * Four rounds of the default 1,000 ms step.
     */
    private fun settle() = compose.settle(rounds = 4)

    private fun openSheet() {
        settle()
        // The feed page's title opens the sheet: the selected tab, Home, lies on top, so its text is the last one.
        compose.onAllNodesWithText(title).onLast().performClick()
        settle()
    }

    /** A text of the sheet (its own window, the last root). */
    private fun text(t: String): SemanticsNodeInteraction {
        // The sheet is taken as the last root, since its window is added after the main one.
        val sheet = compose.onAllNodes(isRoot()).fetchSemanticsNodes().last().id
        // Walks each node's parents up to its root and keeps only nodes under the sheet's root;
        // the unmerged tree keeps texts inside merged rows as separate nodes.
        return compose.onNode(hasText(t) and SemanticsMatcher("in the sheet") { n -> generateSequence(n) { it.parent }.last().id == sheet }, useUnmergedTree = true)
    }

    private fun firestore(collection: String) =
        runIdlingMain { FirebaseFirestore.getInstance().collection(collection).get().await().documents }

    @Test fun buyerSeesTheListingAndCallDialsTheSeller() {
        settle()
        // views may be absent before the first view, so a missing field counts as 0.
        val views = firestore("listings").single().getLong("views") ?: 0L
        openSheet()
        // HOUSE is the seeded category in upper case; Bedrooms and Area label the attribute values
        // 3 and 120.
        for (shown in listOf("HOUSE", "185000", "Riverside", "3", "Bedrooms", "120", "Area", "Bright rooms and a quiet street.", "Posted 2h ago"))
            text(shown).assertExists()
        // The sheet counts the view (a signed-in viewer); no seller action for a buyer.
        assertEquals(views + 1, firestore("listings").single().getLong("views"))
        text("Edit").assertDoesNotExist()

        // Call must start an ACTION_DIAL intent whose data is a tel: URI of the seller's phone,
        // read back as the application's next started activity.
        text("Call").performClick()
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+15550100", dial.dataString)
    }

    /**
     * No conversation is seeded, so single() shows Message created exactly one, linking the
     * listing, the signed-in buyer and the fixed seller uid.
     */
    @Test fun buyerMessageCreatesTheConversation() {
        openSheet()
        text("Message").performClick()
        settle()
        val conversation = firestore("conversations").single()
        assertEquals("l1", conversation.getString("listingId"))
        assertEquals(viewerUid, conversation.getString("buyerId"))
        assertEquals(sellerUid, conversation.getString("sellerId"))
    }

    /**
     * With no user, Message opens the sign-in sheet and writes nothing to conversations.
     */
    @Test fun guestMessageAsksForSignIn() {
        openSheet()
        text("Message").performClick()
        settle()
        assertTrue(compose.onAllNodesWithText("Continue with Google").fetchSemanticsNodes().isNotEmpty())
        assertTrue(firestore("conversations").isEmpty())
    }
}
