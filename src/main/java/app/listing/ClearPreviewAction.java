/*
 * Click handler that puts a fixed bitmap into the preview bitmap state and clears the stored URI.
 */
package app.listing;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.graphics.Bitmap;

public final class ClearPreviewAction implements Function0 {
    public final Bitmap bitmap;
    public final MutableState bitmapState;
    public final MutableState uriState;

    public ClearPreviewAction(Bitmap bitmap, MutableState bitmapState, MutableState uriState) {
        this.bitmap = bitmap;
        this.bitmapState = bitmapState;
        this.uriState = uriState;
    }

    @Override
    public final Object invoke() {
        // The bitmap is the one captured at construction, not read at click time. The URI state is
        // always reset to null.
        this.bitmapState.setValue(this.bitmap);
        this.uriState.setValue(null);
        return Unit.INSTANCE;
    }
}
