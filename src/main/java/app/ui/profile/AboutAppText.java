/*
 * Composable lambda with no captured state that shows the fixed text "About Lumora", or skips its
 * whole group when the composer allows it.
 */
package app.ui.profile;

import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AboutAppText implements Function2 {
    /**
     * The class holds no fields, so this one shared instance is reused wherever the lambda is
     * needed.
     */
    public static final AboutAppText INSTANCE = new AboutAppText();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Generic Function2 entry point; the second argument must be a Number, or the cast throws
        // ClassCastException.
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            JavaCompose.Text__4IGK_g("About Lumora", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
