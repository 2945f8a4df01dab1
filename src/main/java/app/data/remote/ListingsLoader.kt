/*
 * Wraps the listings query in a callbackFlow, where SnapshotCallback turns each snapshot into a
 * list and emits it.
 */
package app.data.remote

import com.google.firebase.firestore.Query
import com.talvatro.app.data.Listing
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/** Streams the active listings, newest first. */
class ListingsLoader(private val repository: FirestoreRepository) {
    fun load() = callbackFlow<List<Listing>> {
        val fs = repository.firestore
        // Lowercasing gives "active", the same value SnapshotCallback uses as its status default.
        val activeStatus = "ACTIVE".lowercase()
        val registration = fs.collection("listings")
            .whereEqualTo("status", activeStatus)
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .addSnapshotListener(SnapshotCallback(this))
        awaitClose { registration.remove() }
    }
}
