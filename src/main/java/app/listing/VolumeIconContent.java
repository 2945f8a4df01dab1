package app.listing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import W.L2_2;

import java.util.List;

/**
 * Volume icon for the video preview. The muted state picks one of two icons, always drawn with the
 * same fixed tint and size argument of 18.
 */
public final class VolumeIconContent implements Function2 {
    public final MutableState muted;

    public VolumeIconContent(MutableState muted) {
        this.muted = muted;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 3) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        List list = UploadScreenKt.categories;
        y0.g_2 icon;
        if (((Boolean) this.muted.getValue()).booleanValue()) {
            icon = H3.a_2.t();
        } else {
            icon = b3.i_2.f;
            if (icon == null) {
                // The icon is named "Filled.VolumeUp" and uses a 24 by 24 size and viewport.
                y0.e_2 builder = new y0.e_2("Filled.VolumeUp", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                int fillType = y0.N_2.a;
                s0.Y_2 solidColor = new s0.Y_2(s0.t_2.b);
                a6.b_2 pathBuilder = new a6.b_2(3);
                // Three separate subpaths follow, all in viewport coordinates.
                pathBuilder.i(3.0F, 9.0F);
                pathBuilder.m(6.0F);
                pathBuilder.f(4.0F);
                pathBuilder.h(5.0F, 5.0F);
                pathBuilder.g(12.0F, 4.0F);
                pathBuilder.g(7.0F, 9.0F);
                pathBuilder.g(3.0F, 9.0F);
                pathBuilder.b();
                pathBuilder.i(16.5F, 12.0F);
                pathBuilder.d(0.0F, -1.77F, -1.02F, -3.29F, -2.5F, -4.03F);
                pathBuilder.m(8.05F);
                pathBuilder.d(1.48F, -0.73F, 2.5F, -2.25F, 2.5F, -4.02F);
                pathBuilder.b();
                pathBuilder.i(14.0F, 3.23F);
                pathBuilder.m(2.06F);
                pathBuilder.d(2.89F, 0.86F, 5.0F, 3.54F, 5.0F, 6.71F);
                pathBuilder.k(-2.11F, 5.85F, -5.0F, 6.71F);
                pathBuilder.m(2.06F);
                pathBuilder.d(4.01F, -0.91F, 7.0F, -4.49F, 7.0F, -8.77F);
                pathBuilder.k(-2.99F, -7.86F, -7.0F, -8.77F);
                pathBuilder.b();
                // All three subpaths go into one filled path with full fill and stroke alpha.
                y0.e_2.a(builder, pathBuilder.b, solidColor, 1.0F, 2, 1.0F);
                icon = builder.b();
                b3.i_2.f = icon;
            }
        }
        L2_2.Icon_ww6aTOc(icon, null, androidx.compose.foundation.layout.c_2.m(l0.o_2.a, 18), s0.t_2.d, composer, 3504, 0);
    }
}
