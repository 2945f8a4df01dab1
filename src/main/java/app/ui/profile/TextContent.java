/*
 * Draws a caller-supplied string with default text styling, for content slots that need plain text
 * taken from a runtime value.
 */
package app.ui.profile;

import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextContent implements Function2 {
    public final String message;

    public TextContent(String str) {
        this.message = str;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Drawing is skipped only when the low two bits of changed are 2 and the composer is
        // skipping; skipToGroupEnd then keeps the earlier text.
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            JavaCompose.Text__4IGK_g(this.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
