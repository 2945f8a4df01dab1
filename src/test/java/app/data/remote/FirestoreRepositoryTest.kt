/*
 * Exercises each job of FirestoreRepository against the backends that StandInsRule prepares,
 * calling the repository as the view models do. Most tests seed a seller profile and one listing
 * through sellerAndBuyer, which leaves the buyer as the current user, so repository calls act as
 * the buyer. Tests switch back to the seller with signInWithGoogle to read what landed on the
 * seller's side, such as notifications. Results are read back through the repository's own
 * loaders, or straight from Firestore with await. Toggling actions like likes and follows are
 * called twice to show that the second call undoes the first.
 */
package app.data.remote

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.firebase.auth.FirebaseAuth
import com.talvatro.app.data.Conversation
import com.talvatro.app.StandInsRule
import com.talvatro.app.app
import com.talvatro.app.seedListing
import com.talvatro.app.seedUser
import com.talvatro.app.signInWithGoogle
import com.talvatro.app.startCloudinary
import com.talvatro.app.runIdlingMain
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.net.URL

/** One test a job of the data layer, called as the view models call FirestoreRepository, on the stand-ins. */
@RunWith(AndroidJUnit4::class)
class FirestoreRepositoryTest {
    @get:Rule val standIns = StandInsRule()

    /**
     * Lazy so the repository is only built inside a test body, after the rule's setup has run; a
     * plain initialiser would run when JUnit creates the instance, before any rule applies.
     */
    private val repo by lazy { FirestoreRepository(app) }

    /** Signs in seller and buyer (buyer stays signed in), each with a profile, and seeds one listing of the seller. */
    private fun sellerAndBuyer(): Pair<String, String> {
        // The seller signs in only to get a uid for the seeded profile and listing, and the
        // buyer's later sign-in takes over the session.
        val seller = signInWithGoogle("sam@example.com", "Sam").uid
        seedUser(seller, "sam")
        seedListing("l1", seller, "Blue house", 1_000L)
        val buyer = signInWithGoogle("bea@example.com", "Bea").uid
        seedUser(buyer, "bea")
        return seller to buyer
    }

    /**
     * The fourth argument of seedListing orders the result: 3_000 comes before 1_000, and the
     * 2_000 listing is left out because its status is sold, so the expected ids are new then old.
     */
    @Test fun loadsActiveListingsNewestFirst() = runBlocking {
        seedListing("old", "s", "Old", 1_000L)
        seedListing("new", "s", "New", 3_000L)
        seedListing("sold", "s", "Sold", 2_000L, "status" to "sold")
        assertEquals(listOf("new", "old"), repo.loadListings().map { it.id })
    }

    /**
     * likeListing toggles: the first call raises likes to 1 and adds l1 to the buyer's
     * likedListingIds, and the second brings both back to zero and empty. After both calls exactly
     * one like notice, from the buyer, is expected.
     */
    @Test fun likeThenUnlikeCountsAndNotifiesSellerOnce() = runBlocking {
        val (seller, buyer) = sellerAndBuyer()
        repo.likeListing("l1")
        assertEquals(1, repo.loadListings().single().likes)
        assertEquals(listOf("l1"), repo.loadUserProfile(buyer)!!.likedListingIds)
        repo.likeListing("l1")
        assertEquals(0, repo.loadListings().single().likes)
        assertEquals(emptyList<String>(), repo.loadUserProfile(buyer)!!.likedListingIds)
        // observeNotifications is read while the seller is signed in, and the single notice is
        // checked to be addressed to the seller.
        signInWithGoogle("sam@example.com")
        val notes = repo.observeNotifications().first()
        assertEquals(listOf("like" to buyer), notes.map { it.type to it.fromUser })
        assertEquals(seller, notes.single().toUser)
    }

    @Test fun commentRaisesCommentsCount() = runBlocking {
        sellerAndBuyer()
        // The padded text checks trimming: the stored comment reads back as "Still free?".
        repo.addListingComment("l1", "  Still free?  ")
        assertEquals(1, repo.loadListings().single().commentsCount)
        // CommentsLoader is invoked with the callbackFlow's producer scope and sends comment lists
        // into it; first() stops the flow after the first list, and single() requires exactly one
        // comment.
        val comment = callbackFlow { CommentsLoader(repo, "l1")(this) }.first().single()
        assertEquals("bea" to "Still free?", comment.username to comment.text)
    }

    @Test fun followThenUnfollowCounts() = runBlocking {
        val (seller, buyer) = sellerAndBuyer()
        // followUser toggles like likeListing, moving the seller's followerCount and the buyer's
        // followingCount together, first up to 1 and then back to 0.
        repo.followUser(seller)
        assertTrue(repo.isFollowing(seller))
        assertEquals(1, repo.loadUserProfile(seller)!!.followerCount)
        assertEquals(1, repo.loadUserProfile(buyer)!!.followingCount)
        repo.followUser(seller)
        assertFalse(repo.isFollowing(seller))
        assertEquals(0, repo.loadUserProfile(seller)!!.followerCount)
        assertEquals(0, repo.loadUserProfile(buyer)!!.followingCount)
        signInWithGoogle("sam@example.com")
        assertEquals(listOf("follow" to buyer), repo.observeNotifications().first().map { it.type to it.fromUser })
    }

