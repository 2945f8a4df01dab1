package app.ui.profile;

import app.JavaCompose;

public final class IconComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Holds no state, so one INSTANCE is shared.
     */
    public static final IconComposable INSTANCE = new IconComposable();

    public final void invoke(androidx.compose.runtime.Composer saver, int restorableStateHolder) {
        // Skipping is possible only when the low two flag bits are 2.
        if ((restorableStateHolder & 3) == 2) {
            androidx.compose.runtime.ComposerImpl inspectableValue = (androidx.compose.runtime.ComposerImpl) saver;
            if (inspectableValue.getSkipping()) {
                inspectableValue.skipToGroupEnd();
                return;
            }
        }
        JavaCompose.Icon_ww6aTOc(androidx.compose.material.icons.filled.InfoKt.getInfo(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, null, 0L, saver, 48, 12);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
