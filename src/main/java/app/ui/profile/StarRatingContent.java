package app.ui.profile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class StarRatingContent implements Function2 {
    public final long delay;
    public final long duration;
    public final float size;
    public final androidx.compose.ui.Modifier spacing;
    public final float painter;
    public final int count;
    public final int flags;
    public final double rating;

    /**
     * Arguments are stored in constructor order and forwarded in that same order. Field names
     * don't match their argument positions, so go by position when editing.
     */
    public StarRatingContent(double d, androidx.compose.ui.Modifier modifier, float f, long j, long j2, float f2, int i, int i2) {
        this.rating = d;
        this.spacing = modifier;
        this.size = f;
        this.duration = j;
        this.delay = j2;
        this.painter = f2;
        this.count = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // count has its low bit set and goes through Z.d_2.F. flags is passed unchanged as the
        // last argument. The Integer argument is unused.
        ProfileComponents.StarRating_hYet_pA(this.rating, this.spacing, this.size, this.duration, this.delay, this.painter, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1), this.flags);
        return Unit.INSTANCE;
    }
}
