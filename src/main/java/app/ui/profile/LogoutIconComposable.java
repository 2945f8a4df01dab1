package app.ui.profile;

import app.JavaCompose;

import app.theme.AppTheme;

/**
 * Logout icon tinted with the theme's errorColor, matching LogoutTextComposable.
 */
public final class LogoutIconComposable implements kotlin.jvm.functions.Function2 {
    public final AppTheme $tabStyle;

    public LogoutIconComposable(AppTheme tabStyle) {
        this.$tabStyle = tabStyle;
    }

    public final void invoke(androidx.compose.runtime.Composer saver, int restorableStateHolder) {
        if ((restorableStateHolder & 3) == 2) {
            androidx.compose.runtime.ComposerImpl inspectableValue = (androidx.compose.runtime.ComposerImpl) saver;
            if (inspectableValue.getSkipping()) {
                inspectableValue.skipToGroupEnd();
                return;
            }
        }
        // The "Filled.Logout" vector is built once and then cached.
        y0.g_2 localLogout = a.a_2.c;
        if (localLogout == null) {
            // The path points below all fall within 0 to 24, matching the 24.0f sizes given here.
            ImageVector.Builder vectorBuilder = JavaCompose.imageVectorBuilder("Filled.Logout", 24.0f, 24.0f, 24.0f, 24.0f, false);
            int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
            s0.Y_2 solidColor = new s0.Y_2(s0.t_2.b);
            a6.b_2 pathBuilder = new a6.b_2(3);
            pathBuilder.i(17.0f, 7.0f);
            pathBuilder.h(-1.41f, 1.41f);
            pathBuilder.g(18.17f, 11.0f);
            pathBuilder.e(8.0f);
            pathBuilder.m(2.0f);
            pathBuilder.f(10.17f);
            pathBuilder.h(-2.58f, 2.58f);
            pathBuilder.g(17.0f, 17.0f);
            pathBuilder.h(5.0f, -5.0f);
            pathBuilder.b();
            pathBuilder.i(4.0f, 5.0f);
            pathBuilder.f(8.0f);
            pathBuilder.l(3.0f);
            pathBuilder.e(4.0f);
            pathBuilder.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            pathBuilder.m(14.0f);
            pathBuilder.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pathBuilder.f(8.0f);
            pathBuilder.m(-2.0f);
            pathBuilder.e(4.0f);
            pathBuilder.l(5.0f);
            pathBuilder.b();
            JavaCompose.addPath(vectorBuilder, pathBuilder.b, solidColor, 1.0f, 2, 1.0f);
            localLogout = vectorBuilder.b();
            // Stored in a static field, so every LogoutIconComposable and later call reuses this
            // first-built vector.
            a.a_2.c = localLogout;
        }
        // The tint comes from the captured theme, not the cached vector, so theme changes still
        // apply.
        JavaCompose.Icon_ww6aTOc(localLogout, null, null, this.$tabStyle.errorColor, saver, 48, 4);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
