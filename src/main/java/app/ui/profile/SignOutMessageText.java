/*
 * Draws the fixed question asking whether to sign out, in default text style.
 * ComposableSingletons.signOutMessage wraps INSTANCE.
 */
package app.ui.profile;

import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SignOutMessageText implements Function2 {
    public static final SignOutMessageText INSTANCE = new SignOutMessageText();

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Follows the same skip rule as LogoutTitleText: drawing is skipped only when the low two
        // bits of changed are 2 and the composer is skipping.
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            JavaCompose.Text__4IGK_g("Are you sure you want to sign out of your account?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
