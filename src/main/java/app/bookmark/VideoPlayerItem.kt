/*
 * Plays one listing's video full screen with a pooled player, plus tap-to-pause,
 * double-tap-to-like and an action overlay. A player is taken from PlayerPool for each listing id
 * and loaded with the listing's URL without starting. It goes back to the pool when the id changes
 * or the item leaves composition. Whether it plays is decided in one effect from four flags:
 * isActive, the autoplay setting, a tap pause and a lifecycle pause set by an observer. Volume
 * follows isMuted in a separate effect, while LikeClickHandler drives the heart overlay's
 * visibility, scale and rotation.
 */
package app.bookmark

import android.net.Uri
import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView
import app.auth.LikeClickHandler
import app.feed2.FeedViewModel
import app.feed2.LocalAutoplayEnabled
import app.playback.PlayerPool
import com.talvatro.app.data.Listing
import kotlinx.coroutines.Job

/**
 * Renders one full-screen reel card (video + actions + metadata).
 *
 * Behavior notes:
 * - Plays only when [isActive] is true.
 * - Clean up for this specific listing happens in DisposableEffect.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayerItem(
    listing: Listing,
    viewModel: FeedViewModel,
    playerManager: PlayerPool,
    isActive: Boolean,
    isMuted: Boolean,
    onLikeClick: () -> Unit,
    onCommentClick: () -> Unit,
    onMuteToggle: () -> Unit,
    onShareClick: () -> Unit,
    onInfoClick: () -> Unit,
    onSellerClick: (String) -> Unit,
    onAuthRequired: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Used for haptics on the overlay's like button and handed to LikeClickHandler.
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    val autoplayEnabled = LocalAutoplayEnabled.current

    // The like handler is remembered only once, so these holders let it read the latest listing
    // and callback instead of those from the first composition.
    val currentListing = rememberUpdatedState(listing)
    val currentOnLikeClick = rememberUpdatedState(onLikeClick)

    // Flipped by each single tap. It controls both playback and the play-icon overlay.
    val isPaused = remember { mutableStateOf(false) }
    // Kept separate from isPaused so that ON_RESUME clears only the lifecycle pause and leaves a
    // user's tap pause in place.
    val pausedByLifecycle = remember { mutableStateOf(false) }
    // showHeart, heartJob and the two Animatables below are changed by LikeClickHandler. Here they
    // are only read for drawing.
    val showHeart = remember { mutableStateOf(false) }
    val heartJob = remember { mutableStateOf<Job?>(null) }

    // The heart starts small (scale 0.2) and tilted by -12 degrees.
    val heartScale = remember { Animatable(0.2f) }
    val heartRotation = remember { Animatable(-12f) }

    // Double-tap like: runs the heart animation and forwards to the latest onLikeClick
    val likeClickHandler: () -> Unit = remember {
        LikeClickHandler(
            view,
            scope,
            currentListing,
            currentOnLikeClick,
            heartJob,
            heartScale,
            heartRotation,
            showHeart
        )
    }

    // Keyed on listing.id, so a new id acquires a fresh player. With playWhenReady false,
    // prepare() buffers the video but does not start it; the playback effect below decides when it
    // plays.
    val exoPlayer = remember(listing.id) {
        playerManager.acquire().apply {
            setMediaItem(MediaItem.fromUri(Uri.parse(listing.videoUrl)))
            playWhenReady = false
            prepare()
        }
    }

    // Its keys match the remember keys, so the player acquired for an id is released back to the
    // pool when the id changes or the item leaves composition.
    DisposableEffect(exoPlayer, listing.id) {
        onDispose { playerManager.release(exoPlayer) }
    }

    // The observer is removed and added again whenever lifecycleOwner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Pausing the player directly, as well as setting the flag, stops sound at once
                // instead of waiting for the playback effect to rerun.
                Lifecycle.Event.ON_PAUSE -> {
                    pausedByLifecycle.value = true
                    exoPlayer.pause()
                }
                // This only clears the flag. The playback effect then resumes play only if the
                // other three conditions allow it.
                Lifecycle.Event.ON_RESUME -> {
                    pausedByLifecycle.value = false
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Playback needs all four to allow it: active, autoplay on, not tapped to pause, and not
    // paused by the lifecycle. Any one of them blocks it, and each is a key so a change reruns
    // this, as does a new player.
    LaunchedEffect(exoPlayer, isActive, isPaused.value, autoplayEnabled, pausedByLifecycle.value) {
        // Example: active with autoplay on but tapped to pause gives playWhenReady false. A second
        // tap reruns the effect, which then sets it to true.
        if (!isActive || !autoplayEnabled || isPaused.value || pausedByLifecycle.value) {
            exoPlayer.playWhenReady = false
            return@LaunchedEffect
        }

        exoPlayer.playWhenReady = true
    }

    LaunchedEffect(exoPlayer, isMuted) {
        // Mute is all or nothing: volume is either 0 or 1.
        exoPlayer.volume = if (isMuted) 0f else 1f
    }

    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(listing.id) {
                // Because onDoubleTap is set, detectTapGestures holds back onTap until a double
                // tap is ruled out, so a double tap likes without toggling pause. Keying on
                // listing.id restarts the detector for a new listing.
                detectTapGestures(
                    onTap = { isPaused.value = !isPaused.value },
                    onDoubleTap = { likeClickHandler() }
                )
            }
    ) {
        // update rebinds the view when the player changes for a new listing. onRelease unbinds it
        // so the pooled player is not left attached to a discarded view.
        AndroidView(
            factory = { ctx ->
                PlayerView(ctx).apply {
                    player = exoPlayer
                    useController = false
                }
            },
            modifier = Modifier.fillMaxSize(),
            onRelease = { it.player = null },
            update = { it.player = exoPlayer }
        )

        // The play icon follows only the tap pause, not lifecycle or inactive states.
        AnimatedVisibility(
            visible = isPaused.value,
            enter = fadeIn(animationSpec = tween(150)),
            exit = fadeOut(animationSpec = tween(150)),
            modifier = Modifier.align(Alignment.Center)
        ) {
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier.size(72.dp)
            )
        }

        AnimatedVisibility(
            visible = showHeart.value,
            enter = scaleIn(animationSpec = tween(150)) + fadeIn(animationSpec = tween(100)),
            exit = scaleOut(animationSpec = tween(250)) + fadeOut(animationSpec = tween(200)),
            modifier = Modifier.align(Alignment.Center)
        ) {
            // The scale and rotation are read inside graphicsLayer, so the heart's animation
            // frames update the layer without recomposing this item.
            Icon(
                imageVector = Icons.Filled.Favorite,
                contentDescription = null,
                tint = Color.White,
                modifier = Modifier
                    .size(96.dp)
                    .graphicsLayer {
                        scaleX = heartScale.value
                        scaleY = heartScale.value
                        rotationZ = heartRotation.value
                    }
            )
        }

        // The overlay's like button adds its own haptic and calls onLikeClick directly, without
        // the heart animation that the double tap shows.
        VideoOverlay(
            listing = listing,
            viewModel = viewModel,
            isMuted = isMuted,
            onLikeClick = {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                onLikeClick()
            },
            onCommentClick = onCommentClick,
            onMuteToggle = onMuteToggle,
            onShareClick = onShareClick,
            onInfoClick = onInfoClick,
            onSellerClick = onSellerClick,
            onAuthRequired = onAuthRequired,
            modifier = Modifier.align(Alignment.BottomStart)
        )
    }
}
