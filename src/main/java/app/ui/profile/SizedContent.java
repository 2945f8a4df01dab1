package app.ui.profile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SizedContent implements Function2 {
    public final float flags;
    public final float width;
    public final int height;

    public SizedContent(float f, float f2, int i) {
        this.width = f;
        this.flags = f2;
        this.height = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second float is stored in flags and the int in height. Both are forwarded
        // positionally.
        ProfileComponents.SkeletonBar(this.width, this.flags, composer, this.height);
        return Unit.INSTANCE;
    }
}
