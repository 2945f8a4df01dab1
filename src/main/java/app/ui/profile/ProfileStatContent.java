package app.ui.profile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ProfileStatContent implements Function2 {
    public final long seed;
    public final String style;
    public final ImageVector label;
    public final int flags;

    public ProfileStatContent(String str, ImageVector imageVector, long j, int i) {
        this.style = str;
        this.label = imageVector;
        this.seed = j;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is read but unused. flags is forwarded unchanged as the last
        // argument.
        ProfileComponents.ProfileTagDefault(this.style, this.label, this.seed, composer, this.flags);
        return Unit.INSTANCE;
    }
}
