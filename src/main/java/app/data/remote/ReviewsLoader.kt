/*
 * Streams reviews about one user, newest first, feeding snapshots to ResultMapper; a blank target
 * id short-circuits to a single empty list.
 */
package app.data.remote

import com.google.firebase.firestore.Query
import com.talvatro.app.data.Review
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class ReviewsLoader(private val repository: FirestoreRepository, private val targetUserId: String) {
    fun load() = callbackFlow<List<Review>> {
        // Ids made only of whitespace also count as blank, so they never reach the query either.
        if (targetUserId.isBlank()) {
            trySend(emptyList())
            close()
            awaitClose { }
        } else {
            val registration = repository.firestore.collection("reviews")
                .whereEqualTo("targetUserId", targetUserId).orderBy("createdAt", Query.Direction.DESCENDING)
                .addSnapshotListener(ResultMapper(this, 2))
            awaitClose { registration.remove() }
        }
    }
}
