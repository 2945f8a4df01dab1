package app.listing;

import W.L2_2;
import W.c1_2;

public final class CloseIcon implements O6.e_2 {
    public final c1_2 colorScheme;

    public CloseIcon(c1_2 colorScheme) {
        this.colorScheme = colorScheme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Z.o_2) obj, ((Number) obj2).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int i) {
        // When (i & 3) == 2 and E() returns true, S() is called and nothing is drawn on this pass.
        if ((i & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        // "Close" is the icon's content description, read out by accessibility services.
        L2_2.Icon_ww6aTOc(c4.d_2.z(), "Close", null, this.colorScheme.o, composer, 48, 4);
    }
}
