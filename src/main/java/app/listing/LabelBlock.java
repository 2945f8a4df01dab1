/*
 * Composable body that draws text in a dimmed form of the scheme's onSurfaceVariant color,
 * skipping when Compose reports no change.
 */
package app.listing;

import androidx.compose.ui.graphics.ColorKt;
import app.JavaCompose;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Draws the text with a color derived from the colorScheme and the factor 0.6.
 */
public final class LabelBlock implements Function2 {
    /**
     * Drawn as it is, so an empty string still composes a Text.
     */
    public final String $text;
    public final ColorScheme $colorScheme;

    public LabelBlock(String text, ColorScheme colorScheme) {
        this.$text = text;
        this.$colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Change flag check: with nothing new and the composer skipping, the old output is kept.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Recomputed on every draw from the stored scheme, so the color follows whatever scheme
        // this instance was built with.
        long color = JavaCompose.colorWithAlpha(JavaCompose.onSurfaceVariantOf(this.$colorScheme), 0.6f);
        // Only the text and the color are set, and every other argument uses its default.
        JavaCompose.Text__4IGK_g(this.$text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
    }
}
