/*
 * Logs playback errors from an attached Media3 player with the listing id, error code name and
 * message, plus the stack trace.
 */
package app.bookmark

import android.util.Log
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.talvatro.app.data.Listing

class PlayerErrorListener(private val listing: Listing) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        Log.e("VideoPlayerItem", "ExoPlayer error for listing ${listing.id}: ${error.errorCodeName} - ${error.message}", error)
    }
}
