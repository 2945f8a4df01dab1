/*
 * Composable content that draws a send icon. On the first draw that is not skipped, the vector is
 * built from path nodes and stored in the static icon field, and every later draw reuses it.
 * IconCache wraps the singleton instance.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

import app.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

// Shows the "send" icon, building and caching its vector on first use.
public final class SendIconContent implements Function2 {
    /**
     * Null until the first draw that is not skipped. After that it holds the built vector.
     */
    static ImageVector icon;
    public static final SendIconContent instance = new SendIconContent();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Draws unless the low two bits of changed equal 2 and getSkipping() is true. In that case it
        // calls skipToGroupEnd() and emits nothing.
        if ((changed & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ImageVector icon = SendIconContent.icon;
            if (icon == null) {
                // autoMirror is false, so the vector is not flipped in right-to-left layouts.
                ImageVector.Builder builder = JavaCompose.imageVectorBuilder("Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, false);
                SolidColor brush = JavaCompose.solidColor(ColorKt.Color(0xFF000000L));
                // Traced: start at (2.01,21), go to (23,12), then (2.01,3), then (2,10). Relative
                // steps then reach (17,12) and (2,14), and close returns to the start.
                ArrayList pathNodes = new ArrayList(32);
                pathNodes.add(new PathNode.MoveTo(2.01f, 21.0f));
                pathNodes.add(new PathNode.LineTo(23.0f, 12.0f));
                pathNodes.add(new PathNode.LineTo(2.01f, 3.0f));
                pathNodes.add(new PathNode.LineTo(2.0f, 10.0f));
                pathNodes.add(new PathNode.RelativeLineTo(15.0f, 2.0f));
                pathNodes.add(new PathNode.RelativeLineTo(-15.0f, 2.0f));
                pathNodes.add(PathNode.Close.INSTANCE);
                JavaCompose.addPath(builder, pathNodes, brush, 1.0f, 2, 1.0f);
                icon = builder.build();
                SendIconContent.icon = icon;
            }
            // Unlike the back and call icons, this passes 0L as the tint and mask 12 instead of 4,
            // which sets one more default bit.
            JavaCompose.Icon_ww6aTOc(icon, "Send", null, 0L, composer, 48, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
