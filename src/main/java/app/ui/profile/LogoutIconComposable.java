/*
 * A Compose lambda that draws the logout icon tinted with the theme's error color. The 24 by 24
 * vector lives in the static icon field, so one build serves every instance. The tint comes from
 * the colors held by each instance.
 */
package app.ui.profile;

import androidx.compose.ui.graphics.vector.ImageVector;

import app.JavaCompose;

import app.theme.AppTheme;

public final class LogoutIconComposable implements kotlin.jvm.functions.Function2 {
    /** Filled.Logout, built on first use. */
    static ImageVector icon;
    /**
     * Used only for the tint; the shared vector carries nothing from the theme.
     */
    public final AppTheme colors;

    public LogoutIconComposable(AppTheme colors) {
        this.colors = colors;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The "Filled.Logout" vector is built once and then cached.
        ImageVector localLogout = LogoutIconComposable.icon;
        if (localLogout == null) {
            ImageVector.Builder vectorBuilder = JavaCompose.imageVectorBuilder("Filled.Logout", 24.0f, 24.0f, 24.0f, 24.0f, false);
            androidx.compose.ui.graphics.SolidColor solidColor = JavaCompose.solidColor(0xFF00000000000000L);
            androidx.compose.ui.graphics.vector.PathBuilder pathBuilder = new androidx.compose.ui.graphics.vector.PathBuilder();
            // First subpath is an arrow. Its shaft runs from x 8 to 18.17 between y 11 and 13, and
            // its tip lies at (22, 12), since (17, 17) plus (5, -5) lands there.
            pathBuilder.moveTo(17.0f, 7.0f);
            pathBuilder.lineToRelative(-1.41f, 1.41f);
            pathBuilder.lineTo(18.17f, 11.0f);
            pathBuilder.horizontalLineTo(8.0f);
            pathBuilder.verticalLineToRelative(2.0f);
            pathBuilder.horizontalLineToRelative(10.17f);
            pathBuilder.lineToRelative(-2.58f, 2.58f);
            pathBuilder.lineTo(17.0f, 17.0f);
            pathBuilder.lineToRelative(5.0f, -5.0f);
            pathBuilder.close();
            // Second subpath is a bracket open to the right. It runs from (12, 3) left to x 2,
            // with corners rounded over 2 units, down to y 21 and back to x 12, with sides 2 units
            // thick.
            pathBuilder.moveTo(4.0f, 5.0f);
            pathBuilder.horizontalLineToRelative(8.0f);
            pathBuilder.verticalLineTo(3.0f);
            pathBuilder.horizontalLineTo(4.0f);
            pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            pathBuilder.verticalLineToRelative(14.0f);
            pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pathBuilder.horizontalLineToRelative(8.0f);
            pathBuilder.verticalLineToRelative(-2.0f);
            pathBuilder.horizontalLineTo(4.0f);
            pathBuilder.verticalLineTo(5.0f);
            pathBuilder.close();
            JavaCompose.addPath(vectorBuilder, pathBuilder.getNodes(), solidColor, 1.0f, 2, 1.0f);
            localLogout = vectorBuilder.build();
            // Later draws take the cached branch and skip all the path building above.
            LogoutIconComposable.icon = localLogout;
        }
        // The error color is read again on every draw instead of being baked into the cached
        // vector.
        JavaCompose.Icon_ww6aTOc(localLogout, null, null, this.colors.getErrorColor(), composer, 48, 4);
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        this.invoke((androidx.compose.runtime.Composer) composerObj, ((Number) changedObj).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
