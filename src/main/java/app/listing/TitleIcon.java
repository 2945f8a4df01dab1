package app.listing;

import W.L2_2;

/**
 * Stateless shared instance that draws the "Filled.Title" vector with no content description.
 */
public final class TitleIcon implements O6.e_2 {
    public static final TitleIcon INSTANCE = new TitleIcon();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Z.o_2) obj, ((Number) obj2).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int i) {
        if ((i & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        // The vector is built once and kept in a static field that later compositions reuse. A
        // second build makes the same icon, so a race only costs extra work.
        y0.g_2 icon = n3.f_2.h;
        if (icon == null) {
            y0.e_2 builder = new y0.e_2("Filled.Title", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            int fillType = y0.N_2.a;
            s0.Y_2 solidColor = new s0.Y_2(s0.t_2.b);
            a6.b_2 pathBuilder = new a6.b_2(3);
            // One closed outline in 24 by 24 viewport coordinates.
            pathBuilder.i(5.0F, 4.0F);
            pathBuilder.m(3.0F);
            pathBuilder.f(5.5F);
            pathBuilder.m(12.0F);
            pathBuilder.f(3.0F);
            pathBuilder.l(7.0F);
            pathBuilder.e(19.0F);
            pathBuilder.l(4.0F);
            pathBuilder.b();
            y0.e_2.a(builder, pathBuilder.b, solidColor, 1.0F, 2, 1.0F);
            icon = builder.b();
            n3.f_2.h = icon;
        }
        L2_2.Icon_ww6aTOc(icon, null, null, 0L, composer, 48, 12);
    }
}
