/*
 * Implements a single untyped callback whose kind field chooses one of four bodies. The bodies
 * load a video thumbnail for a picked Uri, fill a lazy grid with listings, fill a lazy list with
 * category chips, or fill a lazy list with conversations. The four constructor slots are typed
 * Any? and cast inside invoke according to kind. A caller must therefore put in each slot the type
 * that kind expects, or the cast throws ClassCastException.
 */
package app.listing

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.feed2.FeedViewModel
import app.filter.CategoryChipItem
import app.filter.ExploreTheme
import app.filter.FilteredGridContent
import app.filter.ListingTypeItem
import app.chat.ui.ConversationItemContent
import app.chat.ui.InboxColors
import com.talvatro.app.data.Conversation
import com.talvatro.app.data.Listing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One callback class for several call sites; kind picks which body runs.
class ListingLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A null Uri returns early without launching anything; a non-null value of another
                // type throws.
                val uri = arg as Uri? ?: return
                val scope = first as CoroutineScope
                val context = second as Context
                @Suppress("UNCHECKED_CAST")
                val videoFrame = third as MutableState<Bitmap?>
                @Suppress("UNCHECKED_CAST")
                val videoLoading = fourth as MutableState<Boolean>
                // The thumbnail job runs in the given scope and receives the two state holders
                // from the third and fourth slots.
                scope.launch { ListingVideoHelpers.thumbnailLoadJob(uri, context, videoFrame, videoLoading) }
            }
            1 -> {
                val scope = arg as LazyGridScope
                val data = first as List<Listing>
                // Keying each item by listing id keeps its state tied to that listing when the
                // list is reordered.
                scope.items(
                    count = data.size,
                    key = { index -> data[index].id },
                    itemContent = { index -> FilteredGridContent(data, second as ExploreTheme, third as FeedViewModel, fourth as (Listing) -> Unit, index) },
                )
            }
            2 -> {
                val scope = arg as LazyListScope
                // The chip list is fixed at three entries, and the first slot holds the selected
                // key that is compared against these ids.
                val categories = listOf(
                    ListingTypeItem("all", "🏠 All"),
                    ListingTypeItem("sale", "💰 For Sale"),
                    ListingTypeItem("rent", "📋 For Rent"),
                )
                scope.items(
                    count = categories.size,
                    itemContent = { index -> CategoryChipItem(categories, first as String, second as ExploreTheme, third as View, fourth as (String) -> Unit, index) },
                )
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here, for example 3 or -1.
                val scope = arg as LazyListScope
                // The conversation list is read from the State once, when invoke runs, and the
                // item count and keys come from that snapshot.
                val filtered = (first as State<List<Conversation>>).value
                scope.items(
                    count = filtered.size,
                    key = { index -> filtered[index].id },
                    itemContent = { index -> ConversationItemContent(filtered, second as String, third as InboxColors, fourth as (String, String) -> Unit, index) },
                )
            }
        }
    }
}
