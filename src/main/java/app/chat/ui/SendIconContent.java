package app.chat.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SendKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shows the "send" icon, building and caching its vector on first use.
public final class SendIconContent implements Function2 {
    public static final SendIconContent instance = new SendIconContent();

    @Override
    public final Object invoke(Object composer, Object obj) {
        invoke((Composer) composer, ((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Draws unless the low two bits of i equal 2 and E() is true. In that case it calls S()
        // and emits nothing.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ImageVector icon = SendKt.getSend(Icons.Filled.INSTANCE);
            // "Send" is the content description that accessibility services read for this icon.
            JavaCompose.Icon_ww6aTOc(icon, "Send", null, 0L, composer, 48, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
