package app.ui.profile;

import W.o5_2;
import W.s5_2;

/**
 * Shows a snackbar host for the host state passed in; nothing else is drawn.
 */
public final class SnackbarComposable implements O6.e_2 {
    public final s5_2 $snackbarHostState;

    public SnackbarComposable(s5_2 snackbarHostState) {
        this.$snackbarHostState = snackbarHostState;
    }

    public final void invoke(Z.o_2 saver, int restorableStateHolder) {
        // Skipping needs the low two flag bits to equal 2.
        if ((restorableStateHolder & 3) == 2) {
            Z.t_2 inspectableValue = (Z.t_2) saver;
            if (inspectableValue.E()) {
                inspectableValue.S();
                return;
            }
        }
        o5_2.SnackbarHost(this.$snackbarHostState, null, null, saver, 6, 6);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.invoke((Z.o_2) p1, ((Number) p2).intValue());
        return B6.p_2.a;
    }
}
