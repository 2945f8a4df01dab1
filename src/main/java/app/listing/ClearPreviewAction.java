package app.listing;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Swaps the preview to the captured bitmap: the bitmap is stored first, then the URI state is
 * cleared to null.
 */
public final class ClearPreviewAction implements O6.a_2 {
    public final Bitmap bitmap;
    public final Z.f0_2 bitmapState;
    public final Z.f0_2 uriState;

    public ClearPreviewAction(Bitmap bitmap, Z.f0_2 bitmapState, Z.f0_2 uriState) {
        this.bitmap = bitmap;
        this.bitmapState = bitmapState;
        this.uriState = uriState;
    }

    @Override
    public final Object invoke() {
        List list = UploadScreenKt.categories;
        this.bitmapState.setValue(this.bitmap);
        this.uriState.setValue(null);
        return B6.p_2.a;
    }
}
