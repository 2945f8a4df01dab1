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
 * Handles a picked image URI. Any non-null URI starts SaveCoverJob in the given scope with every
 * state holder.
 */
public final class ImagePickHandler implements Function1 {
    public final CoroutineScope $scope;
    public final Function0 $onEmpty;
    public final Context $context;
    public final PlayerPool $playerPool;
    public final MutableState $imageUriState$delegate;
    public final MutableFloatState $isLoading$delegate;
    public final MutableLongState $error$delegate;
    public final MutableState $nameState$delegate;
    public final MutableState $priceState$delegate;
    public final MutableState $locationState$delegate;
    public final MutableState $contactState$delegate;
    public final MutableState $subtitleState$delegate;
    public final MutableState $titleState$delegate;
    public final MutableState $bitmapState$delegate;
    public final MutableState $isCompressionEnabled$delegate;

    public ImagePickHandler(CoroutineScope scope, Function0 onEmpty, Context context, PlayerPool playerPool, MutableState imageUriState, MutableFloatState isLoading, MutableLongState error, MutableState nameState, MutableState priceState, MutableState locationState, MutableState contactState, MutableState subtitleState, MutableState titleState, MutableState bitmapState, MutableState isCompressionEnabled) {
        this.$scope = scope;
        this.$onEmpty = onEmpty;
        this.$context = context;
        this.$playerPool = playerPool;
        this.$imageUriState$delegate = imageUriState;
        this.$isLoading$delegate = isLoading;
        this.$error$delegate = error;
        this.$nameState$delegate = nameState;
        this.$priceState$delegate = priceState;
        this.$locationState$delegate = locationState;
        this.$contactState$delegate = contactState;
        this.$subtitleState$delegate = subtitleState;
        this.$titleState$delegate = titleState;
        this.$bitmapState$delegate = bitmapState;
        this.$isCompressionEnabled$delegate = isCompressionEnabled;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;
        MutableState imageUriState = this.$imageUriState$delegate;
        // A null URI calls onEmpty only when no image is set yet, so an image chosen earlier stays
        // in place.
        if (uri != null) {
            SaveCoverJob saveCoverJob = new SaveCoverJob(uri, this.$context, this.$playerPool, imageUriState, this.$isLoading$delegate, this.$error$delegate, this.$nameState$delegate, this.$priceState$delegate, this.$locationState$delegate, this.$contactState$delegate, this.$subtitleState$delegate, this.$titleState$delegate, this.$bitmapState$delegate, this.$isCompressionEnabled$delegate, null);
            BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, saveCoverJob);
        } else if (((Uri) imageUriState.getValue()) == null) {
            this.$onEmpty.invoke();
        }
        return Unit.INSTANCE;
    }
}
