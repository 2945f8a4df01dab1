/*
 * A shared, stateless Compose lambda that draws the fixed note "Mandatory for registered business
 * verification" through JavaCompose.Text__4IGK_g, with the other arguments null or zero.
 */
package app.ui.profile;

import app.JavaCompose;

public final class MandatoryLabelComposable implements kotlin.jvm.functions.Function2 {
    public static final MandatoryLabelComposable INSTANCE = new MandatoryLabelComposable();

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        JavaCompose.Text__4IGK_g("Mandatory for registered business verification", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The generic Function2 entry unboxes changed from any Number and always returns Unit.
        this.invoke((androidx.compose.runtime.Composer) composerObj, ((Number) changedObj).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
