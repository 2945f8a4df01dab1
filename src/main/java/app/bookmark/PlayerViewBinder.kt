/*
 * Hosts a Media3 PlayerView inside Compose, built once with controls hidden and the video
 * zoom-cropped to fill the view.
 */
package app.bookmark

import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView

@Composable
fun PlayerViewBinder(player: ExoPlayer) = AndroidView(
    factory = { ctx ->
        PlayerView(ctx).apply {
            this.player = player
            useController = false
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        }
    },
    update = { playerView ->
        if (playerView.player != player) {
            // Rebinding only when the player instance differs leaves the view untouched on
            // recompositions that pass the same player.
            playerView.player = player
        }
    }
)
