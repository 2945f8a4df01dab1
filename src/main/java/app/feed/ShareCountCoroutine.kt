/*
 * Adds one to the shares field of this listing's Firestore document and suspends until the write
 * finishes.
 */
package app.feed

import app.feed2.FeedViewModel
import com.talvatro.app.data.Listing
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.tasks.await

class ShareCountCoroutine(
    private val viewModel: FeedViewModel,
    private val listing: Listing,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // FieldValue.increment applies the addition on the server, so shares sent at the same time
        // are all counted. await rethrows a failed update, such as one on a missing document, in
        // the caller's coroutine.
        viewModel.repository.firestore
            .collection("listings")
            .document(listing.id)
            .update("shares", FieldValue.increment(1L))
            .await()
    }
}
