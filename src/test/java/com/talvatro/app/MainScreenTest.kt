/*
 * Drives MainActivity under Robolectric and Compose to check several things: the start on Home,
 * the sign-in sheet a guest gets, a cancelled Google sign-in, linking the anonymous user to
 * Google, the pending-verification notice on Create, and back closing it. StandInsRule seeds two
 * listings for every test. Keyed on the test method's name, it also creates an anonymous guest or
 * a Google user with a pending profile before the activity rule launches the app. Each test
 * settles the UI by advancing the clock by hand, finds bottom-bar tabs by label and selectability,
 * and checks text through the semantics tree.
 */
package com.talvatro.app

import android.app.Activity
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start, the guest and Google sign-in, the bottom bar, the overlays and back, all through MainActivity. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class MainScreenTest {
    /**
     * Order -1 makes this rule run before StandInsRule, so the seed block can read test.methodName
     * to choose what to set up.
     */
    @get:Rule(order = -1) val test = TestName()
    /**
     * Set only when the method name contains "Anonymous"; the linking test compares the final
     * user's uid with it to show the account was upgraded and not replaced.
     */
    private var guestUid: String? = null

    /** Home's listings for all; what a test names before the app starts: a guest's anonymous user, a pending profile. */
    @get:Rule(order = 0) val standIns = StandInsRule {
        seedUser("seller1", "homes_by_lina", "displayName" to "Lina")
        seedListing("l1", "seller1", "Sunny 3-room house with garden", 2_000L)
        seedListing("l2", "seller1", "Family car, low mileage", 1_000L, "category" to "car")
        // Runs before the activity exists, so the app starts with this anonymous user already
        // current.
        if ("Anonymous" in test.methodName) guestUid = FirebaseAuth.getInstance().signInAnonymously().result.user!!.uid
        // Matches createWithAPendingProfileShowsTheReviewNotice and backWithAnOverlayOpenClosesIt
        // (its name contains "back"); both need a signed-in user whose profile is pending.
        if ("Pending" in test.methodName || "back" in test.methodName) {
            val user = signInWithGoogle("amina@example.com", "Amina")
            seedUser(user.uid, "amina", "verificationStatus" to "pending")
        }
    }
    /**
     * Order 1 launches MainActivity only after StandInsRule has reset Firestore, signed out and
     * seeded, so the first screen reads the seeded data.
     */
    @get:Rule(order = 1) val compose = mainActivityRule()
    private val activity get() = compose.activity

    private fun start() = settle()

    /**
     * Uses the settle defaults: three rounds of 1,000 ms, each moved in 100 ms frames with the
     * main looper idled between, so the looping feed cannot keep the UI from settling.
     */
    private fun settle() = compose.settle()

    private fun tab(label: String): SemanticsNodeInteraction =
        // The selected tab's icon gives its description to the label; the bottom bar comes after the tabs' own tab rows.
        compose.onAllNodes((hasContentDescription(label) or hasText(label)) and isSelectable()).onLast()

    /**
     * Settles after the click, so the next assertion sees the tab or the sheet the tap opened.
     */
    private fun tap(label: String) {
        tab(label).performClick()
        settle()
    }

    /**
     * Counts matches instead of asserting, so several nodes with the same text do not fail the
     * check and an absent text gives false.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test fun startsOnHomeWithTheSeededListings() {
        start()
        tab("Home").assertIsSelected()
        listOf("Search", "Create", "Messages", "You").forEach { tab(it).assertIsNotSelected() }
        assertTrue(shows("Sunny 3-room house with garden"))
        assertTrue(shows("Family car, low mileage"))
    }

    /**
     * No name trigger matches here, so nobody is signed in and Messages opens the sign-in sheet
     * instead of switching tabs.
     */
    @Test fun guestTappingMessagesGetsTheSignInSheetAndStaysOnHome() {
        settle()
        tap("Messages")
        assertTrue(shows("Continue with Google"))
        tab("Home").assertIsSelected()
        tab("Messages").assertIsNotSelected()
    }

    @Test fun cancelledGoogleSignInShowsItsErrorInTheSheetUntilTheNextTry() {
        settle()
        tap("You")
        compose.onNodeWithText("Continue with Google").performClick()
        settle()
        // The sheet's button starts the account picker for a result; answering it with
        // RESULT_CANCELED and no data is how the cancellation reaches the app.
        val started = shadowOf(activity).nextStartedActivityForResult!!
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertTrue(shows("Google Sign-In cancelled"))
        // A new attempt must clear the earlier error, seen as the message vanishing.
        compose.onNodeWithText("Continue with Google").performClick()
        settle()
        assertFalse(shows("Google Sign-In cancelled"))
        // A cancelled attempt leaves no Firebase user at all.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test fun signingInWithGoogleLinksTheAnonymousUserThenMessagesOpens() {
        start()
        tap("Messages")
        compose.onNodeWithText("Continue with Google").performClick()
        settle()
        // Returns a picker result for this account to the launcher the button started, then idles
        // the main looper so the app handles it.
        answerGoogleSignIn(activity, "amina@example.com", "Amina")
        settle()
        val user = FirebaseAuth.getInstance().currentUser!!
        // The uid equals the anonymous one from the seed block and isAnonymous is false, so the
        // Google credential was linked to the existing account.
        assertEquals(guestUid, user.uid)
        assertFalse(user.isAnonymous)
        assertFalse(shows("Continue with Google"))
        // Tapping Messages again checks that the now signed-in user reaches the tab without the
        // sheet.
        tap("Messages")
        tab("Messages").assertIsSelected()
        assertFalse(shows("Continue with Google"))
    }

    /**
     * The pending profile from the seed block makes Create show the review notice as an overlay
     * while Home stays selected.
     */
    @Test fun createWithAPendingProfileShowsTheReviewNotice() {
        start()
        tap("Create")
        assertTrue(shows("Verification Under Review"))
        tab("Home").assertIsSelected()
    }

    @Test fun backWithAnOverlayOpenClosesIt() {
        start()
        tap("Create")
        assertTrue(shows("Verification Under Review"))
        // Back goes through the activity's OnBackPressedDispatcher; the overlay must consume it,
        // so the notice closes and the activity does not finish.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertFalse(shows("Verification Under Review"))
        assertFalse(activity.isFinishing)
    }
}
