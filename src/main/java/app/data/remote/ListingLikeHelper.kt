package app.data.remote

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Transaction

/**
 * apply reads the four untyped fields by casting them to the types it expects, so an instance
 * works only when its fields were filled with those types.
 */
class ListingLikeHelper : Transaction.Function<Any> {
    val likeDocument: Any?
    val listingId: Any?
    val listingDocument: Any?
    val userDocument: Any?

    constructor(likeDocument: Any?, listingDocument: Any?, userDocument: Any?, listingId: Any?) {
        this.likeDocument = likeDocument
        this.listingDocument = listingDocument
        this.userDocument = userDocument
        this.listingId = listingId
    }

    // Toggles the like: removes it when the like document exists, otherwise records it
    override fun apply(transaction: Transaction): Any {
        val likeRef = likeDocument as DocumentReference
        // Both documents are read before any write, because Firestore transactions require all
        // reads to come before writes.
        val likeSnapshot = transaction.get(likeRef)
        val listingRef = listingDocument as DocumentReference
        val listingSnapshot = transaction.get(listingRef)
        // The count is taken from "likesCount", then from "likes", and is 0 if neither field
        // exists.
        val likeCount: Long = listingSnapshot.getLong("likesCount") ?: listingSnapshot.getLong("likes") ?: 0L
        val liked = likeSnapshot.exists()
        val userRef = userDocument as DocumentReference
        val likedListingId = listingId as String
        if (liked) {
            // Deletes the like document within the transaction
            transaction.delete(likeRef)
            // For example, a stored count of 5 becomes 4. The same value is written to both field
            // names so the two stay equal.
            val newCount = likeCount - 1L
            transaction.update(listingRef, "likesCount", newCount)
            transaction.update(listingRef, "likes", newCount)
            transaction.update(userRef, "likedListingIds", FieldValue.arrayRemove(likedListingId))
        } else {
            val timestamp = FieldValue.serverTimestamp()
            transaction.set(likeRef, mapOf("timestamp" to timestamp))
            // For example, 5 becomes 6, and both count fields get the same value.
            val newCount = likeCount + 1L
            transaction.update(listingRef, "likesCount", newCount)
            transaction.update(listingRef, "likes", newCount)
            transaction.update(userRef, "likedListingIds", FieldValue.arrayUnion(likedListingId))
        }
        return transaction
    }
}
