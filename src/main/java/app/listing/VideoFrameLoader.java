/*
 * Coroutine body that opens the video at uri and grabs the frame at frameIndex times intervalMs,
 * returning a Bitmap or null. Each call creates and releases its own MediaMetadataRetriever, so
 * calls share no retriever.
 */
package app.listing;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

public final class VideoFrameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives the scope value in create, but it is never read.
     */
    public Object L$0;
    public final Context $context;
    public final Uri $uri;
    public final long $intervalMs;
    public final int $frameIndex;

    public VideoFrameLoader(Context context, Uri uri, long intervalMs, int frameIndex, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
        this.$intervalMs = intervalMs;
        this.$frameIndex = frameIndex;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        VideoFrameLoader videoFrameLoader = new VideoFrameLoader(this.$context, this.$uri, this.$intervalMs, this.$frameIndex, continuation);
        videoFrameLoader.L$0 = value;
        return videoFrameLoader;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // There is no suspension point, so the frame is extracted on the calling thread before
        // invoke returns.
        return ((VideoFrameLoader) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // A URI that cannot be opened throws here, and the method then returns null.
            mediaMetadataRetriever.setDataSource(this.$context, this.$uri);
            // Long arithmetic, so an int index cannot overflow the product. The retriever takes
            // microseconds: for example, 500 ms times 4 gives 2000000.
            long frameTime = this.$intervalMs * this.$frameIndex * 1000;
            // Both branches use option 2, the closest sync frame. Only the newer branch scales the
            // frame to 180 by 240 through MediaFrameKt.
            return Build.VERSION.SDK_INT >= 26 ? MediaFrameKt.scaledFrameAt(mediaMetadataRetriever, frameTime) : mediaMetadataRetriever.getFrameAtTime(frameTime, 2);
        } catch (Exception unused) {
            // Only Exception is caught, so Errors still propagate once the retriever is released.
            return null;
        } finally {
            try {
                // Runs on every path, including the returns inside try. A failure here is
                // swallowed and never replaces the result.
                mediaMetadataRetriever.release();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }
}
