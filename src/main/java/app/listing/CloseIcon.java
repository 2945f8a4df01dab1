/*
 * Draws the filled Close icon with the description "Close", tinted with the color scheme's
 * on-background color.
 */
package app.listing;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

import app.JavaCompose;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class CloseIcon implements Function2 {
    public final ColorScheme colorScheme;

    /**
     * The color scheme is captured at construction; CloseButton passes its own scheme here.
     */
    public CloseIcon(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When (changed & 3) == 2 and getSkipping() returns true, skipToGroupEnd() is called and nothing is drawn on this pass.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Unlike CallIcon and EditIcon, this passes "Close" as the description and an explicit
        // tint from JavaCompose.onBackgroundOf instead of 0L.
        JavaCompose.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, JavaCompose.onBackgroundOf(this.colorScheme), composer, 48, 4);
    }
}
