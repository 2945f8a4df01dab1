package app.feed;

import java.util.List;

/**
 * Same shimmer box as ListingCard with the numbers 6, 3, 65 and 11. state and items go to shimmer
 * unchanged.
 */
public final class ListingCardLarge implements O6.e_2 {
    public ListingCardLarge(Z.g1_2 state, List items) {
        this.state = state;
        this.items = items;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        invoke((Z.o_2) composerArg, ((Number) changedArg).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int changed) {
        // Skip recomposition when nothing has changed
        if ((changed & 3) == 2) {
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        l0.o_2 modifier = l0.o_2.a;
        float radius = 3;

        l0.r_2 mod = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.a_2.j(modifier, 6, radius), 65), 11);
        // radius feeds both a_2.j and K.f_2.a, so editing it changes both.
        K.e_2 shape = K.f_2.a(radius);
        D.s_2.Box(FeedScreenKt.shimmer(mod, state, items, shape), composer, 0);
    }

    public final Z.g1_2 state;

    public final List items;
}
