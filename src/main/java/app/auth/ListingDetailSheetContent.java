/*
 * Captures every argument of ListingDetailKt.ListingDetailBottomSheet and replays the call when
 * invoked with a composer. The first flag word gets bit 0 set and goes through updateChangedFlags,
 * while changed1 is forwarded exactly as captured.
 */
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

public final class ListingDetailSheetContent implements Function2 {
    /**
     * For example, a captured changed of 4 reaches updateChangedFlags as 5.
     */
    public final int changed;
    /**
     * This second flag word is passed last and left untouched.
     */
    public final int changed1;
    public final Modifier modifier;
    public final Function0 onRateSeller;
    public final Function1 onSelect;
    public final Function0 onUnlockContact;
    public final Function1 onReport;
    public final FeedViewModel viewModel;
    public final Listing listing;
    /**
     * Declared last but passed second, right after listing.
     */
    public final Function0 onDismiss;

    /**
     * Only position tells apart the three Function0 and the two Function1 callbacks. Swapping two of the
     * same type still compiles but connects the wrong handler.
     */
    public ListingDetailSheetContent(Listing listing, Function0 onDismiss, Function0 onRateSeller, Function1 onReport, Function1 onSelect, Function0 onUnlockContact, FeedViewModel viewModel, Modifier modifier, int changed, int changed1) {
        this.listing = listing;
        this.onDismiss = onDismiss;
        this.onRateSeller = onRateSeller;
        this.onReport = onReport;
        this.onSelect = onSelect;
        this.onUnlockContact = onUnlockContact;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be an Integer; the forwarded flags come only from the two stored fields.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments follow the constructor order, with the composer and the two flag words
        // appended.
        ListingDetailKt.ListingDetailBottomSheet(this.listing, this.onDismiss, this.onRateSeller, this.onReport, this.onSelect, this.onUnlockContact, this.viewModel, this.modifier, composer, changedFlags, this.changed1);
        return Unit.INSTANCE;
    }
}
