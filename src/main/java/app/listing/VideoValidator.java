/*
 * Coroutine body that checks a picked video and returns a VideoValidationResult. The checks run in
 * order: file size, MIME type, duration, then a 60-second cap, and the first one that fails
 * returns its own message. Any Exception along the way becomes a failed result carrying its
 * message.
 */
package app.listing;

import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import kotlin.ResultKt;
import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class VideoValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final Uri $uri;

    public VideoValidator(Context context, Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VideoValidator(this.$context, this.$uri, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((VideoValidator) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Uri uri = this.$uri;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            ContentResolver contentResolver = this.$context.getContentResolver();
            // Opens the file only to read its size. A null descriptor leaves size at 0, which
            // passes the size check.
            ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r");
            long size;
            if (descriptor == null) {
                size = 0L;
            } else {
                // Closes the descriptor whether or not reading its size fails
                try {
                    size = descriptor.getStatSize();
                } catch (Throwable th) {
                    CloseableKt.closeFinally(descriptor, th);
                    throw th;
                }
                CloseableKt.closeFinally(descriptor, null);
            }
            // The limit is 100 × 1024 × 1024 bytes, and a file of exactly that size still passes.
            if (size > 104857600L) {
                return new VideoValidationResult(false, 0L, 0.0f, "Video exceeds 100MB limit.", 6);
            }
            // A null type skips the format check entirely.
            String type = contentResolver.getType(uri);
            Set supportedTypes = SetsKt.setOf(new String[]{"video/mp4", "video/webm", "video/quicktime", "video/3gp"});
            // Any type starting with lowercase "video/" passes, for example "video/x-matroska".
            // Because the comparison is case-sensitive, "VIDEO/MP4" is rejected, and so is
            // "image/png".
            if (type != null && !supportedTypes.contains(type) && !StringsKt.startsWith(type, "video/", false)) {
                return new VideoValidationResult(false, 0L, 0.0f, "Unsupported video format.", 6);
            }
            Long duration = UploadScreenKt.readVideoDuration(contentResolver, uri);
            long durationMs = duration != null ? duration.longValue() : 0L;
            // A null duration counts as 0 and fails here.
            if (durationMs <= 0L) {
                return new VideoValidationResult(false, 0L, 0.0f, "Could not read video metadata.", 6);
            }
            // Truncates toward zero: 60999 ms gives 60 seconds and passes, while 61000 ms gives 61
            // and is rejected.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs);
            // Size in megabytes divides by 1048576, so a 52428800-byte file reports 50.0.
            return seconds > 60L ? new VideoValidationResult(false, 0L, 0.0f, "Video must be under 60 seconds.", 6) : new VideoValidationResult(true, seconds, size / 1048576.0f, null, 8);
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            // An exception with no message falls back to a generic text.
            return new VideoValidationResult(false, 0L, 0.0f, localizedMessage == null ? "Invalid video file." : localizedMessage, 6);
        }
    }
}
