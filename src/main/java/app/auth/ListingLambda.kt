package app.auth

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.State
import app.player.FeedListingItem
import com.talvatro.app.data.Listing

/**
 * Shared one-argument lambda; [kind] selects the behaviour:
 * 0 filters quantity input, 1 maps a list index to its key, else fills a lazy column.
 */
internal class ListingLambda(private val captured: Any, private val kind: Int) : (Any?) -> Any? {
    /**
     * The casts follow kind. An argument of the wrong type throws ClassCastException.
     */
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val input = argument as String
                // Accept only digit strings of at most six characters.
                if (input.all(Char::isDigit) && input.length <= 6) {
                    (captured as (String) -> Unit).invoke(input)
                }
                Unit
            }
            1 -> {
                val index = argument as Int
                (captured as State<List<Listing>>).value.getOrNull(index)?.id ?: index
            }
            else -> {
                val scope = argument as LazyListScope
                val entries = captured as List<Listing>
                // Items are keyed by listing id. Compose throws if two listings share an id.
                scope.items(entries, key = { it.id }) { listing ->
                    FeedListingItem(listing)
                }
                Unit
            }
        }
    }
}
