/*
 * Streams a listing's comments, oldest first, into a producer channel until the collector stops.
 */
package app.data.remote

import com.google.firebase.firestore.Query
import com.talvatro.app.data.Comment
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class CommentsLoader(
    private val repository: FirestoreRepository,
    private val listingId: String
) {
    suspend operator fun invoke(target: ProducerScope<List<Comment>>) {
        // A blank listing id emits one empty list and closes the channel. awaitClose then returns
        // at once because the channel is already closed.
        if (listingId.isBlank()) {
            target.trySend(emptyList<Comment>())
            target.close(null)
            target.awaitClose { }
            return
        }
        repository.getFirestore().collection("listings/$listingId/comments")
            .orderBy("createdAt", Query.Direction.ASCENDING)
            .addSnapshotListener(ResultMapper(target, 0))
            .let { registration -> { registration.remove() } }
            .let { target.awaitClose(it) }
    }
}
