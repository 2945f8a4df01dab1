package app.listing;

import W.Y6_2;

import app.theme.AppColors;

public final class CurrencySymbolText implements O6.e_2 {
    public final AppColors colors;

    public CurrencySymbolText(AppColors colors) {
        this.colors = colors;
    }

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
        Y0.l weight = Y0.l.b;
        // Always a "$" sign whatever the locale, drawn in the theme's accent colour with a fixed
        // font weight.
        Y6_2.Text__4IGK_g("$", null, this.colors.accent, 0L, null, Y0.l.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034);
    }
}
