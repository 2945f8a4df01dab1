/*
 * Stateless composable lambda that shows the label "Representative Role / Title (e.g. CEO,
 * Director) *" as one Text, or skips its group when the composer allows it.
 */
package app.ui.profile;

import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RepRoleLabel implements Function2 {
    /**
     * Shared singleton, because the lambda holds no per-use values.
     */
    public static final RepRoleLabel INSTANCE = new RepRoleLabel();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Unboxes the changed flags from a Number before the typed invoke runs; any other type
        // throws.
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            JavaCompose.Text__4IGK_g("Representative Role / Title (e.g. CEO, Director) *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
