package app.listing;

import W.I2_2;
import W.c1_2;

/**
 * Navigation-slot button: pressing it runs onClose, and its icon uses the same colour scheme.
 */
public final class CloseButton implements O6.e_2 {
    public final O6.a_2 onClose;
    public final c1_2 colorScheme;

    public CloseButton(O6.a_2 onClose, c1_2 colorScheme) {
        this.onClose = onClose;
        this.colorScheme = colorScheme;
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
        // The icon content is remembered under a fixed key, so it keeps its identity across
        // recompositions.
        I2_2.IconButton(this.onClose, null, false, null, null, h0.c_2.rememberComposableLambda(-748650233, true, new CloseIcon(this.colorScheme), composer, 54), composer, 196608, 30);
    }
}
