/*
 * Shows the mute state as an 18-unit white icon. While muted holds true it shows VolumeOff from
 * the Material set. Otherwise it shows a VolumeUp vector, built from paths the first time it is
 * needed and kept in a static field for every later instance. Reading muted during composition
 * means a change to that state runs this slot again and switches the icon.
 */
package app.listing;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VolumeOffKt;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import app.JavaCompose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VolumeIconContent implements Function2 {
    /**
     * Must hold a non-null Boolean; the value is unboxed on every run, so a null throws.
     */
    public final MutableState muted;
    // The VolumeUp vector, built on first use.
    private static ImageVector cachedVolumeUp;

    public VolumeIconContent(MutableState muted) {
        this.muted = muted;
    }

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
        ImageVector icon;
        // Muted true draws VolumeOff and never touches the cache. Muted false on the first run
        // builds VolumeUp, and later runs with false reuse it.
        if (((Boolean) this.muted.getValue()).booleanValue()) {
            icon = VolumeOffKt.getVolumeOff(Icons.Filled.INSTANCE);
        } else {
            icon = cachedVolumeUp;
            if (icon == null) {
                ImageVector.Builder builder = JavaCompose.imageVectorBuilder("Filled.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, false);
                SolidColor solidColor = JavaCompose.solidColor(ColorKt.Color(0xFF000000L));
                PathBuilder pathBuilder = new PathBuilder();
                // The first subpath is the speaker body: from (3,9) down to (3,15), right to
                // (7,15), diagonally to (12,20), up to (12,4), across to (7,9), back to (3,9).
                pathBuilder.moveTo(3.0F, 9.0F);
                pathBuilder.verticalLineToRelative(6.0F);
                pathBuilder.horizontalLineToRelative(4.0F);
                pathBuilder.lineToRelative(5.0F, 5.0F);
                pathBuilder.lineTo(12.0F, 4.0F);
                pathBuilder.lineTo(7.0F, 9.0F);
                pathBuilder.lineTo(3.0F, 9.0F);
                pathBuilder.close();
                // The second and third subpaths add the inner and outer sound arcs to the right of
                // the speaker, between x 14 and 21. The reflective curves mirror the previous
                // control point.
                pathBuilder.moveTo(16.5F, 12.0F);
                pathBuilder.curveToRelative(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                pathBuilder.verticalLineToRelative(8.05F);
                pathBuilder.curveToRelative(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                pathBuilder.close();
                pathBuilder.moveTo(14.0F, 3.23F);
                pathBuilder.verticalLineToRelative(2.06F);
                pathBuilder.curveToRelative(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                pathBuilder.reflectiveCurveToRelative(-2.11F, 5.85F, -5.0F, 6.71F);
                pathBuilder.verticalLineToRelative(2.06F);
                pathBuilder.curveToRelative(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
                pathBuilder.reflectiveCurveToRelative(-2.99F, -7.86F, -7.0F, -8.77F);
                pathBuilder.close();
                JavaCompose.addPath(builder, pathBuilder.getNodes(), solidColor, 1.0F, 2, 1.0F);
                icon = builder.build();
                cachedVolumeUp = icon;
            }
        }
        // The tint is fixed white, not taken from a theme, and the size is 18 for both icons.
        JavaCompose.Icon_ww6aTOc(icon, null, JavaCompose.size_3ABfNKs(Modifier.Companion, 18), ColorKt.Color(0xFFFFFFFFL), composer, 3504, 0);
    }
}
