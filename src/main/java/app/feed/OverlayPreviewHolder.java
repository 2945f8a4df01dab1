/*
 * Holds a single ComposableLambdaImpl that the static initializer builds around
 * OverlayPreview.INSTANCE, with tracking turned off.
 */
package app.feed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class OverlayPreviewHolder {
    public static final ComposableLambdaImpl overlayPreview;

    static {
        OverlayPreview instance = OverlayPreview.INSTANCE;

        overlayPreview = new ComposableLambdaImpl(-1966248313, false, instance);
    }
}
