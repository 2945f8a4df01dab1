/*
 * Grabs a still frame from a picked video off the main thread and publishes it through Compose
 * state, raising a loading flag while it works.
 */
package app.listing

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ListingVideoHelpers {
    /** Reads the first frame of a picked video into frameState, with loadingState set meanwhile. */
    suspend fun thumbnailLoadJob(uri: Uri, context: Context, frameState: MutableState<Bitmap?>, loadingState: MutableState<Boolean>) {
        loadingState.value = true
        frameState.value = withContext(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                // Asks for the sync frame nearest to time zero; any failure to open the source or
                // decode the frame leaves the frame null.
                retriever.getFrameAtTime(0L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
            } catch (e: Exception) {
                null
            } finally {
                // Errors from releasing the retriever are swallowed so they cannot replace the
                // frame result.
                runCatching { retriever.release() }
            }
        }
        loadingState.value = false
    }
}
