/*
 * Stateless composable lambda that emits the label "Primary Location" as a Text, or skips its
 * group when nothing changed.
 */
package app.ui.profile;

import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PrimaryLocationLabel implements Function2 {
    /**
     * The class captures nothing, so one shared instance is reused by every caller.
     */
    public static final PrimaryLocationLabel INSTANCE = new PrimaryLocationLabel();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Generic entry point that unboxes the flags, calls the typed overload and returns Unit.
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            JavaCompose.Text__4IGK_g("Primary Location", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
