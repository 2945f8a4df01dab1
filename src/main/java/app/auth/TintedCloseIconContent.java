package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * The same close icon, but with no modifier and coloured from colors' onSurfaceVariant, so colors must be non-null
 * when it draws.
 */
public final class TintedCloseIconContent implements Function2 {
    public final ColorScheme colors;

    public TintedCloseIconContent(ColorScheme colors) {
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        JavaCompose.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", null, JavaCompose.onSurfaceVariantOf(this.colors), composer, 48, 4);
    }
}
