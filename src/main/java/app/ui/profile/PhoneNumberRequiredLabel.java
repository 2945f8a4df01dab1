package app.ui.profile;

import W.TextKt;
import Z.Composer;
import Z.ComposerImpl;
import O6.Function2;
import B6.Unit;

/**
 * One shared instance, since this lambda captures nothing and always shows the same label.
 */
public final class PhoneNumberRequiredLabel implements Function2 {
    public static final PhoneNumberRequiredLabel INSTANCE = new PhoneNumberRequiredLabel();

    @Override // O6.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).E()) {
            // The trailing asterisk is part of the literal text and is displayed as written.
            TextKt.Text__4IGK_g("Phone Number *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((ComposerImpl) composer).S();
        }
    }
}
