package app.ui.profile;

import W.Y6_2;

import app.ui.theme.AppTheme;

/**
 * Logout label drawn in the theme's errorColor; the theme is captured at construction.
 */
public final class LogoutTextComposable implements O6.e_2 {
    public final AppTheme $tabStyle;

    public LogoutTextComposable(AppTheme tabStyle) {
        this.$tabStyle = tabStyle;
    }

    public final void invoke(Z.o_2 saver, int restorableStateHolder) {
        // Drawing may be skipped only when the low two flag bits equal 2.
        if ((restorableStateHolder & 3) == 2) {
            Z.t_2 inspectableValue = (Z.t_2) saver;
            if (inspectableValue.E()) {
                inspectableValue.S();
                return;
            }
        }
        Y6_2.Text__4IGK_g("Logout", null, this.$tabStyle.errorColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, saver, 6, 0, 131066);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((Z.o_2) p1, ((Number) p2).intValue());
        return B6.p_2.a;
    }
}
