package app.auth;

import app.feed2.FeedViewModel;
import app.filter.ExploreKt;
import app.theme.AppTheme;
import app.ui.profile.ProfileComponents;

import com.talvatro.app.data.Review;

/**
 * Two-argument restart lambda. icon and value are just the first and second arguments of the
 * composable that kind selects, so their types change with kind.
 */
public final class ReviewSectionContent implements O6.e_2 {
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
        Z.o_2 composer = (Z.o_2) obj;
        ((Integer) obj2).intValue();
        // kind selects which composable this shared lambda renders
        switch (this.kind) {
            case 0:
                int iUpdateChangedFlags = Z.d_2.F(this.changed | 1);
                ListingDetailKt.SectionHeader((y0.g_2) this.icon, (String) this.value, composer, iUpdateChangedFlags);
                break;
            case 1:
                int iUpdateChangedFlags2 = Z.d_2.F(this.changed | 1);
                ExploreKt.ExploreScreen((FeedViewModel) this.icon, (O6.c_2) this.value, composer, iUpdateChangedFlags2);
                break;
            // Any kind other than 0 or 1 renders a review item.
            default:
                int iUpdateChangedFlags3 = Z.d_2.F(this.changed | 1);
                ProfileComponents.ReviewItem((Review) this.icon, (AppTheme) this.value, composer, iUpdateChangedFlags3);
                break;
        }
        return B6.p_2.a;
    }
}
