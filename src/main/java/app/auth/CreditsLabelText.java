package app.auth;

import W.P2_2;
import W.Y6_2;

/**
 * Renders a label fixed at construction, so showing different text needs a new instance.
 */
public final class CreditsLabelText implements O6.e_2 {
    public final String label;

    public CreditsLabelText(String str) {
        this.label = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Z.o_2) obj, ((Number) obj2).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 3) == 2) {
            // Masking with 3 keeps the low two bits: i = 6 gives 2 and may skip, while i = 7 gives
            // 3 and always draws.
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        // The colour is read from the color scheme on every draw.
        Y6_2.Text__4IGK_g(this.label, androidx.compose.foundation.layout.a_2.j(l0.o_2.a, 10, 6), P2_2.a.getColorScheme(composer, 0).q, a.a_2.I(11), null, Y0.l.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 131024);
    }
}
