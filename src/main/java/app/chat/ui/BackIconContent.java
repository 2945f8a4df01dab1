package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;

import app.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shows the "back" arrow, building and caching its vector on first use.
public final class BackIconContent implements Function2 {
    static ImageVector icon;
    public final InboxColors colors;

    public BackIconContent(InboxColors colors) {
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // Built once into the static icon field and reused afterwards. The tint is applied at
            // the Icon call, so the cached vector holds no colors.
            ImageVector icon = BackIconContent.icon;
            if (icon == null) {
                // Unlike the send icon, this passes true for autoMirror, matching the
                // AutoMirrored name.
                ImageVector.Builder builder = JavaCompose.imageVectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, true);
                SolidColor brush = JavaCompose.solidColor(ColorKt.Color(0xFF000000L));
                PathBuilder pathBuilder = new PathBuilder();
                // The path coordinates are in the 24 by 24 viewport.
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
                JavaCompose.addPath(builder, pathBuilder.getNodes(), brush, 1.0f, 2, 1.0f);
                icon = builder.build();
                BackIconContent.icon = icon;
            }
            // Tinted with textPrimary, so it follows the colors passed in.
            JavaCompose.Icon_ww6aTOc(icon, "Back", null, this.colors.textPrimary, composer, 48, 4);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
