/*
 * A shared, stateless Compose lambda that draws the filled Info icon from the material icon set
 * through JavaCompose.Icon_ww6aTOc, with its other arguments null or zero.
 */
package app.ui.profile;

import app.JavaCompose;

public final class IconComposable implements kotlin.jvm.functions.Function2 {
    public static final IconComposable INSTANCE = new IconComposable();

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        JavaCompose.Icon_ww6aTOc(androidx.compose.material.icons.filled.InfoKt.getInfo(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, 0L, composer, 48, 12);
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The generic Function2 entry casts the composer, unboxes changed from any Number and
        // returns Unit once the icon is drawn.
        this.invoke((androidx.compose.runtime.Composer) composerObj, ((Number) changedObj).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
