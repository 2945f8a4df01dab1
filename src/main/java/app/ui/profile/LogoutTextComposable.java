/*
 * A Compose lambda that draws the word "Logout" in the error color of the AppTheme it was built
 * with; the color is read again on each draw.
 */
package app.ui.profile;

import app.JavaCompose;

import app.theme.AppTheme;

public final class LogoutTextComposable implements kotlin.jvm.functions.Function2 {
    public final AppTheme colors;

    public LogoutTextComposable(AppTheme colors) {
        this.colors = colors;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // Skips drawing entirely when the low two bits of changed equal 2 and the composer reports
        // it is skipping.
        if ((changed & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        JavaCompose.Text__4IGK_g("Logout", null, this.colors.getErrorColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        this.invoke((androidx.compose.runtime.Composer) composerObj, ((Number) changedObj).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
