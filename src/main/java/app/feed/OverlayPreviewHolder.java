package app.feed;

public abstract class OverlayPreviewHolder {
    public static final h0.b_2 overlayPreview;

    static {
        OverlayPreview instance = OverlayPreview.INSTANCE;

        // Built once at class load, so every caller shares this single wrapper.
        overlayPreview = new h0.b_2(-1966248313, instance, false);
    }
}