    @Test fun reviewUpdatesSellersAverageRating() = runBlocking {
        val (seller, _) = sellerAndBuyer()
        // Writes a prior state of one review averaging 4.0 straight to Firestore. The new rating 2
        // then gives (4.0 × 1 + 2) / 2 = 3.0 over 2 reviews, which is what the next assertions
        // expect.
        repo.getFirestore().collection("users").document(seller).update(mapOf("averageRating" to 4.0, "totalReviews" to 1L)).await()
        repo.addReview(seller, "l1", 2f, "ok")
        val profile = repo.loadUserProfile(seller)!!
        assertEquals(3f, profile.averageRating, 0.001f)
        assertEquals(2, profile.totalReviews)
        // The review carries the author's seeded username "bea" rather than the uid.
        val review = ReviewsLoader(repo, seller).load().first().single()
        assertEquals(listOf<Any>("bea", 2f, "ok"), listOf(review.authorUsername, review.rating, review.comment))
    }

    @Test fun conversationMessagesRaiseReceiversUnread() = runBlocking {
        val (seller, buyer) = sellerAndBuyer()
        // Calling again with the same listing, buyer and seller must return the same id, not open
        // a second conversation.
        val id = repo.getOrCreateConversation("l1", buyer, seller, "Blue house", "")
        assertEquals(id, repo.getOrCreateConversation("l1", buyer, seller, "Blue house", ""))
        // Two messages go to the seller and one to the buyer, so the expected unread counts are 2
        // for the seller and 1 for the buyer.
        repo.sendMessage(id, buyer, seller, "Hello")
        repo.sendMessage(id, seller, buyer, "Hi")
        repo.sendMessage(id, buyer, seller, "Visit?")
        // The lambda re-reads the seller's conversation list each time it is called, so every
        // check sees fresh counts; single() requires exactly one conversation.
        val inbox: suspend () -> Conversation = { callbackFlow { ConversationsLoader(repo, seller)(this) }.first().single() }
        assertEquals(listOf(2, 1), inbox().let { listOf(it.sellerUnreadCount, it.buyerUnreadCount) })
        assertEquals("Visit?", inbox().lastMessage)
        // Only messages received by the seller become read; the one the buyer received stays
        // unread, which the set of receiver and read-flag pairs below shows.
        repo.markConversationRead(id, seller)
        assertEquals(0, inbox().sellerUnreadCount)
        assertEquals(setOf(seller to true, buyer to false), MessagesLoader(repo, id).load().first().map { it.receiverId to it.isRead }.toSet())
    }

    @Test fun markSoldOnlyBySeller() = runBlocking {
        val (seller, _) = sellerAndBuyer()
        // The buyer is still signed in, so this call must leave the listing active.
        repo.markListingAsSold("l1")
        assertEquals("active", repo.loadListings().single().status)
        signInWithGoogle("sam@example.com")
        // Once the seller is signed in, the same call stores status sold and raises totalSales to
        // 1. The listing then drops out of loadListings, which returns only active listings.
        repo.markListingAsSold("l1")
        val doc = repo.getFirestore().collection("listings").document("l1").get().await()
        assertEquals("sold", doc.getString("status"))
        assertEquals(1, repo.loadUserProfile(seller)!!.totalSales)
        assertTrue(repo.loadListings().isEmpty())
    }

    @Test fun uploadedBytesAreServedAtReturnedUrl() {
        // The local upload server must be running before uploadBytes; the returned URL is then
        // fetched with java.net.URL and must yield exactly the uploaded bytes.
        startCloudinary()
        val bytes = "a small thumbnail".toByteArray()
        val url = runIdlingMain { repo.uploadBytes(bytes, "thumbnails") }
        assertArrayEquals(bytes, URL(url!!).readBytes())
    }

    @Test fun syncCreatesSignedInUsersProfile() = runBlocking {
        val user = signInWithGoogle("ana@example.com", "Ana Bell")
        // The display name "Ana Bell" becomes the username "anabell", the role is member, and the
        // email comes from the signed-in account.
        repo.syncUserProfile(user)
        val profile = repo.loadUserProfile(user.uid)!!
        assertEquals("anabell" to "member", profile.username to profile.role)
        assertEquals("ana@example.com", profile.email)
    }

    @Test fun guestProfileIsDeleted() = runBlocking {
        // An anonymous sign-in stands for a guest; once its profile has been created and then
        // deleted, loadUserProfile returns null for that uid.
        val guest = FirebaseAuth.getInstance().signInAnonymously().await().user!!
        repo.createGuestProfile(guest)
        repo.deleteGuestProfile(guest.uid)
        assertNull(repo.loadUserProfile(guest.uid))
    }
}
