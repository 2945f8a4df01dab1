package app.listing;

import W.L2_2;

/**
 * Shared composable singleton. It draws an icon with a null content description, so the icon gets
 * no spoken label.
 */
public final class IconBlock implements O6.e_2 {
    public static final IconBlock INSTANCE = new IconBlock();

    public IconBlock() {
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
        L2_2.Icon_ww6aTOc(b3.i_2.p(), null, null, 0L, composer, 48, 12);
    }
}
