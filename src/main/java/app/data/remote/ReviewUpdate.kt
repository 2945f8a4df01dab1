/*
 * Adds a review and updates the seller's running average in one Firestore transaction. The seller
 * document is read first and then the new total, the average and the review document are written
 * together. The average is rebuilt from the old mean times the old count. Example: an average of
 * 4.0 over 3 reviews plus a rating of 2 gives (12 + 2) / 4 = 3.5.
 */
package app.data.remote

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.Transaction
import com.talvatro.app.data.Review

class ReviewUpdate(
    private val sellerRef: DocumentReference,
    private val rating: Float,
    private val repository: FirestoreRepository,
    private val reviewId: String,
    private val review: Review) : Transaction.Function<Any?> {
    override fun apply(transaction: Transaction): Any? {
        val snapshot = transaction.get(sellerRef)
        // A missing total counts as 0, so the first review's average equals its rating.
        val currentTotal = snapshot.getLong("totalReviews")?.toInt() ?: 0
        val currentAvg = (snapshot.get("averageRating") as Number?)?.toDouble() ?: 0.0
        val newTotal = currentTotal + 1
        val newAvg = ((currentAvg * currentTotal) + rating) / newTotal
        transaction.update(sellerRef, "totalReviews", newTotal)
        transaction.update(sellerRef, "averageRating", newAvg)
        val reviewRef = repository.getFirestore().collection("reviews").document(reviewId)
        // The review id comes from the caller, so reusing an id replaces that review while the
        // count still rises.
        transaction.set(reviewRef, review)
        return transaction
    }
}
