package app.auth;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.unit.TextUnitKt;
import app.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Draws the fixed word "credits"; the two trailing spaces are part of the rendered string. The
 * colour comes from colors' onSurfaceVariant each time it draws, so colors must be non-null.
 */
public final class CreditsText implements Function2 {
    public final ColorScheme colors;

    public CreditsText(ColorScheme colors) {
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
        JavaCompose.Text__4IGK_g("credits  ", null, JavaCompose.onSurfaceVariantOf(this.colors), TextUnitKt.getSp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
    }
}
