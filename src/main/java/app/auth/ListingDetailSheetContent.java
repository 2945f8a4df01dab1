package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.feed2.FeedViewModel;

import com.talvatro.app.data.Listing;

/**
 * Holds every argument of ListingDetailBottomSheet, so the sheet can be called again with the same
 * inputs.
 */
public final class ListingDetailSheetContent implements Function2 {
    public final int changed;
    public final int changed1;
    public final Modifier modifier;
    public final Function0 onConfirmPurchase;
    public final Function1 onMonthChange;
    public final Function0 onShare;
    public final Function1 onUnitSelect;
    public final FeedViewModel viewModel;
    public final Listing listing;
    public final Function0 onDismiss;

    /**
     * Only position tells apart the three Function0 and the two Function1 callbacks. Swapping two of the
     * same type still compiles but connects the wrong handler.
     */
    public ListingDetailSheetContent(Listing listing, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function0 function03, FeedViewModel feedViewModel, Modifier modifier, int i, int i2) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Only changed gets bit 0 set; changed1 is passed on untouched as the second flag word.
        ListingDetailKt.ListingDetailBottomSheet(this.listing, this.onDismiss, this.onConfirmPurchase, this.onUnitSelect, this.onMonthChange, this.onShare, this.viewModel, this.modifier, composer, iUpdateChangedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
