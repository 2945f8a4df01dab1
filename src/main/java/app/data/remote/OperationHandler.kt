/*
 * Holds two Firestore transaction bodies and one media event callback that share the same untyped
 * fields. kind picks the transaction branch: 0 adds a comment to a post, and any other value marks
 * a post sold and credits a sales total. The meaning of target, payload and extra changes with the
 * branch and with accept, and each use casts them, so a wrong type fails at run time with a
 * ClassCastException. accept treats the same fields as an event dispatcher, a media period id and
 * load data.
 */
package app.data.remote

import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.common.util.Consumer
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Transaction

// kind selects which of the bundled operations an instance performs
class OperationHandler(
    private val target: Any?,
    private val payload: Any?,
    private val extra: Any?,
    private val kind: Int) : Transaction.Function<Any?>, Consumer<Any> {

    /**
     * Swaps the order of the last two arguments into the primary constructor and fixes kind at 1,
     * which selects the sale branch.
     */
    constructor(target: DocumentReference?, extra: String?, payload: DocumentReference?) : this(target, payload, extra, 1)

    override fun apply(transaction: Transaction): Any? {
        when (kind) {
            0 -> {
                val postRef = target as DocumentReference
                val postSnap =
                    transaction.get(postRef)
                val sellerId = postSnap.getString("sellerId")
                val postTitle = postSnap.getString("title") ?: ""
                val prev = postSnap.getLong("commentsCount")
                // Prefers commentsCount, then commentCount, then 0. Example: only commentCount is
                // 4, so 5 is written to both fields and they end up equal.
                val prevN = prev ?: postSnap.getLong("commentCount") ?: 0L
                val newCommentsCount = prevN + 1
                transaction.update(postRef, "commentsCount", newCommentsCount)
                transaction.update(postRef, "commentCount", newCommentsCount)
                // payload is the new comment's reference and extra is its data; extra must be
                // non-null or the transaction throws.
                transaction.set(payload as DocumentReference, extra!!)
                // Gives the caller the post's seller id, which may be null, and its title, which
                // is empty when missing.
                return Pair(sellerId, postTitle)
            }
            else -> {
                val postRef = target as DocumentReference
                val snapshot = transaction.get(postRef)
                val currentSellerId = snapshot.getString("sellerId")
                // Writes happen only when extra equals the stored sellerId; otherwise nothing
                // changes and Unit is still returned.
                if (currentSellerId == extra as String?) {
                    transaction.update(postRef, "status", "SOLD".lowercase())
                    // A server-side increment, so the seller document's current value is never
                    // read here.
                    transaction.update(payload as DocumentReference, "totalSales", FieldValue.increment(1L))
                }
                return Unit
            }
        }
    }
    override fun accept(value: Any) {
        val listener = value as MediaSourceEventListener?
        val eventDispatcher = target as MediaSourceEventListener.EventDispatcher
        val mediaPeriodId = payload as MediaSource.MediaPeriodId
        val loadData = extra as MediaLoadData
        // The window index comes from the dispatcher, and the period id and load data come from
        // the fields.
        listener!!.onUpstreamDiscarded(eventDispatcher.windowIndex, mediaPeriodId, loadData)
    }
}
