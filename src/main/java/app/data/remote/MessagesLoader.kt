/*
 * Streams a conversation's messages subcollection oldest first, passing snapshots to
 * ChatListMapper and removing the listener once the collector stops.
 */
package app.data.remote

import com.google.firebase.firestore.Query
import com.talvatro.app.data.Message
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

class MessagesLoader(private val repository: FirestoreRepository, private val conversationId: String) {
    fun load() = callbackFlow<List<Message>> {
        // The path embeds conversationId, so an id containing a slash changes the path's segment
        // count.
        val registration = repository.firestore
            .collection("conversations/$conversationId/messages")
            .orderBy("createdAt", Query.Direction.ASCENDING)
            .addSnapshotListener(ChatListMapper(this, conversationId, 1))
        awaitClose { registration.remove() }
    }
}
