package app.auth;

import app.feed2.FeedViewModel;

import com.talvatro.app.data.Listing;

/**
 * Holds every argument of ListingDetailBottomSheet, so the sheet can be called again with the same
 * inputs.
 */
public final class ListingDetailSheetContent implements O6.e_2 {
    public final int changed;
    public final int changed1;
    public final l0.r_2 modifier;
    public final O6.a_2 onConfirmPurchase;
    public final O6.c_2 onMonthChange;
    public final O6.a_2 onShare;
    public final O6.c_2 onUnitSelect;
    public final FeedViewModel viewModel;
    public final Listing listing;
    public final O6.a_2 onDismiss;

    /**
     * Only position tells apart the three O6.a_2 and the two O6.c_2 callbacks. Swapping two of the
     * same type still compiles but connects the wrong handler.
     */
    public ListingDetailSheetContent(Listing listing, O6.a_2 function0, O6.a_2 function02, O6.c_2 function1, O6.c_2 function12, O6.a_2 function03, FeedViewModel feedViewModel, l0.r_2 modifier, int i, int i2) {
        this.listing = listing;
        this.onDismiss = function0;
        this.onConfirmPurchase = function02;
        this.onUnitSelect = function1;
        this.onMonthChange = function12;
        this.onShare = function03;
        this.viewModel = feedViewModel;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.o_2 composer = (Z.o_2) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = Z.d_2.F(this.changed | 1);
        // Only changed gets bit 0 set; changed1 is passed on untouched as the second flag word.
        ListingDetailKt.ListingDetailBottomSheet(this.listing, this.onDismiss, this.onConfirmPurchase, this.onUnitSelect, this.onMonthChange, this.onShare, this.viewModel, this.modifier, composer, iUpdateChangedFlags, this.changed1);
        return B6.p_2.a;
    }
}
