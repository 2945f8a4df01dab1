package app.chat.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.ImageVector;

import app.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shows the "back" arrow, building and caching its vector on first use.
public final class BackIconContent implements Function2 {
    public final InboxColors colors;

    public BackIconContent(InboxColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ImageVector icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
            // Tinted with textPrimary, so it follows the colors passed in.
            JavaCompose.Icon_ww6aTOc(icon, "Back", null, this.colors.textPrimary, composer, 48, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
