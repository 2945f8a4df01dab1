/*
 * Narrows a list of listings in two passes. First it keeps only one category, unless category is
 * "all". Then, for the Following tab only, it keeps listings whose sellerId appears in the
 * profile's following list; any other tab returns the category result unchanged.
 */
package app.feed2

import com.talvatro.app.data.Listing
import com.talvatro.app.data.UserProfile

class FilterListingsAction {
    suspend fun filter(
        listings: List<Listing>,
        category: String,
        tab: FeedTab,
        profile: UserProfile?
    ): List<Listing> {
        var filtered = listings

        if (category != "all") {
            val matching = ArrayList<Listing>()

            for (element in listings) {
                if (element.category == category) {
                    matching.add(element)
                }
            }

            filtered = matching
        }

        return when (tab) {
            FeedTab.Following -> {
                // A null profile gives an empty following list, so the Following tab then returns
                // no listings.
                val following = profile?.following ?: emptyList<String>()

                val followed = ArrayList<Listing>()
                for (item in filtered) {
                    if (following.contains(item.sellerId)) {
                        followed.add(item)
                    }
                }
                followed
            }
            else -> filtered
        }
    }
}
