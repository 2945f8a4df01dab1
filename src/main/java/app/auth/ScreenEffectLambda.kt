/*
 * Packs four unrelated behaviours behind one untyped lambda chosen by kind, and the three
 * constructor values are cast to different types for each kind. Kind 0 reacts to a sign-in
 * activity result through AuthViewModel. Kinds 1 and 2 are disposable-effect bodies that attach a
 * player error listener or a lifecycle observer and detach it on dispose. Any other kind adds
 * listing cards to a lazy grid. Each kind relies on the caller passing an argument and values of
 * the types its casts assume.
 */
package app.auth

import android.app.Activity
import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.theme.AppTheme
import app.playback.PlayerPool
import app.bookmark.PlayerErrorListener
import app.ui.profile.ListingCard
import com.talvatro.app.data.Listing
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared one-argument lambda; [kind] selects the behaviour:
 * 0 handles the sign-in result, 1 and 2 are player effects, else fills a lazy grid.
 */
internal class ScreenEffectLambda(private val receiver: Any, private val context: Any, private val handler: Any, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = argument as ActivityResult
                val viewModel = handler as AuthViewModel
                // Only RESULT_OK hands the result data to the view model, inside a coroutine
                // launched on the receiver scope. Any other result code, including a cancel, shows
                // a toast and clears the view model's error.
                if (result.resultCode == Activity.RESULT_OK) {
                    (receiver as CoroutineScope).launch { viewModel.handleSignInResult(result.data) }
                } else {
                    android.widget.Toast.makeText(context as Context, "Sign in cancelled", android.widget.Toast.LENGTH_SHORT).show()
                    viewModel.clearError()
                }
                Unit
            }
            1 -> {
                val scope = argument as DisposableEffectScope
                val listener = PlayerErrorListener(listing = context as Listing)
                val player = receiver as ExoPlayer
                // The listener is tied to the listing passed in as context.
                player.addListener(listener)
                val pool = handler as PlayerPool
                // Returning the result of onDispose gives the caller its DisposableEffectResult.
                // On dispose the listener is removed before the player goes back to the pool, so
                // the listener is not left attached.
                scope.onDispose {
                    player.removeListener(listener)
                    pool.release(player)
                }
            }
            2 -> {
                val scope = argument as DisposableEffectScope
                val player = context as ExoPlayer
                val playWhenResumed = handler as MutableState<Boolean>
                // Pauses the player with the screen and resumes it when wanted.
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_PAUSE -> player.pause()
                        // Pause always pauses the player, but resume plays only when
                        // playWhenResumed is true, so the player stays paused after a resume while
                        // that flag is false.
                        Lifecycle.Event.ON_RESUME -> if (playWhenResumed.value) player.play()
                        else -> Unit
                    }
                }
                val owner = receiver as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // Removing the observer on dispose stops lifecycle events from reaching this
                // player once the effect leaves composition.
                scope.onDispose { owner.lifecycle.removeObserver(observer) }
            }
            else -> {
                val scope = argument as LazyGridScope
                val entries = receiver as List<Listing>
                val onClick = context as (Listing) -> Unit
                val palette = handler as AppTheme
                // Items are keyed by listing id, so ids must be unique within entries. Each cell
                // passes the whole list and its index to ListingCard.
                scope.items(entries.size, key = { entries[it].id }) { index ->
                    ListingCard(entries, onClick, palette).invoke(this, index)
                }
                Unit
            }
        }
    }
}
