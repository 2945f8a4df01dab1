/*
 * Converts Firestore listing documents into Listing objects field by field, using a default for
 * each missing or mistyped value; ListingsLoader registers it as the snapshot listener behind its
 * flow.
 */
package app.data.remote

import com.google.firebase.Timestamp
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.talvatro.app.data.Listing
import kotlinx.coroutines.channels.ProducerScope

/**
 * Maps each snapshot of the listings query to a list of [Listing]s and sends it into the flow.
 * Documents without a video URL are skipped; on error an empty list is sent and the flow is closed.
 */
internal class SnapshotCallback(private val channel: ProducerScope<List<Listing>>) : EventListener<QuerySnapshot> {
    override fun onEvent(value: QuerySnapshot?, error: FirebaseFirestoreException?) {
        // On error, collectors receive an empty list first, and then the flow terminates with the
        // Firestore exception.
        if (error != null) {
            channel.trySend(emptyList<Listing>())
            channel.close(error)
        } else {
            // A null snapshot yields an empty list; documents with no data or a non-string
            // videoUrl are dropped by mapNotNull.
            val listings = value?.documents?.mapNotNull { doc ->
                val data = doc.data ?: return@mapNotNull null
                Listing(
                    id = doc.id,
                    videoUrl = data["videoUrl"] as? String ?: return@mapNotNull null,
                    thumbnailUrl = data["thumbnailUrl"] as? String ?: "",
                    title = data["title"] as? String ?: "",
                    description = data["description"] as? String ?: "",
                    price = data["price"] as? String ?: "",
                    location = data["location"] as? String ?: "",
                    category = data["category"] as? String ?: "house",
                    listingType = data["listingType"] as? String ?: "sale",
                    attributes = (data["attributes"] as? Map<*, *>)?.mapKeys { it.key.toString() }
                        ?.mapValues { it.value?.toString() ?: "" } ?: emptyMap(),
                    sellerId = data["sellerId"] as? String ?: "",
                    sellerPhone = data["sellerPhone"] as? String ?: "",
                    likes = (data["likesCount"] as? Long ?: data["likes"] as? Long)?.toInt() ?: 0,
                    commentsCount = (data["commentsCount"] as? Long ?: data["commentCount"] as? Long)?.toInt() ?: 0,
                    isLiked = false,
                    createdAt = when (val ca = data["createdAt"]) {
                        is Timestamp -> ca.toDate().time
                        is Long -> ca
                        is Number -> ca.toLong()
                        else -> System.currentTimeMillis()
                    },
                    status = data["status"] as? String ?: "active",
                    views = (data["views"] as? Long)?.toInt() ?: 0,
                    shares = (data["shares"] as? Long)?.toInt() ?: 0,
                )
            } ?: emptyList()
            // trySend does not suspend, which suits a listener callback; its returned result is
            // not checked.
            channel.trySend(listings)
        }
    }
}
