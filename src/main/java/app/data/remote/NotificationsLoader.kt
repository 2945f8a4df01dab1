/*
 * Streams notifications addressed to the current user, newest first; with no user id it emits one
 * empty list and completes without querying.
 */
package app.data.remote

import com.google.firebase.firestore.Query
import com.talvatro.app.data.Notification
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class NotificationsLoader(private val repository: FirestoreRepository) {
    fun load() = callbackFlow<List<Notification>> {
        val myId = repository.currentUserId
        if (myId == null) {
            trySend(emptyList())
            close()
            // callbackFlow must end in awaitClose; since close() already ran, it returns at once
            // with nothing to release.
            awaitClose { }
        } else {
            val reg = repository.firestore.collection("notifications")
                .whereEqualTo("toUser", myId).orderBy("createdAt", Query.Direction.DESCENDING)
                .addSnapshotListener(ResultMapper(this, 1))
            awaitClose { reg.remove() }
        }
    }
}
