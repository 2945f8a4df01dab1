package app.data.remote

import com.talvatro.app.data.Review

class ReviewUpdate(
    private val sellerRef: k5.g_2,
    private val rating: Float,
    private val database: FirestoreRepository,
    private val reviewId: String,
    private val review: Review) : k5.G_2 {
    override fun b(transaction: n3.c_2): Any? {
        val snapshot = transaction.j(sellerRef)
        // Missing fields read as zero, so the first review's average is just its rating.
        val currentTotal = snapshot.g("totalReviews")?.toInt() ?: 0
        val currentAvg = snapshot.i(Number::class.java, "averageRating")?.toDouble() ?: 0.0
        val newTotal = currentTotal + 1
        // Running mean, e.g. 4 reviews averaging 4.0 plus a rating of 5 gives (16 + 5) / 5 = 4.2.
        val newAvg = ((currentAvg * currentTotal) + rating) / newTotal
        transaction.s(sellerRef, "totalReviews", newTotal)
        transaction.s(sellerRef, "averageRating", newAvg)
        val reviewRef = database.getFirestore().a("reviews").h(reviewId)
        transaction.r(reviewRef, review)
        return transaction
    }
}
