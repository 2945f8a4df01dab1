package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Fixed example reference shared through INSTANCE and wrapped as referenceHintLambda in PaymentLabelCache.
 * The XXXX part is literal text passed straight to Text.
 */
public final class ReferenceHintText implements Function2 {
    public static final ReferenceHintText INSTANCE = new ReferenceHintText();

    public ReferenceHintText() {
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
        JavaCompose.Text__4IGK_g("e.g. FT240821XXXX", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
