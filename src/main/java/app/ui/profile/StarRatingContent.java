package app.ui.profile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class StarRatingContent implements Function2 {
    public final long inactiveColor;
    public final long tint;
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final float spacing;
    public final int changed;
    public final int defaults;
    public final double rating;

    /**
     * Arguments are stored in constructor order and forwarded in that same order.
     */
    public StarRatingContent(double rating, androidx.compose.ui.Modifier modifier, float size, long tint, long inactiveColor, float spacing, int changed, int defaults) {
        this.rating = rating;
        this.modifier = modifier;
        this.size = size;
        this.tint = tint;
        this.inactiveColor = inactiveColor;
        this.spacing = spacing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // changed has its low bit set and goes through updateChangedFlags. defaults is passed unchanged as the
        // last argument. The Integer argument is unused.
        ProfileComponents.StarRating_hYet_pA(this.rating, this.modifier, this.size, this.tint, this.inactiveColor, this.spacing, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
