/*
 * Stores every argument of one ProfileComponents.StarRating_hYet_pA_2 call: rating, modifier,
 * size, tint, inactive color, spacing and the two flag ints. It replays that call with a new
 * composer each time it is invoked.
 */
package app.ui.profile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class StarRatingAltContent implements Function2 {
    public final int changed;
    public final long inactiveColor;
    public final long tint;
    public final float spacing;
    public final float rating;
    public final float size;
    public final androidx.compose.ui.Modifier modifier;
    public final int defaults;

    /**
     * Fields are assigned in constructor order, and invoke passes them to StarRating_hYet_pA_2 in
     * the same order, so a reordering here has to be matched there.
     */
    public StarRatingAltContent(float rating, androidx.compose.ui.Modifier modifier, float size, long tint, long inactiveColor, float spacing, int changed, int defaults) {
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
        // Same forwarding as StarRatingContent, but rating is a float here. changed gets its low bit
        // set, and defaults passes unchanged.
        ProfileComponents.StarRating_hYet_pA_2(this.rating, this.modifier, this.size, this.tint, this.inactiveColor, this.spacing, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
