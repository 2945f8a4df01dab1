package app.listing;

import W.Y6_2;
import W.c1_2;

/**
 * Draws the text with a color derived from the style and the factor 0.6.
 */
public final class LabelBlock implements O6.e_2 {
    public final String $text;
    public final c1_2 $style;

    public LabelBlock(String text, c1_2 style) {
        this.$text = text;
        this.$style = style;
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
        long color = s0.t_2.b(this.$style.s, 0.6f);
        // Only the text and color are set here. All other text parameters keep their defaults.
        Y6_2.Text__4IGK_g(this.$text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
    }
}
