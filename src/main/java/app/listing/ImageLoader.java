package app.listing;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

/**
 * Coroutine that loads a bitmap from a content URI, returning null when loading fails.
 */
public final class ImageLoader extends H6.j_2 implements O6.e_2 {
    public Object L$0;
    public final Context $context;
    public final Uri $imageUri;

    public ImageLoader(Context context, Uri uri, F6.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$imageUri = uri;
    }

    @Override
    public final F6.d_2 create(Object obj, F6.d_2 continuation) {
        ImageLoader imageLoader = new ImageLoader(this.$context, this.$imageUri, continuation);
        imageLoader.L$0 = obj;
        return imageLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageLoader) create((kotlinx.coroutines.CoroutineScope) obj, (F6.d_2) obj2)).invokeSuspend(B6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        G6.a_2 coroutineSingletons = G6.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.G(obj);
        Context context = this.$context;
        Uri uri = this.$imageUri;
        try {
            // SDK 28 and up decodes through ImageDecoder with the listener. Older versions force
            // exactly 360 by 480 with filtering, whatever the source aspect ratio.
            result = Build.VERSION.SDK_INT >= 28 ? ImageDecoder.decodeBitmap(ImageDecoder.createSource(context.getContentResolver(), uri), new ImageDecoderListener()) : Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri), 360, 480, true);
        } catch (Throwable th) {
            // Catching Throwable also traps errors such as running out of memory on a very large
            // image.
            result = android.support.v4.media.session.a_2.g(th);
        }
        // A failed decode yields null instead of the failure wrapper
        return result instanceof B6.l ? null : result;
    }
}
