package app.ui.profile;

import app.theme.AppTheme;
import app.JavaCompose;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CloseIconContent implements Function2 {
    public final AppTheme context;

    public CloseIconContent(AppTheme appTheme) {
        this.context = appTheme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Draws unless the low two bits of i equal 2 and E() reports true. In that case only S()
        // runs and nothing is drawn.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            JavaCompose.Icon_ww6aTOc(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Close", null, this.context.getTint(), composer, 48, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
