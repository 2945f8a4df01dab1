package app.auth;

import app.feed2.FeedViewModel;
import app.feed2.MainScreenKt;
import app.feed2.ScreenState;
import app.filter.ExploreKt;
import app.filter.ExploreTheme;
import app.listing.UploadScreenKt;
import app.playback.PlayerPool;
import app.theme.AppTheme;
import app.ui.profile.ProfileComponents;
import app.ui.profile.ProfileViewModel;

import com.talvatro.app.data.Listing;

/**
 * Four-argument restart lambda for six composables. listing, theme, onDismiss and onBack are
 * simply the first to fourth arguments, cast differently for each kind. Their names fit only some
 * branches, and a kind paired with the wrong values fails at the cast.
 */
public final class DeferredScreenContent implements O6.e_2 {
    public final int changed;
    public final int kind;
    public final Object listing;
    public final Object onBack;
    public final Object onDismiss;
    public final Object theme;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind selects which composable this shared lambda renders
        switch (this.kind) {
            case 0:
                Z.o_2 composer = (Z.o_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = Z.d_2.F(this.changed | 1);
                // All four values are cast to String here, so each must be a String or null.
                ListingDetailKt.OverviewHeroCard((String) this.listing, (String) this.theme, (String) this.onDismiss, (String) this.onBack, composer, iUpdateChangedFlags);
                return B6.p_2.a;
            case 1:
                Z.o_2 composer2 = (Z.o_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = Z.d_2.F(this.changed | 1);
                UploadScreenKt.UploadScreen((FeedViewModel) this.listing, (PlayerPool) this.theme, (O6.a_2) this.onDismiss, (O6.a_2) this.onBack, composer2, iUpdateChangedFlags2);
                return B6.p_2.a;
            case 2:
                Z.o_2 composer3 = (Z.o_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = Z.d_2.F(this.changed | 1);
                ExploreKt.ExploreListingCard((Listing) this.listing, (ExploreTheme) this.theme, (FeedViewModel) this.onDismiss, (O6.a_2) this.onBack, composer3, iUpdateChangedFlags3);
                return B6.p_2.a;
            case 3:
                Z.o_2 composer4 = (Z.o_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = Z.d_2.F(this.changed | 1);
                ProfileComponents.ProVerificationWizardSheet((AppTheme) this.listing, (ProfileViewModel) this.theme, (O6.a_2) this.onDismiss, (O6.a_2) this.onBack, composer4, iUpdateChangedFlags4);
                return B6.p_2.a;
            case 4:
                Z.o_2 composer5 = (Z.o_2) obj;
                ((Integer) obj2).intValue();
                // This is the only branch that passes changed without setting bit 0.
                MainScreenKt.renderOverlayHost((ScreenState) this.listing, (FeedViewModel) this.theme, (AuthViewModel) this.onDismiss, (PlayerPool) this.onBack, composer5, this.changed);
                return B6.p_2.a;
            // Every kind from 5 upward, and any negative kind, ends up at the rating sheet.
            default:
                Z.o_2 composer6 = (Z.o_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags5 = Z.d_2.F(this.changed | 1);
                MainScreenKt.RatingBottomSheet((String) this.listing, (String) this.theme, (O6.a_2) this.onDismiss, (O6.e_2) this.onBack, composer6, iUpdateChangedFlags5);
                return B6.p_2.a;
        }
    }

    /**
     * The argument order is (first, second, third, fourth, changed, kind); kind comes last.
     */
    public DeferredScreenContent(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.kind = i2;
        this.listing = obj;
        this.theme = obj2;
        this.onDismiss = obj3;
        this.onBack = obj4;
        this.changed = i;
    }
}
