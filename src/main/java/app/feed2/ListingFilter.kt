/*
 * Derives listing lists from a possibly-null profile's liked and uploaded id lists: one copies
 * every listing with isLiked set, while the other two keep only the matching listings.
 */
package app.feed2

import com.talvatro.app.data.Listing
import com.talvatro.app.data.UserProfile

fun List<Listing>.withLikedState(profile: UserProfile?): List<Listing> {
    // A null profile gives an empty id list, so every listing comes out unliked.
    val likedIds = profile?.likedListingIds ?: emptyList()
    return map { listing ->
        listing.copy(isLiked = likedIds.contains(listing.id))
    }
}

fun List<Listing>.likedBy(profile: UserProfile?): List<Listing> {
    val likedIds = profile?.likedListingIds ?: emptyList()
    return filter { listing ->
        likedIds.contains(listing.id)
    }
}

fun List<Listing>.uploadedBy(profile: UserProfile?): List<Listing> {
    val uploadedIds = profile?.uploadedListingIds ?: emptyList()
    return filter { listing ->
        uploadedIds.contains(listing.id)
    }
}

fun <T> List<T>.pairedWith(query: String): Pair<List<T>, String> = Pair(this, query)
