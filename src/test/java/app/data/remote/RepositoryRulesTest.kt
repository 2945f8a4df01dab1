/*
 * Checks the edge rules that FirestoreRepository enforces: review ratings are clamped, a linked
 * anonymous account becomes a member, and actions aimed at oneself or with blank text are refused.
 * Each test signs users in through the shared helpers and calls the repository as the current
 * user. It then reads the stored result back, sometimes straight from Firestore.
 */
package app.data.remote

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.talvatro.app.StandInsRule
import com.talvatro.app.app
import com.talvatro.app.googleAccount
import com.talvatro.app.seedListing
import com.talvatro.app.seedUser
import com.talvatro.app.signInWithGoogle
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The rules the repository's jobs rest on. */
@RunWith(AndroidJUnit4::class)
class RepositoryRulesTest {
    @get:Rule val standIns = StandInsRule()

    private val repo by lazy { FirestoreRepository(app) }

    /** A review keeps its rating within 1..5, and the seller's average counts that same rating. */
    @Test fun reviewRatingIsClampedAlsoInAverage() = runBlocking {
        // The seller signs in only to get a uid; the reviewer signs in next and stays the current
        // user for addReview.
        val seller = signInWithGoogle("sam@example.com").uid
        seedUser(seller, "sam")
        signInWithGoogle("bea@example.com")
        // 9 is outside 1..5, so it is stored as 5; with no earlier reviews the seller's average is
        // that same 5.
        repo.addReview(seller, "l1", 9f, "great")
        // Reads the reviews collection directly; single() also shows that only one review document
        // was written.
        val review = repo.getFirestore().collection("reviews").get().await().documents.single()
        assertEquals(5.0, review.getDouble("rating")!!, 0.001)
        assertEquals(5f, repo.loadUserProfile(seller)!!.averageRating, 0.001f)
    }

    /** A guest who links a Google account keeps the uid and becomes a member named after the account. */
    @Test fun syncTurnsLinkedGuestIntoMember() = runBlocking {
        val guest = FirebaseAuth.getInstance().signInAnonymously().await().user!!
        repo.createGuestProfile(guest)
        // The account's idToken becomes a Google credential linked onto the anonymous user, so the
        // uid stays the guest's.
        val account = GoogleSignIn.getSignedInAccountFromIntent(googleAccount("ana@example.com", "Ana Bell")).await()
        val user = guest.linkWithCredential(GoogleAuthProvider.getCredential(account.idToken, null)).await().user!!
        repo.syncUserProfile(user)
        // Loading by the guest's uid shows that the existing profile was turned into a member's
        // rather than a new one being made.
        val profile = repo.loadUserProfile(guest.uid)!!
        assertEquals(listOf("member", "anabell", "ana@example.com"), listOf(profile.role, profile.username, profile.email))
    }

    /** Following or reviewing oneself, liking one's own listing and blank comments raise no count or notice. */
    @Test fun ownAndBlankActionsChangeNothing() = runBlocking {
        // The seller stays signed in, so every call below acts on the seller's own profile and
        // listing.
        val seller = signInWithGoogle("sam@example.com").uid
        seedUser(seller, "sam")
        seedListing("l1", seller, "Blue house", 1_000L)
        repo.followUser(seller)
        repo.addReview(seller, "l1", 5f, "mine")
        // A comment of spaces only counts as blank once trimmed.
        repo.addListingComment("l1", "   ")
        repo.likeListing("l1")
        val profile = repo.loadUserProfile(seller)!!
        assertEquals(listOf(0, 0, 0), listOf(profile.followerCount, profile.followingCount, profile.totalReviews))
        assertEquals(0, repo.loadListings().single().commentsCount)
        // No action here may leave a notice for the seller.
        assertTrue(repo.observeNotifications().first().isEmpty())
    }
}
