package app.auth;

import W.L2_2;
import W.c1_2;

/**
 * The same close icon, but with no modifier and coloured from tint.s, so tint must be non-null
 * when it draws.
 */
public final class TintedCloseIconContent implements O6.e_2 {
    public final c1_2 tint;

    public TintedCloseIconContent(c1_2 tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Z.o_2) obj, ((Number) obj2).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        L2_2.Icon_ww6aTOc(c4.d_2.z(), "Close", null, this.tint.s, composer, 48, 4);
    }
}
