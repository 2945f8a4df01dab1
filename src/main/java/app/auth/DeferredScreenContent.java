/*
 * Defers one of six composables: kind picks the target, the four Object slots carry its arguments
 * in order, and changed carries the caller's flags. On invoke the slots are cast to the target's
 * parameter types, bit 0 of changed is set and passed through
 * RecomposeScopeImplKt.updateChangedFlags, and the call runs with the supplied composer. The slot
 * names fit only some kinds; for kind 0, for example, all four slots are Strings.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.feed2.FeedViewModel;
import app.feed2.MainScreenKt;
import app.feed2.ScreenState;
import app.filter.ExploreKt;
import app.listing.UploadScreenKt;
import app.playback.PlayerPool;
import app.theme.AppTheme;
import app.ui.profile.ProfileComponents;
import app.ui.profile.ProfileViewModel;

import com.talvatro.app.data.Listing;

public final class DeferredScreenContent implements Function2 {
    /**
     * These are the flags captured when the lambda was built. invoke always ORs in 1, so a stored
     * 6 reaches updateChangedFlags as 7.
     */
    public final int changed;
    public final int kind;
    public final Object listing;
    public final Object onBack;
    public final Object onDismiss;
    public final Object theme;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // kind selects which composable this shared lambda renders
        switch (this.kind) {
            // Kind 0 passes listing, theme, onDismiss and onBack, in that order, as four Strings
            // to OverviewHeroCard.
            case 0:
                // changedArg must be an Integer, but the flags forwarded come from the stored
                // changed, not from changedArg.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListingDetailKt.OverviewHeroCard((String) this.listing, (String) this.theme, (String) this.onDismiss, (String) this.onBack, composer, changedFlags);
                return Unit.INSTANCE;
            // Kind 1 expects a FeedViewModel, a PlayerPool and two Function0 callbacks.
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UploadScreenKt.UploadScreen((FeedViewModel) this.listing, (PlayerPool) this.theme, (Function0) this.onDismiss, (Function0) this.onBack, composer2, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExploreKt.ExploreListingCard((Listing) this.listing, (AppTheme) this.theme, (FeedViewModel) this.onDismiss, (Function0) this.onBack, composer3, changedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileComponents.ProVerificationWizardSheet((AppTheme) this.listing, (ProfileViewModel) this.theme, (Function0) this.onDismiss, (Function0) this.onBack, composer4, changedFlags4);
                return Unit.INSTANCE;
            // Kind 4 expects a ScreenState, a FeedViewModel, an AuthViewModel and a PlayerPool, in
            // slot order.
            case 4:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                MainScreenKt.renderOverlayHost((ScreenState) this.listing, (FeedViewModel) this.theme, (AuthViewModel) this.onDismiss, (PlayerPool) this.onBack, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 4, negative values included, renders RatingBottomSheet, whose
            // last slot must be a Function2.
            default:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MainScreenKt.RatingBottomSheet((String) this.listing, (String) this.theme, (Function0) this.onDismiss, (Function2) this.onBack, composer6, changedFlags5);
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order is the four slots, then changed, then kind. A slot holding the wrong type for
     * its kind throws ClassCastException only when invoke runs.
     */
    public DeferredScreenContent(Object listing, Object theme, Object onDismiss, Object onBack, int changed, int kind) {
        this.kind = kind;
        this.listing = listing;
        this.theme = theme;
        this.onDismiss = onDismiss;
        this.onBack = onBack;
        this.changed = changed;
    }
}
