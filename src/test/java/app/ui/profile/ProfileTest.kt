/*
 * Drives the profile screens through MainActivity: the signed-in user's own page on the You tab,
 * and another seller's page opened from the feed. The first rule signs a user in and seeds two
 * profiles and one listing for each before the second rule launches the activity, so the rule
 * order must stay 0 then 1. Every UI step is followed by settle, which advances the clock by hand.
 * Stored data is checked through doc, which reads Firestore directly, and waitFor polls such a
 * read until a background write lands. Image pickers are answered through Robolectric's shadow of
 * the activity.
 */
package app.ui.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.feed2.FeedViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.talvatro.app.waitFor
import com.talvatro.app.StandInsRule
import com.talvatro.app.mainActivityRule
import com.talvatro.app.seedListing
import com.talvatro.app.seedUser
import com.talvatro.app.signInWithGoogle
import com.talvatro.app.startCloudinary
import com.talvatro.app.settle
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The profile pages driven from MainActivity: the You tab, or a seller (Lina) opened from the feed. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class ProfileTest {
    /**
     * Set by the first rule to the signed-in user's uid, so it is filled before any test body
     * runs.
     */
    lateinit var me: String
    @get:Rule(order = 0) val standIns = StandInsRule {
        startCloudinary()
        me = signInWithGoogle("mia@example.com", "Mia").uid
        // followerCount 3 is what the own page shows as "3 Followers", and likedListingIds holding
        // l2 puts the other seller's car on the Saved tab.
        seedUser(me, "mia_homes", "displayName" to "Mia", "bio" to "Homes in the hills", "followerCount" to 3L,
            "likedListingIds" to listOf("l2"))
        seedUser("seller1", "homes_by_lina", "displayName" to "Lina")
        // The car's higher 4_000 places it ahead of this house, so the seller pill and title that
        // later tests click on the feed belong to the car's seller.
        seedListing("l1", me, "Sunny 3-room house", 3_000L)
        seedListing("l2", "seller1", "Family car", 4_000L, "category" to "car") // Home's first page
    }
    /**
     * Launches MainActivity only after the seeding rule above has run.
     */
    @get:Rule(order = 1) val compose = mainActivityRule()

    /** The feed's pages keep animating, so the clock is driven by hand (as AppStart does). */
    private fun settle(rounds: Int = 3) = compose.settle(rounds, stepMillis = 500)

    /**
     * Polls the given check through the compose rule, naming the wait, then settles so the UI
     * catches up with the stored change.
     */
    private fun waitFor(done: () -> Boolean) {
        compose.waitFor("a stored change", done)
        settle()
    }

    /**
     * Blocks the test thread until the document fetch completes, so callers get stored state
     * rather than what the UI shows.
     */
    private fun doc(collection: String, id: String): DocumentSnapshot =
        runBlocking { FirebaseFirestore.getInstance().collection(collection).document(id).get().await() }

    private fun openYou() {
        settle()
        compose.onNodeWithContentDescription("You").performClick()
        settle()
    }

    /** Answers the image picker the app started with a small picture file. */
    private fun pickImage(name: String) {
        // Writes 64 bytes, 0 to 63, into the activity's cache so there is a real file for the
        // upload to read.
        val file = File(compose.activity.cacheDir, name).apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Takes the activity the app started for a result and fails if there is none, so the click
        // that opens the picker must come first.
        val started = shadowOf(compose.activity).nextStartedActivityForResult ?: error("no picker started")
        // Delivers RESULT_OK with the file's Uri as the data, as a picker app would.
        shadowOf(compose.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    private fun openSellerFromTheFeed() {
        settle()
        compose.onNodeWithContentDescription("homes_by_lina").performClick() // the seller pill on the feed page
        settle()
    }

    /**
     * Matches an editable node whose text contains the label; substring matching lets it match
     * even when the field also holds a value.
     */
    private fun field(label: String) = compose.onNode(hasSetTextAction() and hasText(label, substring = true))

    @Test fun ownPageShowsProfileStatsListingsAndSaved() {
        openYou()
        compose.onNodeWithText("Mia").assertExists()
        compose.onNodeWithText("@mia_homes").assertExists()
        compose.onNodeWithText("3 Followers").assertExists()
        compose.onNodeWithText("\"Homes in the hills\"").assertExists()
        assertEquals(2, compose.onAllNodesWithText("Listings").fetchSemanticsNodes().size) // stat and tab
        compose.onNodeWithContentDescription("Sunny 3-room house").assertExists()
        // The Saved tab lists the liked l2; tapping its card must select l2 in the shared
        // FeedViewModel.
        compose.onNodeWithContentDescription("Saved").performClick()
        settle()
        compose.onNodeWithContentDescription("Family car").performClick()
        settle()
        val vm = ViewModelProvider(compose.activity)[FeedViewModel::class.java]
        // Whichever of selectedListingId or, when that is null, currentListingId is set must be
        // l2.
        assertEquals("l2", vm.selectedListingId.value ?: vm.currentListingId.value)
    }

    @Test fun editIsSavedAndShown() {
        openYou()
        compose.onNodeWithText("Edit").performClick()
        settle()
        // The display name is replaced outright, while the empty location field just receives
        // typed text.
        field("Display / Business Name").performTextReplacement("Mia Tesfaye")
        field("Primary Location").performTextInput("Bole")
        compose.onNodeWithText("Save").performClick()
        // Waits for the save to land; the location is checked without waiting because the same
        // save writes it.
        waitFor { doc("users", me).getString("displayName") == "Mia Tesfaye" }
        assertEquals("Bole", doc("users", me).getString("location"))
        compose.onNodeWithText("Profile updated").assertExists()
        compose.onNodeWithText("Mia Tesfaye").assertExists()
    }

    @Test fun avatarPickUploadsAndShowsTheNewUrl() {
        openYou()
        // The click starts the image picker that pickImage answers; the upload then writes
        // avatarUrl to the user's document.
        compose.onNodeWithContentDescription("Change avatar", useUnmergedTree = true).performClick()
        pickImage("face.png")
        waitFor { doc("users", me).getString("avatarUrl") != null }
        val url = doc("users", me).getString("avatarUrl")!!
        // The URL comes from the upload server, so it must be an http address.
        assertTrue(url, url.startsWith("http"))
        val vm = ViewModelProvider(compose.activity)[FeedViewModel::class.java]
        // FeedViewModel's current profile must hold the same URL, which shows the stored value
        // reached the shared view model.
        assertEquals(url, vm.currentUserProfile.value?.avatarUrl)
        compose.onNodeWithContentDescription("Profile picture").assertExists()
    }

    @Test fun logoutAfterConfirmingLeavesAGuest() {
        openYou()
        compose.onNodeWithContentDescription("Menu").performClick()
        settle()
        // The About dialog is opened and closed first, and the menu must still open afterwards.
        compose.onNodeWithText("About").performClick()
        settle()
        compose.onNodeWithText("OK").performClick()
        settle()
        compose.onNodeWithContentDescription("Menu").performClick()
        settle()
        // The first Logout is the menu item and the second is the confirm button of the dialog,
        // which carries the same label.
        compose.onNodeWithText("Logout").performClick()
        settle()
        compose.onNodeWithText("Confirm Logout").assertExists()
        compose.onNodeWithText("Logout").performClick()
        settle()
        val user = FirebaseAuth.getInstance().currentUser
        // After logout there is either no user or an anonymous guest.
        assertTrue(user == null || user.isAnonymous)
        compose.onNodeWithText("Mia").assertDoesNotExist()
        assertTrue(compose.onAllNodesWithText("Sign in", substring = true).fetchSemanticsNodes().isNotEmpty())
    }

    @Test fun deleteAfterConfirmingRemovesProfileAndAccount() {
        openYou()
        compose.onNodeWithContentDescription("Menu").performClick()
        settle()
        compose.onNodeWithText("Delete Account").performClick()
        settle()
        compose.onNodeWithText("Delete").performClick()
        // Waits until the profile document is gone, then checks that the deleted account is no
        // longer current.
        waitFor { !doc("users", me).exists() }
        val user = FirebaseAuth.getInstance().currentUser
        assertTrue(user == null || user.uid != me)
        // The same Google account now makes a new user.
        assertNotEquals(me, signInWithGoogle("mia@example.com", "Mia").uid)
    }

    @Test fun wizardRefusesAMissingFieldAndSubmitsACompleteRequestAsPending() {
        openYou()
        compose.onNodeWithText("Verify").performClick()
        settle()
        // Pressing Continue with every field empty must stop on the first step with the legal name
        // error.
        compose.onNodeWithText("Continue").performClick()
        settle()
        compose.onNodeWithText("Full legal name is required.").assertExists()
        field("Full Name (Legal) *").performTextInput("Mia Tesfaye")
        field("Email Address *").performTextInput("mia@example.com")
        field("Phone Number *").performTextInput("911223344")
        compose.onNodeWithText("Continue").performClick()
        settle()
        compose.onNodeWithText("Continue").performClick() // country and city have defaults
        settle()
        field("Document ID / License Number *").performTextInput("ET-12345")
        // Index 0 is tapped both times: once the front image is picked, the first remaining upload
        // slot is the back one.
        compose.onAllNodesWithText("Tap to upload")[0].performClick()
        pickImage("front.png")
        compose.onAllNodesWithText("Tap to upload")[0].performClick()
        pickImage("back.png")
        compose.onNodeWithText("Continue").performClick()
        settle()
        compose.onNodeWithText("Submit Application").performClick()
        // Submitting sets the user's verificationStatus to pending and stores the request under
        // the user's uid, including both uploaded image URLs.
        waitFor { doc("users", me).getString("verificationStatus") == "pending" }
        val request = doc("verification_requests", me)
        assertEquals("Mia Tesfaye", request.getString("name"))
        assertTrue(request.getString("idFrontImageUrl")!!.startsWith("http"))
        assertTrue(request.getString("idBackImageUrl")!!.startsWith("http"))
        compose.onNodeWithText("Under Review").assertExists()
    }

    @Test fun sellerFromTheFeedShowsTheirPage() {
        openSellerFromTheFeed()
        compose.onNodeWithText("Lina").assertExists()
        compose.onNodeWithText("Follow Merchant").assertExists()
        // Back leaves the seller page, so its follow button must disappear.
        compose.onNodeWithContentDescription("Back").performClick()
        settle()
        compose.onNodeWithText("Follow Merchant").assertDoesNotExist()
    }

    @Test fun followingRaisesTheFollowerCountAndUnfollowingLowersIt() {
        openSellerFromTheFeed()
        compose.onNodeWithText("Follow Merchant").performClick()
        settle()
        // Following flips the button to "Following" and raises the follower count to 1, both on
        // screen and in the stored follower and following lists.
        compose.onNodeWithText("Following").assertExists()
        compose.onNodeWithText("1 Followers").assertExists()
        assertEquals(1L, doc("users", "seller1").getLong("followerCount"))
        assertEquals(listOf(me), doc("users", "seller1").get("followers"))
        assertEquals(listOf("seller1"), doc("users", me).get("following"))
        // Tapping the same button unfollows, bringing the count back to 0.
        compose.onNodeWithText("Following").performClick()
        settle()
        compose.onNodeWithText("0 Followers").assertExists()
        assertEquals(0L, doc("users", "seller1").getLong("followerCount"))
    }

    @Test fun ratingUpdatesTheAverageAndShowsInReviews() {
        settle()
        compose.onAllNodesWithText("Family car").onLast().performClick() // the feed page's title opens the detail sheet
        settle()
        compose.onNodeWithText("Rate").performClick()
        settle()
        // Star buttons are the nodes with Button role under a parent that also holds the "Rate
        // this Seller" title. Index 3 is the fourth star, giving a rating of 4.
        val star = hasAnyAncestor(hasAnyChild(hasText("Rate this Seller"))) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        compose.onAllNodes(star)[3].performClick()
        compose.onNode(hasSetTextAction() and hasText("Review")).performTextInput("Quick replies, fair price")
        compose.onNodeWithText("Submit").performClick()
        waitFor { doc("users", "seller1").getLong("totalReviews") == 1L }
        // With no earlier reviews, the stored average is exactly that rating, 4.0.
        assertEquals(4.0, doc("users", "seller1").getDouble("averageRating")!!, 0.0)
        Espresso.pressBack() // closes the detail sheet
        openSellerFromTheFeed()
        // The seller page shows the average and the review count as "4 (1)".
        compose.onNodeWithText("4 (1)").assertExists()
        compose.onAllNodesWithContentDescription("Reviews").onLast().performClick()
        settle()
        compose.onNodeWithText("Quick replies, fair price", substring = true).assertExists()
    }
}
