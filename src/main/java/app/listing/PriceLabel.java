/*
 * Stateless composable that draws the fixed text "Price *". ButtonStyles wraps its INSTANCE as
 * priceLabel.
 */
package app.listing;

import app.JavaCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class PriceLabel implements Function2 {
    /**
     * Has no fields, so one shared instance serves every use.
     */
    public static final PriceLabel INSTANCE = new PriceLabel();

    public PriceLabel() {
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Keeps the previous output when the flags report no change and the composer is skipping.
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Only the text is set, and every other argument takes its default.
        JavaCompose.Text__4IGK_g("Price *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
