/*
 * Captures a label, icon, tint and changed flags. Each time it is invoked with a composer, it
 * calls ProfileComponents.ProfileTagDefault with exactly those captured values.
 */
package app.ui.profile;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ProfileStatContent implements Function2 {
    public final long tint;
    public final String label;
    public final ImageVector icon;
    public final int changed;

    /**
     * The constructor order is label, icon, tint, changed, and invoke passes them to
     * ProfileTagDefault in that same order.
     */
    public ProfileStatContent(String label, ImageVector icon, long tint, int changed) {
        this.label = label;
        this.icon = icon;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        // The Integer argument is read but unused. changed is forwarded unchanged as the last
        // argument.
        ProfileComponents.ProfileTagDefault(this.label, this.icon, this.tint, composer, this.changed);
        return Unit.INSTANCE;
    }
}
