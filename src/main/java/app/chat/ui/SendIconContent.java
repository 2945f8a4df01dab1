package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorKt;

import app.JavaCompose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

// Shows the "send" icon, building and caching its vector on first use.
public final class SendIconContent implements Function2 {
    static ImageVector icon;
    public static final SendIconContent instance = new SendIconContent();

    @Override
    public final Object invoke(Object composer, Object obj) {
        invoke((Composer) composer, ((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Draws unless the low two bits of i equal 2 and E() is true. In that case it calls S()
        // and emits nothing.
        if ((i & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ImageVector icon = SendIconContent.icon;
            // The vector is built once into a static field and reused on every later call.
            if (icon == null) {
                // The viewport is 24 by 24, and every point below lies within 0 to 24.
                ImageVector.Builder builder = JavaCompose.imageVectorBuilder("Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, false);
                int fillType = VectorKt.getDefaultFillType();
                SolidColor brush = JavaCompose.solidColor(ColorKt.Color(0xFF000000L));
                ArrayList arrayList = new ArrayList(32);
                arrayList.add(new PathNode.MoveTo(2.01f, 21.0f));
                arrayList.add(new PathNode.LineTo(23.0f, 12.0f));
                arrayList.add(new PathNode.LineTo(2.01f, 3.0f));
                arrayList.add(new PathNode.LineTo(2.0f, 10.0f));
                arrayList.add(new PathNode.RelativeLineTo(15.0f, 2.0f));
                arrayList.add(new PathNode.RelativeLineTo(-15.0f, 2.0f));
                arrayList.add(PathNode.Close.INSTANCE);
                JavaCompose.addPath(builder, arrayList, brush, 1.0f, 2, 1.0f);
                icon = builder.build();
                SendIconContent.icon = icon;
            }
            // "Send" is the content description that accessibility services read for this icon.
            JavaCompose.Icon_ww6aTOc(icon, "Send", null, 0L, composer, 48, 12);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
