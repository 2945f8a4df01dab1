package app.listing;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;

/**
 * Coroutine that reads one video frame at intervalMs times frameIndex. It returns null on any
 * failure.
 */
public final class VideoFrameLoader extends H6.j_2 implements O6.e_2 {
    public Object L$0;
    public final Context $context;
    public final Uri $uri;
    public final long $intervalMs;
    public final int $frameIndex;

    public VideoFrameLoader(Context context, Uri uri, long intervalMs, int frameIndex, F6.d_2 continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
        this.$intervalMs = intervalMs;
        this.$frameIndex = frameIndex;
    }

    @Override
    public final F6.d_2 create(Object obj, F6.d_2 continuation) {
        VideoFrameLoader videoFrameLoader = new VideoFrameLoader(this.$context, this.$uri, this.$intervalMs, this.$frameIndex, continuation);
        // Keeps the scope object passed to create.
        videoFrameLoader.L$0 = obj;
        return videoFrameLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VideoFrameLoader) create((kotlinx.coroutines.CoroutineScope) obj, (F6.d_2) obj2)).invokeSuspend(B6.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G6.a_2 coroutineSingletons = G6.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.a_2.G(obj);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(this.$context, this.$uri);
            // Long arithmetic, so an int index cannot overflow the product. For example, 500 times
            // 4 gives 2000.
            long frameTime = this.$intervalMs * this.$frameIndex;
            // SDK 26 and up gets a frame scaled to fit 180 by 240. Older versions get the
            // full-size frame with option 2.
            return Build.VERSION.SDK_INT >= 26 ? MediaFrameKt.scaledFrameAt(mediaMetadataRetriever, frameTime) : mediaMetadataRetriever.getFrameAtTime(frameTime, 2);
        } catch (Exception unused) {
            return null;
        } finally {
            // Runs on every path. Catching here keeps a release failure from replacing the
            // returned frame or null.
            try {
                mediaMetadataRetriever.release();
            } catch (Throwable e) {
                android.support.v4.media.session.a_2.g(e);
            }
        }
    }
}
