/*
 * Renders a caller-supplied label as small semi-bold text in the theme's onSurface colour. The
 * label is captured at construction and read on each draw, so showing different text needs a new
 * instance.
 */
package app.auth;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class CreditsLabelText implements Function2 {
    public final String label;

    public CreditsLabelText(String label) {
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed must be a Number; any other argument fails the cast before anything draws.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2) {
            // Masking with 3 keeps the low two bits: changed = 6 gives 2 and may skip, while changed = 7 gives
            // 3 and always draws.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Padding values are 10 and 6 and the size is 11 sp. The colour is looked up from
        // MaterialTheme on every draw that is not skipped.
        JavaCompose.Text__4IGK_g(this.label, JavaCompose.padding_VpY3zN4(Modifier.Companion, 10, 6), JavaCompose.onSurfaceOf(MaterialTheme.INSTANCE.getColorScheme(composer, 0)), TextUnitKt.getSp(11), null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
    }
}
