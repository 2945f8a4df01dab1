/*
 * Stateless composable lambda that shows "Phone Number *", the same text as PhoneNumberLabel plus
 * a trailing " *", or skips its group when the composer allows it.
 */
package app.ui.profile;

import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class PhoneNumberRequiredLabel implements Function2 {
    /**
     * No fields, so this shared singleton stands in for every use.
     */
    public static final PhoneNumberRequiredLabel INSTANCE = new PhoneNumberRequiredLabel();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // The second argument must be a Number, or this cast throws ClassCastException.
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            JavaCompose.Text__4IGK_g("Phone Number *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
