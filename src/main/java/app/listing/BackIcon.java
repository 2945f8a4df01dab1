package app.listing;

import W.L2_2;

/**
 * Single shared instance. It draws a fixed icon without a content description, so it has no spoken
 * label.
 */
public final class BackIcon implements O6.e_2 {
    public static final BackIcon INSTANCE = new BackIcon();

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
        L2_2.Icon_ww6aTOc(D5.A_2.z(), null, null, 0L, composer, 48, 12);
    }
}
