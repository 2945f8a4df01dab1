package app.feed;

import java.util.List;

/**
 * Shimmer placeholder box. ListingCardLarge and ListingCardSmall differ only in the numbers fed to
 * the layout calls.
 */
public final class ListingCard implements O6.e_2 {
    public ListingCard(Z.g1_2 state, List items) {
        this.state = state;
        this.items = items;
    }

    public final Z.g1_2 state;
    public final List items;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Z.o_2)composerArg, ((Number)changedArg).intValue());
        return B6.p_2.a;
    }
    public final void invoke(Z.o_2 composer, int changed) {
        // Skip recomposition when nothing has changed
        if ((changed & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2)composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        l0.o_2 modifier = l0.o_2.a;
        float radius = 3;
        // This card uses 7, 3, 55 and 13. The Large card uses 6, 3, 65 and 11, and the Small card
        // uses 8, 5, 85 and 13.
        l0.r_2 clipmod = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.a_2.j(modifier, 7, radius), 55), 13);
        K.e_2 shape = K.f_2.a(radius);
        D.s_2.Box(FeedScreenKt.shimmer(clipmod, state, items, shape), composer, 0);
    }
}
