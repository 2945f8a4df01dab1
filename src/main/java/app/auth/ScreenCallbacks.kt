/*
 * Acts as a one-argument callback whose behaviour is chosen by caseIndex; primary and secondary
 * hold whatever that case needs and are cast back inside invoke. The cases cover an error toast, a
 * disposal cleanup, a metadata write, an optimistic comment submit, a graphics-layer update, three
 * lazy-list builders, a handler callback removal and a mutex unlock. Every case returns Unit
 * except the dispose case, which returns the effect's dispose result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.auth

import com.talvatro.app.data.Review
import app.theme.AppTheme
import app.feed2.FeedViewModel
import app.listing.CategoryField
import app.playback.PlayerPool
import app.ui.profile.ReviewListContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.lifecycle.viewModelScope
import android.content.Context
import android.widget.Toast
import app.chat.ui.ChatMessageBubble
import app.chat.ui.DateHeader
import app.chat.ui.InboxColors
import app.chat.ui.NotificationItemContent
import com.talvatro.app.data.Message
import com.talvatro.app.data.Notification
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
internal class ScreenCallbacks(
    private val caseIndex: Int,
    private val primary: Any,
    private val secondary: Any
) : (Any?) -> Any {
    /**
     * Builds the disposal case (index 1), with the pool as primary and the flag as secondary.
     */
    constructor(retryFlag: MutableState<Boolean>, pool: PlayerPool) : this(1, pool, retryFlag)

    override fun invoke(arg: Any?): Any {
        when (caseIndex) {
            // The error callback clears the loading flag before showing the message as a toast.
            0 -> {
                val error = arg as String
                (secondary as MutableState<Boolean>).value = false
                val context = primary as Context
                Toast.makeText(context, "Error: $error", Toast.LENGTH_LONG).show()
            }
            1 -> {
                val effectScope = arg as DisposableEffectScope
                val pool = primary as PlayerPool
                val retryFlag = secondary as MutableState<Boolean>
                // The registered cleanup runs when the effect leaves composition. It passes what
                // acquire returns straight to release and resets the retry flag to false.
                return effectScope.onDispose {
                    pool.release(pool.acquire())
                    retryFlag.value = false
                }
            }
            2 -> {
                val newValue = arg as String
                val field = secondary as CategoryField
                val metadata = primary as MutableMap<String, String>
                // A repeated key overwrites the earlier value, so each field holds only its latest
                // text.
                metadata[field.key] = newValue
            }
            3 -> {
                val text = arg as String
                val viewModel = primary as FeedViewModel
                val id = secondary as String
                // Blank comments are dropped. Otherwise the matching listing's count goes up at
                // once, for example from 4 to 5, before the server call, and listings without that
                // id stay as they are.
                if (text.isNotBlank()) {
                    viewModel.listings.update { list ->
                        list.map { l -> if (l.id == id) l.copy(commentsCount = l.commentsCount + 1) else l }
                    }
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.submitComment(id, text)
                    }
                }
            }
            4 -> {
                val layer = arg as GraphicsLayerScope
                val scale = primary as Animatable<Float, AnimationVector1D>
                // Applies the heart animation's current scale to both axes along with its alpha,
                // so the layer follows the values LikeClickHandler animates.
                layer.scaleX = scale.value
                layer.scaleY = scale.value
                layer.alpha = (secondary as Animatable<Float, AnimationVector1D>).value
            }
            5 -> {
                val listScope = arg as LazyListScope
                val chatMessages = (primary as State<List<Message>>).value
                val grouped = mutableMapOf<String, MutableList<Message>>()
                
                // Group messages by calendar day, keeping their order
                chatMessages.forEach { msg ->
                    val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(msg.createdAt))
                    grouped.getOrPut(date) { mutableListOf() }.add(msg)
                }
                
                // The map keeps first-seen order, so days appear in the order of their first
                // message. If messages run day A, day B, day A, both A messages sit under one A
                // header placed before B.
                grouped.forEach { (date, items) ->
                    listScope.stickyHeader(key = "header_$date") {
                        DateHeader(date)
                    }
                    // Messages are keyed by id and marked as the viewer's own when their sender
                    // matches the id held in secondary.
                    listScope.items(count = items.size, key = { idx -> items[idx].id }) { idx ->
                        ChatMessageBubble(items[idx], items[idx].senderId == secondary as String, items[idx].isRead)
                    }
                }
            }
            6 -> {
                val listScope = arg as LazyListScope
                val list = (primary as State<List<Notification>>).value
                val colors = secondary as InboxColors
                // Creates one keyed item per notification, each drawn by NotificationItemContent
                // for its index.
                listScope.items(count = list.size, key = { idx -> list[idx].id }) { idx ->
                    NotificationItemContent(list, colors).invoke(this, idx)
                }
            }
            7 -> {
                val listScope = arg as LazyListScope
                val items = primary as List<Review>
                val colors = secondary as AppTheme
                // The review id is the item key.
                listScope.items(count = items.size, key = { idx -> items[idx].id }) { idx ->
                    ReviewListContent(items, colors).invoke(this, idx)
                }
            }
            8 -> {
                val handlerContext = primary as kotlinx.coroutines.android.HandlerContext
                val runnable = secondary as Runnable
                // Removes the pending runnable from the dispatcher's handler so that it no longer
                // runs.
                handlerContext.looperHandler.removeCallbacks(runnable)
            }
            else -> {
                (primary as kotlinx.coroutines.sync.Mutex).unlock(null)
            }
        }
        return Unit
    }
}

// HandlerContext keeps its Handler private; a direct read would need an accessor in the library's own class.
private val kotlinx.coroutines.android.HandlerContext.looperHandler: android.os.Handler
    get() = javaClass.getDeclaredField("handler").apply { isAccessible = true }.get(this) as android.os.Handler
