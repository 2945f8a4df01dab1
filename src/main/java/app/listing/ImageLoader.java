/*
 * Coroutine body that decodes the image at imageUri into a Bitmap and returns null when decoding
 * throws. SDK 28 and above use ImageDecoder with ImageDecoderListener. Older versions load through
 * MediaStore and scale the result to 360 by 480.
 */
package app.listing;

import kotlin.Result;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public final class ImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the scope value in create, but invokeSuspend never reads it.
     */
    public Object L$0;
    public final Context $context;
    public final Uri $imageUri;

    public ImageLoader(Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$imageUri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ImageLoader imageLoader = new ImageLoader(this.$context, this.$imageUri, continuation);
        imageLoader.L$0 = value;
        return imageLoader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // There is no suspension point, so the whole decode runs on the calling thread before
        // invoke returns.
        return ((ImageLoader) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object decoded;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        Context context = this.$context;
        Uri uri = this.$imageUri;
        try {
            // The older branch always stretches to exactly 360 by 480 with filtering, whatever the
            // source aspect ratio. The newer branch keeps the full decoded size.
            decoded = Build.VERSION.SDK_INT >= 28 ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri), new ImageDecoderListener()) : Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri), 360, 480, true);
        } catch (Throwable th) {
            // Catches Throwable, so errors as well as exceptions end up as null.
            decoded = ResultKt.createFailure(th);
        }
        // A failed decode yields null instead of the failure wrapper
        return decoded instanceof Result.Failure ? null : decoded;
    }
}
