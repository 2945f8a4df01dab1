/*
 * Exposes one conversation document as a flow backed by a Firestore snapshot listener that reports
 * through ResultMapper.
 */
package app.data.remote

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/** Listens to one conversation document. */
class ConversationLoader(private val repository: FirestoreRepository, private val conversationId: String) {
    fun load() = callbackFlow<String?> {
        val ref = repository.firestore.collection("conversations").document(conversationId)
        val registration = ref.addSnapshotListener(ResultMapper(this, 3))
        // Suspends until the collector cancels, then detaches the listener so it stops delivering
        // updates.
        awaitClose { registration.remove() }
    }
}
