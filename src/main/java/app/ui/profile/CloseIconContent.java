package app.ui.profile;

import app.theme.AppTheme;
import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CloseIconContent implements Function2 {
    public final AppTheme colors;

    public CloseIconContent(AppTheme appTheme) {
        this.colors = appTheme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Draws unless the low two bits of changed equal 2 and getSkipping() reports true. In that
        // case only skipToGroupEnd() runs and nothing is drawn.
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            JavaCompose.Icon_ww6aTOc(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Close", null, this.colors.getTint(), composer, 48, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
