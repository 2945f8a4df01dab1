package app.ui.profile;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;

/**
 * Shows a snackbar host for the host state passed in; nothing else is drawn.
 */
public final class SnackbarComposable implements kotlin.jvm.functions.Function2 {
    public final SnackbarHostState $snackbarHostState;

    public SnackbarComposable(SnackbarHostState snackbarHostState) {
        this.$snackbarHostState = snackbarHostState;
    }

    public final void invoke(androidx.compose.runtime.Composer saver, int restorableStateHolder) {
        // Skipping needs the low two flag bits to equal 2.
        if ((restorableStateHolder & 3) == 2) {
            androidx.compose.runtime.ComposerImpl inspectableValue = (androidx.compose.runtime.ComposerImpl) saver;
            if (inspectableValue.getSkipping()) {
                inspectableValue.skipToGroupEnd();
                return;
            }
        }
        SnackbarHostKt.SnackbarHost(this.$snackbarHostState, null, null, saver, 6, 6);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((androidx.compose.runtime.Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
