package app.auth;

import W.P2_2;
import W.Y6_2;

import com.talvatro.app.data.Listing;

/**
 * Reads the description from listing each time it draws, so listing must be non-null whenever the
 * lambda runs.
 */
public final class ListingDescriptionText implements O6.e_2 {
    public final Listing listing;

    public ListingDescriptionText(Listing listing) {
        this.listing = listing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Z.o_2) obj, ((Number) obj2).intValue());
        return B6.p_2.a;
    }

    public final void invoke(Z.o_2 composer, int i) {
        // Skip when nothing changed and the composer allows skipping
        if ((i & 3) == 2) {
            // For example, i = 2 can skip, but i = 1 or 3 always draws.
            Z.t_2 composerImpl = (Z.t_2) composer;
            if (composerImpl.E()) {
                composerImpl.S();
                return;
            }
        }
        Y6_2.Text__4IGK_g(this.listing.getDescription(), androidx.compose.foundation.layout.a_2.i(l0.o_2.a, 14), P2_2.a.getColorScheme(composer, 0).s, a.a_2.H(13.5d), null, Y0.l.c, null, 0L, null, null, a.a_2.I(21), 0, false, 0, 0, null, null, composer, 199728, 6, 130000);
    }
}
