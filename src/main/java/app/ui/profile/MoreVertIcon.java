/*
 * Composable lambda that draws a vertical three-dot icon, described as "Menu", at size 24 and
 * tinted with the current theme's onBackground color. On the first composition that is not skipped
 * it builds the ImageVector from three closed shapes and stores it in the static icon field. Later
 * compositions reuse that vector and only look up the tint again, so the path work happens once
 * per process.
 */
package app.ui.profile;

import app.JavaCompose;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.Modifier;

public final class MoreVertIcon implements Function2 {
    /** Filled.MoreVert, built on first use. */
    static ImageVector icon;
    /**
     * Stateless apart from the static icon cache, so one shared instance is enough.
     */
    public static final MoreVertIcon INSTANCE = new MoreVertIcon();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Declared outside the branch but only assigned and used when the group is not skipped.
        ImageVector imageVector;
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The icon is built once and cached for later compositions
            imageVector = MoreVertIcon.icon;
            if (imageVector == null) {
                ImageVector.Builder builder = JavaCompose.imageVectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, false);
                SolidColor solidColor = JavaCompose.solidColor(0xFF00000000000000L);
                // First shape: starting at (12,8) the curves pass through (14,6), (12,4) and
                // (10,6) and back to (12,8), a round dot of radius 2 centred on (12,6).
                PathBuilder pathBuilder = new PathBuilder().moveTo(12.0f, 8.0f);
                pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.close();
                // Second dot: from (12,10) through (10,12), (12,14) and (14,12), centred on
                // (12,12).
                pathBuilder.moveTo(12.0f, 10.0f);
                pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.close();
                // Third dot: same curves as the second, shifted down 6 so it is centred on
                // (12,18).
                pathBuilder.moveTo(12.0f, 16.0f);
                pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                pathBuilder.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                pathBuilder.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                pathBuilder.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                pathBuilder.close();
                // All three closed shapes go into one path filled with solidColor.
                JavaCompose.addPath(builder, pathBuilder.getNodes(), solidColor, 1.0f, 2, 1.0f);
                imageVector = builder.build();
                // Stored only after build() returns, so if building throws the field stays null
                // and the next composition tries again.
                MoreVertIcon.icon = imageVector;
            }
            // Read on every run from the MaterialTheme color scheme, so a theme change recolours
            // the icon while the cached vector is untouched.
            long tint = JavaCompose.onBackgroundOf(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
            // The size modifier uses 24, the same number the vector was built with.
            JavaCompose.Icon_ww6aTOc(imageVector, "Menu", JavaCompose.size_3ABfNKs(Modifier.Companion, 24), tint, composer, 432, 0);
            return;
        }
        ((ComposerImpl) composer).skipToGroupEnd();
    }
}
