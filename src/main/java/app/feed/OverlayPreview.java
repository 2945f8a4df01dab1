package app.feed;

/**
 * Stateless singleton. The three-argument invoke unboxes its arguments and hands them to the typed
 * overload below.
 */
public final class OverlayPreview implements O6.f_2 {
    public static final OverlayPreview INSTANCE = new OverlayPreview();

    @Override
    public final Object invoke(Object visibleArg, Object composerArg, Object changedArg) {
        boolean visible = ((Boolean) visibleArg).booleanValue();
        invoke(visible, (Z.o_2) composerArg, ((Number) changedArg).intValue());
        return B6.p_2.a;
    }

    public final void invoke(boolean visible, Z.o_2 composer, int changed) {
        int dirty;
        // When bits 6 are clear the caller gave no state for visible, so composer.h is asked and
        // bit 4 or bit 2 is or-ed in.
        if ((changed & 6) == 0) {
            dirty = changed | (((Z.t_2) composer).h(visible) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skip recomposition when nothing has changed
        if ((dirty & 19) == 18) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        // Nothing is emitted while visible is false.
        if (visible) {
            FeedScreenKt.StationaryVideoOverlaySkeleton(androidx.compose.foundation.layout.c_2.c, composer, 6, 0);
        }
    }
}
