package app.ui.profile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class SizedContent implements Function2 {
    public final float height;
    public final float width;
    public final int changed;

    public SizedContent(float width, float height, int changed) {
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The second float is stored in height and the int in changed. Both are forwarded
        // positionally.
        ProfileComponents.SkeletonBar(this.width, this.height, composer, this.changed);
        return Unit.INSTANCE;
    }
}
