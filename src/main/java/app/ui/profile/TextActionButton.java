/*
 * Composable lambda that draws a TextButton whose content is the shared cancelButtonContent and
 * whose click handler is a FilterSetAction over the captured MutableState. The handler is stored
 * in a replace group and, unlike in SubmitButton, no input is compared, so it is created only when
 * the slot is still empty.
 */
package app.ui.profile;

import app.auth.FilterSetAction;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TextActionButton implements Function2 {
    /**
     * Read only when the handler is first created; because nothing is compared afterwards, the
     * remembered handler keeps the state from that first composition even if a later instance
     * carries another one.
     */
    public final MutableState state;

    public TextActionButton(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip only when nothing changed and the composer allows skipping
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(206300917);
            Object remembered = composerImpl.rememberedValue();
            // The click handler is created once and remembered
            if (remembered == Composer.Companion.getEmpty()) {
                // The state and the number 5 are passed to FilterSetAction as given.
                remembered = new FilterSetAction(this.state, 5);
                composerImpl.updateRememberedValue(remembered);
            }
            Function0 clickHandler = (Function0) remembered;
            // Ends the group opened above before the TextButton is emitted, keeping the remembered
            // handler in its own group.
            composerImpl.endReplaceGroup();
            // The label comes from the shared ComposableSingletons.cancelButtonContent.
            ButtonKt.TextButton(clickHandler, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableSingletons.cancelButtonContent, composer, 805306374, 510);
            // Returning here means skipToGroupEnd runs only on the skipped path.
            return;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
    }
}
