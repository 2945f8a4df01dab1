package app.ui.profile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ProfileStatSection implements Function2 {
    public final String subtitle;
    public final String title;
    public final int tag;
    public final int value;

    /**
     * The constructor order differs from the field order: the third argument is value and the
     * fourth is tag.
     */
    public ProfileStatSection(String str, String str2, int i, int i2) {
        this.tag = i2;
        this.title = str;
        this.subtitle = str2;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int tag = this.tag;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (tag) {
            case 0:
                num.intValue();
                // Tag 0 sets the low bit of value before passing it through Z.d_2.F. Other tags
                // pass value to ReviewRowDefault unchanged.
                ProfileComponents.ProfileStat(this.title, this.subtitle, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                ProfileComponents.ReviewRowDefault(this.title, this.subtitle, composer, this.value);
                return Unit.INSTANCE;
        }
    }
}
