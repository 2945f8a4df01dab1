/*
 * Exercises messaging through MainActivity's Messages tab against Firestore: the inbox with its
 * unread badge and empty state, sending in a chat, the typing indicator, one conversation per
 * listing, and like notifications. The seed block signs in the seller and seeds the seller's
 * profile and one listing. It then signs in the buyer last, so the buyer is the current user when
 * the activity starts. Tests write conversation c1 directly with seed, drive the UI, and read
 * Firestore back through runIdlingMain, which idles the main looper while the query runs on
 * another thread.
 */
package com.talvatro.app

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onLast
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Messages (issue 6), through MainActivity's Messages tab: a buyer (Ben, signed in) and a seller (Lina)
 * with one listing, on the Firestore stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class MessagesTest {
    /**
     * Both uids come from the Google sign-ins in the seed block, so the tests never hard-code
     * them.
     */
    private lateinit var seller: String
    private lateinit var buyer: String

    /**
     * The buyer signs in after the seller, so the app launches with the buyer as current user.
     */
    @get:Rule(order = 0) val standIns = StandInsRule {
        seller = signInWithGoogle("lina@example.com", "Lina").uid
        seedUser(seller, "lina")
        seedListing("l1", seller, "Sunny house", 3_000L)
        buyer = signInWithGoogle("ben@example.com", "Ben").uid
        seedUser(buyer, "ben")
    }
    @get:Rule(order = 1) val compose = mainActivityRule()

    /**
     * Four rounds of 500 ms, two seconds of clock per settle, with the looper idled after every
     * 100 ms frame.
     */
    private fun settle() = compose.settle(rounds = 4, stepMillis = 500)

    /**
     * Writes c1 between buyer and seller on listing l1; unread sets only the buyer's counter,
     * which the buyer's inbox shows as a badge, while the seller's stays 0 and typingUserId starts
     * null.
     */
    private fun conversation(unread: Long = 0L) = seed(
        "conversations", "c1",
        mapOf(
            "listingId" to "l1", "listingTitle" to "Sunny house", "listingThumbnail" to "", "buyerId" to buyer,
            "sellerId" to seller, "lastMessage" to "Is it still available?", "lastMessageAt" to 5_000L,
            "buyerUnreadCount" to unread, "sellerUnreadCount" to 0L, "typingUserId" to null
        )
    )

    /**
     * Reads one field of c1 fresh from Firestore; runIdlingMain keeps the main looper, where the
     * SDK answers, running while the await waits.
     */
    private fun field(name: String) = runIdlingMain {
        FirebaseFirestore.getInstance().collection("conversations").document("c1").get().await().get(name)
    }

    /**
     * Settles first so the activity is composed before the tab is looked up by its content
     * description.
     */
    private fun openMessagesTab() {
        settle()
        compose.onNodeWithContentDescription("Messages").performClick()
        settle()
    }

    @Test fun inboxListsConversationsWithUnreadCountAndEmptyStateForUserWithNone() {
        conversation(unread = 2)
        openMessagesTab()
        compose.onNodeWithText("Is it still available?").assertExists()
        compose.onNodeWithText("lina").assertExists()
        // With unread = 2 the row shows the count as the text "2", next to the other party's
        // username, since the viewer is the buyer.
        compose.onNodeWithText("2").assertExists()

        // Switching to a third account on the UI thread must make the inbox re-query for a user
        // who is in no conversation.
        compose.runOnUiThread { signInWithGoogle("carl@example.com", "Carl") }
        settle()
        compose.onNodeWithText("No messages yet").assertExists()
        assertEquals(0, compose.onAllNodesWithText("Is it still available?").fetchSemanticsNodes().size)
    }

    @Test fun sendingStoresTheMessageRaisesTheReceiversUnreadAndOpeningClearsOwn() {
        conversation(unread = 3)
        openMessagesTab()
        // Opening the chat resets the opener's own counter, so buyerUnreadCount drops from 3 to 0.
        compose.onNodeWithText("Is it still available?").performClick()
        settle()
        assertEquals(0L, field("buyerUnreadCount"))

        // The last editable node is taken as the chat's message field.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("Yes, come by on Sunday")
        compose.onNodeWithContentDescription("Send").performClick()
        settle()
        // The bubble (the inbox row behind the chat, clickable, shows it too), with its read state.
        compose.onNode(hasText("Yes, come by on Sunday") and !hasClickAction() and !hasSetTextAction()).assertExists()
        compose.onNodeWithContentDescription("Sent").assertExists()
        // Sending raises the receiver's counter from 0 to 1 and replaces lastMessage, which the
        // inbox row shows.
        assertEquals(1L, field("sellerUnreadCount"))
        assertEquals("Yes, come by on Sunday", field("lastMessage"))

        // Back returns to the inbox, where c1's row now carries the new last message.
        compose.onNodeWithContentDescription("Back").performClick()
        settle()
        compose.onNodeWithText("No messages yet").assertDoesNotExist()
        compose.onNodeWithText("Yes, come by on Sunday").assertExists()
    }

    @Test fun typingByTheOtherUserShowsInTheHeader() {
        conversation()
        openMessagesTab()
        compose.onNodeWithText("Is it still available?").performClick()
        settle()
        // typingUserId starts null, so nothing shows until the seller's uid is written outside the
        // UI.
        compose.onNodeWithText("typing...").assertDoesNotExist()
        // A direct update plays the seller's side; the buyer's open chat must pick it up from
        // Firestore's changes.
        FirebaseFirestore.getInstance().collection("conversations").document("c1").update("typingUserId", seller)
        settle()
        compose.onNodeWithText("typing...").assertExists()
    }

    @Test fun messageOnAListingReusesItsConversation() {
        // Two rounds of opening the detail, tapping Message and going back; the second Message
        // must find the conversation the first created instead of adding one.
        repeat(2) {
            settle()
            // The feed's title opens the detail sheet (the explore card and the inbox row show the title among other texts).
            compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Text, listOf(AnnotatedString("Sunny house")))).performClick()
            settle()
            // Excludes editable nodes, so only the detail sheet's Message action is clicked.
            compose.onNode(hasText("Message") and !hasSetTextAction()).performClick()
            settle()
            compose.onNodeWithContentDescription("Send").assertExists()
            compose.onNodeWithContentDescription("Back").performClick()
        }
        val conversations = runIdlingMain {
            FirebaseFirestore.getInstance().collection("conversations").get().await().documents
        }
        // Exactly one document, holding the buyer, seller and listing ids.
        assertEquals(1, conversations.size)
        assertEquals(listOf(buyer, seller, "l1"), conversations[0].let { listOf(it["buyerId"], it["sellerId"], it["listingId"]) })
    }

    /**
     * No conversation is seeded; the buyer likes the listing from the feed, then the test switches
     * to the seller's account.
     */
    @Test fun aLikeShowsAsANotificationForTheSeller() {
        settle()
        compose.onNode(hasContentDescription("Like")).performClick()
        settle()
        // The same Google account gives the same uid as in the seed block, so the Notifications
        // view belongs to the listing's seller.
        compose.runOnUiThread {
            FirebaseAuth.getInstance().signOut()
            signInWithGoogle("lina@example.com", "Lina")
        }
        openMessagesTab()
        compose.onNodeWithText("Notifications").performClick()
        settle()
        // The text joins the liker's seeded name with the listing's title.
        compose.onNodeWithText("ben liked your listing: Sunny house").assertExists()
    }
}
