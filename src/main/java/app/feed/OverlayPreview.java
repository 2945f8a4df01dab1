package app.feed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Stateless singleton. The three-argument invoke unboxes its arguments and hands them to the typed
 * overload below.
 */
public final class OverlayPreview implements Function3 {
    public static final OverlayPreview INSTANCE = new OverlayPreview();

    @Override
    public final Object invoke(Object visibleArg, Object composerArg, Object changedArg) {
        boolean visible = ((Boolean) visibleArg).booleanValue();
        invoke(visible, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean visible, Composer composer, int changed) {
        int dirty;
        // When bits 6 are clear the caller gave no state for visible, so composer.changed is asked and
        // bit 4 or bit 2 is or-ed in.
        if ((changed & 6) == 0) {
            dirty = changed | (((ComposerImpl) composer).changed(visible) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Skip recomposition when nothing has changed
        if ((dirty & 19) == 18) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Nothing is emitted while visible is false.
        if (visible) {
            FeedScreenKt.StationaryVideoOverlaySkeleton(SizeKt.fillMaxSize(Modifier.Companion, 1f), composer, 6, 0);
        }
    }
}
