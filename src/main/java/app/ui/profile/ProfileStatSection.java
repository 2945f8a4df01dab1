package app.ui.profile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ProfileStatSection implements Function2 {
    public final String value;
    public final String label;
    public final int kind;
    public final int changed;

    /**
     * The constructor order differs from the field order: the third argument is changed and the
     * fourth is kind.
     */
    public ProfileStatSection(String label, String value, int changed, int kind) {
        this.kind = kind;
        this.label = label;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        Integer num = (Integer) changedObj;
        switch (kind) {
            case 0:
                num.intValue();
                // Kind 0 sets the low bit of changed before passing it through updateChangedFlags. Other kinds
                // pass changed to ReviewRowDefault unchanged.
                ProfileComponents.ProfileStat(this.label, this.value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                num.intValue();
                ProfileComponents.ReviewRowDefault(this.label, this.value, composer, this.changed);
                return Unit.INSTANCE;
        }
    }
}
