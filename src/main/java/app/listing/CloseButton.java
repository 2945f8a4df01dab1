/*
 * Builds the close button for the navigation slot: an IconButton that runs onClose when clicked,
 * with a CloseIcon in the given color scheme as its content.
 */
package app.listing;

import androidx.compose.material3.IconButtonKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


public final class CloseButton implements Function2 {
    public final Function0 onClose;
    public final ColorScheme colorScheme;

    public CloseButton(Function0 onClose, ColorScheme colorScheme) {
        this.onClose = onClose;
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Skips emitting when (changed & 3) == 2 and the composer is skipping. Otherwise it emits the
     * button.
     */
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The CloseIcon content goes through rememberComposableLambda under a fixed key. The
        // remembered wrapper is therefore kept across recompositions of this group while its
        // captured block is updated.
        IconButtonKt.IconButton(this.onClose, null, false, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-748650233, true, new CloseIcon(this.colorScheme), composer, 54), composer, 196608, 30);
    }
}
