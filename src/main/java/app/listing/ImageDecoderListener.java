/*
 * Switches each decode to the software allocator once its header is read, so ImageLoader never
 * receives hardware bitmaps.
 */
package app.listing;

import android.graphics.ImageDecoder;

public final class ImageDecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }
}
