/*
 * Static wrappers around platform calls.
 */
package app.listing;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.SharedMemory;
import android.system.ErrnoException;

import dalvik.system.DelegateLastClassLoader;

public abstract class MediaFrameKt {

    public static Bitmap scaledFrameAt(MediaMetadataRetriever retriever, long time) {
        // Asks for a frame scaled to 180 by 240 using option 2, the closest sync frame.
        return retriever.getScaledFrameAtTime(time, 2, 180, 240);
    }

    public static SharedMemory createSharedMemory(int size) throws ErrnoException {
        // May throw ErrnoException when the region cannot be created.
        return SharedMemory.create("BundleableByteArray", size);
    }

    public static DelegateLastClassLoader createClassLoader(ClassLoader loader, String path) {
        // The argument order flips: path comes first, then the parent loader.
        return new DelegateLastClassLoader(path, loader);
    }

    /**
     * Has no body and does nothing.
     */
    public static void preload() {
    }

    public static void setProtection(SharedMemory memory, int protection) {
        memory.setProtect(protection);
    }
}
