package app.auth;

import W.Y6_2;
import W.c1_2;

/**
 * Draws the fixed word "credits"; the two trailing spaces are part of the rendered string. The
 * colour comes from styleSource.s each time it draws, so styleSource must be non-null.
 */
public final class CreditsText implements O6.e_2 {
    public final c1_2 styleSource;

    public CreditsText(c1_2 styleSource) {
        this.styleSource = styleSource;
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
        Y6_2.Text__4IGK_g("credits  ", null, this.styleSource.s, a.a_2.I(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
    }
}
