package app.auth;

import W.L2_2;
import W.P2_2;

/**
 * Holds no state and is shared through INSTANCE. "Close" is passed as the icon's content
 * description.
 */
public final class CloseIconContent implements O6.e_2 {
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    public CloseIconContent() {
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
        // Size and colour are fixed here, whereas TintedCloseIconContent takes its colour from a
        // c1_2.
        L2_2.Icon_ww6aTOc(c4.d_2.z(), "Close", androidx.compose.foundation.layout.c_2.m(l0.o_2.a, 16), P2_2.a.getColorScheme(composer, 0).s, composer, 432, 0);
    }
}
