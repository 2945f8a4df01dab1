package app.listing;

import android.content.Context;
import android.net.Uri;

import app.playback.PlayerPool;

/**
 * Handles a picked image URI. Any non-null URI starts SaveCoverJob in the given scope with every
 * state holder.
 */
public final class ImagePickHandler implements O6.c_2 {
    public final b7.c_2 $scope;
    public final O6.a_2 $onEmpty;
    public final Context $context;
    public final PlayerPool $playerPool;
    public final Z.f0_2 $imageUriState$delegate;
    public final Z.c0_2 $isLoading$delegate;
    public final Z.k0_2 $error$delegate;
    public final Z.f0_2 $nameState$delegate;
    public final Z.f0_2 $priceState$delegate;
    public final Z.f0_2 $locationState$delegate;
    public final Z.f0_2 $contactState$delegate;
    public final Z.f0_2 $subtitleState$delegate;
    public final Z.f0_2 $titleState$delegate;
    public final Z.f0_2 $bitmapState$delegate;
    public final Z.f0_2 $isCompressionEnabled$delegate;

    public ImagePickHandler(b7.c_2 scope, O6.a_2 onEmpty, Context context, PlayerPool playerPool, Z.f0_2 imageUriState, Z.c0_2 isLoading, Z.k0_2 error, Z.f0_2 nameState, Z.f0_2 priceState, Z.f0_2 locationState, Z.f0_2 contactState, Z.f0_2 subtitleState, Z.f0_2 titleState, Z.f0_2 bitmapState, Z.f0_2 isCompressionEnabled) {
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
        Z.f0_2 imageUriState = this.$imageUriState$delegate;
        // A null URI calls onEmpty only when no image is set yet, so an image chosen earlier stays
        // in place.
        if (uri != null) {
            SaveCoverJob saveCoverJob = new SaveCoverJob(uri, this.$context, this.$playerPool, imageUriState, this.$isLoading$delegate, this.$error$delegate, this.$nameState$delegate, this.$priceState$delegate, this.$locationState$delegate, this.$contactState$delegate, this.$subtitleState$delegate, this.$titleState$delegate, this.$bitmapState$delegate, this.$isCompressionEnabled$delegate, null);
            kotlinx.coroutines.D_2.v(this.$scope, null, saveCoverJob, 3);
        } else if (((Uri) imageUriState.getValue()) == null) {
            this.$onEmpty.invoke();
        }
        return B6.p_2.a;
    }
}
