package app.auth;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import app.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * Holds no state, so one INSTANCE serves every use. The bar colour comes from the scheme colour onSurfaceVariant
 * together with 0.35f and is read on each draw.
 */
public final class DividerContent implements Function2 {
    public static final DividerContent INSTANCE = new DividerContent();

    public DividerContent() {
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
        BoxKt.Box(JavaCompose.background_bw27NRU(JavaCompose.height_3ABfNKs(JavaCompose.width_3ABfNKs(JavaCompose.padding_qDBjuR0(Modifier.Companion, 0.0f, 10, 0.0f, 6), 42), 5), JavaCompose.colorWithAlpha(JavaCompose.onSurfaceVariantOf(MaterialTheme.INSTANCE.getColorScheme(composer, 0)), 0.35f), RoundedCornerShapeKt.getCircleShape()), composer, 0);
    }
}
