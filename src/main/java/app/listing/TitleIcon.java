/*
 * Draws a T-shaped Title icon. Its vector is built from one path the first time the slot runs,
 * then kept in a static field shared by every later composition.
 */
package app.listing;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.JavaCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleIcon implements Function2 {
    public static final TitleIcon INSTANCE = new TitleIcon();
    // The Title vector, built on first use.
    private static ImageVector cachedTitle;

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Only a pass that finds the cache empty builds the vector; later passes reuse it. Edits
        // to the path below therefore apply only once the static field is empty again.
        ImageVector icon = cachedTitle;
        if (icon == null) {
            ImageVector.Builder builder = JavaCompose.imageVectorBuilder("Filled.Title", 24.0F, 24.0F, 24.0F, 24.0F, false);
            SolidColor solidColor = JavaCompose.solidColor(ColorKt.Color(0xFF000000L));
            PathBuilder pathBuilder = new PathBuilder();
            // Traced on the 24x24 grid: from (5,4) down to (5,7), right to (10.5,7), down to
            // (10.5,19), right to (13.5,19), up to (13.5,7), right to (19,7), up to (19,4), then
            // close back to (5,4). Together these trace a T.
            pathBuilder.moveTo(5.0F, 4.0F);
            pathBuilder.verticalLineToRelative(3.0F);
            pathBuilder.horizontalLineToRelative(5.5F);
            pathBuilder.verticalLineToRelative(12.0F);
            pathBuilder.horizontalLineToRelative(3.0F);
            pathBuilder.verticalLineTo(7.0F);
            pathBuilder.horizontalLineTo(19.0F);
            pathBuilder.verticalLineTo(4.0F);
            pathBuilder.close();
            JavaCompose.addPath(builder, pathBuilder.getNodes(), solidColor, 1.0F, 2, 1.0F);
            icon = builder.build();
            cachedTitle = icon;
        }
        JavaCompose.Icon_ww6aTOc(icon, null, null, 0L, composer, 48, 12);
    }
}
