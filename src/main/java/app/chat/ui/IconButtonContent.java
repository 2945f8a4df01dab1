/*
 * Composable content for a back button. It is an IconButton that runs onClick when tapped, and its
 * icon slot is filled by a BackIconContent built from the same colors.
 */
package app.chat.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    public final Function0 onClick;
    public final InboxColors colors;

    public IconButtonContent(Function0 onClick, InboxColors colors) {
        this.onClick = onClick;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The icon content is wrapped in a remembered composable lambda under a fixed integer
            // key and then passed as the IconButton's content slot.
            Function2 icon = ComposableLambdaKt.rememberComposableLambda(-2018087732, true, new BackIconContent(this.colors), composer, 54);
            // Only onClick and the icon are supplied. Mask 30 sets the bits for the four
            // parameters between them, so modifier, enabled, colors and interactionSource take
            // their defaults.
            IconButtonKt.IconButton(this.onClick, null, false, null, null, icon, composer, 196608, 30);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
