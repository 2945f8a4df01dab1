package app.auth;

import W.P2_2;

/**
 * Holds no state, so one INSTANCE serves every use. The bar colour comes from the scheme colour s
 * together with 0.35f and is read on each draw.
 */
public final class DividerContent implements O6.e_2 {
    public static final DividerContent INSTANCE = new DividerContent();

    public DividerContent() {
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
        D.s_2.Box(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.a_2.l(l0.o_2.a, 0.0f, 10, 0.0f, 6, 5), 42), 5), s0.t_2.b(P2_2.a.getColorScheme(composer, 0).s, 0.35f), K.f_2.a), composer, 0);
    }
}
