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

/**
 * Two-argument restart lambda. icon and value are just the first and second arguments of the
 * composable that kind selects, so their types change with kind.
 */
public final class ReviewSectionContent implements Function2 {
    public final Object icon;
    public final int kind;
    public final int changed;
    public final Object value;

    /**
     * The argument order is (icon, changed, kind, value), which is not the field order.
     */
    public ReviewSectionContent(Object obj, int i, int i2, Object obj2) {
        this.kind = i2;
        this.icon = obj;
        this.value = obj2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // kind selects which composable this shared lambda renders
        switch (this.kind) {
            case 0:
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ListingDetailKt.SectionHeader((ImageVector) this.icon, (String) this.value, composer, iUpdateChangedFlags);
                break;
            case 1:
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExploreKt.ExploreScreen((FeedViewModel) this.icon, (Function1) this.value, composer, iUpdateChangedFlags2);
                break;
            // Any kind other than 0 or 1 renders a review item.
            default:
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileComponents.ReviewItem((Review) this.icon, (AppTheme) this.value, composer, iUpdateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
