package app.ui.profile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class StarRatingAltContent implements Function2 {
    public final int count;
    public final long delay;
    public final long duration;
    public final float flags;
    public final float rating;
    public final float size;
    public final androidx.compose.ui.Modifier spacing;
    public final int defaults;

    public StarRatingAltContent(float f, androidx.compose.ui.Modifier modifier, float f2, long j, long j2, float f3, int i, int i2) {
        this.rating = f;
        this.spacing = modifier;
        this.size = f2;
        this.duration = j;
        this.delay = j2;
        this.flags = f3;
        this.count = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Same forwarding as StarRatingContent, but rating is a float here. count gets its low bit
        // set, and defaults passes unchanged.
        ProfileComponents.StarRating_hYet_pA_2(this.rating, this.spacing, this.size, this.duration, this.delay, this.flags, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
