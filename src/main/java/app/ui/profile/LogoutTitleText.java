/*
 * Draws the title "Confirm Logout" in bold. ComposableSingletons.logoutTitle wraps INSTANCE.
 */
package app.ui.profile;

import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LogoutTitleText implements Function2 {
    public static final LogoutTitleText INSTANCE = new LogoutTitleText();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The boxed changed value may be any Number; it is unboxed with intValue before the typed
        // overload runs.
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Text is emitted unless the low two bits of changed are 2 and the composer is skipping;
        // in that case skipToGroupEnd keeps the earlier output.
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The title differs from SignOutMessageText only by passing androidx.compose.ui.text.font.FontWeight.Companion.getBold() as the font weight.
            JavaCompose.Text__4IGK_g("Confirm Logout", null, 0L, 0L, null, androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
