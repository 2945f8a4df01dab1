/*
 * Stateless composable lambda that shows the label "Display / Business Name" as a Text, or skips
 * its group when nothing changed.
 */
package app.ui.profile;

import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class DisplayNameLabel implements Function2 {
    /**
     * Shared singleton, since the class has no fields that could differ between uses.
     */
    public static final DisplayNameLabel INSTANCE = new DisplayNameLabel();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Unboxes the changed flags from a Number and delegates to the typed invoke, returning
        // Unit.
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            JavaCompose.Text__4IGK_g("Display / Business Name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
