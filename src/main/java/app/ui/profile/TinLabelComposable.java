package app.ui.profile;

import app.JavaCompose;

public final class TinLabelComposable implements kotlin.jvm.functions.Function2 {
    /**
     * No captured state, so the single INSTANCE is shared.
     */
    public static final TinLabelComposable INSTANCE = new TinLabelComposable();

    public final void invoke(androidx.compose.runtime.Composer saver, int body) {
        // Skipping is allowed only when the low two bits of the flags equal 2.
        if ((body & 3) == 2) {
            androidx.compose.runtime.ComposerImpl inspectableValue = (androidx.compose.runtime.ComposerImpl) saver;
            if (inspectableValue.getSkipping()) {
                inspectableValue.skipToGroupEnd();
                return;
            }
        }
        JavaCompose.Text__4IGK_g("Tax Identification Number (TIN) *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, saver, 6, 0, 131070);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
