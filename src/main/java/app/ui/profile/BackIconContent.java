/*
 * Draws a 24-unit back-arrow icon tinted with the theme's onBackground color, building the vector
 * once and keeping it in a static field for later compositions. ComposableSingletons.backIcon
 * wraps INSTANCE.
 */
package app.ui.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.JavaCompose;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class BackIconContent implements Function2 {
    /** Filled.ArrowBack, built on first use. */
    static ImageVector icon;
    public static final BackIconContent INSTANCE = new BackIconContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        invoke((Composer) composerObj, ((Number) changedObj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed are 2 and the composer reports skipping, the previous
        // output is kept and nothing is redrawn.
        if ((changed & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            // the built icon is cached in a static field
            ImageVector imageVectorBackArrow = BackIconContent.icon;
            if (imageVectorBackArrow == null) {
                ImageVector.Builder imageVectorBuilder = JavaCompose.imageVectorBuilder("Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, false);
                SolidColor solidColor = JavaCompose.solidColor(0xFF00000000000000L);
                PathBuilder pathBuilder = new PathBuilder();
                // Traced: start at (20,11), left to (7.83,11), up-right to (13.42,5.41), to
                // (12,4), down-left to the tip at (4,12), down-right to (12,20), to (13.41,18.59),
                // back to (7.83,13), right to (20,13), then up 2 to the start.
                pathBuilder.moveTo(20.0f, 11.0f);
                pathBuilder.horizontalLineTo(7.83f);
                pathBuilder.lineToRelative(5.59f, -5.59f);
                pathBuilder.lineTo(12.0f, 4.0f);
                pathBuilder.lineToRelative(-8.0f, 8.0f);
                pathBuilder.lineToRelative(8.0f, 8.0f);
                pathBuilder.lineToRelative(1.41f, -1.41f);
                pathBuilder.lineTo(7.83f, 13.0f);
                pathBuilder.horizontalLineTo(20.0f);
                pathBuilder.verticalLineToRelative(-2.0f);
                pathBuilder.close();
                JavaCompose.addPath(imageVectorBuilder, pathBuilder.getNodes(), solidColor, 1.0f, 2, 1.0f);
                imageVectorBackArrow = imageVectorBuilder.build();
                BackIconContent.icon = imageVectorBackArrow;
            }
            // The tint is read on every composition, so a theme change recolors the cached vector
            // without rebuilding it.
            long tint = JavaCompose.onBackgroundOf(MaterialTheme.INSTANCE.getColorScheme(composer, 0));
            JavaCompose.Icon_ww6aTOc(imageVectorBackArrow, "Back", JavaCompose.size_3ABfNKs(androidx.compose.ui.Modifier.Companion, 24), tint, composer, 432, 0);
        }
    }
}
