/*
 * Draws the filled arrow-drop-down icon in the tint from the supplied AppTheme, with a null
 * content description.
 */
package app.ui.profile;

import app.JavaCompose;
import app.theme.AppTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class MenuIconContent implements Function2 {
    public final AppTheme colors;

    public MenuIconContent(AppTheme appTheme) {
        this.colors = appTheme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Draws unless the low two bits of changed are 2 and the composer is skipping, in which
        // case skipToGroupEnd keeps the earlier output.
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            JavaCompose.Icon_ww6aTOc(androidx.compose.material.icons.filled.ArrowDropDownKt.getArrowDropDown(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, this.colors.getTint(), composer, 48, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
