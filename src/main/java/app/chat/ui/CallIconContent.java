/*
 * Composable content that draws the Material filled call icon. The untyped invoke unboxes the
 * changed value and forwards it to the typed overload, which either emits the Icon or skips the
 * whole group.
 */
package app.chat.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CallKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CallIconContent implements Function2 {
    public final InboxColors colors;

    public CallIconContent(InboxColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The group is skipped only when the low two bits of changed are 2 and the composer
        // reports it may skip; in every other case the icon is emitted.
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The vector comes from CallKt.getCall() on every draw. It is tinted with textPrimary and
            // labelled "Call" for accessibility.
            JavaCompose.Icon_ww6aTOc(CallKt.getCall(Icons.Filled.INSTANCE), "Call", null, this.colors.textPrimary, composer, 48, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
