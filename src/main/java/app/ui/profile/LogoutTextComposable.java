package app.ui.profile;

import app.JavaCompose;

import app.theme.AppTheme;

/**
 * Logout label drawn in the theme's errorColor; the theme is captured at construction.
 */
public final class LogoutTextComposable implements kotlin.jvm.functions.Function2 {
    public final AppTheme $tabStyle;

    public LogoutTextComposable(AppTheme tabStyle) {
        this.$tabStyle = tabStyle;
    }

    public final void invoke(androidx.compose.runtime.Composer saver, int restorableStateHolder) {
        // Drawing may be skipped only when the low two flag bits equal 2.
        if ((restorableStateHolder & 3) == 2) {
            androidx.compose.runtime.ComposerImpl inspectableValue = (androidx.compose.runtime.ComposerImpl) saver;
            if (inspectableValue.getSkipping()) {
                inspectableValue.skipToGroupEnd();
                return;
            }
        }
        JavaCompose.Text__4IGK_g("Logout", null, this.$tabStyle.getErrorColor(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, saver, 6, 0, 131066);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
