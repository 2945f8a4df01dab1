/*
 * Composable lambda that shows one CountryOption as a single line of text built from its flag,
 * name and code, or skips its group when nothing changed.
 */
package app.ui.profile;

import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FormattedContactText implements Function2 {
    /**
     * Set once in the constructor and read on every composition that is not skipped; a null option
     * makes the label line throw NullPointerException.
     */
    public final CountryOption option;

    public FormattedContactText(CountryOption countryOption) {
        this.option = countryOption;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Example: flag f, name "Chile" and code "+56" give "f Chile (+56)"; a getter
            // returning null appears as the text "null" through string concatenation.
            String label = this.option.getFlag() + " " + this.option.getName() + " (" + this.option.getCode() + ")";
            JavaCompose.Text__4IGK_g(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
