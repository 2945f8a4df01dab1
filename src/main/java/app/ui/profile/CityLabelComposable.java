package app.ui.profile;

import app.JavaCompose;

public final class CityLabelComposable implements kotlin.jvm.functions.Function2 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final CityLabelComposable INSTANCE = new CityLabelComposable();

    public final void invoke(androidx.compose.runtime.Composer saver, int restorableStateHolder) {
        // Early return is possible only when the low two flag bits equal 2.
        if ((restorableStateHolder & 3) == 2) {
            androidx.compose.runtime.ComposerImpl inspectableValue = (androidx.compose.runtime.ComposerImpl) saver;
            if (inspectableValue.getSkipping()) {
                inspectableValue.skipToGroupEnd();
                return;
            }
        }
        JavaCompose.Text__4IGK_g("City *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, saver, 6, 0, 131070);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
