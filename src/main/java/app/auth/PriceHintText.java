/*
 * Draws the fixed placeholder text "e.g. 750" with no modifier, passing zeros and nulls for every
 * other text option. PaymentLabelCache wraps it as priceHintLambda.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class PriceHintText implements Function2 {
    /**
     * Stateless, so the one instance is shared, and PaymentLabelCache wraps it once at class load.
     */
    public static final PriceHintText INSTANCE = new PriceHintText();

    public PriceHintText() {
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
        JavaCompose.Text__4IGK_g("e.g. 750", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
