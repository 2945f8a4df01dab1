package app.ui.profile;

import W.TextKt;
import Z.Composer;
import Z.ComposerImpl;
import O6.Function2;
import B6.Unit;

/**
 * Stateless content lambda kept as one shared instance, drawing the fixed country label.
 */
public final class CountryLabel implements Function2 {
    public static final CountryLabel INSTANCE = new CountryLabel();

    @Override // O6.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        // Unboxes the flags; a non-Number argument throws ClassCastException before the text call.
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.a;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).E()) {
            TextKt.Text__4IGK_g("Country *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        } else {
            ((ComposerImpl) composer).S();
        }
    }
}
