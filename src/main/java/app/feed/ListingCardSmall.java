package app.feed;

import java.util.List;

/**
 * Third shimmer variant, using the numbers 8, 5, 85 and 13.
 */
public final class ListingCardSmall implements O6.e_2 {
    public ListingCardSmall(Z.g1_2 state, List items) {
        this.state = state;
        this.items = items;
    }
    public final Z.g1_2 state;
    public final List items;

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
        // Unlike the other two cards, the a_2.j value (5) and the shape value (3) are separate
        // literals rather than one shared radius.
        l0.r_2 mod=androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.q(androidx.compose.foundation.layout.a_2.j(l0.o_2.a, 8, 5), 85),13);
        K.e_2 shape= K.f_2.a(3);
        D.s_2.Box(FeedScreenKt.shimmer(mod, state,items, shape),composer,0);
    }
}
