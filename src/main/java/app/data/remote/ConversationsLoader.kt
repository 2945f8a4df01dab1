/*
 * Streams every document in the conversations collection, newest message first, and relies on
 * ChatListMapper to keep only those involving userId.
 */
package app.data.remote

import com.google.firebase.firestore.Query
import com.talvatro.app.data.Conversation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ConversationsLoader(
    private val repository: FirestoreRepository,
    private val userId: String
) {
    suspend operator fun invoke(target: ProducerScope<List<Conversation>>) {
        // The registration becomes a lambda so that awaitClose removes the listener once the
        // channel closes or is cancelled.
        repository.getFirestore().collection("conversations")
            .orderBy("lastMessageAt", Query.Direction.DESCENDING)
            .addSnapshotListener(ChatListMapper(target, userId, 0))
            .let { registration -> { registration.remove() } }
            .let { target.awaitClose(it) }
    }
}
