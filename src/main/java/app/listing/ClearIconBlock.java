package app.listing;

import W.L2_2;
import W.c1_2;

/**
 * Draws an icon labelled "Clear" for accessibility, tinted from the style.
 */
public final class ClearIconBlock implements O6.e_2 {
    public final c1_2 $style;

    public ClearIconBlock(c1_2 style) {
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Z.o_2) obj, ((Number) obj2).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int changed) {
        // Low two bits equal to 2 mean no input changed, and only then may this call be skipped.
        if ((changed & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        L2_2.Icon_ww6aTOc(b3.i_2.m(), "Clear", null, this.$style.s, composer, 48, 4);
    }
}
