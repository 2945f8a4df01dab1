/*
 * A Compose lambda that places a Material 3 SnackbarHost bound to the stored SnackbarHostState.
 * Snackbars shown through that state appear where this lambda is composed, and the other host
 * arguments are left null.
 */
package app.ui.profile;

import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;

public final class SnackbarComposable implements kotlin.jvm.functions.Function2 {
    public final SnackbarHostState snackbarHostState;

    public SnackbarComposable(SnackbarHostState snackbarHostState) {
        this.snackbarHostState = snackbarHostState;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        if ((changed & 3) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // Messages reach only hosts bound to the same state object, so callers that show snackbars
        // must use this instance.
        SnackbarHostKt.SnackbarHost(this.snackbarHostState, null, null, composer, 6, 6);
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        this.invoke((androidx.compose.runtime.Composer) composerObj, ((Number) changedObj).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
