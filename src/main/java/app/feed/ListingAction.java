/*
 * A no-argument action that sends a listing-derived value to a Function1 callback. With kind 0 it
 * passes the whole Listing, and with any other kind it passes listing.getSellerId().
 */
package app.feed;

import com.talvatro.app.data.Listing;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListingAction implements Function0<Unit> {
    public ListingAction(Function1 callback, Listing listing, int kind) {
        this.callback=callback;
        this.kind=kind;
        this.listing=listing;
    }

    public final Function1 callback;
    public final int kind;
    public final Listing listing;

    @Override
    public final Unit invoke() {
        switch (kind){
            case 0:{
                callback.invoke(listing);
                return Unit.INSTANCE;
            }
            default:{
                // Every non-zero kind reaches this branch, so the callback must accept the seller
                // id's type.
                callback.invoke(listing.getSellerId());
                return Unit.INSTANCE;
            }
        }

    }
}
