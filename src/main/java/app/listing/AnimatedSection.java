package app.listing;

import W.c1_2;

/**
 * Shows the close button only while the text is non-empty, animating it in and out.
 */
public final class AnimatedSection implements O6.e_2 {
    public final String $text;
    public final O6.c_2 $onClose;
    public final c1_2 $style;

    public AnimatedSection(String text, O6.c_2 onClose, c1_2 style) {
        this.$text = text;
        this.$onClose = onClose;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Z.o_2) obj, ((Number) obj2).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int changed) {
        if ((changed & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        u.O_2 enterTransition = androidx.compose.animation.a_2.e(null, 3);
        u.Q_2 exitTransition = androidx.compose.animation.a_2.f(null, 3);
        // The lambda key must stay fixed across recompositions, or the remembered content is
        // recreated.
        u.u_2.AnimatedVisibility(D.G_2.a, this.$text.length() > 0, null, enterTransition, exitTransition, null, h0.c_2.rememberComposableLambda(280438908, true, new AnimatedCloseButton(this.$onClose, this.$style), composer, 54), composer, 1600512, 18);
    }
}
