/*
 * Routes one lambda type to three composables by kind. Kind 0 draws a SectionHeader from an
 * ImageVector and a String, and kind 1 draws ExploreScreen from a FeedViewModel and a Function1.
 * Any other value draws ProfileComponents.ReviewItem from a Review and an AppTheme. Whatever the
 * kind, icon holds the first argument and value the second.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.feed2.FeedViewModel;
import app.filter.ExploreKt;
import app.theme.AppTheme;
import app.ui.profile.ProfileComponents;

import com.talvatro.app.data.Review;

public final class ReviewSectionContent implements Function2 {
    public final Object icon;
    public final int kind;
    /**
     * Each branch sets bit 0 before updateChangedFlags, so a stored 2 is passed on as 3 before
     * that conversion.
     */
    public final int changed;
    public final Object value;

    /**
     * Argument order is (icon, changed, kind, value), so the two ints sit between the two payload
     * slots.
     */
    public ReviewSectionContent(Object icon, int changed, int kind, Object value) {
        this.kind = kind;
        this.icon = icon;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // kind selects which composable this shared lambda renders
        switch (this.kind) {
            case 0:
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListingDetailKt.SectionHeader((ImageVector) this.icon, (String) this.value, composer, changedFlags);
                break;
            case 1:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExploreKt.ExploreScreen((FeedViewModel) this.icon, (Function1) this.value, composer, changedFlags2);
                break;
            default:
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileComponents.ReviewItem((Review) this.icon, (AppTheme) this.value, composer, changedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
