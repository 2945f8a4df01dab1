/*
 * Composable body that draws the filled Clear icon in the colorScheme's onSurfaceVariant color,
 * skipping when Compose reports that nothing changed.
 */
package app.listing;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws an icon labelled "Clear" for accessibility, tinted from the colorScheme.
 */
public final class ClearIconBlock implements Function2 {
    /**
     * Final and set once, so showing a different scheme needs a new instance.
     */
    public final ColorScheme $colorScheme;

    public ClearIconBlock(ColorScheme colorScheme) {
        this.$colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Reuses the previous output when the change flags report nothing new and the composer is
        // skipping.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The tint is looked up from the scheme on each draw rather than stored.
        JavaCompose.Icon_ww6aTOc(ClearKt.getClear(Icons.Filled.INSTANCE), "Clear", null, JavaCompose.onSurfaceVariantOf(this.$colorScheme), composer, 48, 4);
    }
}
