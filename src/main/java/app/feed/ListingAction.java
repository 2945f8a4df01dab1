package app.feed;

import com.talvatro.app.data.Listing;

/**
 * kind 0 passes the whole listing to callback, and any other kind passes only its seller id.
 */
public final class ListingAction implements O6.a_2 {
    public ListingAction(O6.c_2 callback, Listing listing, int kind) {
        this.callback=callback;
        this.kind=kind;
        this.listing=listing;
    }

    public final O6.c_2 callback;
    public final int kind;
    public final Listing listing;

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:{
                callback.invoke(listing);
                return B6.p_2.a;
            }
            default:{
                // One callback type serves both kinds, so it must accept either argument.
                callback.invoke(listing.getSellerId());
                return B6.p_2.a;
            }
        }

    }
}
