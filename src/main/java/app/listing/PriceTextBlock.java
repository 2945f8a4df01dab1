package app.listing;

import W.Y6_2;

/**
 * Shared composable singleton that always draws the fixed text "485000".
 */
public final class PriceTextBlock implements O6.e_2 {
    public static final PriceTextBlock INSTANCE = new PriceTextBlock();

    public PriceTextBlock() {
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
        Y6_2.Text__4IGK_g("485000", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
