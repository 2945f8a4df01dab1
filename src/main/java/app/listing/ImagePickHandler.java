/*
 * Callback for a picker result. It either launches LoadVideoSelectionJob for the picked URI or, on
 * a null result with no current video, calls onEmpty. It owns no state of its own: every
 * MutableState, MutableFloatState and MutableLongState is passed in and handed on unchanged, so
 * the job can update the shared screen state. invoke returns at once, and loading runs later in
 * scope.
 */
package app.listing;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.BuildersKt;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;

import app.playback.PlayerPool;

/**
 * Handles a picked video URI. Any non-null URI starts LoadVideoSelectionJob in the given scope with every
 * state holder.
 */
public final class ImagePickHandler implements Function1 {
    /**
     * The job is launched here, so it is cancelled along with this scope.
     */
    public final CoroutineScope $scope;
    /**
     * Called with no arguments, and only when a null URI arrives while videoUriState still holds
     * null.
     */
    public final Function0 $onEmpty;
    public final Context $context;
    public final PlayerPool $playerPool;
    /**
     * Read here to decide the null case, and also passed to the job, which holds the same state
     * object.
     */
    public final MutableState $videoUriState$delegate;
    /**
     * Size and duration use primitive holders, so they are passed as MutableFloatState and
     * MutableLongState rather than MutableState.
     */
    public final MutableFloatState $videoSizeState$delegate;
    public final MutableLongState $videoDurationState$delegate;
    public final MutableState $isVideoValidState$delegate;
    public final MutableState $uploadErrorState$delegate;
    public final MutableState $previewPlayerState$delegate;
    public final MutableState $isPreviewMutedState$delegate;
    public final MutableState $isPlayerPreparedState$delegate;
    public final MutableState $isGeneratingFramesState$delegate;
    public final MutableState $previewFramesState$delegate;
    public final MutableState $generatedThumbnailState$delegate;

    public ImagePickHandler(CoroutineScope scope, Function0 onEmpty, Context context, PlayerPool playerPool, MutableState videoUriState, MutableFloatState videoSizeState, MutableLongState videoDurationState, MutableState isVideoValidState, MutableState uploadErrorState, MutableState previewPlayerState, MutableState isPreviewMutedState, MutableState isPlayerPreparedState, MutableState isGeneratingFramesState, MutableState previewFramesState, MutableState generatedThumbnailState) {
        this.$scope = scope;
        this.$onEmpty = onEmpty;
        this.$context = context;
        this.$playerPool = playerPool;
        this.$videoUriState$delegate = videoUriState;
        this.$videoSizeState$delegate = videoSizeState;
        this.$videoDurationState$delegate = videoDurationState;
        this.$isVideoValidState$delegate = isVideoValidState;
        this.$uploadErrorState$delegate = uploadErrorState;
        this.$previewPlayerState$delegate = previewPlayerState;
        this.$isPreviewMutedState$delegate = isPreviewMutedState;
        this.$isPlayerPreparedState$delegate = isPlayerPreparedState;
        this.$isGeneratingFramesState$delegate = isGeneratingFramesState;
        this.$previewFramesState$delegate = previewFramesState;
        this.$generatedThumbnailState$delegate = generatedThumbnailState;
    }

    @Override
    public final Object invoke(Object pickedUri) {
        Uri uri = (Uri) pickedUri;
        MutableState videoUriState = this.$videoUriState$delegate;
        // A null URI calls onEmpty only when no video is set yet, so a video chosen earlier stays
        // in place.
        if (uri != null) {
            // Each non-null pick builds its own job, and no reference to it is kept here.
            LoadVideoSelectionJob loadVideoSelectionJob = new LoadVideoSelectionJob(uri, this.$context, this.$playerPool, videoUriState, this.$videoSizeState$delegate, this.$videoDurationState$delegate, this.$isVideoValidState$delegate, this.$uploadErrorState$delegate, this.$previewPlayerState$delegate, this.$isPreviewMutedState$delegate, this.$isPlayerPreparedState$delegate, this.$isGeneratingFramesState$delegate, this.$previewFramesState$delegate, this.$generatedThumbnailState$delegate, null);
            // An empty context adds nothing to the scope's context, and DEFAULT start schedules
            // the job at once without waiting for it.
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadVideoSelectionJob);
        } else if (videoUriState.getValue() == null) {
            this.$onEmpty.invoke();
        }
        // Also reached when a null URI arrives while a video is already set, in which case nothing
        // changes.
        return Unit.INSTANCE;
    }
}
