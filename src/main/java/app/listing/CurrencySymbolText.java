/*
 * Renders a fixed "$" symbol in the theme's accent color with semibold weight, as a composable
 * slot.
 */
package app.listing;

import androidx.compose.ui.text.font.FontWeight;

import app.JavaCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme;

public final class CurrencySymbolText implements Function2 {
    public final AppTheme colors;

    public CurrencySymbolText(AppTheme colors) {
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * Emits nothing when (changed & 3) == 2 and the composer is skipping. The symbol text never
     * changes; only the color is read from colors on each run.
     */
    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The symbol is hard-coded and does not depend on locale or any currency setting.
        JavaCompose.Text__4IGK_g("$", null, this.colors.getAccent(), 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
    }
}
