package com.talvatro.app

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.doubleClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The feed and explore (issue 4), through MainActivity: a seller (Lina) with a house and a car listing on the
 * Firestore stand-in; a viewer (Ben) signs in where the test says so.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class FeedTest {
    private lateinit var seller: String
    private lateinit var viewer: String
    private lateinit var playersBefore: Set<Thread>

    @get:Rule(order = 0) val standIns = StandInsRule {
        seller = signInWithGoogle("lina@example.com", "Lina").uid
        seedUser(seller, "lina")
        seedListing("l1", seller, "Sunny house", 3_000L, "price" to "185000", "location" to "Riverside")
        seedListing("l2", seller, "Family car", 2_000L, "category" to "car", "listingType" to "rent", "location" to "Old Town")
        viewer = signInWithGoogle("ben@example.com", "Ben").uid
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut()
        playersBefore = playbackThreads()
    }
    @get:Rule(order = 1) val compose = mainActivityRule()

    private fun settle() = compose.settle(rounds = 4, stepMillis = 500, pauseMillis = 100)

    /** Inside the feed's pager (the only pager on Home) or the explore grid (two columns). */
    private val inFeed = hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsActions.PageUp))
    private val inGrid = hasAnyAncestor(SemanticsMatcher("in the explore grid") { it.config.getOrNull(SemanticsProperties.CollectionInfo)?.let { c -> c.rowCount == -1 && c.columnCount == -1 } == true })

    /** The feed's category chips (the row that holds For You) and explore's (the row that holds All). */
    private val feedChip = hasAnyAncestor(hasAnyChild(hasText("✨ For You")))
    private val exploreChip = hasAnyAncestor(hasAnyChild(hasText("All")))

    private fun shown(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size

    /** A field of l1 once the app's background write has landed (or its value after 3 s). */
    private fun listing(field: String, expected: Any? = null): Any? {
        repeat(30) {
            val value = runIdlingMain { FirebaseFirestore.getInstance().collection("listings").document("l1").get().await().get(field) }
            if (value == expected || it == 29) return value
            Thread.sleep(100)
        }
        return null
    }

    /** The live playback threads of the app's video players. */
    private fun playbackThreads() = Thread.getAllStackTraces().keys.filter { it.name == "ExoPlayer:Playback" && it.isAlive }.toSet()

    private fun signInViewer(): String = signInWithGoogle("ben@example.com", "Ben").uid.also { seedUser(it, "ben") }

    @Test fun feedShowsSeededListingsAndChipsFilterThem() {
        settle()
        compose.onNode(hasText("Sunny house") and inFeed).assertExists()
        compose.onNode(hasText("$185000") and inFeed).assertExists()
        compose.onAllNodes(hasText("@lina") and inFeed)[0].assertExists()
        compose.onNode(hasText("Family car") and inFeed).assertExists()

        compose.onNode(hasText("🚗 Car") and feedChip).performClick()
        settle()
        assertEquals(0, shown(hasText("Sunny house") and inFeed))
        compose.onNode(hasText("FOR RENT") and inFeed).assertExists()

        compose.onNode(hasText("🏠 House") and feedChip).performClick()
        settle()
        assertEquals(0, shown(hasText("Family car") and inFeed))
        compose.onNode(hasText("Sunny house") and inFeed).assertExists()
    }

    /** Only a car or home category shows its details in place of the location: "carpets" merely holds "car". */
    @Test fun aCategoryWordHoldingCarStillShowsTheLocation() {
        compose.runOnUiThread {
            seedListing("l1", seller, "Wool carpets", 3_000L, "category" to "carpets", "location" to "Bole")
            signInViewer() // a new user reloads the feed
        }
        settle()
        compose.onNode(hasText("Bole", substring = true) and inFeed).assertExists()
    }

    /** Closing the app releases the players that sit idle in the pool, and with them their playback threads. */
    @Test fun closingTheAppReleasesItsPlayers() {
        settle()
        assert((playbackThreads() - playersBefore).isNotEmpty())
        compose.activityRule.scenario.close()
        compose.waitFor("the players' playback threads to end") { (playbackThreads() - playersBefore).isEmpty() }
    }

    @Test fun likeRaisesTheCountOnceInTheUiAndFirestoreAndNotifiesTheSeller() {
        compose.runOnUiThread { signInViewer() }
        settle()
        val like = compose.onAllNodes(hasContentDescription("Like") and inFeed)[0]
        Thread.sleep(350) // the debounce shares its wall-clock stamp with the feed's refresh: let that one pass
        like.performClick()
        like.performClick() // within the debounce: dropped
        settle()
        compose.onAllNodes(hasText("1") and inFeed)[0].assertExists()
        assertEquals(1L, listing("likesCount", 1L))
        val notes = runIdlingMain { FirebaseFirestore.getInstance().collection("notifications").whereEqualTo("toUser", seller).get().await() }
        assertEquals(1, notes.size())
    }

    @Test fun aGuestsLikeAsksForSignIn() {
        settle()
        compose.onNodeWithText("Sign in to continue").assertDoesNotExist()
        compose.onAllNodes(hasContentDescription("Like") and inFeed)[0].performClick()
        settle()
        compose.onNodeWithText("Sign in to continue").assertExists()
        assertEquals(0L, listing("likesCount", 0L))
    }

    /**
     * Save (job 3) is the double tap: it likes with the heart, and the profile's likedListingIds is the saved state
     * (the profile's Saved tab). Ben already saved l1: the feed shows it liked, so a double tap leaves it; a tap on
     * Like unsaves it (count and Firestore down); a double tap saves it again.
     */
    @Test fun aSavedListingShowsLikedATapUnsavesItAndADoubleTapSavesItAgain() {
        compose.runOnUiThread {
            seedListing("l1", seller, "Sunny house", 3_000L, "likesCount" to 1L)
            seed("listings/l1/likes", viewer, mapOf("timestamp" to 1L))
            seedUser(viewer, "ben", "likedListingIds" to listOf("l1"))
            signInWithGoogle("ben@example.com", "Ben")
        }
        settle()
        val page = compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.PageUp))
        val count = { n: String -> shown(hasText(n) and inFeed) }
        compose.waitFor("the saved listing's count") { count("1") == 1 }
        val saved = { runIdlingMain { FirebaseFirestore.getInstance().collection("users").document(viewer).get().await().get("likedListingIds") } }
        Thread.sleep(350) // the like's debounce
        page.performTouchInput { doubleClick() }
        settle()
        assertEquals(listOf(1, 0), listOf(count("1"), count("2")))

        Thread.sleep(350)
        compose.onAllNodes(hasContentDescription("Like") and inFeed)[0].performClick()
        settle()
        assertEquals(listOf(0, 0), listOf(count("1"), count("2")))
        assertEquals(0L, listing("likesCount", 0L))
        assertEquals(emptyList<String>(), saved())

        Thread.sleep(350)
        page.performTouchInput { doubleClick() }
        settle()
        assertEquals(1, count("1"))
        assertEquals(1L, listing("likesCount", 1L))
        assertEquals(listOf("l1"), saved())
    }

    @Test fun shareRaisesTheCountAndOpensTheChooser() {
        compose.runOnUiThread { signInViewer() }
        settle()
        compose.onAllNodes(hasContentDescription("Share") and inFeed)[0].performClick()
        settle()
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assert(text.contains("Sunny house")) { text }
        assertEquals(1L, listing("shares", 1L))
    }

    @Test fun aPostedCommentAppearsAndRaisesCommentsCount() {
        compose.runOnUiThread { signInViewer() }
        settle()
        compose.onAllNodes(hasContentDescription("Comments") and inFeed)[0].performClick()
        settle()
        compose.onNodeWithText("No comments yet").assertExists()
        compose.onNode(hasSetTextAction() and hasText("Add a comment")).performTextInput("Is the garden fenced?")
        compose.onNodeWithContentDescription("Send").performClick()
        settle()
        compose.onNode(hasText("Is the garden fenced?") and !hasSetTextAction()).assertExists()
        assertEquals(1L, listing("commentsCount", 1L))
        compose.onAllNodes(hasText("1") and inFeed)[0].assertExists()
    }

    @Test fun exploreQueryAndChipsNarrowTheGridAndACardOpensTheListingOnHome() {
        compose.runOnUiThread { signInViewer() }
        settle()
        compose.onNodeWithContentDescription("Search").performClick()
        settle()
        val cards = hasClickAction() and inGrid
        assertEquals(2, shown(cards))
        compose.onNode(hasSetTextAction() and hasText("Search listings")).performTextInput("car")
        settle()
        compose.onNode(hasText("Family car") and inGrid).assertExists()
        assertEquals(1, shown(cards))

        compose.onNodeWithText("💰 For Sale").performClick()
        settle()
        assertEquals(0, shown(cards))
        compose.onNodeWithText("📋 For Rent").performClick()
        compose.onNode(hasText("🏠 House") and exploreChip).performClick()
        settle()
        assertEquals(0, shown(cards))
        compose.onNode(hasText("🚗 Car") and exploreChip).performClick()
        settle()
        assertEquals(1, shown(cards))

        compose.onNode(cards).performClick()
        settle()
        compose.onNodeWithText("Home").assertIsSelected()
        compose.onNode(hasText("Family car") and inFeed).assertIsDisplayed()
    }
}

