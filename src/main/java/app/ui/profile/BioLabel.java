/*
 * Stateless composable lambda that shows the label "Bio / Business Description" as a Text, or
 * skips its group when nothing changed.
 */
package app.ui.profile;

import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class BioLabel implements Function2 {
    /**
     * No captured values, so one shared instance serves every caller.
     */
    public static final BioLabel INSTANCE = new BioLabel();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Bridges the untyped Function2 call to the typed overload below and always returns Unit.
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            JavaCompose.Text__4IGK_g("Bio / Business Description", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
