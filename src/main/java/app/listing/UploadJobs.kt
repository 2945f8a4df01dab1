/*
 * Holds coroutine bodies and label lambdas for the listing upload screen. The two job classes
 * capture the screen's Compose states when they are constructed. When invoked with a coroutine
 * scope, they pass those states to loadVideoSelection or submitListing, which write their results
 * back into the same states. The label objects write a single Text into whichever composer they
 * are handed, through the emit helper.
 */
package app.listing

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.media3.exoplayer.ExoPlayer
import app.feed2.FeedViewModel
import app.playback.PlayerPool
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The picked video loaded into the upload states (loadVideoSelection), as a block to launch. */
class LoadVideoSelectionJob(
    private val uri: Uri,
    private val context: Context,
    private val playerPool: PlayerPool,
    private val videoUriState: MutableState<Uri?>,
    private val videoSizeState: MutableFloatState,
    private val videoDurationState: MutableLongState,
    private val isVideoValidState: MutableState<Boolean>,
    private val uploadErrorState: MutableState<String?>,
    private val previewPlayerState: MutableState<ExoPlayer?>,
    private val isPreviewMutedState: MutableState<Boolean>,
    private val isPlayerPreparedState: MutableState<Boolean>,
    private val isGeneratingFramesState: MutableState<Boolean>,
    private val previewFramesState: MutableState<List<Bitmap>>,
    private val generatedThumbnailState: MutableState<Bitmap?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Passes every captured state to loadVideoSelection, with the picked uri last; the scope
     * argument is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadVideoSelection(context, playerPool, videoUriState, videoSizeState, videoDurationState, isVideoValidState, uploadErrorState, previewPlayerState, isPreviewMutedState, isPlayerPreparedState, isGeneratingFramesState, previewFramesState, generatedThumbnailState, uri)
}

/** SubmitAction's publish job: submitListing, then the submitting flag is cleared. */
class PublishListingCoroutine(
    private val viewModel: FeedViewModel,
    private val fieldValues: SnapshotStateMap<String, String>,
    private val context: Context,
    private val onUploadSuccess: () -> Unit,
    private val progress: MutableFloatState,
    private val title: MutableState<String>,
    private val description: MutableState<String>,
    private val price: MutableState<String>,
    private val location: MutableState<String>,
    private val contact: MutableState<String>,
    private val videoUri: MutableState<Uri?>,
    private val coverUri: MutableState<Uri?>,
    private val thumbnail: MutableState<Bitmap?>,
    private val category: MutableState<String>,
    private val submitting: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The submitting flag is cleared in finally, so it returns to false whether submitListing
     * returns, throws or is cancelled; any exception still propagates to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            submitListing(viewModel, fieldValues, context, onUploadSuccess, progress, title, description, price, location, contact, videoUri, coverUri, thumbnail, category)
        } finally {
            submitting.value = false
        }
    }
}

/** Label of the top bar's video button. */
object ChangeVideoLabel : (Any?, Any?, Any?) -> Any? {
    /**
     * Only the second argument is used, and it must be a Composer or the cast throws; the label is
     * emitted with changed flags 0.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as androidx.compose.runtime.Composer).emit(0) { Text("Change video") }
        return Unit
    }
}

/** Label of the Publish button. */
object PublishLabel : (Any?, Any?, Any?) -> Any? {
    /**
     * Same shape as ChangeVideoLabel, differing only in the text.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (composer as androidx.compose.runtime.Composer).emit(0) { Text("Publish") }
        return Unit
    }
}
