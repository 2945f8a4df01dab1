package app.data.remote

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Transaction

/**
 * Each interface method reads the four untyped fields by casting them to the types it expects, so
 * an instance works only for the methods that match how its fields were filled.
 */
class ListingLikeHelper : Transaction.Function<Any> {
    val source: Any?
    val key: Any?
    val guard: Any?
    val sink: Any?

    constructor(source: Any?, guard: Any?, sink: Any?, key: Any?) {
        this.source = source
        this.guard = guard
        this.sink = sink
        this.key = key
    }

    // Toggles the like: removes it when the like document exists, otherwise records it
    override fun apply(transaction: Transaction): Any {
        val likeRef = source as DocumentReference
        // Both documents are read before any write, because Firestore transactions require all
        // reads to come before writes.
        val likeSnapshot = transaction.get(likeRef)
        val listingRef = guard as DocumentReference
        val listingSnapshot = transaction.get(listingRef)
        // The count is taken from "likesCount", then from "likes", and is 0 if neither field
        // exists.
        val likeCount: Long = listingSnapshot.getLong("likesCount") ?: listingSnapshot.getLong("likes") ?: 0L
        val liked = likeSnapshot.exists()
        val userRef = sink as DocumentReference
        val listingId = key as String
        if (liked) {
            // Deletes the like document within the transaction
            transaction.delete(likeRef)
            // For example, a stored count of 5 becomes 4. The same value is written to both field
            // names so the two stay equal.
            val newCount = likeCount - 1L
            transaction.update(listingRef, "likesCount", newCount)
            transaction.update(listingRef, "likes", newCount)
            transaction.update(userRef, "likedListingIds", FieldValue.arrayRemove(listingId))
        } else {
            val timestamp = FieldValue.serverTimestamp()
            transaction.set(likeRef, mapOf("timestamp" to timestamp))
            // For example, 5 becomes 6, and both count fields get the same value.
            val newCount = likeCount + 1L
            transaction.update(listingRef, "likesCount", newCount)
            transaction.update(listingRef, "likes", newCount)
            transaction.update(userRef, "likedListingIds", FieldValue.arrayUnion(listingId))
        }
        return transaction
    }
}
