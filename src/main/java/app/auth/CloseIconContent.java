/*
 * Draws a filled close icon, sized 16 and tinted with the theme's onSurfaceVariant colour, as a
 * composable lambda body. The untyped invoke unboxes the flags and forwards them to the typed
 * invoke. That method skips the whole group when the low two flag bits equal 2 and the composer
 * reports it may skip. Otherwise it emits the icon with the content description "Close".
 */
package app.auth;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import app.JavaCompose;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class CloseIconContent implements Function2 {
    /**
     * Holds no state, so this single instance serves every use, including the closeIconLambda
     * wrapper built in ComposableCache.
     */
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    public CloseIconContent() {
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
        // Size and colour are fixed here, whereas TintedCloseIconContent takes its colour from a
        // ColorScheme.
        JavaCompose.Icon_ww6aTOc(CloseKt.getClose(Icons.Filled.INSTANCE), "Close", JavaCompose.size_3ABfNKs(Modifier.Companion, 16), JavaCompose.onSurfaceVariantOf(MaterialTheme.INSTANCE.getColorScheme(composer, 0)), composer, 432, 0);
    }
}
