package app.auth;

import W.Y6_2;

/**
 * Fixed example text "e.g. 750", with every other text argument null or zero. Nothing is captured,
 * so one INSTANCE is reused.
 */
public final class PriceHintText implements O6.e_2 {
    public static final PriceHintText INSTANCE = new PriceHintText();

    public PriceHintText() {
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
        Y6_2.Text__4IGK_g("e.g. 750", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
